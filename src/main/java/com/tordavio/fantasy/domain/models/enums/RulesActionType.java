/*
 * Plain constants for actions offered about rules, with no serialized form.
 */
package com.tordavio.fantasy.domain.models.enums;

public enum RulesActionType {
    DISMISS,
    SHOW_RULES,
    AUTOCOMPLETE
}
