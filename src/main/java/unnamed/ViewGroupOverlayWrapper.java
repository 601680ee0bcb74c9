/*
 * Adapts a ViewGroup's overlay to ViewCollection. The overlay is looked up once at construction,
 * and each add or remove of a drawable or view is forwarded to it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

class ViewGroupOverlayWrapper implements ViewCollection {
   private final ViewGroupOverlay overlay;

   ViewGroupOverlayWrapper(ViewGroup view) {
      this.overlay = view.getOverlay();
   }

   public void add(Drawable drawable) {
      this.overlay.add(drawable);
   }

   public void remove(Drawable drawable) {
      this.overlay.remove(drawable);
   }

   /**
    * ViewGroupOverlay removes a view from its current parent when it is added to the overlay.
    */
   public void add(View view) {
      this.overlay.add(view);
   }

   public void remove(View view) {
      this.overlay.remove(view);
   }
}
