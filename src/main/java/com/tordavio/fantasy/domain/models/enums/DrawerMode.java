/*
 * Three drawer modes, plain constants with no attached string value.
 */
package com.tordavio.fantasy.domain.models.enums;

public enum  DrawerMode {
    SALARY,
    DRAFT,
    HOME
}
