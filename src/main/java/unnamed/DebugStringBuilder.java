/*
 * Collects string parts, either plain values or key=value pairs, and renders them with
 * ArrayList.toString as a bracketed, comma-separated list.
 */
package unnamed;

import java.util.ArrayList;

import javax.annotation.Nullable;

public final class DebugStringBuilder {
    private final ArrayList<String> parts = new ArrayList<>();

    public DebugStringBuilder() {
    }

    public DebugStringBuilder add(@Nullable Object part) {
        parts.add(String.valueOf(part));
        return this;
    }

    public DebugStringBuilder addKeyValue(String key, @Nullable Object value) {
        // A null value shows up as the text null through string concatenation.
        parts.add(key + "=" + value);
        return this;
    }

    @Override
    public String toString() {
        return parts.toString();
    }
}
