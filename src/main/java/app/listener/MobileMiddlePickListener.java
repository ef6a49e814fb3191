/*
 * Applies a choice from the middle-code picker. The entry at options1 becomes the text of
 * midCodeText, drawn in black, and is also stored as the activity's midCode.
 */
package app.listener;

import android.graphics.Color;
import android.view.View;

import java.util.List;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class MobileMiddlePickListener implements OnOptionsSelectListener {

    public final MobileMiddleCallback owner;
    public final List mobilleMiddles;

    public MobileMiddlePickListener(MobileMiddleCallback owner, List mobilleMiddles) {
        this.owner = owner;
        this.mobilleMiddles = mobilleMiddles;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {

        owner.activity.midCodeText.setText((CharSequence) mobilleMiddles.get(options1));
        owner.activity.midCodeText.setTextColor(Color.BLACK);
        // The cast means each entry must be a String. For example, picking index 2 stores
        // mobilleMiddles.get(2), the same value the label shows.
        owner.activity.midCode = (String) mobilleMiddles.get(options1);
    }
}
