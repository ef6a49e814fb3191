/*
 * Connects a file download to a LargeImageView: on success the downloaded file is wrapped in a
 * SetImageRunnable and posted through MainThread.runOnUiThread, and that runnable sets the file as
 * the view's image source.
 */
package com.taltazo.keyuanbao.ui;

import app.support.util.MainThread;
import net.zendezo.DownloadListener;

import com.shizhefei.view.largeimage.LargeImageView;

import java.io.File;

public class ImageDownloadCallback implements DownloadListener {

    public final LargeImageView imageView;

    public ImageDownloadCallback(SinglePhotoBigActivity singlePhotoBigActivity, LargeImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onProgress(long current, long total, boolean downloading) {

    }

    @Override
    public void onSuccess(File downloadFile) {
        MainThread.runOnUiThread(new SetImageRunnable(this, downloadFile));
    }

    @Override
    public void onError(Exception e) {

    }
}
