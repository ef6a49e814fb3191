/*
 * Parcelable tree node holding a name, a code and a child list. fastjson fills code from "code",
 * "adcode" or "typeCode" and list from "list" or "typeList", so one class reads several JSON
 * shapes. Parceling writes the children recursively through writeTypedList and reads them back
 * with the same CREATOR.
 */
package com.taltazo.keyuanbao.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class SelectItem implements Parcelable {

    private String name;

    @JSONField(name = "code", alternateNames = {"adcode", "typeCode"})
    private String code;

    @JSONField(name = "list", alternateNames = "typeList")
    private List<SelectItem> list;

    public SelectItem() {
        // The list starts empty rather than null, so children can be read or added before any are
        // set; setList can still replace it with null.
        list = new ArrayList<>();
    }


    public String getCode() {
        return code;
    }

    public List<SelectItem> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setList(List<SelectItem> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
        // Each child is written through its own writeToParcel, so the whole tree goes out depth
        // first in one pass; a null list is written as a marker and comes back null.
        dest.writeTypedList(this.list);
    }

    public SelectItem(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        // Rebuilds each child with CREATOR, which recurses into this constructor for
        // grandchildren.
        this.list = in.createTypedArrayList(SelectItem.CREATOR);
    }

    public static final Creator<SelectItem> CREATOR = new Creator<SelectItem>() {
        @Override
        public SelectItem createFromParcel(Parcel source) {
            return new SelectItem(source);
        }

        @Override
        public SelectItem[] newArray(int size) {
            return new SelectItem[size];
        }
    };
}
