/*
 * Turns a decimal digit character into its numeric value, throwing for anything else. Also
 * compares two characters, with optional case folding that checks both their upper-case and
 * lower-case forms.
 */
package unnamed;

class CharDigitUtils extends BaseCharUtils {
    public static int toDecimalDigit(char digit) {
        int code = BaseCharUtils.digitOf(digit, 10);
        // A negative result from digitOf is treated as "not a digit". For '7' the code is 7 and is
        // returned; for 'x' it is negative and the exception follows.
        if (code < 0) {
            throw new IllegalArgumentException("Char " + digit + " is not a decimal digit");
        } else {
            return code;
        }
    }

    public static final boolean charsEqual(char c1, char c2, boolean ignoreCase) {
        boolean isMatched = true;
        if (c1 != c2) {
            if (!ignoreCase) {
                return false;
            }

            char u1 = Character.toUpperCase(c1);
            char u2 = Character.toUpperCase(c2);
            // Comparing upper-case forms alone can miss some pairs, so the upper-case forms are
            // lowered again and compared before the characters count as different.
            if (u1 != u2) {
                char l1 = Character.toLowerCase(u1);
                char l2 = Character.toLowerCase(u2);
                if (l1 != l2) {
                    return false;
                }
            }
        }

        return isMatched;
    }
}
