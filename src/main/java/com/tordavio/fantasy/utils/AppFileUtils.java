/*
 * Deletes app files, and locates or writes files in the app-specific external files directory, all
 * through the single INSTANCE object. clearCache walks every entry beside the cache directory and
 * hands each one except "lib" to deleteRecursively, which recurses into directories.
 * getExternalFile and saveBitmapAsJpeg both build their target path from
 * getExternalFilesDir(null), and both throw if that directory is unavailable.
 */
package com.tordavio.fantasy.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AppFileUtils {

    /**
     * Sole instance; the private constructor keeps others from being created.
     */
    public static final AppFileUtils INSTANCE = new AppFileUtils();

    /**
     * Returns true only when every file deletion under file succeeded, and a null file counts as
     * success. Directories are emptied but are not themselves deleted.
     */
    private final boolean deleteRecursively(File file) {

        boolean result = true;

        if (file != null) {

            if (file.isDirectory()) {

                String[] children = file.list();

                // A null listing, for example on an I/O error, makes this check throw instead of
                // being treated as empty.
                Intrinsics.checkNotNullExpressionValue(children, "file.list()");

                int numberOfChildren = children.length;

                for (int i = 0; i < numberOfChildren; i++) {
                    // The recursive call comes first so the && short-circuit never skips later
                    // children once one deletion has failed.
                    result = deleteRecursively(new File(file, children[i])) && result;
                }

            } else {
                result = file.delete();
            }

        }

        return result;
    }

    public final void clearCache(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        File cacheDir = context.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "context.cacheDir");

        // Works on the parent of the cache directory, so everything beside the cache is emptied,
        // not only the cache.
        File applicationDirectory = new File(cacheDir.getParent());

        if (applicationDirectory.exists()) {

            String[] fileNames = applicationDirectory.list();

            Intrinsics.checkNotNullExpressionValue(fileNames, "applicationDirectory.list()");

            for (String fileName : fileNames) {

                // Keep the lib folder
                if (!Intrinsics.areEqual(fileName, "lib"))
                    deleteRecursively(new File(applicationDirectory, fileName));

            }

        }

    }

    @NotNull
    public final File getExternalFile(@NotNull String fileName, @NotNull Context context) {

        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(context, "context");

        File externalFilesDirectory = context.getExternalFilesDir(null);

        // getExternalFilesDir can return null when shared storage is unavailable; the check then
        // throws rather than building a path from null.
        Intrinsics.checkNotNull(externalFilesDirectory);

        Intrinsics.checkNotNullExpressionValue(externalFilesDirectory, "context.getExternalFilesDir(null)!!");

        // The name is appended after a slash, so "a.txt" gives <external dir>/a.txt. Only the path
        // is built; nothing is created on disk.
        return new File(externalFilesDirectory + "/" + fileName);
    }

    /**
     * Save a bitmap object as a JPEG to external memory
     *
     * @param finalBitmap The bitmap object to be saved as a file
     */
    public final void saveBitmapAsJpeg(@NotNull Bitmap finalBitmap,
            @NotNull String fileName,
            @NotNull Context context) {

        Intrinsics.checkNotNullParameter(finalBitmap, "finalBitmap");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(context, "context");

        File externalFilesDirectory = context.getExternalFilesDir(null);

        Intrinsics.checkNotNull(externalFilesDirectory);

        Intrinsics.checkNotNullExpressionValue(externalFilesDirectory, "context.getExternalFilesDir(null)!!");

        String path = externalFilesDirectory.getPath();

        // ".jpg" is always appended, so fileName should come without an extension; "cover" becomes
        // cover.jpg.
        File myFile = new File(path + "/" + fileName + ".jpg");

        if (myFile.exists()) {
            // Any earlier file with the same name is removed before writing.
            myFile.delete();
        }

        try {

            FileOutputStream out = new FileOutputStream(myFile);

            // 90 is the JPEG quality on the 0 to 100 scale that compress takes.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);

            out.flush();

            out.close();

        } catch (Exception e) {
            // Write failures are only printed, so the caller gets no signal that nothing was
            // saved.
            e.printStackTrace();
        }

    }

    private AppFileUtils() {
    }

}
