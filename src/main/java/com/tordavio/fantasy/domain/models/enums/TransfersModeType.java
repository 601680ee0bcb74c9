/*
 * Two transfer modes, plain constants with no serialized string value.
 */
package com.tordavio.fantasy.domain.models.enums;

public enum TransfersModeType {
    FROM_TEAM,
    FROM_MARKET
}
