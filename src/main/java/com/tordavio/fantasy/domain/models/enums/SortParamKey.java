/*
 * Marks a sort parameter as main or auxiliary, with no attached value.
 */
package com.tordavio.fantasy.domain.models.enums;

public enum SortParamKey {
    MAIN,
    AUX
}
