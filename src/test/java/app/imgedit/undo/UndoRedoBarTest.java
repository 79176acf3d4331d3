/*
 * Drives the image editor's undo and redo buttons through a recorded history of bitmaps. After
 * each step it checks both the shown bitmap and which buttons are visible, including how a new
 * change after an undo replaces the redo branch.
 */
package app.imgedit.undo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.view.View;

import com.stark.imgedit.ImgEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sjfp.danmu.shengl.R;

/** The undo/redo bar steps the editor through its bitmap history. */
@RunWith(RobolectricTestRunner.class)
public class UndoRedoBarTest {

    @Test
    public void undoAndRedoStepThroughThreeChanges() {
        ImgEditActivity editor = Robolectric.buildActivity(ImgEditActivity.class).setup().get();
        View undo = editor.findViewById(R.id.undo);
        View redo = editor.findViewById(R.id.redo);
        Bitmap[] states = new Bitmap[3];
        for (int i = 0; i < 3; i++) {
            states[i] = Bitmap.createBitmap(10 + i, 10, Bitmap.Config.ARGB_8888);
            // The second argument true records the bitmap in the history. Each bitmap has a
            // different width.
            editor.changeMainBitmap(states[i], true);
        }
        assertVisible(undo, true, redo, false);

        undo.performClick();
        assertSame(states[1], editor.mainBitmap);
        assertVisible(undo, true, redo, true);
        undo.performClick();
        assertSame(states[0], editor.mainBitmap);
        // At the oldest state the undo button hides.
        assertVisible(undo, false, redo, true);
        redo.performClick();
        assertSame(states[1], editor.mainBitmap);

        // A new change after an undo drops the redo branch; a shown-only change is not recorded.
        Bitmap branch = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
        editor.changeMainBitmap(branch, true);
        editor.changeMainBitmap(states[2], false);
        // The history is now states[0], states[1], branch, and states[2] is only on screen. So
        // undo goes back to states[1], and redo returns branch.
        assertVisible(undo, true, redo, false);
        undo.performClick();
        assertSame(states[1], editor.mainBitmap);
        redo.performClick();
        assertSame(branch, editor.mainBitmap);
    }

    /**
     * True expects VISIBLE and false expects GONE, not INVISIBLE.
     */
    private static void assertVisible(View undo, boolean undoShown, View redo, boolean redoShown) {
        assertEquals(undoShown ? View.VISIBLE : View.GONE, undo.getVisibility());
        assertEquals(redoShown ? View.VISIBLE : View.GONE, redo.getVisibility());
    }
}
