package com.lib.accessibility.piclib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.lib.accessibility.piclib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册选图：用系统相册选图片，结果在 onActivityResult 里用 obtainMultipleResult 取出。
 * 图片的 position 是它在系统相册（按添加时间从新到旧）中的序号，微信相册的顺序与此相同。
 */
public class PictureSelector {

    public static Context appContext;

    public final Activity activity;
    public int mimeType;
    public int themeId;
    public int selectionMode = 1;
    public int aspectRatioX;
    public int aspectRatioY;
    public boolean previewImage;
    public boolean camera;
    public int compressGrade;
    public boolean compress;
    public int compressMode;
    public boolean previewEggs;

    public PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector openGallery(int mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public PictureSelector theme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    /** 1 单选，2 多选 */
    public PictureSelector selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelector withAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        return this;
    }

    public PictureSelector previewImage(boolean previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    public PictureSelector isCamera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public PictureSelector compressGrade(int compressGrade) {
        this.compressGrade = compressGrade;
        return this;
    }

    public PictureSelector compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelector compressMode(int compressMode) {
        this.compressMode = compressMode;
        return this;
    }

    public PictureSelector previewEggs(boolean previewEggs) {
        this.previewEggs = previewEggs;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == 2);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 选中的图片；没有选或取消时为空列表
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> medias = new ArrayList<>();
        if (data == null) {
            return medias;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            LocalMedia media = new LocalMedia();
            media.path = uri.toString();
            media.position = -1;
            Cursor cursor = appContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                String last = uri.getLastPathSegment();
                long id = last != null && last.matches("\\d+") ? Long.parseLong(last) : -1;
                for (int i = 0; cursor.moveToNext(); i++) {
                    if (cursor.getLong(0) == id) {
                        media.position = i;
                        media.path = cursor.getString(1);
                        break;
                    }
                }
                cursor.close();
            }
            media.compressPath = media.path;
            medias.add(media);
        }
        return medias;
    }
}
