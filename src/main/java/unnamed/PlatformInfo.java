/*
 * Value object holding a non-null flavor and an optional version. equals and hashCode both use the
 * two fields, so instances work as map keys.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Container for platform information data.
 */
public final class PlatformInfo {

    @NotNull
    private final String flavor;

    @Nullable
    private final String version;

    public PlatformInfo(@NotNull String flavor, @Nullable String version) {
        Intrinsics.checkNotNullParameter(flavor, "flavor");
        this.flavor = flavor;
        this.version = version;
    }

    @NotNull
    public final String getFlavor() {
        return this.flavor;
    }

    @Nullable
    public final String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // The identity check returns true at once. Otherwise both fields are compared with
        // null-aware equality, so two null versions match.
        if (this != obj) {
            if (obj instanceof PlatformInfo) {
                PlatformInfo platformInfo = (PlatformInfo) obj;
                if (Intrinsics.areEqual(this.flavor, platformInfo.flavor) && Intrinsics.areEqual(this.version, platformInfo.version)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        String str = this.flavor;
        // Example: flavor "a" (hash 97) with a null version gives 97 * 31 + 0 = 3007.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.version;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    @NotNull
    public String toString() {
        // A null version prints as "null".
        return "PlatformInfo(flavor=" + this.flavor + ", version=" + this.version + ")";
    }
}
