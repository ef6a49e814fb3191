/*
 * Keeps the company search's web filter in step with the website selector. A selection becomes a
 * Social with condition "have" and the item's desc and value. No selection sets the filter to
 * null.
 */
package app.listener;

import com.taltazo.keyuanbao.api.FilterParamJsonDO;
import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.widget.SingleSelectView;

public class WebsiteSocialSelectListener implements SingleSelectView.SingleSelectListener {

	public final CompanySearchNew2Activity activity;
	public WebsiteSocialSelectListener(CompanySearchNew2Activity activity2) {
		this.activity = activity2;
	}
	@Override
	public void onSingleSelect() {
		SingleSelectView.SelectItem selectItem = this.activity.webSelectView.getSelectItem();


		if (selectItem != null) {
			FilterParamJsonDO.Social social = new FilterParamJsonDO.Social();
			// The name and condition are fixed; only desc and value come from the selection.
			social.name = "官网";
			social.condition = "have";
			social.desc = selectItem.desc;
			social.value = selectItem.value;
			this.activity.filterParam.web = social;
			return;
		}


		this.activity.filterParam.web = null;
	}
}
