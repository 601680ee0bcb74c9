/*
 * Builds Typefaces through the platform font API of API level 29 for the compat typeface loader.
 * Both family methods turn each source into a Font, start a FontFamily builder with the first font
 * that loads and add the rest. They return null when none loads, and otherwise map the requested
 * style bits onto a FontStyle. Any other exception in these builders also ends in null rather than
 * propagating, and the stream and best-match hooks are unsupported and throw.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontsContractCompat;

import java.io.IOException;
import java.io.InputStream;

public class FontCompatFontProvider extends TypefaceCompatBaseImpl {

    public FontCompatFontProvider() { }

    @Override
    public Typeface createFromFontFamilyFilesResourceEntry(
            Context context,
            final FontResourcesParserCompat.FontFamilyFilesResourceEntry familyEntry,
            Resources resources,
            final int style
    ) {
        try {
            FontResourcesParserCompat.FontFileResourceEntry[] fileEntries = familyEntry.getEntries();
            FontFamily.Builder familyBuilder = null;
            for (FontResourcesParserCompat.FontFileResourceEntry fileEntry : fileEntries) {
                try {
                    // Each entry carries its own weight, italic flag, collection index and
                    // variation settings, all taken from the parsed family entry.
                    Font font = new Font.Builder(resources, fileEntry.getResourceId())
                            .setWeight(fileEntry.getWeight())
                            .setSlant(fileEntry.isItalic() ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(fileEntry.getTtcIndex())
                            .setFontVariationSettings(fileEntry.getVariationSettings())
                            .build();
                    // The family builder needs a first font in its constructor, so it is created
                    // by whichever font loads first.
                    if (familyBuilder == null) {
                        familyBuilder = new FontFamily.Builder(font);
                    } else {
                        familyBuilder.addFont(font);
                    }
                } catch (IOException e) {
                    // Skip this font if it cannot be loaded.
                }
            }
            if (familyBuilder == null) {
                return null;
            }

            FontFamily family = familyBuilder.build();
            // Only the BOLD and ITALIC bits of style matter: Typeface.BOLD_ITALIC (3) gives weight
            // 700 with an italic slant, while 0 gives weight 400 upright.
            FontStyle fontStyle = new FontStyle(
                    ((style & Typeface.BOLD) != 0) ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                    ((style & Typeface.ITALIC) != 0) ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
            return new Typeface.CustomFallbackBuilder(family).setStyle(fontStyle).build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Typeface createFromFontInfo(
            Context context, CancellationSignal cancellationSignal,
            FontsContractCompat.FontInfo[] files, int style
    ) {
        ContentResolver resolver = context.getContentResolver();
        try {
            FontFamily.Builder familyBuilder = null;
            for (FontsContractCompat.FontInfo fileInfo : files) {
                // Each provider URI is opened read-only with the caller's cancellation signal, and
                // try-with-resources closes the descriptor once the Font is built; a null
                // descriptor skips that file.
                try (ParcelFileDescriptor descriptor =
                      resolver.openFileDescriptor(fileInfo.getUri(), "r", cancellationSignal)
                ) {
                    if (descriptor == null) {
                        continue;
                    }
                    // Unlike the resource path, no variation settings are applied here.
                    Font font = new Font.Builder(descriptor)
                            .setWeight(fileInfo.getWeight())
                            .setSlant(fileInfo.isItalic() ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(fileInfo.getTtcIndex())
                            .build();
                    if (familyBuilder == null) {
                        familyBuilder = new FontFamily.Builder(font);
                    } else {
                        familyBuilder.addFont(font);
                    }
                } catch (IOException e) {
                    // Skip this font if it cannot be loaded.
                }
            }
            if (familyBuilder == null) {
                return null;
            }
            FontFamily family = familyBuilder.build();
            FontStyle fontStyle = new FontStyle(
                    ((style & Typeface.BOLD) != 0) ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                    ((style & Typeface.ITALIC) != 0) ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
            return new Typeface.CustomFallbackBuilder(family).setStyle(fontStyle).build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected Typeface createFromInputStream(Context context, InputStream is) {
        // Both unsupported hooks throw unconditionally, so fonts must be loaded through the other
        // methods.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromResourcesFontFile(
            Context context, Resources resources, int id, String path, int style
    ) {
        try {
            // The requested style and path are not consulted; the typeface takes the style the
            // loaded Font reports, so a bold file stays bold even for a NORMAL request.
            Font font = new Font.Builder(resources, id).build();
            FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected FontsContractCompat.FontInfo findBestInfo(FontsContractCompat.FontInfo[] fonts, int style) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
