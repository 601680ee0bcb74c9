/*
 * Spring system that can only be made through create, which passes a looper from
 * ListenerHolders.create to the BaseSpringSystem constructor.
 */
package unnamed;

import com.facebook.rebound.BaseSpringSystem;
import com.facebook.rebound.SpringLooper;

public class DefaultFactory extends BaseSpringSystem {
    private DefaultFactory(SpringLooper listenerHolder) {
        super(listenerHolder);
    }

    public static DefaultFactory create() {
        return new DefaultFactory(ListenerHolders.create());
    }
}
