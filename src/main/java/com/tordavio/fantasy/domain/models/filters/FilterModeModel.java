/*
 * Names the two filter modes: salary cap and draft.
 */
package com.tordavio.fantasy.domain.models.filters;

public enum FilterModeModel {
    SALARY_CAP,
    DRAFT
}
