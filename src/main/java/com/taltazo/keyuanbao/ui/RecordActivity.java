/*
 * Lists the logged-in user's export records and lets each finished record be downloaded and
 * opened. onCreate binds ListAdapter to a RefreshNewRecyclerView and makes a first load.
 * loadRecords fetches the user's records and either replaces the adapter data on refresh or
 * appends it on load-more and on the first load. After any non-null result, load-more is switched
 * off and the footer shows no more data. Each row shows a running animation while its export is
 * incomplete and a download icon once it is complete. The icon downloads the file into the app's
 * download path and then opens it.
 */
package com.taltazo.keyuanbao.ui;

import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;
import app.contactsupport.AppHelper;
import app.ui.widget.AnimatedLoadingDialog;
import app.ui.widget.TextLoadingDialog;
import app.user.UserHelper;
import app.util.TextHelper;
import net.zendezo.DownloadListener;
import net.zendezo.FileDownloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.ExportExcelDO;
import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.privevia.assemble.widget.RefreshNewRecyclerView;

import java.io.File;
import java.util.List;

public class RecordActivity extends AppCompatActivity {

    public static final int FIRST_PAGE = 0;

    public RefreshNewRecyclerView refreshRecycler;

    public Activity activity;

    public TextLoadingDialog loadingDialog;

    public ListAdapter listAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtil.setupActivity(this);
        setContentView(R.layout.activity_record);
        activity = this;
        ImageView backImg = (ImageView) findViewById(R.id.iv_back);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshRecycler = (RefreshNewRecyclerView) findViewById(R.id.refreshNewRecyclerView);
        // Refresh replaces the list; load-more appends to it.
        refreshRecycler.setOnRefreshListener(new RefreshNewRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh passes true, which replaces the list; load-more passes false, which
                // appends to it.
                loadRecords(true);

            }

            @Override
            public void onLoadMore() {
                loadRecords(false);
            }
        });

        listAdapter = new ListAdapter(activity);
        refreshRecycler.bindAdapter(listAdapter, new LinearLayoutManager(activity));

        // Must exist before loadRecords runs, because both of its callbacks call dismiss on it.
        loadingDialog = new TextLoadingDialog(activity);
        // The first load appends to the still-empty adapter, which has the same effect as a
        // replace.
        loadRecords(false);
    }

    public final void loadRecords(boolean isRefresh) {
        // Without a login there is no user ID to query, so this shows a toast and returns before
        // any request.
        if (!UserHelper.isLoggedIn()) {
            ToastUtil.showToast("请先登录");
            return;
        }
        String userId = String.valueOf(UserHelper.getLoginUser().getId());
        // The numeric user ID is sent as a string, and isRefresh is captured by the callback to
        // choose between replace and append.
        new Api().fetchExportRecord(userId,new Api.Callback() {
            @Override
            public void onFial(int code, String msg) {
                // On failure the dialog and the refresh state are cleared, and the server's
                // message is shown.
                loadingDialog.dismiss();
                refreshRecycler.refreshComplete();
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(Object data) {
                // The cast assumes a List. Any other type throws ClassCastException here, while
                // null passes through to the else branch.
                List<ExportExcelDO> records = (List<ExportExcelDO>) data;
                loadingDialog.dismiss();
                if (records != null) {
                    // Any non-null result, even an empty list, turns off load-more and sets the
                    // no-more footer, so this screen does not page further.
                    refreshRecycler.setLoadMoreEnabled(false);
                    refreshRecycler.setFooterStatus(RefreshNewRecyclerView.FOOTER_NO_MORE);
                    refreshRecycler.refreshComplete();
                    if (isRefresh) {
                        listAdapter.setDataList(records);
                    } else {
                        listAdapter.addDataList(records);
                    }
                } else {
                    // A null result leaves the current rows as they are and only ends the refresh
                    // state.
                    refreshRecycler.setFooterStatus(RefreshNewRecyclerView.FOOTER_NO_MORE);
                    refreshRecycler.refreshComplete();
                }
            }
        });
    }

    public class ListAdapter extends RefreshNewRecyclerView.RefreshListAdapter<ExportExcelDO> {

        @Override
        public int getLayoutId() {
            return R.layout.item_export_excel_record;
        }

        public ListAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            ExportExcelDO record = dataList.get(position);
            TextView title = (TextView) holder.getView(R.id.tv_title);
            title.setText(record.describe);
            TextView fileUrl = (TextView) holder.getView(R.id.tv_file_url);
            fileUrl.setText(record.file_url);
            TextView exportNum = (TextView) holder.getView(R.id.tv_export_num);
            // export_num is a boxed value; null hides the view instead of showing the text "null".
            if (record.export_num == null) {
                exportNum.setVisibility(View.GONE);
            } else {
                exportNum.setVisibility(View.VISIBLE);
                exportNum.setText(String.valueOf(record.export_num));
            }

            TextView createTime = (TextView) holder.getView(R.id.tv_create_time);
            createTime.setText(record.create_time);
            TextView status = (TextView) holder.getView(R.id.tv_status);
            // A complete value of 0 means running; any other value is shown as done.
            status.setText(record.complete == 0 ? "执行中" : "完成");

            ImageView downloading = (ImageView) holder.getView(R.id.iv_downloading);
            ImageView downloadIcon = (ImageView) holder.getView(R.id.iv_download);
            // A fresh listener is set on every bind so that it uses the record at this position,
            // not one from a recycled row.
            downloadIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        AnimatedLoadingDialog dialog = new AnimatedLoadingDialog(activity);
                        TextView titleView = dialog.titleView;
                        titleView.setText("正在下载中");
                        // The local file name is the part of file_url after its last slash;
                        // "x/y/report.xlsx" gives "report.xlsx".
                        String[] fileName = record.file_url.split("/");
                        String filePath = AppHelper.getDownloadFilePath(fileName[fileName.length-1]);

                        File targetFile = new File(filePath);
                        // An empty file is created when none exists; an existing file of the same
                        // name is passed to the downloader as is.
                        if (!targetFile.exists()) {
                            targetFile.createNewFile();
                        }
                        // The dialog is shown only after the file is ready, so a failure while
                        // preparing the file goes to the catch with no dialog on screen.
                        dialog.show();
                        FileDownloader.getInstance().download(record.file_url, targetFile, new DownloadListener() {
                            @Override
                            public void onProgress(long current, long total, boolean downloading) {
                                // Multiplies before dividing to keep integer precision: 512 of
                                // 2048 gives 25. An unknown or zero total shows 0.
                                long progress = total > 0 ? current * 100 / total : 0;
                                // onProgress rewrites the same dialog title each time, adding the
                                // percentage to the fixed downloading text.
                                titleView.setText(TextHelper.concatWithLongAndString("正在下载中：", progress, "%"));
                            }

                            @Override
                            public void onSuccess(File downloadFile) {
                                dialog.dismiss();
                                // Closes the dialog and opens the downloaded file through
                                // PermissionHelper, with the activity as the Context.
                                PermissionHelper.openFile(activity, downloadFile, downloadFile.getAbsolutePath());
                            }

                            @Override
                            public void onError(Exception e) {
                                dialog.dismiss();
                                // A download failure closes the dialog and shows the exception's
                                // message as a toast.
                                ToastUtil.showToast(e.getMessage());
                            }
                        });
                    } catch (Exception e) {
                        // Catches failures before the download starts, such as a null file_url or
                        // an IOException from createNewFile; failures during the download go to
                        // onError instead.
                        e.printStackTrace();
                        ToastUtil.show("下载失败");
                    }
                }
            });

            // Rows are recycled, so both branches set both views' visibility. The running branch
            // needs iv_downloading's background to be an AnimationDrawable; any other drawable
            // makes the cast throw.
            if (record.complete == 0) { // 执行中
                downloading.setVisibility(View.VISIBLE);
                downloadIcon.setVisibility(View.GONE);
                AnimationDrawable animationDrawable = (AnimationDrawable) downloading.getBackground();
                animationDrawable.start();
            } else {
                downloading.setVisibility(View.GONE);
                downloadIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}
