package unnamed;

/**
 * Callbacks for added and removed change events.
 */
public interface ChangeListener {


    void onAdded(com.facebook.rebound.BaseSpringSystem event);

    void onRemoved(com.facebook.rebound.BaseSpringSystem event);

}
