package com.tordavio.fantasy.domain.models.enums;

/**
 * What a player interaction on the team screen should do.
 */
public enum PlayerActionType {
    REPLACE,
    TRANSFER,
    REMOVE,
    ADD,
    SHOW,
    SET_CAPTAIN,
    SET_SUB_CAPTAIN;
}
