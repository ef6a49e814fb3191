package lib.core.base.image;

/**
 * The image loader ImageUtil holds ({@link GlideImageLoader}); the loading itself goes through Glide in ImageUtil.
 */
public interface ImageLoader {
}
