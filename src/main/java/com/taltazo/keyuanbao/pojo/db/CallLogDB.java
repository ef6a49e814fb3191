package com.taltazo.keyuanbao.pojo.db;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * One call to a merchant (LitePal table): who called (userId), the merchant (poiId, name), when
 * ("yyyy年MM月dd日 HH:mm:ss"), how long (e.g. "1分5秒"), the follow-up status (1 follow-up,
 * 2 completed, 3 given up) and the notes. open only remembers whether the notes row is expanded.
 */
public class CallLogDB extends LitePalSupport implements Parcelable {
    private long id;
    private Integer userId;
    private String poiId, name, date, duration, notes;
    private int status;
    @Column(ignore = true)
    private boolean open;

    public CallLogDB() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match CallLogDB(Parcel).
        dest.writeLong(id);
        dest.writeValue(userId);
        dest.writeString(poiId);
        dest.writeString(name);
        dest.writeString(date);
        dest.writeString(duration);
        dest.writeString(notes);
        dest.writeInt(status);
        dest.writeByte(open ? (byte) 1 : (byte) 0);
    }

    protected CallLogDB(Parcel in) {
        id = in.readLong();
        userId = (Integer) in.readValue(Integer.class.getClassLoader());
        poiId = in.readString();
        name = in.readString();
        date = in.readString();
        duration = in.readString();
        notes = in.readString();
        status = in.readInt();
        open = in.readByte() != 0;
        assignId(id);
    }

    public static final Creator<CallLogDB> CREATOR = new Creator<CallLogDB>() {
        @Override
        public CallLogDB createFromParcel(Parcel source) {
            return new CallLogDB(source);
        }

        @Override
        public CallLogDB[] newArray(int size) {
            return new CallLogDB[size];
        }
    };
}
