package lib.core.base.image;

/**
 * The ImageLoader ImageUtil holds: loading goes through Glide (ImageUtil calls Glide directly).
 */
public class GlideImageLoader implements ImageLoader {
}
