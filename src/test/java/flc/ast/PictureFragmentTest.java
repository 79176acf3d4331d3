/*
 * Runs the home screen's records page and its banner end to end under Robolectric. home writes the
 * wanted number of PNG records into the app's myRecord folder before building HomeActivity, so the
 * grid loads them. The records tests open one record in the look dialog and clear all of them
 * through the tip dialog. The banner test installs Media as the media store, so the chooser lists
 * two files the test wrote. For each of the three banner pages it checks that SelPictureActivity
 * opens, refuses to go on with nothing chosen, and, once both pictures are tapped, starts the
 * matching screen with the chosen paths.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import flc.ast.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import sjfp.danmu.shengl.R;

/** Records grid, look dialog, clearing, and banner -> SelPictureActivity -> next screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureFragmentTest {

    /**
     * Writes a blank 20x20 PNG. mkdirs lets callers point at folders that do not exist yet.
     */
    static File png(File dir, String name) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    HomeActivity home(int records) throws Exception {
        // blankj's Utils keeps the first test's application; each Robolectric test has its own.
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
        File dir = new File(org.robolectric.RuntimeEnvironment
                .getApplication().getFilesDir(), "myRecord");
        // Files are named r0.png, r1.png and so on, so the names never clash.
        for (int i = 0; i < records; i++) png(dir, "r" + i + ".png");
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets work posted to the main thread during setup run before the caller looks at the
        // views.
        ShadowLooper.idleMainLooper();
        return a;
    }

    @Test
    public void recordsShowInGridAndOpenInLookDialog() throws Exception {
        HomeActivity a = home(2);
        RecyclerView rv = a.findViewById(R.id.rvPictureList);
        assertEquals(2, rv.getAdapter().getItemCount());
        HomeActivityTest.saveWindow(a, "records.png");
        View item = rv.getLayoutManager().findViewByPosition(0);
        item.performClick();
        Dialog look = ShadowDialog.getLatestDialog();
        assertTrue(look.isShowing());
        look.findViewById(R.id.ivDialogLookClose).performClick();
        assertFalse(look.isShowing());
    }

    @Test
    public void clearAsksThenEmptiesFolderAndGrid() throws Exception {
        HomeActivity empty = home(0);
        empty.findViewById(R.id.ivPictureClear).performClick();
        // With no records, clear shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        // The application stays the same within one test, so the same folder, still empty, now
        // gets exactly r0 and r1.
        HomeActivity a = home(2);
        a.findViewById(R.id.ivPictureClear).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.tvDialogTipRight).performClick();
        // Advances the main looper by one second, so delayed work from the confirmed clear also
        // runs.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, new File(a.getFilesDir(), "myRecord").list().length);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvPictureNoData).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rvPictureList).getVisibility());
    }

    /** Media store holding the test's images. */
    public static class Media extends ContentProvider {
        /**
         * The test sets this before the provider is created, and query reads it on each call.
         */
        static String[] paths;
        public boolean onCreate() { return true; }
        /**
         * Ignores the projection, selection and order, and returns one DATA row per path.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) c.addRow(new Object[]{path});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void bannerPagesOpenChooserThenRightScreen() throws Exception {
        HomeActivity a = home(0);
        File dir = new File(a.getCacheDir(), "device");
        Media.paths = new String[]{png(dir, "a.png").getPath(), png(dir, "b.png").getPath()};
        // Registers Media under the media store authority, so resolver queries for images reach
        // it.
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
        Banner banner = a.findViewById(R.id.myBanner);
        RecyclerView.Adapter ad = banner.getAdapter();
        Class<?>[] next = {PictureEditActivity.class, SplitFreeActivity.class, SplitLongActivity.class};
        for (int kind = 0; kind < 3; kind++) {
            RecyclerView.ViewHolder h = ad.createViewHolder(new FrameLayout(a), 0);
            // Banner positions are offset by its start position; adding kind picks the first,
            // second and third page in turn.
            ad.bindViewHolder(h, banner.getStartPosition() + kind);
            h.itemView.performClick();
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(SelPictureActivity.class.getName(), i.getComponent().getClassName());

            SelPictureActivity sel = Robolectric.buildActivity(SelPictureActivity.class, i).setup().get();
            sel.findViewById(R.id.tvSelPictureConfirm).performClick();
            // Confirm with nothing chosen starts no screen.
            assertNull(shadowOf(sel).getNextStartedActivity());
            RecyclerView rv = sel.findViewById(R.id.rvSelPictureList);
            assertEquals(2, rv.getAdapter().getItemCount());
            rv.getLayoutManager().findViewByPosition(0).performClick();
            rv.getLayoutManager().findViewByPosition(1).performClick();
            sel.findViewById(R.id.tvSelPictureConfirm).performClick();
            assertEquals(next[kind].getName(),
                    shadowOf(sel).getNextStartedActivity().getComponent().getClassName());
            // Picture edit takes one path, the last one tapped. Both split screens take the whole
            // list of two.
            if (kind == 0) assertEquals(Media.paths[1], PictureEditActivity.selPath);
            else assertEquals(2, (kind == 1 ? SplitFreeActivity.listPath : SplitLongActivity.listPath).size());
        }
    }
}
