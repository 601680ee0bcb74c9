/*
 * Adds a Kotlin factory that forwards named, defaulted arguments to the Java BottomNavigationItem
 * constructor, so a caller need pass only label, level and action.
 */
package com.tordavio.fantasy.ui.common.viewmodel

import com.tordavio.fantasy.domain.models.enums.BottomNavTag

/**
 * Calling the constructor through this alias keeps the body from resolving to the factory function
 * of the same name.
 */
private typealias NavigationItem = BottomNavigationItem

/**
 * Builds a BottomNavigationItem with the parameter names and defaults that the Kotlin builders use
 * (the class is Java, which takes no named arguments): [isEnabled] shows the item on the bottom
 * bar, [isClickable] lets it be opened, [level] is its type and [position] its id. Its parameters
 * come in another order than the constructor's, so the two don't clash.
 */
fun BottomNavigationItem(
    label: String?,
    icon: Int = -1,
    level: Int,
    action: ItemAction?,
    link: Link? = null,
    tag: BottomNavTag? = null,
    isEnabled: Boolean = false,
    isClickable: Boolean = true,
    position: Int = -1
): BottomNavigationItem = NavigationItem(icon, label, level, action, link, tag, isEnabled, isClickable, position)
