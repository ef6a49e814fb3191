package com.taltazo.keyuanbao.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.privevia.assemble.cache.serializable.SerialCacheList;
import com.privevia.user.login.ui.Screens;
import com.taltazo.keyuanbao.ui.ffh.FfhActivity;

import com.alibaba.fastjson.JSONObject;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.GaodeDO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;

import backend.BackendRule;
import net.client.HttpConfig;
import jxl.Sheet;
import jxl.Workbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Export of a result list to Excel, opened in a spreadsheet app and recorded on the server. */
@RunWith(RobolectricTestRunner.class)
public class ExcelExportTest {
    @Rule
    public BackendRule backend = new BackendRule();


    static Sheet sheet(Intent view) throws Exception {
        assertEquals("application/vnd.ms-excel", view.getType());
        return Workbook.getWorkbook(Results.file(view.getData())).getSheet(0);
    }

    @Test
    public void selectedPlacesExportToAnXlsHoldingThemThatIsOpenedAndRecorded() throws Exception {
        MapSearchResultActivity list = Results.places("餐饮", 0, 2);
        List<GaodeDO> picked = list.adapter.getSelectedItems();
        assertEquals(3, list.adapter.getItemCount());

        Results.menu(list, R.id.tv_export_excel);
        Intent view = Results.started(Intent.ACTION_VIEW);

        Sheet sheet = sheet(view);
        assertEquals(3, sheet.getRows());
        assertEquals("名称", sheet.getCell(0, 0).getContents());
        assertEquals("电话", sheet.getCell(1, 0).getContents());
        for (int i = 0; i < 2; i++) {
            assertEquals(picked.get(i).name, sheet.getCell(0, i + 1).getContents());
            assertEquals(picked.get(i).tel, sheet.getCell(1, i + 1).getContents());
        }
        JSONObject record = backend.server.rows("exports").get(0);
        assertEquals(2, record.getIntValue("export_num"));
        assertEquals("地图数据_餐饮_浙江省_杭州市_西湖区_", record.getString("describe"));
    }

    @Test
    public void numberResultsExportOnTheServerAndTheDownloadedFileIsOpened() throws Exception {
        MobileSearchDetaiNewActivity list = Results.numbers();

        Results.menu(list, R.id.tv_export_excel);
        Sheet sheet = sheet(Results.started(Intent.ACTION_VIEW));

        assertEquals(101, sheet.getRows());
        assertEquals("手机号码", sheet.getCell(1, 0).getContents());
        assertEquals(list.adapter.dataList.get(0).telephone, sheet.getCell(1, 1).getContents());
        assertEquals(1, backend.server.rows("exports").size());
    }

    @Test
    public void nearbyCustomersTickedOneByOneExportToAnXlsOfThem() throws Exception {
        BackendRule.login();
        CityCustomerActivity city = CityCustomerTest.openFromHome();
        ((EditText) city.findViewById(R.id.search_et)).setText("路");
        CityCustomerTest.collect(city, () -> city.collectionButton.performClick());
        BackendRule.row(city.recyclerView, 1).findViewById(R.id.im_checkbox).performClick();

        Results.menu(city, R.id.tv_export_excel);
        Sheet sheet = sheet(Results.started(Intent.ACTION_VIEW));
        assertEquals(2, sheet.getRows());
        assertEquals(city.adapter.dataList.get(1).getName(), sheet.getCell(0, 1).getContents());
        assertEquals(1, backend.server.rows("exports").size());
    }

    @Test
    public void callRecordsOfTheFfhDialerAreSharedAsAnXls() throws Exception {
        BackendRule.login();
        View head = Screens.mainOnMyTab().findViewById(R.id.iv_headimg);
        for (int i = 0; i < 6; i++) {
            head.performClick();
        }
        FfhActivity ffh = BackendRule.follow(FfhActivity.class);
        ffh.findViewById(R.id.tv_export).performClick(); // no calls yet: the header row alone
        Intent empty = Results.started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(1, Workbook.getWorkbook(Results.file(empty.getParcelableExtra(Intent.EXTRA_STREAM))).getSheet(0).getRows());

        FfhActivity.CallRecord call = new FfhActivity.CallRecord("13957100088", System.currentTimeMillis());
        call.tel_x = "17057100001"; // a call made, as the dialer keeps it
        SerialCacheList.getInst(FfhActivity.CallRecord.class).add(call);
        ffh.findViewById(R.id.tv_export).performClick();
        Intent send = Results.started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Sheet sheet = Workbook.getWorkbook(Results.file(send.getParcelableExtra(Intent.EXTRA_STREAM))).getSheet(0);
        assertEquals("13957100088", sheet.getCell(0, 1).getContents());
        assertEquals("17057100001", sheet.getCell(5, 1).getContents());
    }

    @Test
    public void failedUploadShowsTheReasonAndOpensNothing() throws Exception {
        MapSearchResultActivity list = Results.places("咖啡", 0);
        try (ServerSocket closed = new ServerSocket(0)) {
            HttpConfig.backendUrl = "http://127.0.0.1:" + closed.getLocalPort();
        }

        Results.menu(list, R.id.tv_export_excel);
        BackendRule.waitFor(() -> ShadowToast.shownToastCount() > 0 && !ShadowToast.getTextOfLatestToast().equals("采集完成了"));
        assertNull(Results.next(i -> Intent.ACTION_VIEW.equals(i.getAction())));
    }
}
