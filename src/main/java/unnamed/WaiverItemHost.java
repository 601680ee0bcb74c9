/*
 * Single-method callback that takes the row position awaiting delete confirmation.
 */
package unnamed;

/**
 * A screen listing waivers that the user removes by swiping a row away: it asks for confirmation
 * before the waiver at that position goes.
 */
public interface WaiverItemHost {
    void confirmDelete(int position);
}
