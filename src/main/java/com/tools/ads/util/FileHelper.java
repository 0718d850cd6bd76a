package com.tools.ads.util;

import android.os.Environment;

import com.tools.ads.AdHttpClient;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Downloads the default ads' art and keeps it by file name in the ads folder of external storage,
 * where the default ad views read it.
 */
public final class FileHelper {
    private static final String LOG_TAG = "FileHelper";

    public static File getFile(String fileName) {
        return new File(new File(Environment.getExternalStorageDirectory(), "ads"), fileName);
    }

    /**
     * The body at url, or null when it cannot be had.
     */
    public static byte[] downloadImage(String url, boolean useCaches) {
        try {
            return new AdHttpClient().get(url, useCaches).asBytes();
        } catch (Exception ex) {
            LogHelper.e(LOG_TAG, "Download failed: " + ex);
            return null;
        }
    }

    public static void saveFile(byte[] data, String fileName) {
        if (data == null) {
            return;
        }
        File file = getFile(fileName);
        try {
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            out.write(data);
            out.close();
        } catch (Exception ex) {
            LogHelper.e(LOG_TAG, "Save failed: " + ex);
        }
    }
}
