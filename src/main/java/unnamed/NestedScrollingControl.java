/*
 * Contract for reading whether nested scrolling is enabled and for stopping it.
 */
package unnamed;

public interface NestedScrollingControl {
    public abstract boolean isNestedScrollingEnabled();
    public abstract void stopNestedScroll();
}
