/*
 * Collects map search results for every district of the searched city. It finds the districts in
 * the cached province data, pages through blocking searchMapSync calls for each district, and
 * hands each page to the UI. The activity's searching flag is shared state: the task sets it to
 * true at start, and it is checked before each district and each page, so clearing it elsewhere
 * ends the loop. All adapter and toast work is posted through MainThread.
 */
package app.listener;

import app.util.TextHelper;
import app.support.util.MainThread;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.GaodeDO;
import com.taltazo.keyuanbao.api.GaodePageResultDO;
import com.taltazo.keyuanbao.api.GaodeParamDO;
import com.taltazo.keyuanbao.api.ProvinceGaodeDO;
import com.taltazo.keyuanbao.ui.MapSearchResultActivity;
import com.privevia.assemble.cache.serializable.SerialCacheList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 区域采集
 *
 */
public class CountyCollectTask implements Runnable {

	public final MapSearchResultActivity activity;
	public CountyCollectTask(MapSearchResultActivity activity2) {
		this.activity = activity2;
	}
	@Override
	public void run() {
		this.activity.searching = true;  //开始采集
		MapSearchResultActivity activity2 = this.activity;
		String str = activity2.searchParam.citycode;  //城市编码
		ArrayList arrayList = new ArrayList();
		List list = SerialCacheList.getInst(ProvinceGaodeDO.class).getList();

		// With no cached province data, the whole city code is collected as a single county named
		// after the city.
		if (list != null && list.size() != 0) {
			Iterator<ProvinceGaodeDO> iterator = list.iterator();
			boolean found = false;
			while (iterator.hasNext()) {
				for (ProvinceGaodeDO.City city : iterator.next().list) {
					try {
						// A city's first county entry is compared with the search code, and only
						// the entries after it are collected. For example, a matching list of
						// three entries adds entries 1 and 2. An empty list or a null code throws,
						// and the exception is printed and that city skipped.
						if (str.equals(city.list.get(0).adcode)) {
							found = true;
							for (int i = 1; i < city.list.size(); i++) {
								arrayList.add(city.list.get(i));
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// If no city matched, the code is collected as one district named by the search's
			// adname.
			if (!found) {
				ProvinceGaodeDO.County county = new ProvinceGaodeDO.County();
				county.adcode = str;
				county.name = this.activity.searchParam.adname;
				arrayList.add(county);
			}
		} else {
			ProvinceGaodeDO.County county2 = new ProvinceGaodeDO.County();
			county2.adcode = str;
			county2.name = this.activity.searchParam.cityname;
			arrayList.add(county2);
		}

		// Adapter and toast updates are handed to MainThread rather than done directly in this
		// run method.
		MainThread.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// The adapter is emptied before any page of new results is posted.
				CountyCollectTask.this.activity.adapter.clear();
			}
		});
		Iterator it = arrayList.iterator();
		while (it.hasNext()) {
			final ProvinceGaodeDO.County county3 = (ProvinceGaodeDO.County) it.next();

			LogUtils.log(TextHelper.newBuilder("county：").append(county3.toString()).toString());

			// The flag is checked before each district, so a stop shows a toast and ends the task
			// without the completion toast.
			if (!this.activity.searching) {
				MainThread.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						ToastUtil.show("停止采集了");
					}
				});
				return;
			} else {
				MainThread.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						ToastUtil.show(TextHelper.newBuilder("正在采集：").append(county3.name).toString());
					}
				});
			}

			MapSearchResultActivity activity3 = this.activity;
			String adcode2 = county3.adcode;

			// Pages start at 0 and end at the first null result or empty page. 10000 is the upper
			// bound per district.
			for (int i2 = 0; i2 < 10000; i2++) {  //单个区域下请求分页  10000页
				if (!activity3.searching) {
					// A stop in the middle of a district posts StopCollectTask, which shows the
					// stop toast, and returns.
					MainThread.runOnMainThread(new StopCollectTask(activity3));
					return;
				}

				Api api = new Api();
				GaodeParamDO gaodeParamDO = activity3.searchParam;

				GaodePageResultDO gaodePageResultDO = api.searchMapSync(gaodeParamDO.keyword, gaodeParamDO.type, adcode2, i2);  //参数：检索关键词，类型，区域编码，分页

				if (gaodePageResultDO == null) {
					break;
				}

				List<GaodeDO> list2 = gaodePageResultDO.list;
				if (list2 == null || list2.size() == 0) {
					break;
				}

				// Each non-empty page is added on the main thread by MapSearchAppendTask.
				MainThread.runOnMainThread(new MapSearchAppendTask(activity3, gaodePageResultDO.list));
			}

		}
		MainThread.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				ToastUtil.showDone("采集完成了");
				// After all districts, the stop view's click handler is run through performClick.
				CountyCollectTask.this.activity.tvStopSearch.performClick();
			}
		});

	}
}
