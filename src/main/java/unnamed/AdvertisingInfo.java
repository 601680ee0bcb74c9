/*
 * Immutable value pairing an id string with a tracking flag, with equality, hashing and text form
 * all derived from both fields. The constructor rejects a null id through the Kotlin intrinsic
 * check, so the null branch in hashCode is not reached for instances built here.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertisingInfo {
    @NotNull
    private final String id;
    private final boolean shouldTrack;

    public AdvertisingInfo(@NotNull final String id, final boolean shouldTrack) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        this.id = id;
        this.shouldTrack = shouldTrack;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    public final boolean isTrackingEnabled() {
        return this.shouldTrack;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        // Equal only when the other object is an AdvertisingInfo with a matching id and the same
        // flag; any other type gives false.
        boolean b = true;
        if (this == o) {
            return b;
        }
        if (o instanceof AdvertisingInfo) {
            final AdvertisingInfo advertisingInfo = (AdvertisingInfo)o;
            if (!Intrinsics.areEqual(this.id, advertisingInfo.id) || this.shouldTrack != advertisingInfo.shouldTrack) {
                b = false;
            }
            return b;
        }
        b = false;
        return b;
    }

    @Override
    public int hashCode() {
        final String id = this.id;
        int n;
        if (id != null) {
            n = id.hashCode();
        }
        else {
            n = 0;
        }
        // The id hash is multiplied by 31 and then 1 for true or 0 for false is added; e.g. an id
        // hashing to 10 with the flag on gives 311.
        final int n2 = n * 31;
        final boolean shouldTrack = this.shouldTrack;
        int i;
        if ((i = (shouldTrack ? 1 : 0)) != 0) {
            i = 1;
        }
        return n2 + i;
    }

    @NotNull
    @Override
    public String toString() {
        return "AdvertisingInfo(id=" + this.id + ", shouldTrack=" + this.shouldTrack + ")";
    }
}
