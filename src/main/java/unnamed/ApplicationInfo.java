/*
 * Immutable value holding four non-null strings for app name, app version, SDK and device, with
 * equals, hashCode and toString all built from those four fields.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationInfo {

    private final @NotNull
    String appName;

    private final @NotNull
    String appVersion;

    private final @NotNull
    String androidSdk;

    private final @NotNull
    String device;

    /**
     * Every argument is checked before any field is set, so a null argument throws a
     * NullPointerException naming that parameter and no half-built object escapes; the androidSDK
     * argument is stored in the androidSdk field.
     */
    public ApplicationInfo(@NotNull String appName,
                           @NotNull String appVersion,
                           @NotNull String androidSDK,
                           @NotNull String device) {
        Intrinsics.checkNotNull(appName, "appName");
        Intrinsics.checkNotNull(appVersion, "appVersion");
        Intrinsics.checkNotNull(androidSDK, "androidSDK");
        Intrinsics.checkNotNull(device, "device");
        this.appName = appName;
        this.appVersion = appVersion;
        this.androidSdk = androidSDK;
        this.device = device;
    }

    public final @NotNull
    String getAndroidSdk() {
        return androidSdk;
    }

    public final @NotNull
    String getAppName() {
        return appName;
    }

    public final @NotNull
    String getAppVersion() {
        return appVersion;
    }

    public final @NotNull
    String getDevice() {
        return device;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // The same reference is equal at once; otherwise only another ApplicationInfo whose four
        // fields all match under the null-safe areEqual is equal.
        if (this != o) {
            if (o instanceof ApplicationInfo) {
                ApplicationInfo other = (ApplicationInfo) o;
                if (Intrinsics.areEqual(this.appName, other.appName) && Intrinsics.areEqual(this.appVersion, other.appVersion) && Intrinsics.areEqual(this.androidSdk, other.androidSdk) && Intrinsics.areEqual(this.device, other.device)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes in declaration order with multiplier 31: ((name*31 +
        // version)*31 + sdk)*31 + device, so if all four are "a" (hash 97) the result is 97*30784
        // = 2986048. The null branches yield 0, but the constructor never lets a field be null.
        String name = this.appName;
        int deviceHash = 0;
        int nameHash = (name != null ? name.hashCode() : 0) * 31;
        String field = this.appVersion;
        int result = (field != null ? field.hashCode() : 0) + nameHash;
        result *= 31;
        field = this.androidSdk;
        result = (field != null ? field.hashCode() : 0) + result;
        result *= 31;
        field = this.device;
        if (field != null) {
            deviceHash = field.hashCode();
        }

        return result + deviceHash;
    }

    @Override
    public @NotNull
    String toString() {
        // The label spells androidSDK as the constructor parameter does, not as the field or
        // getter does.
        return "ApplicationInfo(appName=" + this.appName + ", appVersion=" + this.appVersion + ", androidSDK=" + this.androidSdk + ", device=" + this.device + ")";
    }
}
