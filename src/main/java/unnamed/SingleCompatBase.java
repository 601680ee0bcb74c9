/*
 * Exposes Kotlin's COROUTINE_SUSPENDED singleton to Java; callers compare suspend-call results
 * against it by identity.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Gives the marker a suspending function returns when it suspended instead of producing a value.
 */
public class SingleCompatBase {
    public static Object getSuspendedMarker() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
