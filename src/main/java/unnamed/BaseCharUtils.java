/*
 * Offers the radix-aware lookup of Character.digit as a static helper; for example, 'f' in radix
 * 16 gives 15.
 */
package unnamed;

/**
 * Char helpers that CharDigitUtils inherits.
 */
abstract class BaseCharUtils {

    /**
     * Value of the digit in the given radix, or -1 when the char is not a digit of that radix.
     */
    public static int digitOf(char digit, int radix) {
        return Character.digit((int) digit, radix);
    }
}
