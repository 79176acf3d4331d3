/*
 * Checks the picture edit screen. An edit kind button opens PictureEditKindActivity with its kind
 * and the image path set in static fields, and the returned EDIT_IMG_PATH becomes the current
 * image. A step back restores the first image, and save writes it to myRecord, makes one content
 * resolver insert and returns home. Back then shows a dialog instead of finishing. With an empty
 * path, neither an edit kind button nor the next button starts anything.
 */
package flc.ast.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import flc.ast.HomeActivity;
import sjfp.danmu.shengl.R;

/** Picture edit: opens an edit kind for a result, steps back through the edits, saves, asks on Back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureEditActivityTest {

    @Test
    public void editStepBackSaveAndAskOnBack() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // Called before each screen is built, and again before the second tap in the empty-path
        // test.
        SplitLongActivityTest.freshClicks();
        PictureEditActivity.selPath = SplitLongActivityTest.image(40, 30);
        String edited = SplitLongActivityTest.image(20, 20);
        PictureEditActivity activity = Robolectric.buildActivity(PictureEditActivity.class).setup().get();

        activity.findViewById(R.id.tvPictureEditKind2).performClick();
        Intent kindIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureEditKindActivity.class.getName(), kindIntent.getComponent().getClassName());
        assertEquals(1, PictureEditKindActivity.kind);
        assertEquals(PictureEditActivity.selPath, PictureEditKindActivity.imgPath);
        // Hands back the 20x20 image as the edit result under the key the screen reads.
        shadowOf(activity).receiveResult(kindIntent, Activity.RESULT_OK, new Intent().putExtra("EDIT_IMG_PATH", edited));

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Steps back over that edit to the original 40x30 image.
        activity.findViewById(R.id.ivPictureEditLast).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.ivPictureEditSave).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The save ends off the main thread, so this waits until the next activity is queued.
        SplitLongActivityTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        File[] saved = new File(PathUtils.getInternalAppFilesPath(), "myRecord").listFiles();
        assertEquals(1, saved.length);
        // The saved file is byte-equal to the source file, so the step back reached the original
        // and the save wrote it unchanged.
        assertArrayEquals(Files.readAllBytes(new File(PictureEditActivity.selPath).toPath()), Files.readAllBytes(saved[0].toPath()));
        // Exactly one insert is made through the content resolver.
        assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());

        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog holds the screen; the activity does not finish yet.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void emptyPathOpensNoEditKind() throws Exception {
        SplitLongActivityTest.freshClicks();
        PictureEditActivity.selPath = "";
        PictureEditActivity activity = Robolectric.buildActivity(PictureEditActivity.class).setup().get();
        activity.findViewById(R.id.tvPictureEditKind1).performClick();
        SplitLongActivityTest.freshClicks();
        activity.findViewById(R.id.ivPictureEditNext).performClick();
        // Neither tap starts an activity when the path is empty.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
