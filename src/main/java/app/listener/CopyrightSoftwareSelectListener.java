package app.listener;

import com.taltazo.keyuanbao.api.FilterParamJsonDO;
import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.widget.SingleSelectView;

public class CopyrightSoftwareSelectListener implements SingleSelectView.SingleSelectListener {
    public final CompanySearchNew2Activity activity;

    public CopyrightSoftwareSelectListener(CompanySearchNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleSelect() {
        SingleSelectView.SelectItem selectItem = activity.softwareCopyrightSelectView.getSelectItem();
        if (selectItem != null) {
            FilterParamJsonDO.CopyRight copyRight = new FilterParamJsonDO.CopyRight();
            // Only desc and value vary with the selection; the name and the "have" condition are
            // always the same.
            copyRight.name = "软件著作权";
            copyRight.condition = "have";
            copyRight.desc = selectItem.desc;
            copyRight.value = selectItem.value;
            activity.filterParam.software_copyright = copyRight;
        } else {
            activity.filterParam.software_copyright = null;
        }
    }
}
