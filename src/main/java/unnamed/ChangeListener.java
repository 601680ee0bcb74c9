package unnamed;

/**
 * Callbacks for added and removed change events.
 */
public interface ChangeListener {


    void onAdded(ChangeEvent event);

    void onRemoved(ChangeEvent event);

}
