/*
 * Contract for turning an ApiCall into another type T, with responseType giving the body type to
 * convert and a Factory that picks an adapter from the return type or returns null to decline.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import retrofit2.Retrofit;

public interface CallAdapter<R, T> {

  Type responseType();

  T adapt(ApiCall<R> call);

  abstract class Factory {

    @Nullable
    public abstract CallAdapter<?, ?> get(
        Type returnType, Annotation[] annotations, Retrofit retrofit);

    /**
     * Both helpers just forward to TypeUtils for subclasses.
     */
    protected static Class<?> getRawType(Type type) {
      return TypeUtils.getRawType(type);
    }

    protected static Type getParameterUpperBound(int index, ParameterizedType type) {
      return TypeUtils.getParameterUpperBound(index, type);
    }
  }
}
