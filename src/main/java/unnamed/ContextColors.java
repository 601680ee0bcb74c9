/*
 * Static helpers that read colours and drawables through ContextCompat. The short names color and
 * drawable are aliases that return exactly what getColor and getDrawable return.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Colours and drawables of the app's resources, read through the given context's theme on every
 * Android version.
 */
public final class ContextColors {

    private ContextColors() {
    }

    /**
     * Throws Resources.NotFoundException for an id that is not a colour resource of this context.
     */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static int color(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static Drawable drawable(Context context, int drawableRes) {
        return getDrawable(context, drawableRes);
    }
}
