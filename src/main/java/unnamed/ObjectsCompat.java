/*
 * Uses java.util.Objects on API 19 and later, and hand-written equivalents below that.
 */
package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.Objects;

/**
 * Utility methods for implementing and using {@code Object#equals(Object)}
 * and {@code Object#hashCode()}.
 */
public class ObjectsCompat {

    public static boolean equals(Object o, Object o2) {
        if (Build.VERSION.SDK_INT >= 19) {
            return Objects.equals(o, o2);
        } else {
            // Null-safe: two nulls are equal, and a null never equals a non-null.
            return o == o2 || (o != null && o.equals(o2));
        }
    }

    public static int hash(Object... os) {
        if (Build.VERSION.SDK_INT >= 19) {
            return Objects.hash(os);
        } else {
            // Arrays.hashCode gives the same value Objects.hash does for the same arguments.
            return Arrays.hashCode(os);
        }
    }

}
