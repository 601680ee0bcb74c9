/*
 * Sits in an OkHttp chain and turns each HTTP reply outside 200 to 206 into a thrown IOException,
 * except a bodyless one, which is passed back. The IOException's cause is a typed exception
 * carrying a translated or server-supplied message. intercept proceeds with the request and
 * returns the response untouched for a success code. Otherwise it reports 503 as service
 * unavailable, or parses the body with Gson as a BaseResponse to choose between an auth error, an
 * API error and a generic one. Timeouts and unknown hosts raised while proceeding are rewrapped
 * the same way, and SSL failures are logged to Crashlytics before being rethrown.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.tordavio.fantasy.data.api.exceptions.ApiAuthException;
import com.tordavio.fantasy.data.api.exceptions.ApiException;
import com.tordavio.fantasy.data.api.exceptions.NetworkTimeOutException;
import com.tordavio.fantasy.data.api.exceptions.NetworkUnknownHostException;
import com.tordavio.fantasy.data.api.exceptions.ServiceUnavailableException;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import javax.net.ssl.SSLException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ApiErrorInterceptor implements Interceptor {

    /**
     * Codes treated as success; membership here is the only check before the response goes back
     * unchanged, so a 207 reply, for instance, goes through the error handling below.
     */
    @NotNull
    private final ArrayList<Integer> successCodes;

    public ApiErrorInterceptor(@NotNull StringProvider manager, @NotNull Gson gson) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.manager = manager;
        this.gson = gson;

        ArrayList<Integer> list = new ArrayList();
        list.add(Integer.valueOf(200));
        list.add(Integer.valueOf(201));
        list.add(Integer.valueOf(202));
        list.add(Integer.valueOf(203));
        list.add(Integer.valueOf(204));
        list.add(Integer.valueOf(205));
        list.add(Integer.valueOf(206));
        Unit unit = Unit.INSTANCE;
        this.successCodes = list;
    }

    @Nullable
    @Override
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Response response = null;
        try {
            response = chain.proceed(chain.request());
            if (this.successCodes.contains(response.code()))
                return response;
            // A 503 is closed and reported before any body read, so its body is never parsed.
            if (response.code() == 503) {
                response.close();
                throw new IOException((Throwable)new ServiceUnavailableException(this.manager.translate("error_service_unavailable")));
            }
            ResponseBody body = response.body();
            if (body != null) {
                // body.string() reads the whole body in one go; a null result from Gson, as for an
                // empty body, falls to the unexpected-error message.
                BaseResponse baseResponse = (BaseResponse) this.gson.fromJson(body.string(), BaseResponse.class);
                if (baseResponse == null) {
                    throw new IOException(this.manager.translate("error_api_unexpected"));
                } else if (baseResponse.getUserMessage() == null && baseResponse.getError() != null) {
                    throw new IOException((Throwable)
                            new ApiAuthException(baseResponse.getDeveloperMessage(), baseResponse.getError()));
                } else if (baseResponse.getUserMessage() != null) {
                    throw new IOException((Throwable)
                            new ApiException(baseResponse.getUserMessage(), baseResponse.getErrorCode()));
                } else {
                    throw new IOException(this.manager.translate("error_api_unexpected"));
                }
            }
        } catch (final SocketTimeoutException e) {
            throw new IOException((Throwable)new NetworkTimeOutException(this.manager.translate("error_timeout")));
        } catch (final UnknownHostException e2) {
            throw new IOException((Throwable)new NetworkUnknownHostException(this.manager.translate("error_unknown_host")));
        } catch (final SSLException e3) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(e3));
            throw e3;
        }
        // Reached only when a response outside the success codes and not 503 has no body; it is
        // then returned as is.
        return response;
    }

    private final StringProvider manager;
    private final Gson gson;

}
