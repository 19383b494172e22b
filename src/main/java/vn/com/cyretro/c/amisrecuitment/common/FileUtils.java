/*
 * Reports whether a given file or directory exists on disk.
 */
package vn.com.cyretro.c.amisrecuitment.common;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {

    public static boolean isFileExist(File file) {
        return file.exists();
    }
}
