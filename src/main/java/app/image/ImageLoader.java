/*
 * Static helpers that start Glide loads of a URL string, each showing the transparent drawable as
 * a placeholder while loading. One loads a bitmap into a callback target, one loads an animated
 * GIF into an ImageView, and one loads a bitmap into an ImageView. Glide.with(context) ties each
 * request to that context. BitmapTarget turns Glide's success and failure callbacks into
 * onBitmapReady and onError for callers.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ikeyboard.theme.silver.metal.R;

public class ImageLoader {
    public static void loadBitmap(Context context, String url, BitmapTarget<Bitmap> target) {
        BitmapTypeRequest<String> request = Glide.with(context).load(url).asBitmap();
        request.placeholder(R.drawable.transparent);
        request.into(target);
    }

    public static void loadGif(Context context, String url, ImageView imageView) {
        GifTypeRequest<String> request = Glide.with(context).load(url).asGif();
        // SOURCE keeps the downloaded original data in the disk cache, so a later load of the same
        // URL can skip the network.
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        request.placeholder(R.drawable.transparent);
        request.into(imageView);
    }

    public static void loadBitmapInto(Context context, String url, ImageView imageView) {
        BitmapRequestBuilder builder = Glide.with(context).load(url).asBitmap();
        builder.placeholder(R.drawable.transparent);
        builder.into(imageView);
    }

    /**
     * Subclasses must implement onBitmapReady, while overriding onError is optional; by default a
     * failure ends after the superclass handling.
     */
    public static abstract class BitmapTarget<T> extends SimpleTarget<T> {
        public void onError(Exception exception) {
        }

        public abstract void onBitmapReady(T resource);

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            // The superclass handling runs first, and only then is the exception handed to
            // onError.
            super.onLoadFailed(e, errorDrawable);
            onError(e);
        }

        @Override
        public void onResourceReady(T resource, GlideAnimation<? super T> glideAnimation) {
            // The animation argument is dropped, so the resource reaches onBitmapReady without any
            // transition.
            onBitmapReady(resource);
        }
    }
}
