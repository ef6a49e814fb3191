/*
 * Feeds a banner with a list of image strings, giving each page a full-size, center-cropped
 * ImageView. The banner's onCreateHolder and onBindView callbacks delegate to createHolder and
 * bindImage, which do the work, and AppHelper.loadImage loads each string into its view.
 */
package com.taltazo.keyuanbao.ui.adapter;

import app.contactsupport.AppHelper;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class PhotosBannerAdapter extends BannerAdapter<String, PhotosBannerAdapter.ImageHolder> {

    public PhotosBannerAdapter(List<String> photos) {
        super(photos);
    }

    public ImageHolder createHolder(ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        // Both dimensions use MATCH_PARENT so each image fills its banner page, and CENTER_CROP
        // crops overflow instead of leaving bands.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    public void bindImage(ImageHolder holder, String data) {
        // The context is taken from the holder's own view, so the adapter needs no context of its
        // own.
        AppHelper.loadImage(holder.imageView.getContext(), data, holder.imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        bindImage(holder, data);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    /**
     * Keeps a typed reference to the ImageView so binding needs no cast of itemView.
     */
    public static class ImageHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
