package imageutil;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import com.blankj.utilcode.util.ImageUtils;

import java.io.IOException;

/**
 * Bitmap helpers for the long stitch: scale, EXIF rotation, compress and save.
 */
public class BitmapFileUtil {

    /** A new bitmap of src scaled to newWidth x newHeight; src is recycled when recycle is set. */
    public static Bitmap scaleBitmap(Bitmap src, int newWidth, int newHeight, boolean recycle) {
        return ImageUtils.scale(src, newWidth, newHeight, recycle);
    }

    /** src rotated by degrees around (px, py); degrees 0 returns src itself. */
    public static Bitmap rotateBitmap(Bitmap src, int degrees, float px, float py, boolean recycle) {
        return ImageUtils.rotate(src, degrees, px, py, recycle);
    }

    /** The rotation (0, 90, 180 or 270) the file's EXIF orientation asks for; 0 when unreadable. */
    public static int readRotation(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    /** The bitmap encoded in format at full quality. */
    public static byte[] compressBitmap(Bitmap src, Bitmap.CompressFormat format) {
        return ImageUtils.bitmap2Bytes(src, format, 100);
    }

    /** Writes src to path in format (creating the folder, replacing an old file). */
    public static boolean saveBitmap(Bitmap src, String path, Bitmap.CompressFormat format) {
        return ImageUtils.save(src, path, format);
    }
}
