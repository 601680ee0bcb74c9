/*
 * Marker annotation for method parameters, retained at runtime so reflection can read it.
 */
package unnamed;

@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target({java.lang.annotation.ElementType.PARAMETER})
public @interface ParamMarker {
}
