/*
 * OkHttp interceptor that opens the network stream itself from the chain's stream allocation,
 * using the delegate client's settings, and proceeds with that stream.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class RequestInterceptor implements Interceptor {

    public final OkHttpClient delegate;

    public RequestInterceptor(OkHttpClient delegate){
        this.delegate = delegate;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        Request request = realInterceptorChain.request();
        StreamAllocation streamAllocation = realInterceptorChain.streamAllocation();
        // Only non-GET requests get the extensive connection health check
        boolean doExtensiveHealthChecks = !request.method().equals("GET");

        // Java evaluates arguments left to right, so newStream runs before connection() reads the
        // connection that stream just acquired.
        return realInterceptorChain.proceed(request, streamAllocation, streamAllocation.newStream(delegate, chain, doExtensiveHealthChecks), streamAllocation.connection());
    }
}
