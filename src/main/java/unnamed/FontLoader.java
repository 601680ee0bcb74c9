package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * The app's font resources as typefaces. A font that can't be loaded gives the default typeface,
 * so text still shows.
 */
public final class FontLoader {

    private FontLoader() {
    }

    public static Typeface getFont(Context context, int fontRes) {
        Typeface typeface = ResourcesCompat.getFont(context, fontRes);
        return typeface != null ? typeface : Typeface.DEFAULT;
    }

    public static Typeface loadFont(Context context, int fontRes) {
        return getFont(context, fontRes);
    }
}
