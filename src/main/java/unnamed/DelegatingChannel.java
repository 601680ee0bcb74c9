package unnamed;

import com.google.common.base.MoreObjects;

/**
 * A channel that delegates all its operation to another channel.
 */
abstract class DelegatingChannel extends es0 {
    private final es0 delegate;

    DelegatingChannel(es0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public String a() {
        return delegate.a();
    }

    @Override
    public <RequestT, ResponseT> wq0<RequestT, ResponseT> h(
            is0<RequestT, ResponseT> method, tq0 callOptions) {
        return delegate.h(method, callOptions);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this).add("delegate", delegate).toString();
    }
}
