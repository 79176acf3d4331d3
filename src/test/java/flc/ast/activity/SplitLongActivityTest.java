/*
 * Feeds three images of different sizes to the long stitch screen and waits until its preview view
 * has an image. It then taps save and waits for the next screen to start, which happens once the
 * file is written. The single PNG in myRecord must be 1024 px wide and 1200 px tall. The class
 * also holds helpers that SplitFreeActivityTest reuses: freshClicks resets the click guard, and
 * waitFor polls a condition while draining the main looper.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import sjfp.danmu.shengl.R;

/** The long stitch stacks the chosen images at most 1024 px wide and saves the PNG to myRecord. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplitLongActivityTest {

    @Test
    public void stitchesThreeImagesIntoOnePng() throws Exception {
        freshClicks();
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
        // Sizes chosen so the width rule shows: 2048 x 1000 scales down to 1024 x 500, 512 x 300
        // scales up to 1024 x 600, and 1024 x 100 stays as it is.
        SplitLongActivity.listPath = Arrays.asList(image(2048, 1000), image(512, 300), image(1024, 100));
        SplitLongActivity activity = Robolectric.buildActivity(SplitLongActivity.class).setup().get();
        File records = new File(PathUtils.getInternalAppFilesPath(), "myRecord");
        waitFor(() -> ((com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView)
                activity.findViewById(R.id.mySubImgView)).hasImage());

        activity.findViewById(R.id.ivSplitLongSave).performClick();
        // Runs posts delayed by up to a second, so the save work queued on the main thread gets
        // going.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The activity goes home once the file is written.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        File[] saved = records.listFiles();
        assertEquals(1, saved.length);
        Bitmap result = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(1024, result.getWidth());
        // 500 + 600 + 100 = 1200, the sum of the three pieces after scaling each to the 1024 px
        // width.
        assertEquals(1200, result.getHeight());
    }

    static String image(int width, int height) throws Exception {
        // Fills the image with one fixed opaque colour for callers that need only the size.
        return image(width, height, 0xFF3366CC);
    }

    static String image(int width, int height, int color) throws Exception {
        File file = File.createTempFile("img", ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Forgets the last click: SystemClock restarts with each test, the click guard's static does not. */
    static void freshClicks() throws Exception {
        // Reads the static field by name through reflection, so renaming it in FastClickUtil makes
        // this throw NoSuchFieldException.
        java.lang.reflect.Field last = stark.common.basic.utils.FastClickUtil.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        // A null target works because the field is static, and -1 lies before any clock time the
        // next click can have.
        last.setLong(null, -1);
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 seconds; each round runs due main looper tasks, so
        // results posted from background threads are delivered.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.shadowMainLooper().idle();
        }
        // Checks once more after the loop, so a condition that became true on the last round still
        // passes.
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }
}
