/*
 * Choices for the action field of BottomNavigationItem and ProfileItem.
 */
package com.tordavio.fantasy.ui.common.viewmodel;

public enum ItemAction {
    FRAGMENT,
    EMAIL,
    BROWSER,
    LOGOUT,
    NONE,
    LINK,
    DIALOG
}
