/*
 * Holds one compile-time int constant, drawerArrowStyle, and nothing else.
 */
package unnamed;

public final class DrawerArrowStyleId {
  public static final int drawerArrowStyle = 2130968711;

}
