/*
 * A ListenableFuture completed by hand. create() is the only way to obtain one, and set,
 * setException and setFuture are made public by delegating to AbstractFuture. Each returns whether
 * that call completed the future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.work.impl.utils.futures.AbstractFuture;

public final class SettableFuture<V> extends AbstractFuture<V> {
    private SettableFuture() {
    }

    public static <V> SettableFuture<V> create() {
        return new SettableFuture<>();
    }

    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(ListenableFuture<? extends V> listenableFuture) {
        return super.setFuture(listenableFuture);
    }
}
