/*
 * Three-way sentiment; declaration order gives POSITIVE, NEUTRAL and NEGATIVE ordinals 0 to 2.
 */
package unnamed;

public enum Sentiment {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
