/*
 * Exports city POI results to a spreadsheet: builds a file name from the current city and keyword,
 * collects name, phone, address and type for the chosen rows, writes a header and the rows, then
 * passes the path, full item list and base name to ExportExcelUploadTask on the main thread.
 */
package app.listener;

import android.text.TextUtils;

import app.contactsupport.AppHelper;
import app.contactsupport.ExcelExporter;
import app.contactsupport.ExportFileName;
import app.support.util.MainThread;
import app.util.TextHelper;
import com.taltazo.keyuanbao.pojo.db.PoiDB;
import com.taltazo.keyuanbao.ui.CityCustomerActivity;

import java.util.ArrayList;
import java.util.List;

public class CityPoiExportTask implements Runnable {

    public final boolean exportAll;
    public final CityCustomerActivity activity;

    public CityPoiExportTask(CityCustomerActivity cityCustomerActivity, boolean all) {
        activity = cityCustomerActivity;
        exportAll = all;
    }


    @Override
    public void run() {
        String fileName = AppHelper.currentLocation.getCity() + "_";
        // An empty keyword leaves just the city and an underscore as the base name.
        if (!TextUtils.isEmpty(activity.keyword)) {
            fileName = TextHelper.appendPairAndGet(TextHelper.newBuilder(fileName), activity.keyword, "_");
        }
        String filePath = ExportFileName.buildFileName(fileName);
        List<PoiDB> list = activity.adapter.items;
        List<List<String>> results = new ArrayList<>();
        String[] names = new String[]{"公司名称", "电话", "地址", "类型"};
        for (PoiDB poiDB : list) {
            // exportAll takes every adapter row; otherwise only rows marked selected, so with
            // nothing selected only the header is written.
            if (poiDB.isSelect() || exportAll) {
                List<String> strings = new ArrayList<>();
                strings.add(poiDB.getName());
                strings.add(poiDB.getPhone());
                strings.add(poiDB.getAddress());
                strings.add(poiDB.getType());
                results.add(strings);
            }
        }
        // Header row goes into the same file path before the data rows.
        ExcelExporter.writeSingleRow(filePath, names);
        ExcelExporter.writeSheets(results, filePath);
        MainThread.runOnMainThread(new ExportExcelUploadTask(this, filePath, list,fileName));
    }
}
