/*
 * Dialer screen that places calls through a bound relay number: the entered number is sent with
 * the stored account to ffhBind, and the returned tel_x goes to DialPermissionListener along with
 * call and call-log permission requests. A keypad builds the number in phoneText, and typing or
 * deleting down to exactly 11 characters triggers a carrier and region lookup shown in yysText and
 * localText. Past calls are kept as CallRecord objects in SerialCacheList; loadCallRecords shows
 * them with a total and a today count, and onRestart saves pendingRecord. While webDialing is
 * true, pollRunnable loops every 3 seconds through handler, fetching web tasks and dialling each
 * new one via startCall.
 */
package com.taltazo.keyuanbao.ui.ffh;

import app.contactsupport.AppHelper;
import app.ffh.listener.ClearInputLongClickListener;
import app.ffh.listener.DialModeOffListener;
import app.ffh.listener.DialModeToggleListener;
import app.ffh.listener.DialPermissionListener;
import app.ffh.listener.ExportCallRecordsListener;
import app.ffh.listener.RefreshListener;
import app.ui.dialog.CustomAlertDialog;
import app.util.TextHelper;

import app.common.PermissionHelper;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.FfhBindDO;
import com.taltazo.keyuanbao.api.FfhWebDialDO;
import com.taltazo.keyuanbao.api.PhoneLocalDO;
import com.taltazo.keyuanbao.util.CallLogManager;
import com.privevia.assemble.cache.serializable.SerialCacheList;
import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.privevia.assemble.widget.RefreshNewRecyclerView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * 主要功能：打电话
 */
public class FfhActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Key-click sound player created in onCreate; soundId is the loaded clip that playKeySound
     * plays, and onDestroy releases the pool.
     */
    public SoundPool soundPool;
    public int soundId;

    public RefreshNewRecyclerView refreshRecyclerView;
    public ListAdapter adapter;

    public View webDialButton;


    /**
     * Last web task that was dialled; pollWebDial compares each fetched task against it so the
     * same task is not dialled twice.
     */
    public FfhWebDialDO lastWebDial;
    /**
     * Show the total number of saved records and how many of them fall on today's date, both
     * recomputed in loadCallRecords.
     */
    public TextView dialCountText;
    public TextView todayDialCountText;

    public static final int defaultValue = 0;
    /**
     * Consumed in onRestart: if it has a phone, it gets its duration and location filled in, is
     * added to the stored list and is then set back to null.
     */
    public CallRecord pendingRecord; // 待插入的
    /**
     * Set to this in onCreate and used as the Context for dialogs, dialling, clipboard and
     * call-log reads made from listeners and callbacks.
     */
    public FfhActivity host;

    /**
     * The key's text is combined with the current number through TextHelper.concatTwo; only a
     * result of exactly 11 characters starts a lookup. Any other length clears both labels, so the
     * 11th key fills them and a 12th clears them again.
     */
    public void appendDigit(String phone) {
        String current = phoneText.getText().toString();
        current = TextHelper.concatTwo(current, phone);
        phoneText.setText(current);
        if (current.length() == 11) {
            queryPhoneLocation(current);
        } else {
            localText.setText("");
            yysText.setText("");
        }
    }

    /**
     * Checks the account first, then the number, then asks the server to bind the two; the call is
     * handed on only after a successful bind, through DialPermissionListener with the returned
     * tel_x.
     */
    public final void startCall(String phoneNumber) {
        //先检查有无防封号
        String account = AppHelper.getFfhAccount();
        // Without an account no bind is attempted; the dialog offers to call the support number
        // from AppHelper.getContactPhone instead.
        if (TextUtils.isEmpty(account)) {
            String phone = AppHelper.getContactPhone();
            CustomAlertDialog dialog = new CustomAlertDialog(this);
            dialog.message = "您还没有开通防封号功能，请联系客服开通使用";
            dialog.positiveText = "联系客服";
            dialog.positiveListener = (pd, cursor) -> {
                pd.dismiss();
                AppHelper.dialPhone(host, phone);
            };
            dialog.show();
            return;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.show("请输入号码");
            return;
        }
        // 否则，直接绑定，获取真实号码
        LogUtils.log("正在请求绑定接口：account：" + account + ",phone:" + phoneNumber);
        Api api = new Api();
        api.ffhBind(account, phoneNumber, new Api.Callback() {
            @Override
            public void onFial(int code, String msg) {
                // The operator's already-bound reply becomes a warning that dials must be at least
                // 15 seconds apart; any other failure message is shown as it is.
                if (msg.contains("拨打失败，运营商返回： 号码已绑定过")) {
                    ToastUtil.show("拨打过于频繁，请稍等！两次拨打时间不得低于15秒！");
                } else
                    ToastUtil.show(msg);
                // Cancels any queued poll before queuing a new one 3 s later. A failed dial
                // started from pollWebDial, which has already queued a poll, therefore leaves one
                // polling chain, not two. When webDialing is false the queued run returns at once.
                handler.removeCallbacks(pollRunnable);
                handler.postDelayed(pollRunnable, 3000);
            }

            @Override
            public void onSuccess(Object object) {
                FfhBindDO ssdo = (FfhBindDO) object;
                // A null bind result is reported as a system error and no call follows.
                if(ssdo == null) {
                    ToastUtil.show("系统异常");
                    return;
                }
                String tel_x = ssdo.tel_x;
                // The relay number tel_x, not the typed number, is what DialPermissionListener
                // receives.
                PermissionHelper.requestPermissions(FfhActivity.this, new DialPermissionListener(FfhActivity.this, tel_x), "android.permission.CALL_PHONE", "android.permission.READ_CALL_LOG");
            }
        });
    }


    public View keyboardPanel;
    public TextView phoneText;

    /**
     * Replaces the whole number and clears the old labels before a fresh lookup for any non-empty
     * number. The null checks matter because onCreate calls this before yysText and localText are
     * looked up.
     */
    public void setPhoneNumber(String number) {
        if (localText != null) localText.setText("");
        if (yysText != null) yysText.setText("");
        phoneText.setText(number);
        if (!TextUtils.isEmpty(number)) {
            queryPhoneLocation(number);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fangfenghao);
        host = this;
        ToastUtil.init(this);

        Intent intent = getIntent();
        String extraPhone = intent.getStringExtra("extra_phone");

        keyboardPanel = findViewById(R.id.rl_keyboard);
        phoneText = findViewById(R.id.tv_phone);
        // Runs with an empty number, so no lookup starts while localText and yysText are still
        // null.
        setPhoneNumber("");

        findViewById(R.id.iv_user).setOnClickListener(this);
        findViewById(R.id.tv_num_0).setOnClickListener(this);
        findViewById(R.id.tv_num_1).setOnClickListener(this);
        findViewById(R.id.tv_num_2).setOnClickListener(this);
        findViewById(R.id.tv_num_3).setOnClickListener(this);
        findViewById(R.id.tv_num_4).setOnClickListener(this);
        findViewById(R.id.tv_num_5).setOnClickListener(this);
        findViewById(R.id.tv_num_6).setOnClickListener(this);
        findViewById(R.id.tv_num_7).setOnClickListener(this);
        findViewById(R.id.tv_num_8).setOnClickListener(this);
        findViewById(R.id.tv_num_9).setOnClickListener(this);
        findViewById(R.id.tv_num_xing).setOnClickListener(this);
        findViewById(R.id.tv_num_jing).setOnClickListener(this);
        findViewById(R.id.iv_delete).setOnClickListener(this);
        // A long press on delete goes to ClearInputLongClickListener, while a short press removes
        // one character in onClick.
        findViewById(R.id.iv_delete).setOnLongClickListener(new ClearInputLongClickListener(this));
        findViewById(R.id.iv_call).setOnClickListener(this);
        findViewById(R.id.iv_close_keyboard).setOnClickListener(this);
        findViewById(R.id.iv_open_keyboard).setOnClickListener(this);


        dialCountText = findViewById(R.id.tv_dial_count);
        todayDialCountText = findViewById(R.id.tv_dial_count_today);
        yysText = findViewById(R.id.tv_yys);
        localText = findViewById(R.id.tv_local);
        refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
        refreshRecyclerView.setOnRefreshListener(new RefreshListener(this));
        // The adapter and the two count views must exist before loadCallRecords runs, because it
        // writes to all of them.
        adapter = new ListAdapter(this);
        refreshRecyclerView.setAdapter(adapter, new LinearLayoutManager(this));
        refreshRecyclerView.setLoadMoreEnable(true);

        loadCallRecords();

        webDialPanel = findViewById(R.id.rl_web_dial);
        webDialButton = findViewById(R.id.iv_web_dial);
        webDialButton.setOnClickListener(new DialModeToggleListener(this));
        quitWebDialButton = findViewById(R.id.btn_quit_web_dial);
        quitWebDialButton.setOnClickListener(new DialModeOffListener(this));
        webDialLoadingIcon = findViewById(R.id.iv_web_dial_loading);
        LogUtils.log("rotation");
        // Spins the loading icon about its own centre, one full turn per second without end; the
        // linear interpolator keeps the speed constant.
        RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setFillAfter(true);
        webDialLoadingIcon.startAnimation(animation);

        findViewById(R.id.tv_export).setOnClickListener(new ExportCallRecordsListener(this));

        // Allows up to ten streams on the music stream type; the clip id is kept for playKeySound.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundId = soundPool.load(this, R.raw.dial_num2, 1);

        // A number passed in the extra_phone intent extra prefills the field and starts its
        // lookup.
        if (!TextUtils.isEmpty(extraPhone)) {
            setPhoneNumber(extraPhone);
            queryPhoneLocation(extraPhone);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued poll so it cannot run after the activity is gone; the null check covers
        // an onCreate that did not reach the sound pool.
        handler.removeCallbacks(pollRunnable);
        if (soundPool != null) soundPool.release();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ToastUtil.show("onRestart");
        // The history may have changed while away (cleared on the personal page).
        loadCallRecords();
        // A pending record is saved whatever the outcome of the lookup. Its duration comes from
        // the newest device call-log entry for its tel_x and stays unchanged if none is found.
        // Only the success path fills in carrier and region.
        if (pendingRecord != null && !TextUtils.isEmpty(pendingRecord.phone)) {//有通话，需要查询归属地
            Api api = new Api();
            api.phoneLocal(pendingRecord.phone, new Api.Callback() {
                @Override
                public void onFial(int code, String msg) {
                    CallLogManager logManager = CallLogManager.getInstance();
                    CallLogManager.CallLogEntity lastRecord = logManager.readLastCallLogByPhone(host, pendingRecord.tel_x);
                    if (lastRecord != null) {
                        int duration = lastRecord.duration;
                        pendingRecord.duration = duration;
                    }
                    SerialCacheList.getInst(CallRecord.class).add(pendingRecord);
                    loadCallRecords();
                    pendingRecord = null; // saved once: a later return must not bring it back
                }

                @Override
                public void onSuccess(Object object) {
                    PhoneLocalDO pldo = (PhoneLocalDO) object;
                    CallLogManager logManager = CallLogManager.getInstance();
                    CallLogManager.CallLogEntity lastRecord = logManager.readLastCallLogByPhone(host, pendingRecord.tel_x);
                    if (lastRecord != null) {
                        int duration = lastRecord.duration;
                        pendingRecord.duration = duration;
                    }
                    pendingRecord.yys = pldo.yys;
                    pendingRecord.local = pldo.local;
                    SerialCacheList.getInst(CallRecord.class).add(pendingRecord);
                    loadCallRecords();
                    pendingRecord = null; // saved once: a later return must not bring it back
                }
            });
        }
    }

    /**
     * Main-thread handler that carries the poll loop and the delayed footer update in
     * loadCallRecords.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public TextView yysText;
    public TextView localText;
    public View webDialPanel;
    /**
     * Gate for the poll loop: pollWebDial returns without rescheduling once this is false, and
     * onBackPressed clears it when it hides the web-dial panel.
     */
    public boolean webDialing = false;
    public View quitWebDialButton;
    public ImageView webDialLoadingIcon;

    /**
     * A single shared instance, so removeCallbacks can cancel a queued run before a new one is
     * posted.
     */
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            pollWebDial();
        }
    };

    /**
     * Polls the server every 3 s for a number to dial from the web side, while webDialing is true.
     * A new, unexpired task is dialled once. An already seen, null or expired task just
     * reschedules.
     */
    public final void pollWebDial() {//轮询防封
        // Checked before every request, so clearing webDialing ends the loop at the next tick.
        if (!webDialing) return;
        String account = AppHelper.getFfhAccount();
        // With no account the loop stops after a toast and does not reschedule.
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show("未绑定账号");
            return;
        }
        LogUtils.log("开始发送请求");
        Api api = new Api();
        api.fetchFfhWebDial(account, new Api.Callback() {
            @Override
            public void onFial(int code, String msg) {
                LogUtils.log("请求失败：code:" + code + ",msg:" + msg);
                handler.postDelayed(pollRunnable, 3000);
            }

            @Override
            public void onSuccess(Object object) {
                LogUtils.log("请求成功");
                FfhWebDialDO pdo = (FfhWebDialDO) object;
                if (pdo != null && pdo.equals(lastWebDial)) {//已经下发了
                    handler.postDelayed(pollRunnable, 3000);
                } else if (pdo != null && !pdo.isExpire() && !pdo.equals(lastWebDial)) {
                    lastWebDial = pdo;
                    String phone = pdo.phone;
                    setPhoneNumber(phone);
                    FfhActivity.this.startCall(phone);
                    handler.postDelayed(pollRunnable, 3000);
                } else {
                    handler.postDelayed(pollRunnable, 3000); // nothing new to dial: keep polling
                }
            }
        });
    }

    /**
     * Scales playback to the current music volume over its maximum: volume 5 of 15 plays at about
     * 0.33 on both channels, at normal rate, with no loop.
     */
    public void playKeySound() {
        AudioManager am = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // 返回当前AudioManager对象的最大音量值
        float audioMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // 返回当前AudioManager对象的音量值
        float volumeCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        float volume = volumeCurrent / audioMaxVolume;
        soundPool.play(soundId, volume, volume, 1, 0, 1);
    }

    /**
     * Fills the carrier and region labels from the server lookup; a null result or a failure
     * leaves the labels as they were.
     */
    public final void queryPhoneLocation(String phone) {
        Api api = new Api();
        api.phoneLocal(phone, new Api.Callback() {
            @Override
            public void onSuccess(Object object) {
                PhoneLocalDO pldo = (PhoneLocalDO) object;
                if (pldo != null) {
                    yysText.setText(pldo.yys);
                    localText.setText(pldo.local);
                }
            }

            @Override
            public void onFial(int code, String msg) {
            }
        });
    }

    /**
     * Reads all stored records, hands them to the adapter and recounts: 5 records of which 2 pass
     * isToday show 5 and 2.
     */
    public void loadCallRecords() {
        List<CallRecord> list = SerialCacheList.getInst(CallRecord.class).getList();
        adapter.setDataList(list);
        int count = list.size();
        int countToday = 0;
        for (CallRecord record : list) {
            if (record.isToday())
                countToday++;
        }
        todayDialCountText.setText(String.valueOf(countToday));
        dialCountText.setText(String.valueOf(count));
        // 加载完成时，不显示加载动画
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 100 ms later on the main thread and overwrites the footer status on the
                // list's internal adapter. It also sets the view to FOOTER_NO_MORE, so a refresh
                // or load-more ends on the no-more footer, since every stored record is already
                // shown.
                RefreshNewRecyclerView.RefreshListAdapter radapter = refreshRecyclerView.mAdapter;
                if (radapter != null) {
                    radapter.mFooterStatus = 4;
                    radapter.notifyDataSetChanged();
                }
                refreshRecyclerView.setFooterStatus(RefreshNewRecyclerView.FOOTER_NO_MORE);
            }
        }, 100);
    }

    @Override
    public void onBackPressed() {
        // Back closes layers in order: the keypad first, then the web-dial panel, which also stops
        // polling, and only then the activity.
        if (keyboardPanel.getVisibility() != View.GONE) {
            keyboardPanel.setVisibility(View.GONE);
        } else if (webDialPanel.getVisibility() != View.GONE) {
            webDialPanel.setVisibility(View.GONE);
            webDialing = false;
        } else
            super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Digit, star and hash keys each play the key sound and append their character; the same
        // switch also handles delete, call, the keypad toggles and the personal page.
        switch (v.getId()) {
            case R.id.iv_open_keyboard:
                keyboardPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_close_keyboard:
                keyboardPanel.setVisibility(View.GONE);
                break;
            case R.id.tv_num_0:
                playKeySound();
                appendDigit("0");
                break;
            case R.id.tv_num_1:
                playKeySound();
                appendDigit("1");
                break;
            case R.id.tv_num_2:
                playKeySound();
                appendDigit("2");
                break;
            case R.id.tv_num_3:
                playKeySound();
                appendDigit("3");
                break;
            case R.id.tv_num_4:
                playKeySound();
                appendDigit("4");
                break;
            case R.id.tv_num_5:
                playKeySound();
                appendDigit("5");
                break;
            case R.id.tv_num_6:
                playKeySound();
                appendDigit("6");
                break;
            case R.id.tv_num_7:
                playKeySound();
                appendDigit("7");
                break;
            case R.id.tv_num_8:
                playKeySound();
                appendDigit("8");
                break;
            case R.id.tv_num_9:
                playKeySound();
                appendDigit("9");
                break;
            case R.id.tv_num_xing:
                playKeySound();
                appendDigit("*");
                break;
            case R.id.tv_num_jing:
                playKeySound();
                appendDigit("#");
                break;
            case R.id.iv_delete:
                playKeySound();
                String phone = phoneText.getText().toString();
                if (!TextUtils.isEmpty(phone) && phone.length() > 0) {
                    // Drops the last character, and an empty field is left alone; going from 12 to
                    // 11 characters starts a lookup, while going from 11 to 10 clears the labels.
                    phone = phone.substring(0, phone.length() - 1);
                    phoneText.setText(phone);
                    if (phone.length() == 11) {
                        queryPhoneLocation(phone);
                    } else {
                        localText.setText("");
                        yysText.setText("");
                    }
                }
                break;
            case R.id.iv_call:
                // Dials whatever the field shows; startCall turns away an empty string.
                String number = phoneText.getText().toString();
                startCall(number);
                break;
            case R.id.iv_user:
                // 个人信息页面
                startActivity(new Intent(this, FfhPersonalActivity.class));
                break;

        }
    }

    /**
     * Stored call entry: phone is the number shown and re-dialled from the list, tel_x the relay
     * number whose call-log entry gives the duration, and yys and local are the lookup labels.
     */
    public static class CallRecord implements Serializable, Comparable<CallRecord> {
        public String phone;
        public String tel_x;
        public String yys;
        public String local;
        public int duration;
        public long timeStamp;

        public CallRecord() {
        }

        public CallRecord(String phone, long timeStamp) {
            this.phone = phone;
            this.timeStamp = timeStamp;
        }

        @Override
        public int compareTo(CallRecord callRecord) {
            // Orders records by time, oldest first.
            return Long.compare(this.timeStamp, callRecord.timeStamp);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CallRecord that = (CallRecord) o;
            // Two records are equal when both timestamp and phone match.
            return timeStamp == that.timeStamp && phone.equals(that.phone);
        }

        @Override
        public int hashCode() {
            // Hashing phone alone stays consistent with equals, because equal records always share
            // the phone.
            return Objects.hash(phone);
        }

        /**
         * Formats the record time and the current time as yyyy-MM-dd in the default time zone and
         * parses both back, so each becomes midnight of its day. A record at 23:59 the day before
         * therefore gives false, and a parse failure counts as not today.
         */
        public boolean isToday() {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date d = new Date(timeStamp);
            Date d1 = null;
            Date d2 = null;
            try {
                d1 = sdf.parse(sdf.format(d));// 将记录时间转换为yyyy-MM-dd格式，再转换为时间型
                d2 = sdf.parse(sdf.format(new Date()));  // 将今天的时间转换为yyyy-MM-dd格式，再转换为时间型
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }
            return d2.equals(d1);
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("CallRecord{");
            sb.append("phone='").append(phone).append('\'');
            sb.append(", timeStamp=").append(timeStamp);
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * Inner class so that row clicks can call the activity's setPhoneNumber, queryPhoneLocation
     * and startCall.
     */
    public class ListAdapter extends RefreshNewRecyclerView.RefreshListAdapter<CallRecord> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_call_record;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            CallRecord record = mData.get(position);
            TextView phoneText = (TextView) holder.getView(R.id.tv_phone);
            TextView timeText = (TextView) holder.getView(R.id.tv_time);
            TextView localText = (TextView) holder.getView(R.id.tv_local);
            TextView yysText = (TextView) holder.getView(R.id.tv_yys);
            TextView durationText = (TextView) holder.getView(R.id.tv_duradion);
            // Shown in seconds; this is 0 when the duration was never filled in.
            durationText.setText(String.format("%s 秒", record.duration));
            // Empty labels are written as empty strings so that a recycled row never keeps the
            // previous record's text.
            if (!TextUtils.isEmpty(record.local)) {
                localText.setText(record.local);
            } else {
                localText.setText("");
            }
            if (!TextUtils.isEmpty(record.yys)) {
                yysText.setText(record.yys);
            } else {
                yysText.setText("");
            }
            phoneText.setText(record.phone);
            long timeStamp = record.timeStamp;
            // Month, day and 24-hour time, without the year.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm:ss");
            String time = sdf.format(timeStamp);
            timeText.setText(time);
            // Tapping a row loads its number into the field and dials it again through startCall.
            holder.getView(R.id.itemView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPhoneNumber(record.phone);
                    queryPhoneLocation(record.phone);
                    startCall(record.phone);
                }
            });
            holder.getView(R.id.itemView).setOnLongClickListener(new RecordLongClickListener(FfhActivity.this, record));

        }
    }

}
