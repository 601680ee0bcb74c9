/*
 * Plain rule-kind constants with no attached string or serialized name.
 */
package com.tordavio.fantasy.domain.models.enums;

public enum RuleType {
    MAX_PLAYERS,
    MAX_PLAYERS_BY_CLUB,
    MAX_PLAYERS_POSITION,
    BUDGET_OVERFLOW
}
