/*
 * Converts a string to a constant of the given enum, upper-casing it with Locale.ROOT so "hour"
 * finds HOUR; a null or unknown key gives null.
 */
package com.tordavio.fantasy.utils;

public class EnumUtils {

    public static <E extends Enum<E>> E parseEnum(Class<E> enumType, String key){
        if(key != null)
            try { return Enum.valueOf(enumType, key.toUpperCase(java.util.Locale.ROOT)); } catch(Throwable ignored) { return null; }
        return null;
    }

}
