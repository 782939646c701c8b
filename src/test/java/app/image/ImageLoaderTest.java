/*
 * Exercises ImageLoader under Robolectric with real PNG and GIF files that ImageIO writes into a
 * temporary folder, then polls the main looper until each asynchronous result arrives. One test
 * covers the bitmap callback, the GIF placeholder and cross-fade, and loading into a view; the
 * other covers a file that does not exist.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    private String image(String format) throws Exception {
        File file = folder.newFile("image." + format);
        // 8 by 6 pixels, so the width check below expects 8.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_BYTE_INDEXED), format, file);
        return file.getPath();
    }

    private ImageView laidOutImageView() {
        ImageView view = new ImageView(context);
        // A 40 by 30 size, since Glide waits for a view target to have a size before it loads.
        view.layout(0, 0, 40, 30);
        return view;
    }

    // Glide decodes on its own threads and answers on the main looper.
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of idling and a 10 ms sleep, about 5 seconds; the final assert turns
        // a timeout into a failure rather than a hang.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void loadsBitmapsAndGifsBehindTheTransparentPlaceholder() throws Exception {
        String png = image("png");
        // One-element arrays let the anonymous callbacks hand a result back through an effectively
        // final local.
        Bitmap[] ready = new Bitmap[1];
        ImageLoader.loadBitmap(context, png, new ImageLoader.BitmapTarget<Bitmap>() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                ready[0] = bitmap;
            }
        });
        await(() -> ready[0] != null);
        assertEquals(8, ready[0].getWidth());

        ImageView gifView = laidOutImageView();
        ImageLoader.loadGif(context, image("gif"), gifView);
        // Right after the call the view holds a fully transparent ColorDrawable placeholder.
        assertEquals(0, ((ColorDrawable) gifView.getDrawable()).getAlpha());
        // The GIF cross-fades in from the placeholder.
        await(() -> gifView.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) gifView.getDrawable()).getDrawable(1) instanceof GifDrawable);

        ImageView bitmapView = laidOutImageView();
        ImageLoader.loadBitmapInto(context, png, bitmapView);
        await(() -> bitmapView.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void missingFileReachesOnError() throws Exception {
        boolean[] failed = new boolean[1];
        // This callback overrides onError, while the first test left it out, so BitmapTarget gives
        // onError a body of its own.
        ImageLoader.loadBitmap(context, folder.getRoot() + "/missing.png", new ImageLoader.BitmapTarget<Bitmap>() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
            }

            @Override
            public void onError(Exception exception) {
                failed[0] = true;
            }
        });
        await(() -> failed[0]);
    }
}
