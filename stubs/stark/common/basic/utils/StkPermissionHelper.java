// Stand-in for the maker's SDK (not served): permission gate; calls onGranted only when every needed permission is granted.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {
    /** The SDK's pseudo permission for reading pictures/videos, mapped to the platform ones. */
    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }

    private final List<String> permissions = new ArrayList<>();
    private String desc;
    private ACallback callback;

    public static StkPermissionHelper permission(String... perms) {
        StkPermissionHelper h = new StkPermissionHelper();
        for (String p : perms) {
            if (ACCESS_IMAGE_VIDEO.equals(p)) {
                if (Build.VERSION.SDK_INT >= 33) {
                    h.permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                    h.permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
                } else {
                    h.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (Build.VERSION.SDK_INT < 29) h.permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                h.permissions.add(p);
            }
        }
        return h;
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    /** Granted: onGranted now. Otherwise asks the system (top activity) and reports onDenied. */
    public void request() {
        Context ctx = Utils.getApp();
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(ctx, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.onGranted();
            return;
        }
        Activity top = ActivityUtils.getTopActivity();
        if (top != null) ActivityCompat.requestPermissions(top, missing.toArray(new String[0]), 0x5354);
        if (callback != null) callback.onDenied();
    }
}
