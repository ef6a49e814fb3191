/*
 * Detail screen for one GaodeDO read from the "extra_gaode" intent extra. It shows the name, phone
 * and address. When the urls field holds semicolon-separated image URLs, it also shows a looping
 * photo banner. Back, phone and address taps go to listener classes built with this activity. A
 * banner tap's listener gets the full photo list.
 */
package com.taltazo.keyuanbao.ui;

import app.listener.MapSearchCloseListener;
import app.listener.MapSearchDetailCallClickListener;
import app.listener.MapSearchNavigationClickListener;
import app.listener.BannerPhotoClickListener;
import app.common.base.util.ToastUtil;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.GaodeDO;
import com.privevia.assemble.image.ImageUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapSearchDetailActivity extends AppCompatActivity {

    /**
     * Same object as this. The banner indicator and image loading use it as their context.
     */
    public MapSearchDetailActivity hostActivity;
    public GaodeDO gaodeDO;
    public static final int NO_VALUE = 0;
    public Banner banner;
    public TextView tvPhone;
    public TextView tvAddress;
    public TextView tvName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_search_detail);
        hostActivity = this;
        ToastUtil.init(this);
        // Read without a check, and the lines below dereference it, so the extra has to be
        // present.
        gaodeDO = (GaodeDO) getIntent().getSerializableExtra("extra_gaode");

        View ivBack = findViewById(R.id.iv_back);
         ivBack.setOnClickListener(new MapSearchCloseListener(this));
        banner = findViewById(R.id.banner);
        String urls = gaodeDO.urls;
        // Null or empty urls hides the banner entirely.
        if (!TextUtils.isEmpty(urls)) {
            banner.setVisibility(View.VISIBLE);
            // Each ';'-separated part becomes one slide; "a.jpg;b.jpg" gives two. A trailing ';'
            // adds no empty slide, because String.split drops trailing empty strings.
            String[] split = urls.split(";");
            // A separate, growable copy of the same URLs for the click listener. The adapter gets
            // a fixed-size list view over the array instead.
            ArrayList<String> phrotList = new ArrayList<>();
            for (String url : split) {
                phrotList.add(url);
            }
            // Slides change every 5000 ms, and the activity is registered as the banner's
            // lifecycle owner.
            banner.setAdapter(new PhotosBannerAdapter(Arrays.asList(split)))
                    .setIndicator(new RectangleIndicator(hostActivity))
                    .setLoopTime(5000)
                    .addBannerLifecycleObserver(this).setOnBannerListener(new BannerPhotoClickListener(this, phrotList))
                    .start();
        } else {
            banner.setVisibility(View.GONE);
        }
        tvPhone = findViewById(R.id.tv_phone);
        // Shows placeholder text when tel is empty. The click listener is attached either way.
        tvPhone.setText(TextUtils.isEmpty(gaodeDO.tel)?"暂无":gaodeDO.tel);
        tvPhone.setOnClickListener(new MapSearchDetailCallClickListener(this));

        tvName = findViewById(R.id.tv_name);
        tvName.setText(gaodeDO.name);

        tvAddress = findViewById(R.id.tv_address);
        tvAddress.setText(gaodeDO.address);
        tvAddress.setOnClickListener(new MapSearchNavigationClickListener(this));

    }

    /**
     * Turns plain URL strings into full-size, center-cropped ImageViews. Because the base class
     * uses raw Object types, onBindView casts each holder and each datum.
     */
    public class PhotosBannerAdapter extends BannerAdapter {

        public PhotosBannerAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public Object onCreateHolder(ViewGroup parent, int viewType) {
            return createImageHolder(parent);
        }

        @Override
        public void onBindView(Object holder, Object data, int position, int size) {
            bindImage((ImageViewHolder) holder, (String) data);
        }

        public ImageViewHolder createImageHolder(ViewGroup parent) {
            ImageView imageView = new ImageView(parent.getContext());
            // MATCH_PARENT in both directions so each photo fills the banner page.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ImageViewHolder(imageView);
        }

        public void bindImage(ImageViewHolder holder, String imageUrl) {
            ImageUtil.getInstance().loadImage(hostActivity, imageUrl, holder.image);
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;

            public ImageViewHolder(@NonNull ImageView itemView) {
                super(itemView);
                this.image = itemView;
            }
        }
    }//endClass
}
