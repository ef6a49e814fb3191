/*
 * A parcelable article with title, banner, target URL, read count and hot flag. The no-argument
 * constructor picks a random read count and derives the hot flag from it, while writeToParcel and
 * the Parcel constructor carry all five fields in one fixed order.
 */
package com.taltazo.keyuanbao.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Random;

public class Article implements Parcelable {

    private String title, banner, target_url;
    private int readNum;
    private boolean isHot;

    /**
     * Example: nextInt returning 7000 gives readNum 8000, so isHot is true; returning 6500 gives
     * 7500, which is not hot because the test is strict.
     */
    public Article() {
        // random read count between 1000 and 10999; above 7500 counts as hot
        readNum = new Random().nextInt(10000) + 1000;
        isHot = readNum > 7500;
    }

    public String getBanner() {
        return banner;
    }

    public int getReadNum() {
        return readNum;
    }

    public String getTarget_url() {
        return target_url;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setHot(boolean hot) {
        // setHot and setReadNum are independent; changing the count does not recompute the flag.
        isHot = hot;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.banner);
        dest.writeString(this.target_url);
        dest.writeInt(this.readNum);
        // The flag travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.isHot ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in the order writeToParcel writes them and keeps readNum and isHot as sent
     * instead of drawing new random values.
     */
    public Article(Parcel in) {
        this.title = in.readString();
        this.banner = in.readString();
        this.target_url = in.readString();
        this.readNum = in.readInt();
        this.isHot = in.readByte() != 0;
    }

    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel source) {
            return new Article(source);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };
}
