/*
 * Holds two int constants, assigned once in a static initializer.
 */
package unnamed;

public final class DrawableIds {
   public static final int primaryIconRes;
   public static final int secondaryIconRes;

   static {
      primaryIconRes = 2131230729;
      secondaryIconRes = 2131230735;
   }
}
