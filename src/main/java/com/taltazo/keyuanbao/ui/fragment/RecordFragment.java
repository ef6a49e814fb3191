/*
 * Shows the logged-in user's export records in a refreshable list and lets each finished record's
 * file be downloaded and opened. onViewCreated wires up the list, the adapter and the loading
 * dialog, then calls loadRecords. loadRecords fetches the records for the current user id and
 * either replaces or appends the adapter's data. When a row is bound, the adapter shows either an
 * animated in-progress icon or a download button, depending on complete. A download click saves
 * the file to a local path, shows percentage progress in a dialog, and opens the file when it
 * finishes. loadRecords uses adapter, refreshRecyclerView and loadingDialog, so it depends on
 * onViewCreated having set them.
 */
package com.taltazo.keyuanbao.ui.fragment;

import app.common.PermissionHelper;
import app.ui.widget.AnimatedLoadingDialog;
import app.ui.widget.TextLoadingDialog;
import app.common.base.util.ToastUtil;
import net.zendezo.DownloadListener;
import net.zendezo.FileDownloader;
import app.user.UserHelper;
import app.base.user.stats.event.Analytics;
import app.util.TextHelper;
import app.contactsupport.AppHelper;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.ExportExcelDO;
import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.privevia.assemble.widget.RefreshNewRecyclerView;

import java.io.File;
import java.util.List;

public class RecordFragment extends Fragment {
    /**
     * Inflated in onCreateView; onViewCreated looks up the list view inside it rather than using
     * its own view parameter.
     */
    public View rootView;
    public ListAdapter adapter;
    public RefreshNewRecyclerView refreshRecyclerView;
    public static final int initialPage = 0;
    /**
     * Created in onViewCreated and dismissed by both callbacks of loadRecords.
     */
    public TextLoadingDialog loadingDialog;

    /**
     * isMore chooses whether fetched records are appended to the current rows or replace them.
     * When no user is logged in, only a toast is shown and no request is made.
     */
    public final void loadRecords(final boolean isMore) {
        if (!UserHelper.isLoggedIn()) {
            ToastUtil.show("请先登录");
            return;
        }
        // The request takes the user id as a string, so the numeric id of the logged-in user is
        // converted first.
        String userId = String.valueOf(UserHelper.getLoginUser().getId());
        new Api().fetchExportRecord(userId, new Api.Callback<List<ExportExcelDO>>() {
            @Override
            public void onSuccess(List<ExportExcelDO> lists) {
                loadingDialog.dismiss();
                if (lists != null) {
                    // Any non-null result turns off load-more and sets the footer to no-more, so
                    // one response is treated as the whole list and no further pages are
                    // requested.
                    refreshRecyclerView.setLoadMoreEnabled(false);
                    refreshRecyclerView.setFooterStatus(RefreshNewRecyclerView.FOOTER_NO_MORE);
                    refreshRecyclerView.refreshComplete();
                    // For example, with 3 rows shown and 2 records returned, appending gives 5
                    // rows and replacing gives 2.
                    if (isMore) {
                        adapter.addAll(lists);
                    } else {
                        adapter.setDataList(lists);
                    }
                } else {
                    // A null list leaves the current rows untouched but still ends the refresh
                    // indicator.
                    refreshRecyclerView.setFooterStatus(RefreshNewRecyclerView.FOOTER_NO_MORE);
                    refreshRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onFial(int code, String msg) {
                // On failure the dialog is still dismissed and the refresh is completed so the
                // list does not stay in its refreshing state; then the server message is shown.
                loadingDialog.dismiss();
                refreshRecyclerView.refreshComplete();
                ToastUtil.show(msg);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_record, container, false);

        // Records an analytics event every time the view is created.
        Analytics.track("进入导出记录界面");

        return rootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshRecyclerView = rootView.findViewById(R.id.refreshNewRecyclerView);
        // Pull-to-refresh and load-more both call loadRecords with isMore false, so either one
        // replaces the whole list.
        refreshRecyclerView.setOnRefreshListener(new RefreshNewRecyclerView.OnRefreshLoadListener() {
            @Override
            public void onLoadMore() {
                loadRecords(false);
            }

            @Override
            public void onRefresh() {
                loadRecords(false);
            }
        });

        // The adapter and dialog must exist before the first loadRecords call, because its
        // callbacks use both.
        adapter = new ListAdapter(getContext());
        refreshRecyclerView.setAdapter(adapter, new LinearLayoutManager(getContext()));
        loadingDialog = new TextLoadingDialog(getContext());
        loadRecords(false);
    }

    public class ListAdapter extends RefreshNewRecyclerView.RefreshListAdapter<ExportExcelDO> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_export_excel_record;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder superViewHolder, int i) {
            // Each bind reads the record at this adapter position; the click listener below
            // captures it, so it downloads this row's file.
            final ExportExcelDO record = dataList.get(i);
            ((TextView) superViewHolder.getView(R.id.tv_title)).setText(record.describe);
            ((TextView) superViewHolder.getView(R.id.tv_file_url)).setText(record.file_url);
            TextView tvExportNum = superViewHolder.getView(R.id.tv_export_num);
            // export_num may be null; in that case the count view is hidden instead of showing
            // text.
            if (record.export_num == null) {
                tvExportNum.setVisibility(View.GONE);
            } else {
                tvExportNum.setVisibility(View.VISIBLE);
                tvExportNum.setText(String.valueOf(record.export_num));
            }
            ((TextView) superViewHolder.getView(R.id.tv_create_time)).setText(record.create_time);
            ((TextView) superViewHolder.getView(R.id.tv_status)).setText(record.complete == 0 ? "执行中" : "完成");
            final ImageView ivDownloading = superViewHolder.getView(R.id.iv_downloading);
            final ImageView ivDownload = superViewHolder.getView(R.id.iv_download);

            // The listener is reattached on every bind so a recycled row never keeps the previous
            // record.
            ivDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        final AnimatedLoadingDialog dialog = new AnimatedLoadingDialog(RecordFragment.this.getContext());
                        dialog.titleView.setText("正在下载中");
                        // The local file name is the last segment after '/'; for example
                        // "a/b/report.xlsx" gives "report.xlsx", and "a/b/" gives "b" because
                        // split drops trailing empty strings.
                        String[] split = record.file_url.split("/");
                        String fileName = split[split.length - 1];
                        final String downloadFilePath = AppHelper.getDownloadFilePath(fileName);
                        File file = new File(downloadFilePath);
                        // An empty file is created at the target path before downloading. An
                        // IOException from this step is handled by the catch below.
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        dialog.show();
                        FileDownloader.getInstance().download(record.file_url, file, new DownloadListener() {
                            @Override
                            public void onProgress(long pOffset, long pMax, boolean done) {
                                // Integer percentage: 512 of 2048 bytes gives 25. When the total
                                // is zero or unknown it shows 0, which avoids a division by zero.
                                long percent = pMax > 0 ? pOffset * 100 / pMax : 0;
                                String s = TextHelper.concatWithLongAndString("正在下载中：", percent, "%");
                                dialog.titleView.setText(s);
                            }

                            @Override
                            public void onSuccess(File pFile) {
                                dialog.dismiss();
                                PermissionHelper.openFile(RecordFragment.this.getContext(), pFile, pFile.getAbsolutePath());
                            }

                            @Override
                            public void onError(Exception e) {
                                dialog.dismiss();
                                ToastUtil.show(e.getMessage());
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show("下载失败");
                    }

                }
            });

            // complete 0 hides the download button and shows the animated icon, so only finished
            // records can be downloaded. The icon's background must be an AnimationDrawable or the
            // cast fails.
            if (record.complete == 0) {
                ivDownloading.setVisibility(View.VISIBLE);
                ivDownload.setVisibility(View.GONE);
                AnimationDrawable drawable = (AnimationDrawable) ivDownloading.getBackground();
                drawable.start();
            } else {
                ivDownloading.setVisibility(View.GONE);
                ivDownload.setVisibility(View.VISIBLE);
            }
        }
    }
}
