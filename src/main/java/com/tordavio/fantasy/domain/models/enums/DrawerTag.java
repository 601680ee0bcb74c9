/*
 * Tags naming drawer menu entries; the constants carry no serialized value or other data.
 */
package com.tordavio.fantasy.domain.models.enums;

public enum DrawerTag {
    PREMIUM_SUBSCRIBED,
    PREMIUM_LOUNGE,
    ACCOUNT,
    FEEDBACK,
    BLOG,
    NOTIFICATIONS_SETTINGS,
    ABOUT,
    FAQ,
    LOGOUT,
    QA_PREFS,
    PROFILE;
}
