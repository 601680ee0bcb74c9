/*
 * Runtime instance of Retrofit's SkipCallbackExecutor that lets code add the marker to annotation
 * arrays without declaring it on a method. addSkipMarker prepends the single shared instance, and
 * equals and hashCode follow the annotation contract, so this instance matches any other
 * SkipCallbackExecutor.
 */
package unnamed;

import java.lang.annotation.Annotation;

import retrofit2.SkipCallbackExecutor;

/**
 * Runtime instance of the {@link SkipCallbackExecutor} annotation.
 */
final class SkipMarkerAnnotation implements SkipCallbackExecutor {

    /**
     * The singleton instance for skip marker annotation.
     */
    private static final SkipCallbackExecutor instance = new SkipMarkerAnnotation();

    /**
     * Returns the annotations with the skip marker prepended, unless one is already present.
     *
     * @return the annotations containing a skip marker
     */
    static Annotation[] addSkipMarker(Annotation[] annotations) {
        if (AnnotationUtils.isAnnotationPresent(annotations, SkipCallbackExecutor.class)) {
            return annotations;
        }

        // For example, an array of 2 becomes an array of 3 with the marker at index 0 and the
        // originals at 1 and 2. The input array is left unchanged.
        Annotation[] newAnnotations = new Annotation[annotations.length + 1];
        newAnnotations[0] = instance;
        System.arraycopy(annotations, 0, newAnnotations, 1, annotations.length);
        return newAnnotations;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return SkipCallbackExecutor.class;
    }

    /**
     * This class is equal to any other skip marker annotations
     *
     * @param obj the object to compare to
     * @return True if equal
     */
    @Override
    public boolean equals(Object obj) {
        // Equals any SkipCallbackExecutor, including instances returned by reflection.
        return obj instanceof SkipCallbackExecutor;
    }

    @Override
    public String toString() {
        return "@" + SkipCallbackExecutor.class.getName() + "()";
    }

    @Override
    public int hashCode() {
        // An annotation with no members hashes to 0, which keeps this consistent with equals.
        return 0;
    }
}
