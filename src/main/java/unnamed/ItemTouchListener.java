/*
 * Reports one moved row as its old and new adapter positions.
 */
package unnamed;

/**
 * An adapter whose rows the user drags to a new place.
 */
public interface ItemTouchListener {

    void onItemMove(int fromPosition, int toPosition);
}
