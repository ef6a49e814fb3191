/*
 * Sends a share request to WeChat through its open SDK, choosing the message kind from the entity.
 * A video with a local path is sent as a file with a 150x150 center-cropped thumbnail cut from one
 * frame, and a video without a path is sent as a URL. An image is decoded from its file, and
 * anything else is sent as a web page that needs a URL. Every branch tags the request with the
 * current time and targets the chat session for ShareChannel.SESSION, otherwise the timeline.
 */
package app.share.wechat;

import app.common.base.util.ToastUtil;
import app.share.core.InstanceHolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.privevia.share.ShareChannel;
import com.privevia.share.ShareEntity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoFileObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Objects;

/**
 * 微信分享
 */
public class WeChatShare {

    public final IWXAPI api;

    /**
     * The third createWXAPI argument enables the SDK's signature check, and registerApp is given
     * the same id.
     */
    public WeChatShare(Context context) {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public void share(ShareEntity entity, ShareChannel shareChannel) {
        // getInstance creates the holder on first use, so this line mainly makes sure the shared
        // holder exists before sharing.
        Objects.requireNonNull(InstanceHolder.getInstance());

        if (entity.isVideoShare()) { // 分享视频
            String videoUrl = entity.videoUrl;
            WXMediaMessage msg = null;
            // A non-empty local videoPath takes precedence over videoUrl and is sent as a file;
            // otherwise videoUrl goes out as a link with no thumbnail.
            if (!TextUtils.isEmpty(entity.videoPath)) {
                WXVideoFileObject mediaObj = new WXVideoFileObject();
                videoUrl = entity.videoPath;
                mediaObj.filePath = videoUrl;
                msg = new WXMediaMessage();
                Bitmap thumb = null;

                BitmapFactory.Options opts = new BitmapFactory.Options();
                int beWidth = 150;
                int beHeight = 150;
                try {
                    // A frame is read from the video once; its size fills outWidth and
                    // outHeight.
                    opts.inJustDecodeBounds = true;
                    thumb = ThumbnailUtils.createVideoThumbnail(videoUrl, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
                    // If no frame could be read, thumb stays null and the later check on bm leaves
                    // the message without a thumbnail.
                    if (thumb != null) {
                        opts.outWidth = thumb.getWidth();
                        opts.outHeight = thumb.getHeight();
                    }

                    Log.d("", "extractThumbNail: round=150x150, crop=true");
                    int scale = 1;
                    //朝下取最小伸缩比，表示最小边必须缩放至要求大小
                    double beX = opts.outHeight * 1.0 / beWidth;
                    double beY = opts.outWidth * 1.0 / beHeight;
                    Log.d("", "extractThumbNail: extract beX = " + beY + ", beY = " + beX);
                    // The smaller of height/150 and width/150, truncated and at least 1, so a
                    // 1920x1080 frame gives min(7.2, 12.8) = 7.
                    scale = (int) (beX > beY ? beY : beX);
                    if (scale <= 1) {
                        scale = 1;
                    }

                    opts.inSampleSize = scale;
                    int w = opts.outWidth;
                    int h = opts.outHeight;
                    // Raises the sample size until pixels divided by it are at most 2*1152*1200 =
                    // 2,764,800; a 4000x3000 frame with scale 20 gives 600,000 and passes at once.
                    while (w * h / opts.inSampleSize > 2 * 1152 * 1200) { // 太大的bitmap内存压力很大
                        opts.inSampleSize++;
                    }

                    double x = 0;
                    double y = 0;
                    // The shorter side becomes 150 and the longer keeps the aspect ratio. For
                    // 1920x1080, beX 7.2 is not above beY 12.8, so the target is 266x150 after
                    // truncation, and a 1080x1920 portrait gives 150x266.
                    if (beX > beY) {
                        x = beWidth; // 缩放后，最小边长必须等于指定宽
                        y = 1.0 * h * beWidth / w;
                    } else {
                        x = 1.0 * w * beHeight / h;
                        y = beHeight;
                    }

                    opts.inJustDecodeBounds = false;
                    Log.i("", "bitmap required size=" + (int) x + "x" + (int) y + ", orig=" + opts.outWidth + "x" + opts.outHeight + ", sample=" + opts.inSampleSize);
                    Bitmap bm = null;
                    bm = thumb;
                    if (bm == null) {
                        Log.e("", "bitmap decode failed");
                        thumb = null;
                    } else {
                        Log.i("", "bitmap decoded size=" + bm.getWidth() + "x" + bm.getHeight());
                        // Scales the full frame to the target, then recycles the original only
                        // once a new bitmap exists.
                        thumb = Bitmap.createScaledBitmap(bm, (int) x, (int) y, true);
                        if (thumb != null) {
                            bm.recycle(); // 放弃大的bitmap
                            bm = thumb;
                        }

                        // Center crop: one side is already 150, so for 266x150 the origin is
                        // ((266-150)>>1, 0) = (58, 0) and the result is 150x150.
                        thumb = android.graphics.Bitmap.createBitmap(bm, (bm.getWidth() - beWidth) >> 1, (bm.getHeight() - beHeight) >> 1, beWidth, beHeight);
                        if (thumb != null) {
                            bm.recycle(); // 回收缩放后的大bitmap
                            bm = thumb;
                            Log.i("", "bitmap croped size=" + bm.getWidth() + "x" + bm.getHeight());
                        }
                        thumb = bm;
                    }

                } catch (OutOfMemoryError e) {
                    // After an OutOfMemoryError the message is still sent, with a null thumbnail.
                    Log.e("", "decode bitmap failed: " + e.getMessage());
                    thumb = null;
                }

                msg.setThumbImage(thumb);
                msg.mediaObject = mediaObj;
            } else {
                WXVideoObject video = new WXVideoObject();
                video.videoUrl = videoUrl;
                msg = new WXMediaMessage(video);
            }

            // 赋值视频分享的标题、描述
            msg.title = entity.title;
            msg.description = entity.content;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds, as text, identifies this request.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // SESSION sends to a chat; any other channel, null included, posts to the timeline.
            req.scene = ShareChannel.SESSION == shareChannel ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
        } else if (entity.isImageShare()) { // 分享图片
            // Decodes the image at full resolution for the payload. The thumbnail bytes come
            // separately from readThumbBytes with 32768, the same value as 32 * 1024 in the web
            // branch.
            Bitmap bmp = BitmapFactory.decodeFile(entity.imagePath);
            WXImageObject imgObj = new WXImageObject(bmp);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            msg.thumbData = ToastUtil.readThumbBytes(entity.imagePath, 32768);

            // 赋值图片分享的标题、描述
            msg.title = entity.title;
            msg.description = entity.content;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = ShareChannel.SESSION == shareChannel ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            // A null or empty url stops with NullPointerException before anything is sent. Unlike
            // the other branches, a null title or content becomes an empty string here.
            if (TextUtils.isEmpty(entity.url)) { // empty is not allowed
                throw new NullPointerException();
            }
            webpage.webpageUrl = entity.url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = TextUtils.isEmpty(entity.title) ? "" : entity.title;

            msg.description = TextUtils.isEmpty(entity.content) ? "" : entity.content;
            msg.thumbData = ToastUtil.readThumbBytes(entity.imagePath, 32 * 1024);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = ShareChannel.SESSION == shareChannel ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
        }
    }
}
