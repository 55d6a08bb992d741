// Stand-in for the maker's work-file path helper (not served on Maven Central): only the members this
// app calls.
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class WorkPathUtil {

    /** A new .jpg path, named by the current time, in the app's work folder (created if missing). */
    public static String generateJpgFilePath() {
        File dir = new File(Utils.getApp().getFilesDir(), "work");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
