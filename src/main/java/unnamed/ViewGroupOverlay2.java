/*
 * Overlay for a ViewGroup that forwards adding and removing views to the inherited
 * overlayViewGroup. forGroup casts whatever fromView returns, so that object must already be of
 * this type.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

class ViewGroupOverlay2 extends ViewOverlayBase implements ViewCollection {
    ViewGroupOverlay2(Context context, ViewGroup group, View view) {
        super(context, group, view);
    }

    static ViewGroupOverlay2 forGroup(ViewGroup group) {
        return (ViewGroupOverlay2) ViewOverlayBase.fromView(group);
    }

    @Override
    public void add(View view) {
        overlayViewGroup.add(view);
    }

    @Override
    public void remove(View view) {
        overlayViewGroup.remove(view);
    }
}
