/*
 * Click handler that saves a place as followed for the logged-in user. If nobody is signed in, it
 * sends the user to login instead.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.pojo.db.PoiDB;
import com.taltazo.keyuanbao.ui.CityCustomerActivity;

import java.util.Objects;

import app.contactsupport.AppHelper;
import app.user.UserHelper;

public final class PoiFavoriteClickListener implements View.OnClickListener {
    public final CityCustomerActivity.ListAdapter adapter;
    public final PoiDB poi;

    public PoiFavoriteClickListener(CityCustomerActivity.ListAdapter listAdapter, PoiDB poiDB) {
        this.adapter = listAdapter;
        this.poi = poiDB;
    }

    @Override
    public final void onClick(View v) {
        CityCustomerActivity.ListAdapter listAdapter = this.adapter;
        PoiDB poiDB = this.poi;
        Objects.requireNonNull(listAdapter);
        // 记录登录用户id
        if (UserHelper.isLoggedIn()) {
            poiDB.setUserId(String.valueOf(UserHelper.getLoginUser().id));
            // The stored row is matched on both place id and user id. A repeat tap by the same
            // user therefore updates that user's row instead of adding another, and other users'
            // rows for the place stay apart.
            poiDB.saveOrUpdate("poiId = ? and userId = ?", poiDB.getPoiId(), String.valueOf(UserHelper.getLoginUser().id));
            // The row is bound again, so it shows "已关注" at once.
            listAdapter.notifyDataSetChanged();
        } else {
            AppHelper.startLogin(listAdapter.context);
        }
    }
}
