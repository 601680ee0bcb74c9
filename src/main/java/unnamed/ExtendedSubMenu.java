package unnamed;

import android.view.SubMenu;

/**
 * Joins the platform SubMenu contract with ExtendedMenu under one type.
 */
public interface ExtendedSubMenu extends ExtendedMenu, SubMenu {
}
