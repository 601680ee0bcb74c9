/*
 * The same pattern for Maybe: the package-private constructor stores the upstream in a final field
 * that subclasses read.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

/**
 * Base of Maybe operators that read from a single upstream source, kept for subscribeActual.
 */
abstract class AbstractSingleOperator<T, R> extends Maybe<R> {

    protected final MaybeSource<T> source;

    AbstractSingleOperator(MaybeSource<T> source) {
        this.source = source;
    }
}
