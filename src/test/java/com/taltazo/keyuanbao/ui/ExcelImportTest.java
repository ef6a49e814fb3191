package com.taltazo.keyuanbao.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.taltazo.keyuanbao.R;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import backend.BackendRule;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import static backend.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A spreadsheet opened from another app lists its numbers, which can then become contacts. */
@RunWith(RobolectricTestRunner.class)
public class ExcelImportTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        shadowOf(Results.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** What a file manager sends for the file: a VIEW intent on its own content URI; the app must be among the handlers. */
    static ExcelReceiveActivity open(String name, String type, byte[] content) {
        Uri uri = Uri.parse("content://com.example.filemanager/files/" + name);
        shadowOf(Results.app().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(content));
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type);
        List<ResolveInfo> handlers = Results.app().getPackageManager().queryIntentActivities(view, 0);
        assertEquals(ExcelReceiveActivity.class.getName(), handlers.get(0).activityInfo.name);
        ExcelReceiveActivity screen = Robolectric.buildActivity(ExcelReceiveActivity.class, view).setup().get();
        return screen;
    }

    @Test
    public void anXlsFromAnotherAppListsItsNumbersWhichBecomeContacts() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        WritableWorkbook book = jxl.Workbook.createWorkbook(out);
        WritableSheet sheet = book.createSheet("客户", 0);
        String[][] rows = {{"姓名", "电话"}, {"张三", "13812345678"}, {"李四", "0571-87001234"}, {"王五", "不详"}};
        for (int r = 0; r < rows.length; r++) {
            sheet.addCell(new Label(0, r, rows[r][0]));
            sheet.addCell(new Label(1, r, rows[r][1]));
        }
        sheet.addCell(new Number(2, 1, 13900001111d));
        book.write();
        book.close();
        BackendRule.login();
        Results.phoneBook();

        ExcelReceiveActivity screen = open("客户.xls", "application/vnd.ms-excel", out.toByteArray());
        waitFor(() -> screen.phoneNumbers != null);
        assertEquals(Arrays.asList("13812345678", "13900001111", "0571-87001234"), screen.adapter.dataList);
        assertEquals("3", screen.countText.getText().toString());
        screen.findViewById(R.id.tv_add_contact).performClick();
        Results.prefix("展会");

        waitFor(() -> Results.phoneContacts().size() == 3);
        assertEquals(Arrays.asList("客源宝_展会_1:13812345678", "客源宝_展会_2:13900001111", "客源宝_展会_3:0571-87001234"),
                Results.phoneContacts());
    }

    @Test
    public void anXlsxWithNumberCellsListsThemAsWritten() throws Exception {
        XSSFWorkbook book = new XSSFWorkbook();
        XSSFSheet sheet = book.createSheet();
        sheet.createRow(0).createCell(0).setCellValue(13812345678d);
        sheet.createRow(1).createCell(0).setCellValue("联系人");
        sheet.getRow(1).createCell(1).setCellValue("15900002222");
        // row 2 stays blank; the number under it is read all the same
        sheet.createRow(3).createCell(0).setCellValue("13700003333");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        book.write(out);

        ExcelReceiveActivity screen = open("名单.xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", out.toByteArray());
        waitFor(() -> screen.phoneNumbers != null);
        assertEquals(Arrays.asList("13812345678", "15900002222", "13700003333"), screen.adapter.dataList);
    }
}
