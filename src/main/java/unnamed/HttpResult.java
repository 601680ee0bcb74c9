/*
 * Immutable record of an HTTP response code and its raw payload text, which also parses the
 * payload into a JSONObject when built. toJsonString and Companion.fromJson round-trip through a
 * two-field JSON object. Equality and hashing use only the code and the payload text, not the
 * parsed object.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HttpResult {
    @NotNull
    private final JSONObject json;
    private final int responseCode;
    @NotNull
    private final String payload;
    /**
     * One shared instance gives static-style access to fromJson.
     */
    public static final Companion companion;

    static {
        companion = new Companion(null);
    }

    /**
     * Throws JSONException when a non-blank payload is not a JSON object, e.g. "[1]" or "abc".
     */
    public HttpResult(final int responseCode, @NotNull final String payload) throws JSONException {
        Intrinsics.checkNotNullParameter(payload, "payload");
        this.responseCode = responseCode;
        this.payload = payload;
        String string = null;
        // a blank payload gives an empty JSON object
        if (!(!StringsKt.isBlank(payload)))
            string = null;
        else
            string = payload;
        JSONObject json;
        if (string != null) {
            json = new JSONObject(string);
        } else {
            json = new JSONObject();
        }
        this.json = json;
    }

    @NotNull
    public final JSONObject getJson() {
        return this.json;
    }

    public final int getResponseCode() {
        return this.responseCode;
    }

    @NotNull
    public final String toJsonString() throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        // The payload is stored as a string value, not as a nested object, so fromJson gets back
        // the exact original text.
        jsonObject.put("responseCode", this.responseCode);
        jsonObject.put("payload", this.payload);
        final String string = jsonObject.toString();
        Intrinsics.checkNotNullExpressionValue(string, "jsonObject.toString()");
        return string;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this != o) {
            if (o instanceof HttpResult) {
                final HttpResult httpResult = (HttpResult) o;
                if (this.responseCode == httpResult.responseCode && Intrinsics.areEqual(this.payload, httpResult.payload)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is code times 31 plus the payload hash; e.g. code 200 with payload "a" (hash 97)
        // gives 6297.
        final int n = this.responseCode * 31;
        final String payload = this.payload;
        int hashCode;
        if (payload != null) {
            hashCode = payload.hashCode();
        } else {
            hashCode = 0;
        }
        return n + hashCode;
    }

    @NotNull
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder().append("HTTPResult(responseCode=");
        final int responseCode = this.responseCode;
        final java.lang.String s = ", payload=";
        final String payload = this.payload;
        final char c = ')';
        return builder.append(responseCode).append(s).append(payload).append(c).toString();
    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final HttpResult fromJson(@NotNull final String s) throws JSONException {
            Intrinsics.checkNotNullParameter(s, "serialized");
            final JSONObject jsonObject = new JSONObject(s);
            final int responseCode = jsonObject.getInt("responseCode");
            final String string = jsonObject.getString("payload");
            Intrinsics.checkNotNullExpressionValue(string, "payload");
            return new HttpResult(responseCode, string);
        }

        /**
         * Only delegates to the private constructor; the static initializer calls it with null.
         */
        public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
