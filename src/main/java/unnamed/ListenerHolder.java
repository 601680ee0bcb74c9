/*
 * Abstract base that stores a spring system for subclasses and declares start and stop.
 */
package unnamed;

public abstract class ListenerHolder {

    protected com.facebook.rebound.BaseSpringSystem listener;

    public void setListener(com.facebook.rebound.BaseSpringSystem listener) {
        this.listener = listener;
    }

    public abstract void start();
    public abstract void stop();
}
