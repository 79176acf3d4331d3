package bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;

/**
 * Bitmap helpers for the editor: save a bitmap, capture a view.
 */
public class BitmapFileUtil {

    /** Writes src to path in format (creating the folder, replacing an old file). */
    public static boolean saveBitmap(Bitmap src, String path, Bitmap.CompressFormat format) {
        return ImageUtils.save(src, path, format);
    }

    /**
     * What the view currently draws, as a new ARGB_8888 bitmap of its size. A view not laid out
     * yet is measured at its natural size first; null view gives null.
     */
    public static Bitmap getViewBitmap(View view) {
        if (view == null) return null;
        int w = view.getWidth();
        int h = view.getHeight();
        if (w <= 0 || h <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            w = Math.max(1, view.getMeasuredWidth());
            h = Math.max(1, view.getMeasuredHeight());
            view.layout(view.getLeft(), view.getTop(), view.getLeft() + w, view.getTop() + h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
