/*
 * Pairs one Gson instance with a Retrofit converter factory built from that same instance, so
 * converted bodies and direct Gson calls use the same adapters and settings.
 */
package unnamed;

import com.google.gson.Gson;

import retrofit2.Converter;

/**
 * How request and response bodies are (de)serialized for one family of services: the Gson
 * instance and the converter factory built on it.
 */
public class SerializationConfig {
    private final Gson gson;
    private final GsonConverterFactory converterFactory;

    public SerializationConfig(Gson gson) {
        this.gson = gson;
        this.converterFactory = GsonConverterFactory.createWithGson(gson);
    }

    public Gson getGson() {
        return gson;
    }

    public Converter.Factory getConverterFactory() {
        return converterFactory;
    }
}
