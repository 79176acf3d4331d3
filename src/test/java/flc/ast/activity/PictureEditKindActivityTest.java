/*
 * Opens PictureEditKindActivity for edit kinds 0 to 5 on a 200x100 image filled with ORIGINAL.
 * Each test makes edits through the real views, taps save and checks the returned PNG's pixels.
 * save returns either the decoded result or null when the screen stays and shows a toast. So kinds
 * that need an edit or a choice first are checked for their toast before that step. Short sleeps
 * and looper idling give background edits time to finish before results are read on the main
 * thread.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import flc.ast.fragment.WallFragmentTest;
import sjfp.danmu.shengl.R;

/** Each edit kind changes the pixels as its name says and returns the new PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureEditKindActivityTest {
    /**
     * The opaque fill of every test image. The brightening tests compare the result's red and blue
     * channels against its channels.
     */
    private static final int ORIGINAL = 0xFF806040;

    private PictureEditKindActivity open(int kind) throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        SplitLongActivityTest.freshClicks();
        // kind and imgPath are static and read when the activity is built, so they are set first.
        PictureEditKindActivity.kind = kind;
        PictureEditKindActivity.imgPath = SplitLongActivityTest.image(200, 100, ORIGINAL);
        PictureEditKindActivity activity = Robolectric.buildActivity(PictureEditKindActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    private static void tapItem(PictureEditKindActivity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Needs a bound view holder at that position. An item that is not laid out gives null and
        // then a NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps save; returns the PNG handed back, or null when the screen stays (a toast instead). */
    private static Bitmap save(PictureEditKindActivity activity) throws Exception {
        Thread.sleep(300); // lets background edits finish
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Cleared so the toast check sees only a toast raised by this save.
        ShadowToast.reset();
        activity.findViewById(R.id.ivPictureKindRight).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The screen still being open with a toast means the save was refused.
        if (!activity.isFinishing() && WallFragmentTest.toast() != null) return null;
        SplitLongActivityTest.waitFor(activity::isFinishing);
        // The result intent carries the path of the saved PNG under EDIT_IMG_PATH.
        return BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getStringExtra("EDIT_IMG_PATH"));
    }

    private static String toast(PictureEditKindActivity activity) {
        return WallFragmentTest.toast();
    }

    @Test
    public void smoothWhitenNeedsAnEditThenBrightens() throws Exception {
        PictureEditKindActivity activity = open(0);
        assertEquals(null, save(activity));
        assertEquals(activity.getString(R.string.please_edit_img_save), toast(activity));
        SeekBar white = activity.findViewById(R.id.sbKind1Adjust2);
        white.setProgress(white.getMax());
        // setProgress does not deliver onStopTrackingTouch, so the listener is called directly.
        shadowOf(white).getOnSeekBarChangeListener().onStopTrackingTouch(white);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        white.setProgress(0); // back to the original, which is not saved as an edit
        shadowOf(white).getOnSeekBarChangeListener().onStopTrackingTouch(white);
        // Progress 0 again gives the unedited image, which the screen treats as no edit, so save
        // is refused.
        assertEquals(null, save(activity));
        white.setProgress(white.getMax());
        shadowOf(white).getOnSeekBarChangeListener().onStopTrackingTouch(white);
        // The centre pixel of the 200x100 image.
        int pixel = save(activity).getPixel(100, 50);
        assertTrue(Color.red(pixel) > Color.red(ORIGINAL) && Color.blue(pixel) > Color.blue(ORIGINAL));
    }

    @Test
    public void filterGreysTheImage() throws Exception {
        PictureEditKindActivity activity = open(1);
        // The second filter in the list; equal red, green and blue mean a grey result.
        tapItem(activity, R.id.rvPictureKind2List, 1);
        int pixel = save(activity).getPixel(100, 50);
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.green(pixel), Color.blue(pixel));
    }

    @Test
    public void cropOneToOneGivesSquare() throws Exception {
        PictureEditKindActivity activity = open(2);
        tapItem(activity, R.id.rvPictureKind3List, 1);
        Bitmap result = save(activity);
        assertEquals(result.getWidth(), result.getHeight());
        // The image is 100 pixels tall, so a square crop keeps a side near 100; 2 pixels allow for
        // rounding.
        assertTrue(Math.abs(result.getHeight() - 100) <= 2);
    }

    @Test
    public void brushDrawsInChosenColour() throws Exception {
        PictureEditKindActivity activity = open(3);
        tapItem(activity, R.id.rvPictureKind4List, 2); // #E12D2D
        View drawing = activity.findViewById(R.id.myDrawingView);
        int y = drawing.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        // Touches down at the left edge, halfway down, then moves every 10 pixels to the right
        // edge, so the stroke crosses the centre column.
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        for (int x = 10; x <= drawing.getWidth(); x += 10) {
            drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, drawing.getWidth(), y, 0));
        Bitmap result = save(activity);
        boolean stroke = false;
        for (int row = 0; row < result.getHeight(); row++) {
            // Needs an exact colour match; any row of the centre column that the stroke hits is
            // enough.
            stroke |= result.getPixel(result.getWidth() / 2, row) == 0xFFE12D2D;
        }
        assertTrue(stroke);
    }

    @Test
    public void brightnessUpBrightens() throws Exception {
        PictureEditKindActivity activity = open(4);
        SeekBar brightness = activity.findViewById(R.id.sbKind5Brightness);
        // Calls the listener directly with the maximum progress and fromUser true, as a drag
        // would.
        shadowOf(brightness).getOnSeekBarChangeListener().onProgressChanged(brightness, brightness.getMax(), true);
        int pixel = save(activity).getPixel(100, 50);
        assertTrue(Color.red(pixel) > Color.red(ORIGINAL) && Color.blue(pixel) > Color.blue(ORIGINAL));
    }

    @Test
    public void stickerNeedsChoosingThenIsPlaced() throws Exception {
        PictureEditKindActivity activity = open(5);
        // No sticker is chosen yet, so save is refused with the sticker toast.
        assertEquals(null, save(activity));
        assertEquals(activity.getString(R.string.please_sel_sticker), toast(activity));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tapItem(activity, R.id.rvPictureKind6List, 0);
        Bitmap result = save(activity);
        // The first sticker lands over the centre, so that pixel no longer has the fill colour.
        assertNotEquals(ORIGINAL, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
    }
}

