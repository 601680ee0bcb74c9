/*
 * Subclasses in this package pass their upstream once to the package-private constructor and
 * subscribe to it through the final source field.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Base of Observable operators that read from a single upstream source, kept for subscribeActual.
 */
abstract class AbstractObservableWithUpstream<T, U> extends Observable<U> {

    protected final ObservableSource<T> source;

    AbstractObservableWithUpstream(ObservableSource<T> source) {
        this.source = source;
    }
}
