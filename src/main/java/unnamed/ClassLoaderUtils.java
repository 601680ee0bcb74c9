package unnamed;

public final class ClassLoaderUtils {

    /**
     * The result comes entirely from ClassLoaderSupport.isSupported for this loader.
     */
    public static boolean isMultiDexEnabled(ClassLoader classLoaderCandidate) {
        return ClassLoaderSupport.isSupported(classLoaderCandidate);
    }
}
