/*
 * Font bytes reach a Typeface along two routes: a provider result opened through the content
 * resolver, or a raw resource opened by id. Both go through createFromInputStream, which makes a
 * uniquely named file in the cache directory, copies the stream into it, loads it and deletes it
 * again. Both routes choose one font from their candidates with the same weight-and-slant score in
 * styleDistance. The only shared state is the weak map from built typefaces to their family
 * entries; every read and write of it locks on the map.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontsContractCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Builds typefaces by copying the font bytes to a temporary file in the cache directory and
 * loading that file. Typefaces made from a font family entry remember the entry, so
 * getFontFamily can hand it back.
 */
public class TypefaceCompatBaseImpl {
    /**
     * Names are this prefix, the process id, the thread id and a counter, so threads and processes
     * sharing one cache directory start from different names.
     */
    private static final String TEMP_FILE_PREFIX = ".font-compat-";
    /**
     * Weak keys let a typeface be collected once nothing else holds it, which drops its entry; the
     * map is not thread-safe by itself, hence the locking around each use.
     */
    private final Map<Typeface, FontResourcesParserCompat.FontFamilyFilesResourceEntry> families = new WeakHashMap<>();

    public TypefaceCompatBaseImpl() {
    }

    /**
     * Picks the font closest to the style: weight 700 for bold, 400 otherwise, with a matching
     * slant breaking ties in weight.
     */
    protected FontsContractCompat.FontInfo findBestInfo(FontsContractCompat.FontInfo[] fonts, int style) {
        // With the strict less-than below, the earliest font wins among equal scores; an empty
        // array gives null.
        FontsContractCompat.FontInfo best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontsContractCompat.FontInfo font : fonts) {
            int score = styleDistance(font.getWeight(), font.isItalic(), style);
            if (best == null || score < bestScore) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    protected Typeface createFromInputStream(Context context, InputStream is) {
        // Null means there is no cache directory or all 100 candidate names failed.
        File tempFile = createTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!copyToFile(tempFile, is)) {
                return null;
            }
            // A stream that is not a readable font makes createFromFile throw, which the catch
            // below turns into null.
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException e) {
            // createFromFile throws when the file is not a font it can read.
            return null;
        } finally {
            // Runs on success and on failure once the file exists, so this method leaves no
            // temporary file behind.
            tempFile.delete();
        }
    }

    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontsContractCompat.FontInfo[] fonts, int style) {
        // Without this check findBestInfo would return null and font.getUri() below would throw.
        if (fonts.length < 1) {
            return null;
        }
        FontsContractCompat.FontInfo font = findBestInfo(fonts, style);
        // openInputStream may return null, handled below; try-with-resources closes the stream
        // after it has been copied.
        try (InputStream is = context.getContentResolver().openInputStream(font.getUri())) {
            return is == null ? null : createFromInputStream(context, is);
        } catch (IOException e) {
            return null;
        }
    }

    public Typeface createFromFontFamilyFilesResourceEntry(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry entry, Resources resources, int style) {
        FontResourcesParserCompat.FontFileResourceEntry best = null;
        int bestScore = Integer.MAX_VALUE;
        // Same scoring as findBestInfo; an entry with no files leaves best null and the method
        // returns null.
        for (FontResourcesParserCompat.FontFileResourceEntry file : entry.getEntries()) {
            int score = styleDistance(file.getWeight(), file.isItalic(), style);
            if (best == null || score < bestScore) {
                best = file;
                bestScore = score;
            }
        }
        if (best == null) {
            return null;
        }
        Typeface typeface = createFromResourcesFontFile(context, resources, best.getResourceId(), best.getFileName(), style);
        if (typeface != null) {
            // Only a typeface that was actually built is recorded, so getFontFamily maps it back
            // to this entry.
            synchronized (families) {
                families.put(typeface, entry);
            }
        }
        return typeface;
    }

    public Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style) {
        // NotFoundException comes from an unknown id; IOException can only come from closing,
        // because copying catches its own errors.
        try (InputStream is = resources.openRawResource(id)) {
            return createFromInputStream(context, is);
        } catch (IOException | Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * Returns the family entry the typeface was built from, or null for any other typeface.
     */
    FontResourcesParserCompat.FontFamilyFilesResourceEntry getFontFamily(Typeface typeface) {
        if (typeface == null) {
            return null;
        }
        synchronized (families) {
            return families.get(typeface);
        }
    }

    private static int styleDistance(int weight, boolean italic, int style) {
        // Weight distance counts double and a slant mismatch adds 1, so slant only decides between
        // fonts equally far in weight: for BOLD alone, an italic 700 scores 1 and an upright 600
        // scores 200.
        int wantedWeight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean wantedItalic = (style & Typeface.ITALIC) != 0;
        return Math.abs(weight - wantedWeight) * 2 + (italic == wantedItalic ? 0 : 1);
    }

    private static File createTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = TEMP_FILE_PREFIX + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        // createNewFile returns false when the name exists, and an IOException also moves on to
        // the next counter value.
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // Try the next name.
            }
        }
        return null;
    }

    private static boolean copyToFile(File file, InputStream is) {
        // Passing false truncates any leftover content; the input stream stays open, since its
        // caller closes it.
        try (OutputStream os = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at end of stream, and each partial read is written with its
            // actual length.
            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
