package com.taltazo.keyuanbao.ui;

import android.content.Intent;
import android.view.View;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.ZhaopinDO;
import com.taltazo.keyuanbao.ui.dialog.PhoneCallSelectDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendRule;

import static backend.BackendRule.follow;
import static backend.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older company detail, opened from a recruitment post's company name. */
@RunWith(RobolectricTestRunner.class)
public class CompanySearchDetailTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** A post's detail as its list row opens it, then a tap on the company name. */
    static CompanySearchDetailActivity openFromPost(String company, int provinceCode) throws Exception {
        BackendRule.login();
        ZhaopinDO post = new ZhaopinDO();
        post.recruiter_com = company;
        post.province_code = provinceCode;
        post.work = "销售代表";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhaopinDetailActivity.class).putExtra("extra_zhaopin", post);
        ZhaopinDetailActivity detail = Robolectric.buildActivity(ZhaopinDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.tv_company).performClick();
        CompanySearchDetailActivity screen = follow(CompanySearchDetailActivity.class);
        waitFor(() -> !screen.companyApi.isShowing());
        return screen;
    }

    @Test
    public void theEmployerOpensWithItsInfoAndCounts() throws Exception {
        CompanySearchDetailActivity screen = openFromPost("杭州云帆科技有限公司", 33);
        assertEquals("杭州云帆科技有限公司", screen.title.getText().toString());
        assertEquals("张云帆", screen.legalPerson.getText().toString());
        assertEquals("4", screen.brandNum.getText().toString());
        assertEquals(View.GONE, screen.auctionNum.getVisibility());
        screen.brandLayout.performClick(); // the older screen opens no record lists
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.companyPhone.performClick();
        assertEquals(Arrays.asList("0571-87000003", "13957100001"), ((PhoneCallSelectDialog) ShadowDialog.getLatestDialog()).phoneNumbers);
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmployerWithoutARecordClosesWithTheServersMessage() throws Exception {
        CompanySearchDetailActivity screen = openFromPost("宁波海港物流有限公司", 33);
        assertTrue(screen.isFinishing());
        assertEquals("未找到该企业的工商信息", ShadowToast.getTextOfLatestToast());
    }
}
