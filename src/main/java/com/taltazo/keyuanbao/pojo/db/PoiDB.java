/*
 * A place record stored through LitePal and sent through a Parcel. The fields marked
 * @Column(ignore = true), namely the follow and select flags, distance and latLng, are not saved
 * to the table, yet writeToParcel still carries them. As a result they survive parceling but are
 * lost on a database round trip. getDistance and getPhone return display text instead of the raw
 * fields, and realPhone is a separate value from phone. hasMobilePhone scans the phone string for
 * mobile-style entries.
 */
package com.taltazo.keyuanbao.pojo.db;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;

import java.text.DecimalFormat;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class PoiDB extends LitePalSupport implements Parcelable {

    private int id;

    /**
     * phone may hold several numbers separated by ';', which is how hasMobilePhone splits it.
     */
    private String poiId, name, phone, address, city, photos, website, type;

    @Column(ignore = true)
    private boolean isFollow, isSelect;

    private String userId;

    @Column(ignore = true)
    private int distance;

    private int status;

    private String realPhone;

    @Column(ignore = true)
    private LatLng latLng;

    public PoiDB() {
        super();
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    /**
     * Returns null for zero or negative distance, so an unset distance shows nothing. Below 1000
     * it returns a fixed prefix plus whole metres, e.g. 350 gives the prefix then "350m".
     * Otherwise it formats kilometres with two decimals, e.g. 1234 gives "1.23km" and 12500 gives
     * "12.50km".
     */
    public String getDistance() {
        if (distance <= 0) {
            return null;
        }
        if (distance < 1000) {
            return "\u8ddd\u60a8 " + distance + "m";
        }
        // Dividing by 1000.0 keeps the fraction that integer division would drop.
        double d = distance / 1000.0;
        // The pattern uses the default locale, so the decimal separator may be a comma on some
        // devices.
        DecimalFormat format = new DecimalFormat("##0.00");

        return new StringBuilder("\u8ddd\u60a8 ").append(format.format(d)).append("km").toString();
    }

    public int getId() {
        return id;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        // A null or empty phone yields a fixed placeholder string, never null, so code that needs
        // the raw value must read the field, as hasMobilePhone does.
        if (TextUtils.isEmpty(this.phone)) {

            return "\u6682\u65e0";
        }
        return this.phone;
    }

    public String getPhotos() {
        return photos;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getRealPhone() {
        return realPhone;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getWebsite() {
        return website;
    }

    // true if any ';'-separated number looks like an 11-digit mobile number starting with 1
    public boolean hasMobilePhone() {
        boolean tmp = false;
        if (!TextUtils.isEmpty(phone)) {
            for (String str : phone.split(";")) {
                // The match is on raw text, so entries with spaces or a leading + fail; e.g.
                // "021;13000000000" is true through its second entry.
                if (str.startsWith("1") && str.length() == 11) {
                    tmp = true;
                }
            }

        }
        return tmp;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistance(int distance) {
        // Taken in metres, as getDistance reads it.
        this.distance = distance;
    }

    public void setFollow(boolean follow) {
        this.isFollow = follow;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setRealPhone(String realPhone) {
        this.realPhone = realPhone;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match PoiDB(Parcel) exactly.
        dest.writeInt(this.id);
        dest.writeString(this.poiId);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.photos);
        dest.writeString(this.website);
        dest.writeString(this.type);
        dest.writeByte(this.isFollow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.userId);
        dest.writeInt(this.distance);
        dest.writeInt(this.status);
        dest.writeString(this.realPhone);
        // latLng is written as a nested Parcelable and may be null; readParcelable then returns
        // null.
        dest.writeParcelable(this.latLng, flags);
    }

    public PoiDB(Parcel in) {
        // Unlike a load from the database, this also restores the fields that are not stored in
        // the table.
        this.id = in.readInt();
        this.poiId = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.address = in.readString();
        this.city = in.readString();
        this.photos = in.readString();
        this.website = in.readString();
        this.type = in.readString();
        this.isFollow = in.readByte() != 0;
        this.isSelect = in.readByte() != 0;
        this.userId = in.readString();
        this.distance = in.readInt();
        this.status = in.readInt();
        this.realPhone = in.readString();
        // LatLng's own class loader lets the Parcel find that class when it unmarshals the value.
        this.latLng = in.readParcelable(LatLng.class.getClassLoader());
    }

    public static final Creator<PoiDB> CREATOR = new Creator<PoiDB>() {
        @Override
        public PoiDB createFromParcel(Parcel source) {
            return new PoiDB(source);
        }

        @Override
        public PoiDB[] newArray(int size) {
            return new PoiDB[size];
        }
    };
}
