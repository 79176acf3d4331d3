/*
 * Builds three solid-colour PNG pieces and opens the free collage screen on them. It waits until
 * the template list is laid out and the activity has loaded all three bitmaps, then taps the
 * fourth template and saves. It then reads the single PNG written under myRecord and checks that
 * the pieces appear top to bottom in list order. The click guard is reset first, because the save
 * click must not be swallowed as a repeat.
 */
package flc.ast.activity;

import static flc.ast.HomeActivityTest.layout;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.stark.jigsaw.puzzle.PuzzleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import sjfp.danmu.shengl.R;

/** The free collage lists the templates, applies the tapped one and saves the PNG to myRecord. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplitFreeActivityTest {
    /**
     * Opaque red, green and blue in ARGB order; index i is both the colour of piece i and the
     * colour expected in row i.
     */
    private static final int[] COLORS = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF};

    @Test
    public void tappedTemplateArrangesPiecesInSavedPng() throws Exception {
        // PathUtils needs the utility library bound to the application before it can resolve the
        // app files folder used below.
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
        SplitLongActivityTest.freshClicks();
        // Static input, so it must be set before the activity is built.
        SplitFreeActivity.listPath = Arrays.asList(image(0), image(1), image(2));
        SplitFreeActivity activity = Robolectric.buildActivity(SplitFreeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView templates = activity.findViewById(R.id.rvPuzzleList);
        // Each poll lays out the window first, because the RecyclerView creates no children until
        // a layout pass runs.
        SplitLongActivityTest.waitFor(() -> {
            layout(root);
            return templates.getChildCount() > 0 && activity.mBmpList.size() == 3;
        });
        // One adapter item per layout that PuzzleUtils offers for three pieces.
        assertEquals(PuzzleUtils.getPuzzleLayouts(3).size(), templates.getAdapter().getItemCount());
        Thread.sleep(300); // the loaded pieces are applied on the main thread after loading
        ShadowLooper.idleMainLooper();

        // The fourth template (straight, theme 1) stacks the three pieces as rows.
        templates.scrollToPosition(3);
        layout(root);
        // The view holder exists only after scrollToPosition and the following layout pass;
        // without them this lookup gives null.
        templates.findViewHolderForAdapterPosition(3).itemView.performClick();
        layout(root);
        activity.findViewById(R.id.ivSplitFreeSave).performClick();
        // Advances the main clock by one second so delayed posts from the save run before polling
        // starts.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // A started activity marks that saving finished, so the record folder can be read safely
        // afterwards.
        SplitLongActivityTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        File[] saved = new File(PathUtils.getInternalAppFilesPath(), "myRecord").listFiles();
        assertEquals(1, saved.length);
        Bitmap result = BitmapFactory.decodeFile(saved[0].getPath());
        for (int i = 0; i < 3; i++) {
            // Samples the horizontal centre at heights 1/6, 3/6 and 5/6; for a 600 px tall result
            // that is y = 100, 300 and 500, the middle of each third.
            assertEquals(COLORS[i], result.getPixel(result.getWidth() / 2, result.getHeight() * (2 * i + 1) / 6));
        }
    }

    /**
     * Writes a 300 x 200 lossless PNG filled with COLORS[index] to a temp file and returns its
     * path.
     */
    private static String image(int index) throws Exception {
        File file = File.createTempFile("piece", ".png");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(COLORS[index]);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
