/*
 * Loads remote images into ImageViews with Glide through one lazily created shared instance,
 * either plain, with a placeholder, or cropped to a circle.
 */
package com.privevia.assemble.image;

import lib.core.base.image.GlideImageLoader;
import lib.core.base.image.ImageLoader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import net.client.HttpConfig;

public class ImageUtil {

    public static final Object lock = new Object();
    public ImageLoader loader;
    public static ImageUtil instance;
	public enum DisplayType {CENTERCROP, FITCENTER}
	
    public ImageUtil() {
        loader = new GlideImageLoader();
    }
    
    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    public static ImageUtil getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ImageUtil();
                }
            }
        }
        return instance;
    }

    /**
     * These methods call Glide directly and do not go through loader. URLs on the app's servers are
     * mapped to the backend setting (HttpConfig.mapUrl).
     */
    public void loadImage(Context context,String url,ImageView imageView){
		Glide.with(context).load(HttpConfig.mapUrl(url)).into(imageView);
    }
    
    public void loadImageWithPlaceholder(Context context,String url,ImageView imageView,int placeholderResId){
		// The placeholder resource is shown until the requested image arrives.
		Glide.with(context).load(HttpConfig.mapUrl(url)).placeholder(placeholderResId).into(imageView);
    }
    
    public void loadCircleImage(Context context,String url,ImageView imageView){
    	// CircleCrop runs as a bitmap transformation, so the decoded image is cut to a circle
    	// before it is shown.
    	Glide.with(context).load(HttpConfig.mapUrl(url)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }
}
