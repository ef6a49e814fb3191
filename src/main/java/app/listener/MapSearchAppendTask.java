/*
 * Adds one page of map search results at the top of the result list, then updates the count label
 * and scrolls to the top. When isOnlySearchPhone is set, only entries with a mobile-style number
 * are kept.
 */
package app.listener;

import android.text.TextUtils;

import com.taltazo.keyuanbao.api.GaodeDO;
import com.taltazo.keyuanbao.ui.MapSearchResultActivity;

import java.util.ArrayList;
import java.util.List;

public class MapSearchAppendTask implements Runnable {

	public final MapSearchResultActivity activity;
	public final List items;
	public MapSearchAppendTask(MapSearchResultActivity activity2, List list) {
		this.activity = activity2;
		this.items = list;
	}
	@Override
	public void run() {
		MapSearchResultActivity mapSearchResultActivity = this.activity;
		if (mapSearchResultActivity.searchParam.isOnlySearchPhone) {
			ArrayList arrayList = new ArrayList();

			for (GaodeDO gaodeDO : (List<GaodeDO>) items) {
				StringBuilder sb = new StringBuilder();
				String str = gaodeDO.tel;

				// 只保留以1开头的11位手机号
				if (!TextUtils.isEmpty(str)) {
					// tel is split on semicolons, and a part is kept only if it starts with 1 and
					// has 11 characters. For example, 020-1234;12345678901 becomes 12345678901;
					// with a trailing semicolon.
					for (String str2 : str.split(";")) {
						if (str2.startsWith("1") && str2.length() == 11)
							sb.append(str2).append(";");
					}
				}

				// An entry with no qualifying part is dropped. A kept entry has its tel replaced
				// by the filtered string.
				if (!TextUtils.isEmpty(sb.toString())) {
					gaodeDO.tel = sb.toString();
					arrayList.add(gaodeDO);
				}
			}


			MapSearchResultActivity.ListAdapter adapter = this.activity.adapter;
			int size = arrayList.size();
			// The new rows go in at index 0, ahead of earlier pages. addAll returns false for an
			// empty list, so no insert is notified in that case.
			if (adapter.list.addAll(0, arrayList)) {
				adapter.notifyItemRangeInserted(0, size);
			}
		} else {
			MapSearchResultActivity.ListAdapter adapter = mapSearchResultActivity.adapter;
			int size = this.items.size();
			if (adapter.list.addAll(0, this.items)) {
				adapter.notifyItemRangeInserted(0, size);
			}
		}
		// The count comes from the adapter, so it is the total of all pages so far, not this
		// page's size.
		this.activity.tvCount.setText(String.valueOf(this.activity.adapter.getItemCount()));
		this.activity.recyclerView.scrollToPosition(0);
	}
}
