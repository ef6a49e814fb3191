/*
 * Opens the company detail screen for the recruitment shown in the activity. The recruiter company
 * name and the province code are passed as intent extras.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taltazo.keyuanbao.api.ZhaopinDO;
import com.taltazo.keyuanbao.ui.CompanySearchDetailActivity;
import com.taltazo.keyuanbao.ui.ZhaopinDetailActivity;

public class ZhaopinCompanyClickListener implements View.OnClickListener {
    public final ZhaopinDetailActivity activity;

    public ZhaopinCompanyClickListener(ZhaopinDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Context context = activity.context;
        ZhaopinDO zhaopinDO = activity.zhaopinDO;
        String companyName = zhaopinDO.recruiter_com;
        // The code is converted to a string, so the receiving screen must read it with
        // getStringExtra, not as a number.
        String provinceCode = String.valueOf(zhaopinDO.province_code);
        Intent intent = new Intent(context, CompanySearchDetailActivity.class);
        intent.putExtra("extra_company_name", companyName);
        intent.putExtra("extra_province_code", provinceCode);
        context.startActivity(intent);
    }
}
