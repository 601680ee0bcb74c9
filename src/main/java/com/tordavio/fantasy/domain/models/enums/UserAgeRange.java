/*
 * Two age-range constants with no attached value or serialized name.
 */
package com.tordavio.fantasy.domain.models.enums;

public enum UserAgeRange {
    EIGHTEEN_TO_TWENTY,
    LESS_THAN_EIGHTEEN;
}
