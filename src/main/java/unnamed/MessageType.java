/*
 * Lists the message kinds iam and notification, each tied to its lowercase string, and parses
 * strings back into them with NOTIFICATION as the fallback.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum MessageType {
    IAM("iam"),
    NOTIFICATION("notification");

    @NotNull
    public static final Companion COMPANION = new Companion(null);
    private final String value;

    MessageType(String msg) {
        this.value = msg;
    }

    /**
     * Comparison is exact and case-sensitive, so IAM does not match iam.
     */
    public final boolean matches(@NotNull String otherName) {
        Intrinsics.checkNotNullParameter(otherName, "otherName");
        return Intrinsics.areEqual(this.value, otherName);
    }

    @Override
    @NotNull
    public String toString() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final MessageType fromValue(@Nullable String value) {
            MessageType result = null;
            if (value != null) {
                for (MessageType value$iv : MessageType.values()) {
                    if (value$iv.matches(value)) {
                        result = value$iv;
                        break;
                    }
                }
                MessageType it = result;
                if (it != null) {
                    return it;
                }
            }
            // Null or unmatched input yields NOTIFICATION, e.g. fromValue("IAM") and
            // fromValue(null) both return NOTIFICATION; only "iam" gives IAM.
            return MessageType.NOTIFICATION;
        }

        /**
         * The marker parameter only selects this overload; COMPANION is built through it with
         * null.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
