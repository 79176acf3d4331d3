/*
 * Serves generated wallpaper PNGs from a local HTTP server and walks the wall tab of the home
 * screen through it. The test checks the first page of ten, a load-more up to all twelve, and a
 * refresh back to ten. It opens the preview for the first item and downloads it to one MediaStore
 * insert. Finally it stops the server and checks that a failed refresh keeps the ten items shown.
 * The public static helpers serve, await and toast are also used by PreviewImgActivityTest, which
 * depends on the image names and the toast lookup here.
 */
package flc.ast.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import flc.ast.HomeActivity;
import flc.ast.HomeActivityTest;
import flc.ast.activity.PreviewImgActivity;
import sjfp.danmu.shengl.R;
import server.WallServer;

/** Wallpapers from the server stand-in: list, load more, refresh, look, download, server down. */
@RunWith(RobolectricTestRunner.class)
public class WallFragmentTest {

    /** Serves n PNGs on loopback and points stk.api.host at it. */
    public static HttpServer serve(int n) throws Exception {
        // Writes n blank 8 x 8 PNGs named from "w" plus 'a' + i: wa.png, wb.png and so on; for n =
        // 12 the last is wl.png.
        File dir = Files.createTempDirectory("wall").toFile();
        for (int i = 0; i < n; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "w" + (char) ('a' + i) + ".png"))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return serve(dir);
    }

    /** Serves the images of dir on loopback and points stk.api.host at it. */
    public static HttpServer serve(File dir) throws Exception {
        // Port 0 lets the system pick a free port, which is why the real port is read back from
        // the server address on the next line.
        HttpServer s = WallServer.start(0, dir, "1");
        System.setProperty("stk.api.host", "http://127.0.0.1:" + s.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        // Grants the two media read permissions in advance, so any permission check for them
        // passes without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        return s;
    }

    /**
     * Unlike waitFor, each round advances the main looper clock by 50 ms, so delayed posts also
     * run; the final assertTrue fails the test after about 10 seconds.
     */
    public static void await(BooleanSupplier c) throws Exception {
        for (int i = 0; i < 200 && !c.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertTrue(c.getAsBoolean());
    }

    /** Text of the latest toast (ToastUtils shows it in its own view). */
    public static String toast() {
        // Gives null when no toast has been shown yet.
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView());
    }

    /**
     * Searches depth first and returns the text of the first TextView found, or null when the tree
     * has none.
     */
    static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = text(((ViewGroup) v).getChildAt(i));
            if (s != null) return s;
        }
        return null;
    }

    @Test
    public void listsLoadsMoreLooksAndDownloads() throws Exception {
        HttpServer server = serve(12);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.tvHomeWall).performClick();
        RecyclerView rv = activity.findViewById(R.id.rvWallList);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshWall);
        // The first page holds ten of the twelve served images.
        await(() -> rv.getAdapter().getItemCount() == 10);

        refresh.autoLoadMore();
        // Load more appends the two remaining images.
        await(() -> rv.getAdapter().getItemCount() == 12);
        // SmartRefreshLayout.autoRefresh returns false unless the layout is idle, so the clock is
        // moved on first to let the load-more settle.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertTrue(refresh.autoRefresh());
        // A refresh reloads only the first page, so the count drops back to ten.
        await(() -> rv.getAdapter().getItemCount() == 10);

        // A layout pass is needed before view holders exist for findViewHolderForAdapterPosition.
        HomeActivityTest.layout(activity.getWindow().getDecorView());
        View item = rv.findViewHolderForAdapterPosition(0).itemView;
        item.findViewById(R.id.rlWallItemLook).performClick();
        assertEquals(PreviewImgActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Position 0 is the first served file, wa.png.
        assertTrue(PreviewImgActivity.wallPath.endsWith("/img/wa.png"));

        item.findViewById(R.id.rlWallItemDownload).performClick();
        String suc = activity.getString(R.string.download_suc);
        // The download finishes off the main thread, so the toast is polled.
        await(() -> suc.equals(toast()));
        assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());

        // With the server gone, the next refresh request fails.
        server.stop(0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertTrue(refresh.autoRefresh());
        // Real time for the failing request on its background thread; idling the looper afterwards
        // delivers its result.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        // The failed refresh must leave the ten items already shown.
        assertEquals(10, rv.getAdapter().getItemCount());
    }
}
