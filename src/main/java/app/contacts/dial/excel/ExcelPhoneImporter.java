/*
 * Acts as the permission callback for importing phone numbers from an Excel file. On grant it
 * parses the file off the UI thread; on denial it only shows a toast and closes the loading
 * dialog. Parsing reads the first sheet in the legacy binary workbook format and falls back to the
 * XML workbook format only when that pass yields no numbers. Results go back on the main thread
 * into the ExcelReceiveActivity reached through the target, which must be an ExcelReceiveListener.
 */
package app.contacts.dial.excel;

import app.listener.ExcelReceiveListener;

import common.permission.PermissionCallback;
import app.support.util.MainThread;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;

import excelexport.LocalExportStrategy;

import com.taltazo.keyuanbao.ui.ExcelReceiveActivity;
import com.taltazo.keyuanbao.util.PhoneNumberUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFFormulaEvaluator;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.util.IOUtils;
import org.apache.poi.xssf.usermodel.XSSFFormulaEvaluator;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * 导入excel电话表的助手
 */
public final class ExcelPhoneImporter implements PermissionCallback {

    /**
     * The file read by readPhoneFromExcel. It is opened a second time when the first format yields
     * nothing.
     */
    public final String filePath;
    /**
     * Declared as the marker interface, but both callbacks cast it to ExcelReceiveListener, so any
     * other implementation throws ClassCastException.
     */
    public final ExcelImportTarget target;

    public ExcelPhoneImporter(String filePath, ExcelImportTarget target) {
        this.filePath = filePath;
        this.target = target;
    }


    @Override
    public void onDenied() {
        // Only the loading dialog is dismissed; phoneNumbers and the list keep their previous
        // contents.
        ExcelReceiveListener listener = (ExcelReceiveListener) target;
        ToastUtil.show("权限被拒绝，无法导入");
        listener.activity.loadingDialog.dismiss();
    }

    @Override
    public void onGranted() {
        // File reading runs on MainThread.executor, not the UI thread. The view updates are posted
        // back with runOnUiThread because Android views may only be touched on the main thread.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                List<String> result = ExcelPhoneImporter.this.readPhoneFromExcel(filePath);
                MainThread.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stores the list, shows its size as the count and gives the same list to
                        // the adapter before dismissing the dialog. An empty result still
                        // dismisses it and shows 0.
                        ExcelReceiveListener listener = (ExcelReceiveListener) target;
                        ExcelReceiveActivity activity = listener.activity;
                        activity.phoneNumbers = result;
                        activity.countText.setText(String.valueOf(result.size()));
                        listener.activity.adapter.setData(result);
                        listener.activity.loadingDialog.dismiss();
                    }
                });
            }
        };

        MainThread.executor.execute(task);
    }


    /**
     * 导入excel号码表
     */
    private List<String> readPhoneFromExcel(String filePath) {
        // Shared by both passes. The second pass runs only when the first added nothing, so it
        // always starts from an empty list.
        List<String> result = new ArrayList<>();

        // 2003 版本
        FileInputStream is = null;
        try {
            File excelFile = new File(filePath);  //创建文件对象
            is = new FileInputStream(excelFile); //文件流
            HSSFWorkbook workbook = new HSSFWorkbook(is);       //新建工作簿
            HSSFSheet sheet = workbook.getSheetAt(0);           //获得工作表
            // getLastRowNum is zero-based: a sheet using rows 0 to 9 returns 9, giving rowCount
            // 10.
            int rowCount = sheet.getLastRowNum() + 1;//获得行数

            HSSFFormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();//创建公式计算器

            for (int r = 0; r < rowCount; r++) {
                Row row = sheet.getRow(r);
                // Rows that were never written come back null from getRow and are skipped.
                if (row == null) {
                    continue;
                }
                // getLastCellNum is one past the last cell index, or -1 for a row with no cells,
                // in which case the inner loop does not run.
                int cells = row.getLastCellNum();
                for (int c = 0; c < cells; c++) {
                    String value = LocalExportStrategy.getCellValue(row, c, evaluator);

                    LogUtils.log("readPhoneFromExcel r:" + r + "; c:" + c + "; v:" + value);

                    // A cell is kept when its whole value matches either PhoneNumberUtil pattern.
                    // matches() rejects numbers embedded in longer text, and repeated numbers are
                    // all kept.
                    if (PhoneNumberUtil.MOBILE_PATTERN.matcher(value).matches() || PhoneNumberUtil.PHONE_PATTERN.matcher(value).matches()) {
                        result.add(value);
                    }

                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing file or a file not in this format, is shown as a
            // toast and leaves result as it was, so the second pass can still try.
            e.printStackTrace();
            ToastUtil.show(e.getMessage());
        } finally {
            // Runs on success and on failure, so the stream is released before it is reopened
            // below.
            IOUtils.closeQuietly(is);
        }

        //2007版本
        if (result.size() != 0) {
            // Numbers were found in the legacy format, so the XML format is not tried.
            return result;
        }
        try {
            File excelFile = new File(filePath);  //创建文件对象
            is = new FileInputStream(excelFile); //文件流

            // Second pass: the same row and cell walk as above, but with the XML workbook and its
            // own evaluator.
            XSSFWorkbook workbook = new XSSFWorkbook(is);       //新建工作簿
            XSSFSheet sheet = workbook.getSheetAt(0);           //获得工作表
            int rowCount = sheet.getLastRowNum() + 1;//获得行数

            XSSFFormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();//创建公式计算器

            for (int r = 0; r < rowCount; r++) {
                Row row = sheet.getRow(r);
                if (row == null) {
                    continue;
                }
                int cells = row.getLastCellNum();
                for (int c = 0; c < cells; c++) {
                    String value = LocalExportStrategy.getCellValue(row, c, evaluator);

                    LogUtils.log("readPhoneFromExcel r:" + r + "; c:" + c + "; v:" + value);

                    if (PhoneNumberUtil.MOBILE_PATTERN.matcher(value).matches() || PhoneNumberUtil.PHONE_PATTERN.matcher(value).matches()) {
                        result.add(value);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(e.getMessage());
        } finally {
            IOUtils.closeQuietly(is);
        }

        // Empty when neither pass found a matching cell or both passes failed.
        return result;
    }

}
