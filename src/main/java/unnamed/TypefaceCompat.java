/*
 * Creates Typeface objects across Android versions by delegating to one implementation, which the
 * static initializer chooses once from the SDK level. Resource-based results are cached in a
 * 16-entry LRU map keyed by package, resource id and style. Font-family resources come either from
 * a font provider request, with a named system font tried first, or from font files through the
 * delegate. Callers can receive the outcome through an optional FontCallback. The cache is filled
 * by c and createFromResourcesFontFile and read by f.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

import androidx.collection.LruCache;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

public class TypefaceCompat {
    private static final TypefaceCompatBaseImpl a;
    private static final LruCache<String, Typeface> b;

    public TypefaceCompat() {
    }

    /**
     * Rejects a null context. Below API 21 it first tries a font-family mapping from the delegate
     * through g; otherwise, or when that yields null, it falls back to Typeface.create.
     */
    public static Typeface a(Context context, Typeface family, int style) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        } else {
            if (Build.VERSION.SDK_INT < 21) {
                Typeface typeface = g(context, family, style);
                if (typeface != null) {
                    return typeface;
                }
            }

            return Typeface.create(family, style);
        }
    }

    public static Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontsContractCompat.FontInfo[] fonts, int style) {
        return a.createFromFontInfo(context, cancellationSignal, fonts, style);
    }

    public static Typeface c(Context context, FontResourcesParserCompat.FamilyResourceEntry family, Resources resources, int id, int style, ResourcesCompat.FontCallback fontCallback, Handler mainHandler, boolean isRequestFromLayoutInflator) {
        Typeface typeface;
        if (family instanceof FontResourcesParserCompat.ProviderResourceEntry) {
            FontResourcesParserCompat.ProviderResourceEntry providerFamily = (FontResourcesParserCompat.ProviderResourceEntry)family;
            // A resolvable system font name skips the provider request, and the callback still
            // gets an async success.
            Typeface systemTypeface = h(providerFamily.getSystemFontFamilyName());
            if (systemTypeface != null) {
                if (fontCallback != null) {
                    fontCallback.callbackSuccessAsync(systemTypeface, mainHandler);
                }
                return systemTypeface;
            }
            // For layout-inflater requests, the call blocks when the family's fetch strategy
            // equals 0 and uses the family's timeout; for other callers it blocks only when no
            // callback was given, with timeout -1.
            boolean isBlocking = isRequestFromLayoutInflator ? providerFamily.getFetchStrategy() == 0 : fontCallback == null;
            int timeout = isRequestFromLayoutInflator ? providerFamily.getTimeout() : -1;
            // Request outcomes are forwarded to fontCallback through the nested callback adapter.
            typeface = FontsContractCompat.requestFont(context, providerFamily.getRequest(), style, isBlocking, timeout, ResourcesCompat.FontCallback.getHandler(mainHandler), new TypefaceCompat.a(fontCallback));
        } else {
            // Any entry that is not a provider entry is cast to a font-files entry; the callback
            // then gets success or fail code -3.
            typeface = a.createFromFontFamilyFilesResourceEntry(context, (FontResourcesParserCompat.FontFamilyFilesResourceEntry)family, resources, style);
            if (fontCallback != null) {
                if (typeface != null) {
                    fontCallback.callbackSuccessAsync(typeface, mainHandler);
                } else {
                    fontCallback.callbackFailAsync(-3, mainHandler);
                }
            }
        }

        // Only non-null results are cached, so after a failed load a later f lookup for that key
        // misses.
        if (typeface != null) {
            b.put(e(resources, id, style), typeface);
        }

        return typeface;
    }

    public static Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style) {
        Typeface typeface = a.createFromResourcesFontFile(context, resources, id, path, style);
        if (typeface != null) {
            b.put(e(resources, id, style), typeface);
        }

        return typeface;
    }

    /**
     * Builds the cache key; for example, package "pkg", id 42 and style 1 give "pkg-42-1", so each
     * style of one resource is cached separately.
     */
    private static String e(Resources resources, int id, int style) {
        return resources.getResourcePackageName(id) + "-" + id + "-" + style;
    }

    /**
     * Returns the cached typeface, or null on a miss; a hit also marks the entry as recently used.
     */
    public static Typeface f(Resources resources, int id, int style) {
        return b.get(e(resources, id, style));
    }

    /**
     * Returns null when the delegate knows no font-family entry for the given typeface.
     */
    private static Typeface g(Context context, Typeface family, int style) {
        FontResourcesParserCompat.FontFamilyFilesResourceEntry cfont = a.getFontFamily(family);
        return cfont == null ? null : a.createFromFontFamilyFilesResourceEntry(context, cfont, context.getResources(), style);
    }

    // Returns the named system font, or null when it is missing or resolves to the default typeface.
    private static Typeface h(String familyName) {
        Typeface result = null;
        if (familyName != null && !familyName.isEmpty()) {
            Typeface typeface = Typeface.create(familyName, 0);
            // Typeface.create gives a fallback rather than null for an unknown name, so a result
            // equal to the default style-0 typeface is treated as missing.
            Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
            if (typeface != null && !typeface.equals(defaultTypeface)) {
                result = typeface;
            }
        }
        return result;
    }

    static {
        // The checks run from newest to oldest; API 24 also needs the delegate's isUsable check,
        // and if that fails it falls through to the API 21 delegate.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29) {
            a = new FontCompatFontProvider();
        } else if (sdkInt >= 28) {
            a = new TypefaceCompatApi28Impl();
        } else if (sdkInt >= 26) {
            a = new TypefaceCompatApi26Impl();
        } else if (sdkInt >= 24 && TypefaceCompatApi24Impl.isUsable()) {
            a = new TypefaceCompatApi24Impl();
        } else if (sdkInt >= 21) {
            a = new TypefaceCompatApi21Impl();
        } else {
            a = new TypefaceCompatBaseImpl();
        }

        // Holds at most 16 entries and evicts the least recently used one first.
        b = new LruCache(16);
    }

    /**
     * Adapts provider request outcomes to an optional ResourcesCompat.FontCallback; with a null
     * callback both outcomes are dropped.
     */
    public static class a extends FontsContractCompat.FontRequestCallback {
        private ResourcesCompat.FontCallback callback;

        public a(ResourcesCompat.FontCallback callback) {
            this.callback = callback;
        }

        public void onTypefaceRequestFailed(int reason) {
            if (this.callback != null) {
                this.callback.onFontRetrievalFailed(reason);
            }

        }

        public void onTypefaceRetrieved(Typeface typeface) {
            if (this.callback != null) {
                this.callback.onFontRetrieved(typeface);
            }

        }
    }
}
