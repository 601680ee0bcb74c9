/*
 * Maps three horizontal alignments to Android layout gravity flags and to View text-alignment
 * constants. START and END use the direction-aware START/END gravity only on JELLY_BEAN_MR1 or
 * later, and LEFT/RIGHT on older platforms.
 */
package unnamed;

import android.os.Build;
import android.view.Gravity;
import android.view.View;

public enum Alignment {
   START, CENTER, END;

   private static final boolean supportsRtlGravity = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;

   public int getGravity() {
      switch (this) {
         case START:
            return supportsRtlGravity ? Gravity.START : Gravity.LEFT;
         case CENTER:
            return Gravity.CENTER_HORIZONTAL;
         case END:
            return supportsRtlGravity ? Gravity.END : Gravity.RIGHT;
         default:
            throw new IllegalStateException("Invalid gravity constant");
      }
   }

   public int getLegacyGravity() {
      switch (this) {
         case START:
            return View.TEXT_ALIGNMENT_VIEW_START;
         case CENTER:
            return View.TEXT_ALIGNMENT_CENTER;
         case END:
            return View.TEXT_ALIGNMENT_VIEW_END;
      }

      // Never reached for the three constants, but Java requires a return after a switch with no
      // default.
      return View.TEXT_ALIGNMENT_VIEW_START;
   }
}
