/*
 * Plays a Lottie animation from the app's asset folder and supplies its image layers from assets
 * through a delegate. Shared images whose names start with "public_" come from one common folder
 * instead of the animation's own images folder.
 */
package app.support.util;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.InputStream;

import app.util.TextHelper;
import app.wxtools.AppContextHolder;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieImageAsset;

public class LottieHelper {

    public static void loadAnimation(LottieAnimationView animationView, String imageAssetsFolder, boolean loop) {
        animationView.setVisibility(View.VISIBLE);
        // The animation definition is expected at <folder>/data.json inside assets.
        animationView.setAnimation(imageAssetsFolder + "/data.json");
        // INFINITE repeats forever, while 0 adds no repeats, so the animation plays once.
        animationView.setRepeatCount(loop ? ValueAnimator.INFINITE : 0);
        animationView.playAnimation();

        animationView.setImageAssetDelegate(new ImageAssetDelegate() {

            @Override
            public Bitmap fetchBitmap(LottieImageAsset asset) {
                // For folder "anim/heart", asset "a.png" resolves to "anim/heart/images/a.png".
                // "public_b.png" instead resolves to
                // "lottie_animations/public_images/public_b.png".
                String fileName = imageAssetsFolder + "/images/" + asset.getFileName();
                if (asset.getFileName().startsWith("public_")) {
                    fileName = TextHelper.newBuilder("lottie_animations/public_images/").append(asset.getFileName()).toString();
                }

                Logger.logDebug("fetchBitmap int asset folder.");

                Bitmap bitmap = null;
                // try-with-resources closes the asset stream. Any open or decode failure is logged
                // and leaves bitmap null.
                try (InputStream in = AppContextHolder.appContext.getAssets().open(fileName)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                catch (Exception e) {
                    Logger.logDebug(TextHelper.newBuilder("fetchBitmap error : ").append(e.getMessage()).toString());
                    e.printStackTrace();
                }
                return bitmap;
            }
        });
    }
}
