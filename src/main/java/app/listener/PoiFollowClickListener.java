/*
 * Follow handler for one poi row in the near-customer list. A user who is not logged in is sent to
 * login and nothing is saved. Otherwise the poi is tagged with the login user's id, saved, and the
 * list is redrawn.
 */
package app.listener;

import android.view.View;

import app.contactsupport.AppHelper;
import app.user.UserHelper;
import com.taltazo.keyuanbao.pojo.db.PoiDB;
import com.taltazo.keyuanbao.ui.NearCostomerListActivity;

public final class PoiFollowClickListener implements View.OnClickListener {
	public final NearCostomerListActivity.ListAdapter listAdapter;
	public final PoiDB poi;

	public PoiFollowClickListener(NearCostomerListActivity.ListAdapter listAdapter2, PoiDB poiDB) {
		this.listAdapter = listAdapter2;
		this.poi = poiDB;
	}

	@Override
	public final void onClick(View view) {
		NearCostomerListActivity.ListAdapter listAdapter2 = this.listAdapter;
		PoiDB poiDB = this.poi;
		if (!UserHelper.isLoggedIn()) {
			AppHelper.startLogin(listAdapter2.context);
			return;
		}
		poiDB.setUserId(String.valueOf(UserHelper.getLoginUser().id));
		// The where clause matches poiId together with the user id, so the lookup is done per
		// user.
		poiDB.saveOrUpdate("poiId = ? and userId = ?", poiDB.getPoiId(), String.valueOf(UserHelper.getLoginUser().id));
		// The row is bound again, so it shows "已关注" at once.
		listAdapter2.notifyDataSetChanged();
	}
}
