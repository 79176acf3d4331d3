// Stand-in for the maker's SDK (not served): copies a private image into the public Pictures collection (MediaStore).
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileP2pUtil {
    /** Returns the public Uri, or null when the file is missing or cannot be written. */
    public static Uri copyPrivateImgToPublic(Context context, String path) {
        if (path == null) return null;
        File src = new File(path);
        if (!src.isFile()) return null;
        try (InputStream in = new FileInputStream(src)) {
            return saveImageToPublic(context, in, src.getName());
        } catch (IOException e) {
            Log.e("FileP2pUtil", "copy failed", e);
            return null;
        }
    }

    /** Inserts an image row into MediaStore.Images (Pictures) and writes the stream into it. */
    public static Uri saveImageToPublic(Context context, InputStream in, String displayName) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeOf(displayName));
        File legacy = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            legacy = new File(dir, displayName);
            values.put(MediaStore.Images.Media.DATA, legacy.getAbsolutePath());
        }
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) throw new IOException("MediaStore insert failed for " + displayName);
        try (OutputStream out = legacy != null ? new FileOutputStream(legacy) : resolver.openOutputStream(uri)) {
            if (out == null) throw new IOException("no output stream for " + uri);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        }
        return uri;
    }

    private static String mimeOf(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        return "image/jpeg";
    }
}
