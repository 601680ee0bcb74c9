/*
 * Decodes a content Uri in two passes, each opening and closing its own stream through decode. The
 * bounds-only first pass fills outWidth and outHeight without pixels. The sample size is then
 * doubled until both sides fit, and the second pass decodes at that size.
 */
package com.tordavio.fantasy.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Pictures picked from the gallery, decoded at a reduced size: the image is sampled down by powers
 * of two until both sides fit in MAX_SIDE pixels, so a camera photo does not fill the memory of a
 * small preview.
 */
public final class BitmapLoader {

    private static final int MAX_SIDE = 1024;

    private BitmapLoader() {
    }

    public static Bitmap decodeSampledBitmap(Uri uri, Context context) throws FileNotFoundException {
        if (uri == null) {
            // A null Uri is reported as FileNotFoundException, the same exception as an unreadable
            // one, so callers handle one case.
            throw new FileNotFoundException("No image selected");
        }
        ContentResolver resolver = context.getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(resolver, uri, options);

        int sampleSize = 1;
        // Example: 4000x3000 needs 4000 below 1024, giving 1, 2, then 4, which yields about
        // 1000x750; bounds that fail to decode leave -1 and sampleSize 1.
        while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return decode(resolver, uri, options);
    }

    private static Bitmap decode(ContentResolver resolver, Uri uri, BitmapFactory.Options options) throws FileNotFoundException {
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        try {
            // BitmapFactory returns null for data it can't decode, so the result may be null
            // without an exception.
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
                // The bitmap, if any, is already decoded.
            }
        }
    }
}
