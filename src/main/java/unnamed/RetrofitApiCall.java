/*
 * Every method forwards to the wrapped Retrofit Call, so execution and cancellation follow
 * Retrofit's rules. A call runs once, through either execute or enqueue, and clone gives a fresh
 * call that can run again.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An {@link ApiCall} backed by a Retrofit call.
 */
final class RetrofitApiCall<T> implements ApiCall<T> {
    private final Call<T> delegate;

    RetrofitApiCall(Call<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Response<T> execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public void enqueue(Callback<T> callback) {
        delegate.enqueue(callback);
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @SuppressWarnings("MethodDoesntCallSuperMethod")
    @Override
    public ApiCall<T> clone() {
        // The cloned call is wrapped again, so the copy is still an ApiCall.
        return new RetrofitApiCall<>(delegate.clone());
    }

    @Override
    public Request getRequest() {
        return delegate.request();
    }
}
