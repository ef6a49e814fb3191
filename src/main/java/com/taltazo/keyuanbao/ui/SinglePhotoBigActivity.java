/*
 * Shows one large image from the URL in extra_url: it downloads the image into a new temp file,
 * ImageDownloadCallback sets that file on the LargeImageView, and the file is deleted when the
 * screen is destroyed.
 */
package com.taltazo.keyuanbao.ui;

import app.common.base.util.ToastUtil;
import net.zendezo.FileDownloader;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.taltazo.keyuanbao.R;
import com.shizhefei.view.largeimage.LargeImageView;

import java.io.File;
import java.io.IOException;

public class SinglePhotoBigActivity extends AppCompatActivity {
    private File tempFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_photo_big);
        ToastUtil.setupActivity(this);

        String bigUrl = getIntent().getStringExtra("extra_url");
        // With no URL the screen closes at once; tempFile stays null, and onDestroy skips the
        // delete.
        if (TextUtils.isEmpty(bigUrl)) {
            finish();
            return;
        }
        LargeImageView imageView = findViewById(R.id.imageView);
        imageView.setEnabled(true);
        try {
            // The temp file is named from the current time. If creating it fails, no download
            // starts and the view stays empty.
            File cacheDir = File.createTempFile(String.valueOf(System.currentTimeMillis()),
                    ".jpg");
            tempFile = cacheDir;
            FileDownloader.getInstance().download(bigUrl, cacheDir, new ImageDownloadCallback(this, imageView));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tempFile != null) {
            tempFile.delete();
        }
    }
}
