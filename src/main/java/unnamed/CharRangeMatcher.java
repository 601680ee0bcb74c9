/*
 * Declares one check: whether the characters of a sequence between two indices match.
 */
package unnamed;

public interface CharRangeMatcher {

  boolean matchesRange(CharSequence s, int start, int end);
}
