/*
 * Locates and writes the app's two stores: the promo cache in internal storage and the My Work
 * picture folder in app-specific external storage.
 */
package com.norrenix.cuttocutout.magicremoval.jd10.utils.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileStore {
    /** The file that keeps the last promo response. */
    public static File getCacheFile(Context context) {
        return new File(context.getFilesDir(), "promo_cache.json");
    }

    public static void saveCache(File file, String data) throws IOException {
        // FileWriter truncates the file and uses the default charset, so each save replaces the
        // whole cache.
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(data);
        }
    }

    /** The My Work folder, where the erased pictures are saved. */
    public static File getMyWorkDir(Context context) {
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "My Work");
        // mkdirs also returns false when the folder already exists, so its result says nothing
        // here.
        dir.mkdirs();
        return dir;
    }
}
