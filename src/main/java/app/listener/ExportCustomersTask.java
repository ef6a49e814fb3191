/*
 * Runnable that exports the nearby customer list to a spreadsheet file, then hands off to
 * ExportUploadRunnable on the main thread. The file name comes from the current city and the
 * search keyword. Rows come from the adapter's list, kept only for selected items unless
 * includeAll is set.
 */
package app.listener;

import android.text.TextUtils;

import com.taltazo.keyuanbao.pojo.db.PoiDB;
import com.taltazo.keyuanbao.ui.NearCostomerListActivity;

import java.util.ArrayList;
import java.util.List;
import app.contactsupport.AppHelper;
import app.contactsupport.ExcelExporter;
import app.contactsupport.ExportFileName;
import app.support.util.MainThread;

public class ExportCustomersTask implements Runnable{

    public final NearCostomerListActivity activity;

    /**
     * When true, every row is exported whatever its selection flag.
     */
    public final boolean includeAll;

    public ExportCustomersTask(NearCostomerListActivity activity, boolean includeAll) {
        this.activity = activity;
        this.includeAll = includeAll;
    }

    @Override
    public void run() {
        String tag = AppHelper.currentLocation.getCity() + "_";
        if (!TextUtils.isEmpty(activity.keyword)) {
            // City A with keyword B gives tag A_B_, while an empty or null keyword leaves A_.
            tag = new StringBuilder(tag).append(activity.keyword).append("_").toString();
        }
        String fileName = ExportFileName.buildFileName(tag);

        List<PoiDB> selectedPois;
        selectedPois = activity.adapter.dataList;
        List<List<String>> datas = new ArrayList<>();
        // init excel
        String[] titles = {"公司名称", "电话", "地址", "类型"};
        for (PoiDB bean : selectedPois) {
            if(bean.isSelect() || includeAll){
                List<String> rows = new ArrayList<>();
                rows.add(bean.getName());
                rows.add(bean.getPhone());
                rows.add(bean.getAddress());
                rows.add(bean.getType());
                datas.add(rows);
            }
        }
        ExcelExporter.writeSingleRow(fileName, titles);
        ExcelExporter.writeSheets(datas, fileName);
        // Passes the whole adapter list, not only the exported rows, along with the file name and
        // the tag.
        MainThread.runOnMainThread(new ExportUploadRunnable(this, fileName, selectedPois, tag));
    }

}
