// Stand-in for the maker's SDK (not served): builds fresh file paths under the app's internal files folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {
    /** PathUtils.getInternalAppFilesPath() + folder + "/" + millis + ext; creates the folder, skips taken names. */
    public static String generateFilePath(String folder, String ext) {
        File dir = new File(PathUtils.getInternalAppFilesPath() + folder);
        if (!dir.exists()) dir.mkdirs();
        long t = System.currentTimeMillis();
        File f = new File(dir, t + ext);
        while (f.exists()) f = new File(dir, (++t) + ext);
        return f.getAbsolutePath();
    }
}
