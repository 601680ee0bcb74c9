/*
 * Retrofit asks this factory for an adapter for each service method. ApiCall return types get an
 * adapter that wraps the Retrofit Call in a RetrofitApiCall, and every other return type is handed
 * to RxJava's factory. Instances come only from create(), because the constructor is private.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Lets service methods return {@link ApiCall}{@code <T>} (run later with execute or enqueue) or,
 * through RxJava's adapter, an Observable, Single or Completable.
 */
public final class RxCallAdapterFactory extends CallAdapter.Factory {
    private final CallAdapter.Factory rxFactory = RxJavaCallAdapterFactory.create();

    private RxCallAdapterFactory() {
    }

    public static RxCallAdapterFactory create() {
        return new RxCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != ApiCall.class) {
            // RxJava's factory answers for its own reactive types. For any other type it returns
            // null, and Retrofit then tries its next factory.
            return rxFactory.get(returnType, annotations, retrofit);
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("ApiCall return type must be parameterized as ApiCall<Foo>");
        }
        // For ApiCall<Foo> the body type is Foo, and for ApiCall<? extends Foo> the upper bound
        // Foo is used. The converter decodes response bodies into that type.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, ApiCall<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public ApiCall<?> adapt(Call<Object> call) {
                return new RetrofitApiCall<>(call);
            }
        };
    }
}
