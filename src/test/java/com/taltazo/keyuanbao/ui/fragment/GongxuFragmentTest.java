package com.taltazo.keyuanbao.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.GongxuDO;
import com.taltazo.keyuanbao.ui.GongxuDetailActivity;
import com.taltazo.keyuanbao.ui.GongxuListActivity;
import com.taltazo.keyuanbao.ui.MainActivity;
import com.taltazo.keyuanbao.ui.PhotoBigShowActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendRule;

import static com.privevia.user.login.ui.Screens.text;
import static backend.BackendRule.follow;
import static backend.BackendRule.row;
import static backend.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 供需 tab, its embedded list, the list per type and a post's detail. */
@RunWith(RobolectricTestRunner.class)
public class GongxuFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    static GongxuFragment openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabHost.setCurrentTabByTag("供需");
        shadowOf(Looper.getMainLooper()).idle();
        return (GongxuFragment) main.getSupportFragmentManager().findFragmentByTag("供需");
    }

    @Test
    public void tabShowsTypesAndPagesAllPosts() throws Exception {
        GongxuFragment tab = openTab();
        GongxuListFragment list = tab.listFragment;
        waitFor(() -> tab.adapter.getItemCount() == 3 && list.adapter != null && list.adapter.getItemCount() == 3);
        assertEquals("供应", text(row(tab.typeRecyclerView, 1), R.id.tv_type));
        assertEquals("求购办公桌椅50套", text(row(list.recyclerView, 0), R.id.tv_title));

        list.onLoadMore(list.refreshLayout);
        waitFor(() -> list.adapter.getItemCount() == 5);
        assertEquals("求购包装纸箱", list.adapter.dataList.get(4).title);
        list.onRefresh(list.refreshLayout);
        waitFor(() -> list.adapter.getItemCount() == 3);
    }

    @Test
    public void typeCellOpensThatTypesPostsWithDialAndCopy() throws Exception {
        GongxuFragment tab = openTab();
        waitFor(() -> tab.adapter.getItemCount() == 3);
        row(tab.typeRecyclerView, 0).findViewById(R.id.ll_gx_type).performClick();
        GongxuListActivity screen = follow(GongxuListActivity.class);
        assertEquals("求购", screen.tvTitle.getText().toString());
        waitFor(() -> screen.adapter.getItemCount() == 3);
        for (GongxuDO post : screen.adapter.dataList) {
            assertEquals("求购", post.type);
        }
        screen.onLoadMore(screen.refreshLayout);
        waitFor(() -> screen.pageNum == 1 && !screen.loadingDialog.isShowing());
        assertEquals(3, screen.adapter.getItemCount());

        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(screen.recyclerView, 1).findViewById(R.id.tv_call).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13802000013", dial.getDataString());
        row(screen.recyclerView, 2).findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13957100015", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void failedPageKeepsRowsAndSaysWhy() throws Exception {
        GongxuFragment tab = openTab();
        waitFor(() -> tab.adapter.getItemCount() == 3);
        row(tab.typeRecyclerView, 2).findViewById(R.id.ll_gx_type).performClick();
        GongxuListActivity screen = follow(GongxuListActivity.class);
        waitFor(() -> screen.adapter.getItemCount() == 1);
        backend.server.stop();
        screen.onRefresh(screen.refreshLayout);
        waitFor(() -> !screen.loadingDialog.isShowing());
        assertEquals(1, screen.adapter.getItemCount());
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
    }

    @Test
    public void publishDialogDialsOrCopiesWechat() {
        GongxuFragment tab = openTab();
        tab.rootView.findViewById(R.id.add_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发布供需", text(dialog.getWindow().getDecorView(), R.id.tv_alert_title));
        dialog.findViewById(R.id.tv_alert_positive).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString().startsWith("tel:"));

        tab.rootView.findViewById(R.id.add_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_negative).performClick();
        assertEquals("微信号已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postDetailCopiesDialsAndEnlargesItsImage() throws Exception {
        GongxuFragment tab = openTab();
        waitFor(() -> tab.listFragment.adapter != null && tab.listFragment.adapter.getItemCount() == 3);
        row(tab.listFragment.recyclerView, 1).findViewById(R.id.ll_detail).performClick();
        GongxuDetailActivity detail = follow(GongxuDetailActivity.class);
        assertEquals("整箱批发，送货上门", detail.contentView.getText().toString());
        waitFor(() -> detail.photoView.getDrawable() != null); // the served photo
        detail.copyLayout.performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13957100012", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.callLayout.performClick();
        assertEquals("tel:13957100012", shadowOf(detail).getNextStartedActivity().getDataString());
        detail.photoView.performClick();
        assertEquals(PhotoBigShowActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
