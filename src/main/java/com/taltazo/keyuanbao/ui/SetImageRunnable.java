/*
 * Posted to the main thread by ImageDownloadCallback; sets the downloaded file as the
 * LargeImageView's source through a FileBitmapDecoderFactory built on that file.
 */
package com.taltazo.keyuanbao.ui;

import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

import java.io.File;

public class SetImageRunnable implements Runnable {

    public final ImageDownloadCallback callback;
    public final File file;

    public SetImageRunnable(ImageDownloadCallback imageDownloadCallback, File file) {
        this.callback = imageDownloadCallback;
        this.file = file;
    }

    @Override
    public void run() {
        callback.imageView.setImage(new FileBitmapDecoderFactory(file));

    }
}
