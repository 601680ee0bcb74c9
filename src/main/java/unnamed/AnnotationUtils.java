/*
 * The helper scans an annotation array for an instance of a given annotation type, so callers can
 * test parameter or method annotations without a lookup by type.
 */
package unnamed;

import java.lang.annotation.Annotation;

final class AnnotationUtils {

    private AnnotationUtils() {
    }

    /**
     * True when one of the annotations is an instance of the given annotation type.
     */
    static boolean isAnnotationPresent(Annotation[] annotations, Class<? extends Annotation> cls) {
        // An empty array gives false.
        for (Annotation annotation : annotations) {
            if (cls.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }
}
