package com.taltazo.keyuanbao.ui;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.privevia.assemble.permission.PermissionRequestActivity;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.pojo.db.ContactDB;
import com.taltazo.keyuanbao.pojo.db.PoiDB;
import com.taltazo.keyuanbao.pojo.db.Poi_TagDB;
import com.taltazo.keyuanbao.ui.dialog.PhoneCallSelectDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.user.UserHelper;
import backend.BackendRule;

import static backend.BackendRule.follow;
import static backend.BackendRule.row;
import static com.taltazo.keyuanbao.ui.fragment.HomeNearbyTest.homeList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The merchant detail screen, opened from the home tab's nearby list. */
@RunWith(RobolectricTestRunner.class)
public class MerchantDetailsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Adds a flower shop next to the default position (so first in the home list), with photos and a mobile number. */
    public static void addShop(BackendRule backend) {
        backend.server.rows("pois").add(JSON.parseObject("{id:'M01',name:'青柠花店',type:'购物服务;花卉',typecode:'060000',"
                + "address:'保俶路1号',location:'120.1552,30.2742',tel:'13957100009;0571-87000009',pname:'浙江省',cityname:'杭州市',"
                + "adname:'西湖区',adcode:'330106',photos:[{url:'http://127.0.0.1:9/a.jpg'},{url:'http://127.0.0.1:9/b.jpg'}]}"));
    }

    /** The shop's detail screen, opened by a tap on its row of the home list. */
    public static ActivityController<MerchantDetailsActivity> openShop() throws InterruptedException {
        row(homeList(), 0).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MerchantDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MerchantDetailsActivity.class, intent).setup();
    }

    /** The shop as followed earlier by the logged-in user, with its local row id. */
    public static PoiDB followedShop() {
        PoiDB poi = new PoiDB();
        poi.setPoiId("M01");
        poi.setName("青柠花店");
        poi.setUserId(String.valueOf(UserHelper.getLoginUser().id));
        poi.setStatus(2);
        poi.save();
        return poi;
    }

    static void tag(PoiDB poi, String name) {
        Poi_TagDB tag = new Poi_TagDB();
        tag.setPoiId(String.valueOf(poi.getId()));
        tag.setUserId(poi.getUserId());
        tag.setTagName(name);
        tag.save();
    }

    @Test
    public void showsAndActsOnTheMerchant() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        addShop(backend);
        BackendRule.login();
        PoiDB followed = followedShop();
        tag(followed, "花店");
        tag(followed, "回头客");
        MerchantDetailsActivity detail = openShop().get();

        assertEquals("青柠花店", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, detail.bannerView.getVisibility());
        assertEquals(2, detail.bannerView.getRealCount());
        assertTrue(detail.merchant.isFollow());
        assertEquals(2, detail.merchant.getStatus());
        assertEquals(View.VISIBLE, detail.tagsLayout.getVisibility());
        assertEquals("回头客", ((TextView) detail.flowView.getChildAt(1).findViewById(R.id.tv_tag)).getText().toString());

        detail.addWechatView.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13957100009", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        detail.findViewById(R.id.layout_route).performClick();
        List<AmapNaviParams> routes = AmapNaviPage.getInstance().requests;
        assertEquals("M01", routes.get(routes.size() - 1).end.getPoiId());

        detail.findViewById(R.id.layout_phone).performClick();
        PhoneCallSelectDialog calls = (PhoneCallSelectDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, calls.adapter.getItemCount());
        row(calls.recyclerView, 0).findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13957100009", dial.getDataString());

        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        detail.findViewById(R.id.tv_add_contact).performClick();
        assertEquals("已保存到通讯录", ShadowToast.getTextOfLatestToast());
        List<ContactDB> contacts = LitePal.where("name like ?", "%青柠花店").find(ContactDB.class);
        assertEquals(2, contacts.size());
        assertEquals("0571-87000009", contacts.get(1).getNumber());
    }

    @Test
    public void contactsRefusedAndLoggedOut() throws Exception {
        addShop(backend);
        BackendRule.login();
        tag(followedShop(), "花店");
        UserHelper.logout();
        MerchantDetailsActivity detail = openShop().get();
        // the user's tags and follow state show only to that user, logged in
        assertEquals(View.GONE, detail.tagsLayout.getVisibility());
        assertEquals(false, detail.merchant.isFollow());

        detail.findViewById(R.id.tv_add_contact).performClick();
        follow(PermissionRequestActivity.class).onRequestPermissionsResult(33,
                new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, new int[]{-1, -1});
        assertEquals("没有权限无法添加联系人！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, LitePal.where("number = ?", "13957100009").find(ContactDB.class).size());
    }
}
