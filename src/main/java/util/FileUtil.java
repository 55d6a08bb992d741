package util;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * File helpers over utilcodex's FileUtils.
 */
public class FileUtil {

    /**
     * Null for a blank path.
     */
    public static File getFile(String path) {
        return FileUtils.getFileByPath(path);
    }

    public static boolean isFileExists(String path) {
        return FileUtils.isFileExists(path);
    }

    /**
     * Copies (or, with isMove, moves) a whole directory. An existing destination file is
     * replaced unless the listener says otherwise; a null listener always replaces.
     */
    public static boolean copyDir(File src, File dest, FileUtils.OnReplaceListener listener, boolean isMove) {
        return isMove ? FileUtils.moveDir(src, dest, listener) : FileUtils.copy(src, dest, listener);
    }

    /**
     * Copies (or, with isMove, moves) one file, creating the destination's parent directories.
     */
    public static boolean copyFile(File src, File dest, FileUtils.OnReplaceListener listener, boolean isMove) {
        return isMove ? FileUtils.moveFile(src, dest, listener) : FileUtils.copy(src, dest, listener);
    }
}
