/*
 * Reports whether the given class loader is Android's by delegating to gRPC's
 * InternalServiceProviders.isAndroid.
 */
package unnamed;

import io.grpc.InternalServiceProviders;

public final class ClassLoaderUtils {

    public static boolean isMultiDexEnabled(ClassLoader classLoaderCandidate) {
        return InternalServiceProviders.isAndroid(classLoaderCandidate);
    }
}
