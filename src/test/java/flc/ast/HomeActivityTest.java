package flc.ast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import flc.ast.fragment.WallFragmentTest;

import sjfp.danmu.shengl.R;

/**
 * The start: HomeActivity shows the records page and the wallpaper page, switched by its tabs; the
 * wallpapers come from the server stand-in serving stubs/server/wall (or the folder in wall.images).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

    @Test
    public void startsOnRecordsAndSwitchesToWallpapers() throws Exception {
        HttpServer server = WallFragmentTest.serve(new File(System.getProperty("wall.images", "stubs/server/wall")));
        try {
            start();
        } finally {
            server.stop(0);
        }
    }

    private void start() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        Fragment picture = activity.getSupportFragmentManager().findFragmentByTag("picture");
        Fragment wall = activity.getSupportFragmentManager().findFragmentByTag("wall");
        assertTrue(picture.isVisible());
        assertFalse(wall.isVisible());
        saveWindow(activity, "home.png");

        activity.findViewById(R.id.tvHomeWall).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(wall.isVisible());
        assertFalse(picture.isVisible());
        RecyclerView rv = activity.findViewById(R.id.rvWallList);
        WallFragmentTest.await(() -> rv.getAdapter().getItemCount() > 0);
        layout(activity.getWindow().getDecorView()); // so the images load at their size
        WallFragmentTest.await(() -> loaded(rv));
        saveWindow(activity, "home-wall.png");

        activity.findViewById(R.id.tvHomePicture).performClick();
        assertTrue(picture.isVisible());
    }

    /** Whether every wallpaper in the list shows its image. */
    private static boolean loaded(RecyclerView rv) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (((ImageView) rv.getChildAt(i).findViewById(R.id.ivWallItemImg)).getDrawable() == null) return false;
        }
        return true;
    }

    /** Measures and lays out root on a 1080x1920 screen. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Writes the window as the user sees it to target/, the README's start command. */
    static void saveWindow(HomeActivity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        layout(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
