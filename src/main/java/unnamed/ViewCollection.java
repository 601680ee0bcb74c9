/*
 * Extends DrawableOverlay with operations to add and remove child views.
 */
package unnamed;

import android.view.View;

interface ViewCollection extends DrawableOverlay {

    void add(final View child);

    void remove(final View child);
}
