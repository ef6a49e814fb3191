/*
 * Closes the map city selection screen on click by calling finish on the stored activity. It holds
 * no other state.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.MapCitySelectActivity;

/**
 * 返回事件，关闭当前界面
 */
public class MapCitySelectBackListener implements View.OnClickListener {

    public final MapCitySelectActivity activity;

    public MapCitySelectBackListener(MapCitySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
