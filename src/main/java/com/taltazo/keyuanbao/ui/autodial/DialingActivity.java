/*
 * Runs an automatic calling session over a task's phone records. The records are loaded from the
 * database newest first, and each undialed number is called in turn with ACTION_CALL. When the
 * screen comes back after a call, the newest call-log entry for that number is written onto its
 * record before the next number is dialed. All timing goes through one main-thread Handler:
 * onRestart posts updateLastCall (or dialNext when no record is current) after dialInterval
 * seconds, updateLastCall then posts dialNext, and stopDialing or onDestroy cancel both. The
 * shared state is currentRecord, the idle flag and the adapter's list, which findNextRecord walks
 * and stopDialing counts to save the task's progress.
 */
package com.taltazo.keyuanbao.ui.autodial;

import app.db.DialRecordManager;
import app.ui.autodial.DialingCheckListener;
import app.ui.autodial.ExitPermissionDialogListener;
import app.ui.autodial.ShowDialogClickListener;
import app.ui.autodial.SearchClickListener;
import shared.app.core.util.DateUtil;
import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;
import app.ui.dialog.CustomAlertDialog;
import app.common.dial.DialCountManager;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.SelectSearchActivity;
import com.taltazo.keyuanbao.greendao.DialRecordEntity;
import com.taltazo.keyuanbao.greendao.DialRecordEntityDao;
import com.taltazo.keyuanbao.greendao.DialTaskEntity;
import com.taltazo.keyuanbao.ui.autodial.dialog.TimerTextView;
import com.taltazo.keyuanbao.util.CallLogManager;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class DialingActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public DialTaskEntity task;
    public RecyclerView recyclerView;
    public TextView titleView;
    public ToggleButton dialToggle; // 拨到/停止拨打 共用
    public View importView;
    public View searchView;
    public TimerTextView timerView; // 计时器
    /**
     * Seconds to wait after returning from a call before the next step; onCreate overwrites this
     * value from saved settings.
     */
    public int dialInterval = 3; // 拨号间隔时长 秒
    public DialingActivity activity;
    public ListAdapter adapter;
    /**
     * Record whose call the automatic loop placed last; it is null before the first pick and after
     * stopping, which is how onRestart decides whether there is a call log to read.
     */
    public DialRecordEntity currentRecord = null;
    /**
     * Bound to the main looper, so both runnables run on the UI thread, the same thread as
     * lifecycle callbacks and clicks, and the shared fields are only touched from one thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * While true, dialNext returns at once and onRestart schedules nothing; stopDialing sets it
     * back to true.
     */
    public boolean idle = true;
    /**
     * Picks the next undialed record after currentRecord and calls it, or ends the session when
     * none remain.
     */
    public Runnable dialNext = new Runnable() {
        @Override
        public void run() {

            if (idle) {
                return;
            }

            // 自动拨打下一条
            currentRecord = findNextRecord(currentRecord);
            if (currentRecord != null) {
                // 防封号
                int day_dial_count = DialCountManager.getTodayDialCount();
                int day_dial_max = ToastUtil.getInt("dial_config", "dial_day_max", 5);
                // Today's count is read before this call. With a max of 100, calls 1 to 101 go
                // straight through and the prompt appears before the 102nd. With no saved max the
                // default is the settings page's first entry, 5.
                if (day_dial_count > day_dial_max) {
                    // On this path nothing is dialed until the user chooses; choosing to stop ends
                    // the session through stopDialing.
                    CustomAlertDialog alertDialog = new CustomAlertDialog(activity);
                    alertDialog.title = "防封号提醒";
                    alertDialog.message = "今日拨打已经到达设置的上限，继续拨打有被封号的风险，是否继续拨打？";
                    alertDialog.positiveText = "停止拨打";
                    alertDialog.positiveListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            stopDialing();
                        }
                    };
                    alertDialog.negativeText = "继续拨打";
                    alertDialog.negativeListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            dialPhone(activity, currentRecord.getPhone());
                        }
                    };
                    alertDialog.show();
                } else {
                    dialPhone(activity, currentRecord.getPhone());
                }

            } else {
                // 所有号码都已拨完
                stopDialing();
            }
        }
    };
    /**
     * Runs after the user returns from a call. It copies the time, type and duration of the newest
     * call-log entry for currentRecord's number into the record and saves it, so the list can show
     * the outcome. When no entry is found it only shows a toast, and in both cases it passes on to
     * dialNext.
     */
    public Runnable updateLastCall = new Runnable() {
        @Override
        public void run() {
            String phone = currentRecord.getPhone();
            CallLogManager mgr = CallLogManager.getInstance();
            CallLogManager.CallLogEntity callLogEntity = mgr.readLastCallLogByPhone(activity, phone);
            if (callLogEntity != null) {
                currentRecord.setDatetime(callLogEntity.datetime);
                currentRecord.setType(callLogEntity.type);
                currentRecord.setDuration(callLogEntity.duration);

                DialRecordManager manager = DialRecordManager.getInstance();
                manager.daoSession.dialRecordDao.update(currentRecord);
            } else {
                ToastUtil.showToast("上一条通话记录未获取到");
            }
            // A zero delay still queues dialNext as a separate message rather than calling it
            // directly, so it runs only after this update has finished.
            handler.postDelayed(dialNext, 0);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialing);
        ToastUtil.initWindow(this);

        // May be null if the caller passed no task; both the title and loadRecords skip that case.
        task = (DialTaskEntity) getIntent().getSerializableExtra("EXTRA_TASK");

        activity = this;
        // Replaces the field's initial 3; with no saved setting the interval is the settings
        // page's first entry, 2 s.
        dialInterval = ToastUtil.getInt("dial_config", "dial_interval", 2);
        titleView = findViewById(R.id.tv_title);
        if (task != null) {
            titleView.setText(task.getTask_name());
        }

        // 列表
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(this);
        recyclerView.setAdapter(adapter);

        dialToggle = findViewById(R.id.btn_dial);

        // 导入电话号码
        importView = findViewById(R.id.tv_import);
        importView.setOnClickListener(new ShowDialogClickListener(this));

        // 搜索
        searchView = findViewById(R.id.tv_search);
        searchView.setOnClickListener(new SearchClickListener(this));

        timerView = findViewById(R.id.timerTextView);

        // 切换播出
        dialToggle.setOnCheckedChangeListener(new DialingCheckListener(this));

        // Records load before the permission check, so the list is shown even when permissions are
        // missing.
        loadRecords();

        // 检查权限
        boolean all = PermissionHelper.hasPermissions(this, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG);
        if (!all) {
            CustomAlertDialog dialog = new CustomAlertDialog(this);
            dialog.title = "提示";
            dialog.message = "此功能需要 \n 1. 拨打电话权限 \n 2. 读取通话记录权限 \n 否则将无法使用此功能，请知悉";
            dialog.positiveText = "确定";
            dialog.positiveListener = new ExitPermissionDialogListener(this);
            dialog.show();
        }
    }


    /**
     * 拨号
     */
    public static void dialPhone(DialingActivity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        activity.startActivity(intent);

        // 增加今日拨号次数
        ToastUtil.putInt("dial_config", "today_dial_count_" + DateUtil.today(), DialCountManager.getTodayDialCount() + 1);
    }

    /**
     * Fills the adapter with the task's records, newest create_time first; without a task the
     * adapter is left unchanged.
     */
    public void loadRecords() {
        if (task == null) {
            return;
        }
        // 加载拨号任务通话记录
        DialRecordManager manager = DialRecordManager.getInstance();
        Long task_id = task.getId();
        DialRecordEntityDao dao = manager.daoSession.dialRecordDao;
        org.greenrobot.greendao.query.QueryBuilder<DialRecordEntity> queryBuilder = dao.queryBuilder();
        queryBuilder.where(DialRecordEntityDao.Properties.Task_id.eq(task_id));
        queryBuilder.orderDesc(DialRecordEntityDao.Properties.Create_time);
        List<DialRecordEntity> list = queryBuilder.list();
        adapter.setDataList(list);
    }


    /**
     * Cancels both pending runnables before clearing currentRecord, because either one would
     * otherwise read that field after the session has ended. It then stores the list's dialed
     * count and total count on the task and saves it; with records A dialed, B not and C dialed,
     * the task stores 2 of 3.
     */
    public void stopDialing() {
        // 停止拨打
        handler.removeCallbacks(dialNext);
        handler.removeCallbacks(updateLastCall);
        currentRecord = null;
        dialToggle.setChecked(false);
        idle = true;


        // 持久化任务
        List<DialRecordEntity> list = adapter.dataList;
        if (list != null) {
            int dialedCount = 0;
            for (DialRecordEntity record : list) {
                if (record.isDialed()) {
                    dialedCount++;
                }
            }

            task.setDialed_count(dialedCount);
            task.setPhone_count(list.size());
            DialRecordManager manager = DialRecordManager.getInstance();
            manager.daoSession.dialTaskDao.update(task);
        }
    }


    /**
     * 查找 currentRecord 之后的下一条需要拨打的号码
     */
    public DialRecordEntity findNextRecord(DialRecordEntity currentRecord) {
        List<DialRecordEntity> list = adapter.dataList;
        if (currentRecord != null) currentRecord.isDialing = false;
        int index = list.indexOf(currentRecord);
        // 查找列表中的下一条记录
        int nextIndex = index + 1;
        if (nextIndex < list.size()) {
            DialRecordEntity nextRecord = list.get(nextIndex);
            if (nextRecord.isDialed()) {
                return findNextRecord(nextRecord);
            } else {
                nextRecord.isDialing = true;
                adapter.notifyDataSetChanged();
                recyclerView.smoothScrollToPosition(nextIndex);
                return nextRecord;
            }
        } else {
            // 已经到了最后一条记录，所有拨号都拨完了，停止切换
            adapter.notifyDataSetChanged();
            return null;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // 拨打电话时本页面被切到后台，挂断返回后继续自动拨打
        if (!idle) {
            if (currentRecord != null) {
                // 先更新上一条的通话记录
                handler.postDelayed(updateLastCall, dialInterval * 1000);
            } else {
                handler.postDelayed(dialNext, dialInterval * 1000);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removing both callbacks keeps a queued step from dialing or touching views after the
        // activity is gone.
        super.onDestroy();
        handler.removeCallbacks(dialNext);
        handler.removeCallbacks(updateLastCall);
        if (SelectSearchActivity.callback instanceof app.ui.autodial.DialSearchListener) {
            SelectSearchActivity.callback = null; // a search left open must not feed a closed task
        }
    }

    /**
     * Binds each record to a row: the name, or the phone number when the name is empty, as title;
     * a status taken from the saved duration; and the isDialing highlight set by findNextRecord.
     */
    public class ListAdapter extends ListBaseAdapter<DialRecordEntity> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_dialing_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            DialRecordEntity record = this.dataList.get(position);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            String name = record.getName();
            tvTitle.setText(!TextUtils.isEmpty(name) ? name : record.getPhone());
            TextView tvPhone = (TextView) holder.getView(R.id.tv_phone);
            tvPhone.setText(record.getPhone());
            record.getType();
            Integer duration = record.getDuration();
            TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
            TextView tvDuration = (TextView) holder.getView(R.id.tv_duration);
            TextView tvDatetime = (TextView) holder.getView(R.id.tv_datetime);
            // A null duration means no call-log result has been saved yet, so the time and length
            // views are hidden.
            if (duration == null){
                tvStatus.setText("未拨打");
                tvStatus.setTextColor(Color.parseColor("#000000"));
                tvDuration.setVisibility(View.GONE);
                tvDatetime.setVisibility(View.GONE);
            } else {
                if (duration > 0) { // 被接了，通话记录会显示时间
                    tvStatus.setText("已拨打");
                    tvStatus.setTextColor(Color.parseColor("#0D93BE"));
                } else if (duration == 0) { // 没有时间，表示未被接听
                    tvStatus.setText("未接通");
                    tvStatus.setTextColor(Color.parseColor("#BE220D"));
                }
                tvDuration.setVisibility(View.VISIBLE);
                tvDatetime.setVisibility(View.VISIBLE);
                // Seconds are shown as minutes and seconds, so 125 becomes 02:05.
                String durationStr = String.format("%02d:%02d", duration / 60, duration % 60);
                tvDuration.setText(durationStr);
                tvDatetime.setText(record.getDatetime());
            }

            ImageView ivDel = (ImageView) holder.getView(R.id.iv_del);
            // Removes the row from the list first, then deletes the database row of the record
            // captured at bind time.
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 1 删除UI
                    ListAdapter.this.remove(position);
                    // 2 删除表记录
                    DialRecordManager manager = DialRecordManager.getInstance();
                    manager.daoSession.dialRecordDao.delete(record);
                }
            });

            View itemView = holder.getView(R.id.itemView);
            // Tapping a row dials it directly, outside the automatic loop, and the call still
            // counts toward today's total.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 拨号
                    dialPhone(DialingActivity.this, record.getPhone());
                }
            });
            if (record.isDialing) {
                itemView.setBackgroundResource(R.drawable.bg_area_red);
            } else {
                itemView.setBackgroundResource(R.drawable.bg_area);
            }
        }


    }

}
