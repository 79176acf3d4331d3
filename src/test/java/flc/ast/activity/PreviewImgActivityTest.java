/*
 * Drives the wallpaper preview screen against a local HTTP server that serves one image. It enters
 * preview mode from the preview button, then leaves it once by tapping the lock view and once with
 * the back key, which must not finish the activity. It then downloads twice: the first click must
 * end in the download_suc toast, and the second must show wall_download and leave one MediaStore
 * insert.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import flc.ast.fragment.WallFragmentTest;
import sjfp.danmu.shengl.R;

/** The wallpaper preview: preview mode hides the controls, download saves once and then toasts. */
@RunWith(RobolectricTestRunner.class)
public class PreviewImgActivityTest {

    @Test
    public void previewModeAndDownloadOnce() throws Exception {
        HttpServer server = WallFragmentTest.serve(1);
        try {
            // The file name comes from serve(1), which writes its only image as "w" plus ('a' + 0)
            // plus ".png", that is wa.png.
            PreviewImgActivity.wallPath = "http://127.0.0.1:" + server.getAddress().getPort() + "/img/wa.png";
            ActivityController<PreviewImgActivity> controller = Robolectric.buildActivity(PreviewImgActivity.class).setup();
            PreviewImgActivity activity = controller.get();
            View lock = activity.findViewById(R.id.ivPreviewImgLock);
            View bottom = activity.findViewById(R.id.llPreviewImgBottomView);

            // In preview mode the lock view shows and the bottom bar hides; the next two checks
            // test exactly that swap.
            activity.findViewById(R.id.llPreviewImgPreview).performClick();
            assertEquals(View.VISIBLE, lock.getVisibility());
            assertEquals(View.GONE, bottom.getVisibility());
            lock.performClick();
            assertEquals(View.GONE, lock.getVisibility());
            assertEquals(View.VISIBLE, bottom.getVisibility());
            activity.findViewById(R.id.llPreviewImgPreview).performClick();
            // Back while previewing must only leave preview mode, so the bottom bar returns and
            // the activity keeps running.
            activity.onBackPressed();
            assertEquals(View.VISIBLE, bottom.getVisibility());
            assertEquals(false, activity.isFinishing());

            View download = activity.findViewById(R.id.llPreviewImgDownload);
            download.performClick();
            String suc = activity.getString(R.string.download_suc);
            // The download runs off the main thread, so await polls the latest toast for up to
            // about 10 seconds while advancing the main looper.
            WallFragmentTest.await(() -> suc.equals(WallFragmentTest.toast()));
            download.performClick();
            assertEquals(activity.getString(R.string.wall_download), WallFragmentTest.toast());
            // Counts the inserts the shadow ContentResolver recorded; one means the second click
            // saved nothing more.
            assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());
        } finally {
            server.stop(0);
        }
    }
}
