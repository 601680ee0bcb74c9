/*
 * Kept at runtime and limited to methods, so reflection on a Method can read its value; it also
 * appears in generated Javadoc.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives a label to a method; the label is empty unless set with the
 * "value" parameter.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target ( ElementType.METHOD )
public @interface MethodLabel {
   String value() default "";
}
