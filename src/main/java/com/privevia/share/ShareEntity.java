/*
 * Holds one share payload: text, a link, and image and video sources, each given as a remote URL
 * or a local path. isImageShare and isVideoShare sort the payload by which fields are filled. It
 * moves between activities as a Parcelable. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them.
 */
package com.privevia.share;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ShareEntity implements Parcelable {

    public String title;
    public String content;
    public String url;

    //网络图片
    public String imageUrl;
    //本地分享图
    public String imagePath;

    //网络视频
    public String videoUrl;
    //本地视频
    public String videoPath;

    /**
     * A payload is an image share only if it has an image source and no link. For example,
     * imageUrl set with url empty gives true, and setting url as well gives false.
     */
    public boolean isImageShare() {
        return (!TextUtils.isEmpty(imagePath) || !TextUtils.isEmpty(imageUrl)) && TextUtils.isEmpty(url);
    }

    /**
     * The link is not checked here, so a payload can count as both a video share and an image
     * share.
     */
    public boolean isVideoShare() {
        return !TextUtils.isEmpty(videoUrl) || !TextUtils.isEmpty(videoPath);
    }

    /**
     * Leaves every field null.
     */
    public ShareEntity() {
    }

    public ShareEntity(String title, String content, String url, String imageUrl, String imagePath, String videoUrl, String videoPath) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.imageUrl = imageUrl;
        this.imagePath = imagePath;
        this.videoUrl = videoUrl;
        this.videoPath = videoPath;
    }

    /**
     * Reads in the writeToParcel order, which is not the declaration order: imagePath comes before
     * the video fields and imageUrl comes last. Changing one side alone would swap values between
     * fields.
     */
    public ShareEntity(Parcel in) {
        title = in.readString();
        content = in.readString();
        url = in.readString();
        imagePath = in.readString();
        videoUrl = in.readString();
        videoPath = in.readString();
        imageUrl = in.readString();
    }

    /**
     * Used by Parcel and Intent.getParcelableExtra to rebuild entities and arrays of them.
     */
    public static final Creator<ShareEntity> CREATOR = new Creator<ShareEntity>() {
        @Override
        public ShareEntity createFromParcel(Parcel in) {
            return new ShareEntity(in);
        }

        @Override
        public ShareEntity[] newArray(int size) {
            return new ShareEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the payload holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it, so unset fields stay null after the
        // round trip.
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(url);
        dest.writeString(imagePath);
        dest.writeString(videoUrl);
        dest.writeString(videoPath);
        dest.writeString(imageUrl);
    }
}
