package lib.core.base.image;

import app.lib.base.image.ImageLoader;

/**
 * The ImageLoader ImageUtil holds: loading goes through Glide (ImageUtil calls Glide directly).
 */
public class GlideImageLoader implements ImageLoader {
}
