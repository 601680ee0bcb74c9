package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/**
 * Holds named rules received from a server as JSON, each with a name, a list of keys split from a
 * comma string, and a value. All rules live in one static copy-on-write set. Companion.loadRules
 * empties that set and refills it from a JSON string, while getRuleNames and getRuleSet hand out
 * new sets built from it. Each accessor first asks the crash-shield handler whether this object or
 * class is marked as crashing and returns null in that case; any throwable is reported to the
 * handler, which also leads to null.
 */
public final class ServerRule {
    @NotNull
    private final String name;
    @NotNull
    private final String value;
    @NotNull
    private final List<String> keys;

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Copy-on-write, so iteration in getRuleNames sees a stable snapshot even while loadRules
     * clears and refills the set. ServerRule keeps identity equality, so two rules with the same
     * name can both be present.
     */
    private static final Set<ServerRule> rules = new CopyOnWriteArraySet<>();

    public static final Set getRules() {
        if (CrashShieldHandler.isObjectCrashing(ServerRule.class)) {
            return null;
        }
        try {
            return rules;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, ServerRule.class);
            return null;
        }
    }

    private ServerRule(String name, List<String> keys, String value) {
        this.name = name;
        this.value = value;
        this.keys = keys;
    }

    /* synthetic */ ServerRule(String name, List keys, String value, DefaultConstructorMarker defaultConstructorMarker) {
        this(name, keys, value);
    }

    @NotNull
    public final List<String> getKeys() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }
        try {
            // Hands out a copy, so callers cannot change the rule's own key list.
            return new ArrayList<>(this.keys);
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return null;
        }
    }

    @NotNull
    public final String getName() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }
        try {
            return this.name;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return null;
        }
    }

    @NotNull
    public final String getValue() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }
        try {
            return this.value;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return null;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private final void parseRules(JSONObject rules) {
            Iterator keys = rules.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                JSONObject ruleJSON = rules.optJSONObject(key);
                // Entries whose value is not a JSON object are skipped. So are rules whose k field
                // is missing or empty, since optString yields an empty string for a missing field.
                if (ruleJSON != null) {
                    String keysString = ruleJSON.optString("k");
                    String value = ruleJSON.optString("v");
                    Intrinsics.checkNotNullExpressionValue(keysString, "k");
                    boolean z = true;
                    if (keysString.length() != 0) {
                        z = false;
                    }
                    if (!z) {
                        Set ruleSet = ServerRule.getRules();
                        Intrinsics.checkNotNullExpressionValue(key, "key");
                        // Splits on commas with no limit; for example, "a,b,c" gives three keys,
                        // and an empty piece between two commas stays in the list.
                        List keyList = StringsKt.split(keysString, new String[]{","}, false, 0);
                        Intrinsics.checkNotNullExpressionValue(value, "v");
                        // Added straight into the shared set, so rules appear one by one while
                        // parsing is still running.
                        ruleSet.add(new ServerRule(key, keyList, value, null));
                    }
                }
            }
        }

        @NotNull
        public final Set<String> getRuleNames() {
            HashSet ruleNames = new HashSet();
            // Rule names can repeat, but the HashSet keeps each name once.
            for (ServerRule rule : (Set<ServerRule>) ServerRule.getRules()) {
                ruleNames.add(rule.getName());
            }
            return ruleNames;
        }

        @NotNull
        public final Set<ServerRule> getRuleSet() {
            return new HashSet<>(ServerRule.getRules());
        }

        public final void loadRules(@NotNull String rulesFromServer) {
            Intrinsics.checkNotNullParameter(rulesFromServer, "rulesFromServer");
            try {
                // Clears before parsing, so malformed JSON leaves the set empty rather than
                // holding the previous rules; the JSONException is swallowed.
                ServerRule.getRules().clear();
                parseRules(new JSONObject(rulesFromServer));
            } catch (JSONException ignored) {
            }
        }
    }
}
