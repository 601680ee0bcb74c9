package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * One named SharedPreferences file in which objects are kept as Gson JSON strings. A key that was
 * never written, or holds JSON that no longer fits the type, reads as null.
 */
public abstract class GsonPreferenceStore {

    private final SharedPreferences preferences;
    private final Gson gson;

    protected GsonPreferenceStore(Context context, Gson gson, String prefsName) {
        this.preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        this.gson = gson;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * Null removes the key.
     */
    public void putObject(String key, Object value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, gson.toJson(value)).apply();
        }
    }

    public <T> T getObject(String key, Class<T> type) {
        return getObjectOfType(key, type);
    }

    public <T> T getObjectOfType(String key, Type type) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
