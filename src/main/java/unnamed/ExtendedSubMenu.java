/*
 * Joins the support library's SupportMenu contract with the platform SubMenu into one type and
 * adds no members of its own.
 */
package unnamed;

import android.view.SubMenu;

import androidx.core.internal.view.SupportMenu;

public interface ExtendedSubMenu extends SupportMenu, SubMenu {
}
