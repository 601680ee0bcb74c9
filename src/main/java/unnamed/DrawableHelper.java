/*
 * Provides drawables and color state lists for a Context. Drawables come straight from the shared
 * AppCompat ResourceManagerInternal. On API 23 and above, color state lists come from the
 * framework. Below that, getColorStateList first checks a per-Context cache whose entries stay
 * valid only while the Context's Configuration is unchanged. On a miss it inflates the resource's
 * XML against the Context theme and caches the result. If inflation yields null, it falls back to
 * ContextCompat. All cache reads and writes happen under one shared lock.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;

import java.util.WeakHashMap;

public final class DrawableHelper {

    /**
     * Each thread gets its own reusable TypedValue for isColorResource, so lookups neither
     * allocate per call nor need locking.
     */
    private static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    /**
     * Weak keys let a Context be garbage collected along with its cached lists; each SparseArray
     * maps a resource id to its entry.
     */
    private static final WeakHashMap<Context, SparseArray<CacheEntry>> colorStateListCache = new WeakHashMap<>(0);
    /**
     * WeakHashMap and SparseArray are not thread-safe, so every access to colorStateListCache goes
     * through this lock.
     */
    private static final Object cacheLock = new Object();

    public static Drawable getDrawable(Context context, int resId) {
        return androidx.appcompat.widget.ResourceManagerInternal.get().getDrawable(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        // The framework resolves themed color state lists itself from API 23, so the local cache
        // is bypassed entirely.
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColorStateList(resId);
        }

        ColorStateList csl = getCachedColorStateList(context, resId);
        if (csl != null) {
            return csl;
        }

        csl = loadColorStateList(context, resId);
        if (csl != null) {
            addToCache(context, resId, csl);
            return csl;
        }

        // Reached for plain color resources and for XML that failed to inflate; results from this
        // fallback are not cached.
        return ContextCompat.getColorStateList(context, resId);
    }

    private static ColorStateList getCachedColorStateList(Context context, int resId) {
        synchronized (cacheLock) {
            final SparseArray<CacheEntry> entries = colorStateListCache.get(context);
            if (entries != null && entries.size() > 0) {
                final CacheEntry entry = entries.get(resId);
                if (entry != null) {
                    // An entry made under another configuration, such as before a rotation or
                    // night-mode change, is dropped so the next call re-inflates it.
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        return entry.colorStateList;
                    } else {
                        entries.remove(resId);
                    }
                }
            }
        }
        return null;
    }

    private static void addToCache(Context context, int resId, ColorStateList colorStateList) {
        synchronized (cacheLock) {
            SparseArray<CacheEntry> entries = colorStateListCache.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                colorStateListCache.put(context, entries);
            }
            // The configuration is stored beside the list so that getCachedColorStateList can
            // reject the entry once it no longer matches.
            entries.append(resId, new CacheEntry(colorStateList, context.getResources().getConfiguration()));
        }
    }

    /**
     * Inflates the {@link ColorStateList} for the resource provided in {@code resId}.
     *
     * @return the inflated ColorStateList, or null if the resource could not be inflated.
     */
    private static ColorStateList loadColorStateList(Context context, int resId) {
        // A literal color value has no XML to parse, so null sends the caller to the ContextCompat
        // fallback.
        if (isColorResource(context, resId)) {
            // If the file is a color resource, return null...
            return null;
        }
        final Resources resources = context.getResources();
        final XmlResourceParser xml = resources.getXml(resId);
        try {
            // Otherwise inflate it from its XML
            return ColorStateListInflaterCompat.createFromXml(resources, xml, context.getTheme());
        } catch (Exception e) {
            // Any inflation failure is logged and turned into null, which makes getColorStateList
            // fall back to ContextCompat.
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            return null;
        }
    }

    /**
     * Check whether a resource is a color resource.
     */
    private static boolean isColorResource(final Context context, final int resId) {
        final Resources resources = context.getResources();
        final TypedValue value = getTypedValue();
        // resolveRefs is true, so a reference that ends in a literal color is still treated as a
        // color resource.
        resources.getValue(resId, value, true);
        // The inclusive range covers every packed color int format.
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    private static TypedValue getTypedValue() {
        TypedValue tv = typedValueCache.get();
        if (tv == null) {
            tv = new TypedValue();
            typedValueCache.set(tv);
        }
        return tv;
    }

    private static class CacheEntry {
        final ColorStateList colorStateList;
        final Configuration configuration;

        CacheEntry(final ColorStateList csl, final Configuration config) {
            colorStateList = csl;
            configuration = config;
        }
    }
}
