/*
 * Three error presentation kinds; name and ordinal are their only data.
 */
package com.tordavio.fantasy.domain.models.enums;

public enum ErrorAction {
    SNACKBAR_RETRY,
    SNACKBAR_INFO,
    DIALOG_DISPLAY;
}
