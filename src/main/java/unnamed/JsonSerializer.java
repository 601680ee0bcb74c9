/*
 * Converts nested values into org.json structures. toJsonValue passes strings, booleans and four
 * numeric box types through unchanged and maps null to JSONObject.NULL. It hands ConvertibleItem
 * to the caller's converter and recurses through toJsonMap and toJsonArray for
 * NestedValueContainer and List, while toJsonObject is the entry point for a ValueContainer. Each
 * method returns null instead of throwing when CrashShieldHandler marks the class as crashing or
 * catches an error, so a failure deep in the tree becomes a null at that position rather than
 * aborting the whole result.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class JsonSerializer {

    private JsonSerializer() {
    }

    private static JSONArray toJsonArray(
            final List list,
            final JsonObjectConverter converter) throws JSONException {
        if (CrashShieldHandler.isObjectCrashing(JsonSerializer.class)) {
            return null;
        }

        try {
            final JSONArray jsonArray = new JSONArray();
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                final Object next = iterator.next();
                // A null from an element that failed or had no converter is placed in the array as
                // is.
                jsonArray.put(JsonSerializer.toJsonValue(next, converter));
            }
            return jsonArray;
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, JsonSerializer.class);
            return null;
        }
    }

    public static JSONObject toJsonObject(
            final ValueContainer container,
            final JsonObjectConverter converter) throws JSONException {
        if (CrashShieldHandler.isObjectCrashing(JsonSerializer.class)) {
            return null;
        }

        try {
            final JSONObject jsonObject = new JSONObject();
            final Iterator<String> iterator = container.keySet().iterator();
            while (iterator.hasNext()) {
                final String next = iterator.next();
                // When the converted value is null, JSONObject.put removes the key, so such
                // entries are missing from the result.
                jsonObject.put(next, JsonSerializer.toJsonValue(container.get(next), converter));
            }
            return jsonObject;
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, JsonSerializer.class);
            return null;
        }
    }

    private static JSONObject toJsonMap(
            final NestedValueContainer nestedContainer,
            final JsonObjectConverter converter) throws JSONException {
        if (CrashShieldHandler.isObjectCrashing(JsonSerializer.class)) {
            return null;
        }

        try {
            final JSONObject jsonObject = new JSONObject();
            final Iterator<String> iterator = nestedContainer.keySet().iterator();
            while (iterator.hasNext()) {
                final String next = iterator.next();
                // Same key-dropping rule as toJsonObject applies to nested maps.
                jsonObject.put(next, JsonSerializer.toJsonValue(nestedContainer.get(next), converter));
            }
            return jsonObject;
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, JsonSerializer.class);
            return null;
        }
    }

    public static Object toJsonValue(
            final Object obj,
            final JsonObjectConverter converter) throws JSONException {
        if (CrashShieldHandler.isObjectCrashing(JsonSerializer.class)) {
            return null;
        }

        try {
            if (obj == null) {
                // Mapped to JSONObject.NULL so it appears as a JSON null instead of dropping the
                // key.
                return JSONObject.NULL;
            } else if ((obj instanceof String)
                    || (obj instanceof Boolean)
                    || (obj instanceof Double)
                    || (obj instanceof Float)
                    || (obj instanceof Integer)
                    || (obj instanceof Long)) {
                // Only these exact boxed types pass through; Short, Byte or Character fall to the
                // error branch below.
                return obj;
            } else if (obj instanceof ConvertibleItem) {
                // Without a converter a ConvertibleItem yields null.
                if (converter != null) {
                    return converter.convert((ConvertibleItem) obj);
                }
                return null;
            } else {
                if (obj instanceof NestedValueContainer) {
                    return JsonSerializer.toJsonMap((NestedValueContainer) obj, converter);
                } else if (obj instanceof List) {
                    return JsonSerializer.toJsonArray((List) obj, converter);
                } else {
                    // This exception is caught by the surrounding handler, so callers receive null
                    // instead.
                    throw new IllegalArgumentException(
                            "Invalid object found for JSON serialization: " + obj.toString()
                    );
                }
            }
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, JsonSerializer.class);
            return null;
        }
    }

    /**
     * Supplied by the caller to turn each ConvertibleItem into a JSONObject.
     */
    public interface JsonObjectConverter {

        JSONObject convert(ConvertibleItem input);
    }
}
