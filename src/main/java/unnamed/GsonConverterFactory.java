package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Creates converters that use Gson for request and response bodies.
 */
public final class GsonConverterFactory extends bh1.a {
    public static GsonConverterFactory createDefault() {
        return createWithGson(new Gson());
    }

    public static GsonConverterFactory createWithGson(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        // Fails at construction, so a null Gson never reaches a converter.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    /**
     * Builds the request-body converter. The adapter for the declared type is resolved here, once
     * per converter, not once per body.
     */
    @Override
    public bh1<?, od1> c(Type type,
                         Annotation[] parameterAnnotations, Annotation[] methodAnnotations, oh1 retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestConverter<>(gson, adapter);
    }

    /**
     * Builds the response-body converter, with its adapter resolved the same way.
     */
    @Override
    public bh1<qd1, ?> d(Type type,
                         Annotation[] annotations, oh1 retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseConverter<>(gson, adapter);
    }
}
