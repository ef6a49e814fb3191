/*
 * Keeps the company search's wechat filter in step with the official-account selector. A selection
 * becomes a Social named 微信公众号 with condition "have", carrying the item's desc and value. No
 * selection sets the filter to null.
 */
package app.listener;

import com.taltazo.keyuanbao.api.FilterParamJsonDO;
import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.widget.SingleSelectView;

public class WechatSocialSelectListener implements SingleSelectView.SingleSelectListener {

	public final CompanySearchNew2Activity activity;
	public WechatSocialSelectListener(CompanySearchNew2Activity activity2) {
		this.activity = activity2;
	}
	@Override
	public void onSingleSelect() {
		SingleSelectView.SelectItem selectItem = this.activity.wxOfficialAccountsSelectView.getSelectItem();


		if (selectItem != null) {
			FilterParamJsonDO.Social social = new FilterParamJsonDO.Social();
			social.name = "微信公众号";
			social.condition = "have";
			social.desc = selectItem.desc;
			social.value = selectItem.value;
			this.activity.filterParam.wechat = social;
			return;
		}


		this.activity.filterParam.wechat = null;
	}
}
