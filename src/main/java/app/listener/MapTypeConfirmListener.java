package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.MapSearchNewActivity;
import com.taltazo.keyuanbao.ui.MapTypeSelectActivity;

public class MapTypeConfirmListener implements View.OnClickListener {
    public final MapTypeSelectActivity activity;

    public MapTypeConfirmListener(MapTypeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no registered listener the click does nothing and the screen stays open. The
        // listener is a TypeSelectionListener.
        if(MapTypeSelectActivity.s_selectionListener != null){
            MapTypeSelectActivity.s_selectionListener.onTypeSelected(activity.selectedType);
            activity.finish();
        }
    }
}
