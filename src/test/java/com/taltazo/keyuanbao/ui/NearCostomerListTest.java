package com.taltazo.keyuanbao.ui;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltazo.keyuanbao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import backend.BackendRule;

import static backend.BackendRule.follow;
import static backend.BackendRule.row;
import static backend.BackendRule.waitFor;
import static com.taltazo.keyuanbao.ui.fragment.HomeNearbyTest.homeList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The paged nearby list, opened by "更多" over the home tab's nearby list. */
@RunWith(RobolectricTestRunner.class)
public class NearCostomerListTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Lets the refresh layout's animations and delays run out. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void pagesAndRefreshes() throws Exception {
        List<JSONObject> pois = backend.server.rows("pois");
        for (int i = 0; i < 30; i++) {
            pois.add(JSON.parseObject(String.format("{id:'Q%02d',name:'商铺%02d',type:'购物服务',typecode:'060000',address:'文一路%d号',"
                    + "location:'%.3f,30.2800',tel:'',pname:'浙江省',cityname:'杭州市',adname:'西湖区',adcode:'330106',photos:[]}",
                    i, i, i, 120.16 + i * 0.001)));
        }
        RecyclerView home = homeList();
        assertEquals(25, home.getAdapter().getItemCount());
        ((android.view.View) home.getParent()).findViewById(R.id.tv_more).performClick();

        NearCostomerListActivity list = follow(NearCostomerListActivity.class);
        waitFor(() -> list.adapter.getItemCount() == 25);
        assertEquals("共35条", list.totalNumView.getText().toString());
        list.refreshLayout.autoLoadMore();
        settle();
        waitFor(() -> list.adapter.getItemCount() == 35);
        settle();
        assertEquals(1, list.page);

        list.selectAllLayout.performClick();
        assertEquals("已选 35 个", list.selectedNumView.getText().toString());
        row(list.recyclerView, 0).findViewById(R.id.im_checkbox).performClick();
        assertEquals("已选 34 个", list.selectedNumView.getText().toString());

        // pull to refresh starts again from the first page
        list.refreshLayout.autoRefresh();
        settle();
        waitFor(() -> list.adapter.getItemCount() == 25);
        assertEquals(0, list.page);
        assertEquals("商铺00", ((TextView) row(list.recyclerView, 0).findViewById(R.id.tv_name)).getText().toString());
        row(list.recyclerView, 0).performClick();
        assertEquals("商铺00", follow(MerchantDetailsActivity.class).merchant.getName());
    }
}
