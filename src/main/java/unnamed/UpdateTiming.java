/*
 * Enumerates three update timings; the shown code attaches no behavior to any of them.
 */
package unnamed;

public enum UpdateTiming {
    IMMEDIATE,

    BOUNDARY,

    END;
}
