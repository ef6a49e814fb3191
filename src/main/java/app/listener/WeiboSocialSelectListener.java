/*
 * Keeps the company search's weibo filter in step with the microblog selector. A selection builds
 * a Social named 微博 with condition "have" and the item's desc and value. No selection sets the
 * field to null.
 */
package app.listener;

import com.taltazo.keyuanbao.api.FilterParamJsonDO;
import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.widget.SingleSelectView;

public class WeiboSocialSelectListener implements SingleSelectView.SingleSelectListener {

	public final CompanySearchNew2Activity activity;
	public WeiboSocialSelectListener(CompanySearchNew2Activity activity2) {
		this.activity = activity2;
	}
	@Override
	public void onSingleSelect() {
		SingleSelectView.SelectItem selectItem = this.activity.microblogSelectView.getSelectItem();



		if (selectItem != null) {
			FilterParamJsonDO.Social social = new FilterParamJsonDO.Social();
			social.name = "微博";
			social.condition = "have";
			social.desc = selectItem.desc;
			social.value = selectItem.value;
			this.activity.filterParam.weibo = social;
			return;
		}


		this.activity.filterParam.weibo = null;
	}
}
