/*
 * Clear button for the map type picker: it empties the selection in all three adapters and resets
 * selectedType to null.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.MapSearchNewActivity;
import com.taltazo.keyuanbao.ui.MapTypeSelectActivity;

public class MapTypeClearListener implements View.OnClickListener {
    public final MapTypeSelectActivity activity;

    public MapTypeClearListener(MapTypeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adapter1.clearSelection();
        activity.adapter2.clearSelection();
        activity.adapter3.clearSelection();
        activity.selectedType = null;
        // With a registered listener it reports null as the chosen type and closes the screen.
        // Without one, the screen stays open showing the cleared state.
        if(MapTypeSelectActivity.s_selectionListener != null){
            MapTypeSelectActivity.s_selectionListener.onTypeSelected(null);
            activity.finish();
        }
    }
}
