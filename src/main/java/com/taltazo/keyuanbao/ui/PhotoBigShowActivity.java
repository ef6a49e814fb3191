/*
 * Full-screen pager for images given by URL. Callers pass a URL list and a start index in the
 * "extra_urls" and "extra_position" extras; launch builds a one-URL list at index 0. Each page,
 * when created, downloads its image into a fresh temp file and later hands that file to a
 * LargeImageView on the main thread. Every temp file is recorded in tempFiles and deleted when the
 * activity is destroyed.
 */
package com.taltazo.keyuanbao.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltazo.keyuanbao.R;
import com.shizhefei.view.largeimage.LargeImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.support.util.MainThread;
import app.common.base.util.ToastUtil;
import net.zendezo.DownloadListener;
import net.zendezo.FileDownloader;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

public class PhotoBigShowActivity extends AppCompatActivity {
    public List<String> urls;
    public int position;
    public ViewPager viewPager;
    public PhotoPagerAdapter pagerAdapter;
    /**
     * Collects every temp file that instantiateItem creates. They are removed only in onDestroy,
     * not when a page is destroyed, so a page that is created again downloads into another new
     * file.
     */
    private final List<File> tempFiles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_big_show);

        ToastUtil.init(this);

        Intent intent = getIntent();
        urls = intent.getStringArrayListExtra("extra_urls");
        // The start page defaults to 0 when the extra is absent.
        position = getIntent().getIntExtra("extra_position", 0);

        viewPager = findViewById(R.id.viewPager);
        pagerAdapter = new PhotoPagerAdapter(this, urls);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes every downloaded file in one pass; the result of each delete is ignored.
        for (File tempFile : tempFiles) {
            tempFile.delete();
        }
        tempFiles.clear();
    }

    /**
     * Opens the viewer on a single image, at position 0.
     */
    public static void launch(Context context, String url) {
        ArrayList<String> urLs = new ArrayList<>();
        urLs.add(url);
        Intent intent = new Intent(context, PhotoBigShowActivity.class);
        intent.putStringArrayListExtra("extra_urls", urLs);
        intent.putExtra("extra_position", 0);
        context.startActivity(intent);
    }


    public class PhotoPagerAdapter extends PagerAdapter {
        public Context context;
        public List<String> urls;

        public PhotoPagerAdapter(Context context, List<String> urls) {
            this.context = context;
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the inflated view itself as the page key, so a reference
            // comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes only the view; the page's temp file stays on disk until onDestroy.
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = View.inflate(context, R.layout.item_photo_big_show, null);
            LargeImageView imageView = view.findViewById(R.id.imageView);

            imageView.setEnabled(true);
            try {
                // download the image into a temp file, then show it
                File file = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg");
                // The file is recorded before the download starts, so it is deleted even if the
                // download never finishes.
                tempFiles.add(file);
                FileDownloader.getInstance().download(urls.get(position), file, new DownloadCallback(imageView));
            } catch (IOException e) {
                e.printStackTrace();
            }
            container.addView(view);
            return view;
        }

        /**
         * Carries the page's LargeImageView so a completed download can be routed back to the page
         * that asked for it.
         */
        private class DownloadCallback implements DownloadListener {
            private final LargeImageView imageView;

            public DownloadCallback(LargeImageView imageView) {
                this.imageView = imageView;
            }

            @Override
            public void onProgress(long current, long total, boolean done) {

            }

            @Override
            public void onSuccess(File resource) {
                // The image is set in a task posted through MainThread, not directly in the
                // download callback. Progress and errors are ignored, so a failed download leaves
                // the page empty.
                MainThread.post(new SetImageTask(this, resource));
            }

            @Override
            public void onError(Exception e) {

            }

            /**
             * Holds the callback, to reach its image view, and the downloaded file for the posted
             * run.
             */
            private class SetImageTask implements Runnable {
                private final DownloadCallback callback;
                private final File file;

                public SetImageTask(DownloadCallback callback, File resource) {
                    this.callback = callback;
                    this.file = resource;
                }

                @Override
                public void run() {
                    // The image is decoded from the downloaded file through a file-based decoder
                    // factory rather than loaded as one full bitmap here.
                    callback.imageView.setImage(new FileBitmapDecoderFactory(file));

                }
            }
        }
    }
}
