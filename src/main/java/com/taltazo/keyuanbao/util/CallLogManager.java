/*
 * Finds the most recent call log entry for one phone number. It reads every row of the system call
 * log in CallLog.Calls.DEFAULT_SORT_ORDER and returns the first row whose stored number equals the
 * argument with dashes and whitespace removed. That row becomes a CallLogEntity, or the result is
 * null when nothing matches. Callers reach the shared instance through getInstance.
 */
package com.taltazo.keyuanbao.util;

import app.common.base.util.LogUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class CallLogManager {
    public static CallLogManager instance;

    /**
     * Double-checked creation: the second null test inside the lock stops two threads that both
     * saw null from each building an instance.
     */
    public static CallLogManager getInstance(){
        if (instance == null) {
            synchronized (CallLogManager.class) {
                if (instance == null) {
                    instance = new CallLogManager();
                }
            }
        }
        return instance;
    }
    /**
     * 读取手机通话记录的方法
     */
    @SuppressLint("SimpleDateFormat")
    public  CallLogEntity readLastCallLogByPhone(Context context , String phoneNum) {
        // Only the matched row's details are appended, and the text is used only for the debug
        // log.
        StringBuilder sb = new StringBuilder();
        //query()方法，没有查询条件，查询整个表的数据
        Uri uri = CallLog.Calls.CONTENT_URI;
        //为查询方法传递一个String[]数组，查询名字，号码，通话日期，通话时长，通话类型得字段
        String[] projection = new String[] { CallLog.Calls.CACHED_NAME,
                CallLog.Calls.NUMBER, CallLog.Calls.DATE,
                CallLog.Calls.DURATION, CallLog.Calls.TYPE };
        // 第5个参数设置为“Date desc”的意思是按照日期的降序排序
        Cursor cursor = context.getContentResolver().query(uri, projection, null,
                null, CallLog.Calls.DEFAULT_SORT_ORDER);
        LogUtils.d("cursor count:" + cursor.getCount());
        while (cursor.moveToNext()) {
            // Only the argument is normalized; the stored number is compared as read, so "138-0000
            // 1111" becomes "13800001111" and matches only a row stored exactly in that form.
            String phone = cursor.getString(cursor.getColumnIndex("number"));
            phoneNum = phoneNum.replace("-", "").replaceAll("\\s*","");
            LogUtils.d("realReadLastCallLogByPhone " + phoneNum + "|" + phone);
            // Rows arrive in the default sort order (date descending, per the comment above), so
            // the first match is the latest call with that number.
            if (phoneNum.equals(phone)) {
                // 通话记录的联系人
                String name = cursor.getString(cursor.getColumnIndex("name"));
                // 通话记录的日期
                long dateTime = cursor.getLong(cursor.getColumnIndex("date"));
                // 通话时长
                int duration = cursor.getInt(cursor.getColumnIndex("duration"));
                // Kept as the raw CallLog.Calls.TYPE integer; it is not mapped to text.
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                // 将通话日期多毫秒转换为字符串
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                String date = dateFormat.format(new Date(dateTime));
                // 将通话时长有秒转换为字符串
                int hour_i = duration /60;
                Integer hour = hour_i/ 60;
                Integer min = hour_i % 60;
                Integer min1 = duration % 60;
                String durationStr = "";
                if(hour>0){
                    durationStr = hour + "小时" + min  + "分钟" + min1 + "秒";
                }else if (min > 0 ){
                    durationStr = min  + "分钟" + min1 + "秒";
                }else {
                    // Durations under a minute show seconds only, for example 45 gives "45秒" and 0
                    // gives "0秒".
                    durationStr = min1 + "秒";
                }
                // 拼装通话记录详情
                sb.append("Call log: \nname: ").append(name)
                        .append("\nphone number: ").append(phone)
                        .append("\ndate: ").append(date)
                        .append("\nduration: ").append(durationStr)
                        .append("\ntype: ").append(type).append("\n");
                LogUtils.d(sb.toString());
                // The entity keeps the raw duration in seconds, not the formatted string, and
                // stores the normalized argument as the phone, which equals the stored number
                // here.
                CallLogEntity readLastCallLogByPhone
                        = new CallLogEntity();
                readLastCallLogByPhone.setDatetime(date);
                readLastCallLogByPhone.setDuration(duration);
                readLastCallLogByPhone.setType(type);
                // 将以上所解析的参数通通封装到CallLogEntity类中
                readLastCallLogByPhone.setName(name);
                readLastCallLogByPhone.setPhone(phoneNum);
                // The cursor is closed on both exits, the match return and the end of the loop.
                cursor.close();
                return  readLastCallLogByPhone;
            }
        }
        cursor.close();
        return null;

    }

    /**
     * Serializable record of one call. equals and hashCode use phone, datetime, duration and type
     * but not name, so two entries differing only in cached name compare equal. equals
     * dereferences this entity's phone and datetime, so both must be non-null when it is called.
     */
    public static class CallLogEntity implements Serializable {
        public String name;
        public String phone;
        public String datetime;
        public int duration;
        public int type;

        public CallLogEntity( ) {
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getDatetime() {
            return datetime;
        }

        public int getDuration() {
            return duration;
        }

        public int getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            CallLogEntity callLogEntity = (CallLogEntity) o;
            return duration == callLogEntity.duration &&
                    type == callLogEntity.type &&
                    phone.equals(callLogEntity.phone) &&
                    datetime.equals(callLogEntity.datetime);
        }

        @Override
        public int hashCode() {
            return Objects.hash(phone, datetime, duration, type);
        }

        @Override
        public String toString() {
            return "CallLogDO{" +
                    "name='" + name + '\'' +
                    ", phone='" + phone + '\'' +
                    ", datetime='" + datetime + '\'' +
                    ", duration=" + duration +
                    ", type=" + type +
                    '}';
        }
    }
}
