/*
 * Attaches the onNext value being emitted at the time of a failure to that failure as an extra
 * cause, so error reports show which item failed. The value lives in a ValueCause whose message
 * comes from describeValue and whose stored value is kept serializable.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import rx.exceptions.Exceptions;
import rx.plugins.RxJavaPlugins;

public final class ErrorWithValue extends RuntimeException {
    private static final long serialVersionUID = -569558213262703934L;

    /**
     * A null throwable becomes a fresh NullPointerException; if the deepest cause is already a
     * ValueCause holding the same object by identity, nothing is added, so repeated calls don't
     * stack causes.
     */
    public static Throwable addValueAsCause(Throwable throwable, Object value) {
        if (throwable == null) {
            throwable = new NullPointerException();
        }
        Throwable cause = Exceptions.getFinalCause(throwable);
        if ((cause instanceof ValueCause) && ((ValueCause)(ValueCause)cause).getValue() == value) {
            return throwable;
        }
        Exceptions.addCause(throwable, new ValueCause(value));
        return throwable;
    }

    public static class ValueCause extends RuntimeException {
        private static final long serialVersionUID = -3454462756050397899L;
        private final Object value;

        public ValueCause(Object value) {
            // The message is built from the original value, before it may be replaced below.
            super("OnError while emitting onNext value: " + ValueCause.describeValue(value));
            // A value that is not Serializable is stored as its String.valueOf text, or as the
            // thrown exception's message if that fails, so the exception itself stays
            // serializable.
            if (!(value instanceof Serializable)) {
                try {
                    value = String.valueOf(value);
                } catch (Throwable e) {
                    value = e.getMessage();
                }
            }
            this.value = value;
        }

        /**
         * Checks run in order: null, exact boxed-primitive class, String, enum name, then the
         * RxJava error handler's rendering, falling back to the class name plus .class; an enum
         * constant RED gives RED even if toString is overridden.
         */
        static String describeValue(Object value) {
            if (value == null) {
                return "null";
            }
            Class<?> type = value.getClass();
            if (SimpleTypes.SIMPLE_TYPES.contains(type)) {
                return value.toString();
            }
            if (type == String.class) {
                return (String)value;
            }
            if (value instanceof Enum) {
                return ((Enum)value).name();
            }
            String rendered = RxJavaPlugins.getInstance().getErrorHandler().handleOnNextValueRendering(value);
            if (rendered != null) {
                return rendered;
            }
            return value.getClass().getName() + ".class";
        }

        public Object getValue() {
            return this.value;
        }

        static final class SimpleTypes {
            static final Set<Class<?>> SIMPLE_TYPES = SimpleTypes.buildSimpleTypes();

            private static Set<Class<?>> buildSimpleTypes() {
                HashSet<Class<?>> set = new HashSet<Class<?>>();
                set.add(Boolean.class);
                set.add(Character.class);
                set.add(Byte.class);
                set.add(Short.class);
                set.add(Integer.class);
                set.add(Long.class);
                set.add(Float.class);
                set.add(Double.class);
                return set;
            }
        }

    }

}
