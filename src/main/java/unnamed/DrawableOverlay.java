package unnamed;

import android.graphics.drawable.Drawable;

/**
 * An overlay layer that draws drawables above a view's content.
 */
interface DrawableOverlay {
    void add(Drawable drawable);

    void remove(Drawable drawable);
}
