/*
 * Text watcher that enables the input button only while the text box is non-empty, repainting both
 * its fill and its border: grey_D0 when empty, amap_navi_f_c_6 otherwise.
 */
package app.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.PrettyNumActivity;
import app.ui.shape.ShapeStyle;

public class PrettyNumTextWatcher implements TextWatcher {

    public final PrettyNumActivity activity;

    public PrettyNumTextWatcher(PrettyNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty treats null and zero-length text alike, so deleting the last character
        // disables the button.
        if(TextUtils.isEmpty(s)){
            activity.inputButton.setEnabled(false);
            activity.inputButton.getDelegate().solidColor = ContextCompat.getColor(activity.activity, com.taltazo.keyuanbao.R.color.grey_D0);
            ShapeStyle shapeStyle = activity.inputButton.getDelegate();
            shapeStyle.strokeColor = ContextCompat.getColor(activity.activity, com.taltazo.keyuanbao.R.color.grey_D0);
            // The colors are only written into the ShapeStyle fields. applyStateBackground is
            // called after both are set, so the new fill and stroke are applied together.
            shapeStyle.applyStateBackground();
        }else{
            activity.inputButton.setEnabled(true);
            activity.inputButton.getDelegate().solidColor = ContextCompat.getColor(activity.activity, R.color.amap_navi_f_c_6);
            ShapeStyle shapeStyle = activity.inputButton.getDelegate();
            shapeStyle.strokeColor = ContextCompat.getColor(activity.activity, R.color.amap_navi_f_c_6);
            shapeStyle.applyStateBackground();
        }
    }

    /**
     * Only onTextChanged reacts; the other two callbacks are required by TextWatcher and do
     * nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
