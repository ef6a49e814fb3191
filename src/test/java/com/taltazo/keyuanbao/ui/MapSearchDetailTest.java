package com.taltazo.keyuanbao.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.dialog.PhoneCallSelectDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendRule;

import static backend.BackendRule.waitFor;
import static com.taltazo.keyuanbao.ui.MapSearchTest.next;
import static com.taltazo.keyuanbao.ui.MapSearchTest.openForm;
import static com.taltazo.keyuanbao.ui.MapSearchTest.pickRegion;
import static com.taltazo.keyuanbao.ui.MapSearchTest.row;
import static com.taltazo.keyuanbao.ui.MapSearchTest.search;
import static org.junit.Assert.assertEquals;

/** A place opened from the map results: photos from the backend, call, navigation hand-off, enlarged photo. */
@RunWith(RobolectricTestRunner.class)
public class MapSearchDetailTest {
    @Rule
    public BackendRule backend = new BackendRule();

    static MapSearchDetailActivity open(MapSearchResultActivity result) {
        row(result.recyclerView, 0).findViewById(R.id.rl_itemview).performClick();
        return next(MapSearchDetailActivity.class);
    }

    @Test
    public void placeShowsPhotosCallsNavigatesAndEnlarges() throws Exception {
        MapSearchNewActivity form = openForm();
        pickRegion(form, 1, 0, 1);
        MapSearchDetailActivity place = open(search(form, "点心"));
        assertEquals("天河点心铺", place.tvName.getText().toString());
        assertEquals(2, place.banner.getRealCount());
        // adapter position 1 of the looping banner is the first photo, loaded from the backend
        ImageView photo = (ImageView) row((RecyclerView) place.banner.getViewPager2().getChildAt(0), 1);
        waitFor(() -> photo.getDrawable() != null);

        AmapNaviPage.getInstance().requests.clear();
        place.tvAddress.performClick();
        Poi end = AmapNaviPage.getInstance().requests.get(0).end;
        assertEquals("天河点心铺", end.getName());
        assertEquals(new LatLng(23.137, 113.325), end.getCoordinate());

        place.tvPhone.performClick();
        assertEquals(Arrays.asList("13800138007"), ((PhoneCallSelectDialog) ShadowDialog.getLatestDialog()).adapter.items);

        photo.performClick();
        PhotoBigShowActivity big = next(PhotoBigShowActivity.class);
        assertEquals(Arrays.asList(place.gaodeDO.urls.split(";")), big.urls);
        assertEquals(0, big.viewPager.getCurrentItem());
        ViewGroup pages = big.viewPager;
        waitFor(() -> pages.getChildCount() == 2
                && ((ImageView) pages.getChildAt(0).findViewById(R.id.imageView)).getDrawable() != null
                && ((ImageView) pages.getChildAt(1).findViewById(R.id.imageView)).getDrawable() != null);
    }

    @Test
    public void placeWithoutPhotosOrPhone() throws Exception {
        MapSearchDetailActivity place = open(search(openForm(), "超市"));
        assertEquals("鼓楼超市", place.tvName.getText().toString());
        assertEquals(View.GONE, place.banner.getVisibility());
        assertEquals("暂无", place.tvPhone.getText().toString());
        place.tvPhone.performClick();
        assertEquals("暂无联系电话", ShadowToast.getTextOfLatestToast());
    }
}
