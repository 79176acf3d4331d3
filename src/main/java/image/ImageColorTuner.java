package image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Brightness, saturation and contrast through one colour matrix.
 */
public class ImageColorTuner {

    /**
     * Returns a new ARGB_8888 bitmap of src tuned by brightness (channel scale, 1 = unchanged),
     * saturation (0 = grey, 1 = unchanged) and contrast (offset around mid grey, 0 = unchanged,
     * -1..1). src is left untouched; null or recycled src gives null.
     */
    public static Bitmap tuneColor(Bitmap src, float brightness, float saturation, float contrast) {
        if (src == null || src.isRecycled()) {
            return null;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);

        ColorMatrix bright = new ColorMatrix();
        bright.setScale(brightness, brightness, brightness, 1f);
        matrix.postConcat(bright);

        float scale = contrast + 1f;
        float translate = (-0.5f * scale + 0.5f) * 255f;
        ColorMatrix contrastMatrix = new ColorMatrix(new float[]{
                scale, 0, 0, 0, translate,
                0, scale, 0, 0, translate,
                0, 0, scale, 0, translate,
                0, 0, 0, 1, 0});
        matrix.postConcat(contrastMatrix);

        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(src, 0, 0, paint);
        return out;
    }
}
