/*
 * Ascending or descending order; only name and ordinal distinguish the constants.
 */
package com.tordavio.fantasy.domain.models.enums;

public enum SortOrderKey {
    ASC,
    DESC
}
