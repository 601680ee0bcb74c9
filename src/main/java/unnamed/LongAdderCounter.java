/*
 * Implements Counter on top of java.util.concurrent.atomic.LongAdder, reached only through
 * reflection so that the class still loads where LongAdder is absent. The static initializer looks
 * up the add(long) method and a no-argument constructor once; if any lookup fails, it stores a
 * wrapped error instead. isSupported reports that outcome, and the constructor rethrows the stored
 * error. add forwards each call reflectively to the per-instance adder.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LongAdderCounter implements Counter {
    private static final Logger LOGGER = Logger.getLogger(LongAdderCounter.class.getName());

    private static final Constructor<?> constructor;

    private static final Method addMethod;

    /**
     * Non-null only when the lookups failed; it is shared by every constructor call, so each call
     * throws the same exception object.
     */
    private static final RuntimeException initError;

    private final Object adder;

    LongAdderCounter() {
        if (initError != null) {
            throw initError;
        }

        try {
            adder = constructor.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    static boolean isSupported() {
        return initError == null;
    }

    @Override
    public void add(long x) {
        try {
            addMethod.invoke(adder, x);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    static {
        Method addMethodLocal = null;
        Constructor<?> constrocutorLocal = null;

        Throwable localInitError = null;
        try {
            Class<?> builderClass = Class.forName("java.util.concurrent.atomic.LongAdder");

            addMethodLocal = builderClass.getMethod("add", new Class[]{Long.TYPE});
            // Checked only for presence and the result is unused, but a missing sum method still
            // counts as unsupported.
            builderClass.getMethod("sum");
            Constructor<?>[] constructors = builderClass.getConstructors();
            for (Constructor<?> c : constructors) {
                Class<?>[] params = c.getParameterTypes();
                if (params.length == 0) {
                    constrocutorLocal = c;
                    break;
                }
            }
        } catch (Throwable t) {
            localInitError = t;
            LOGGER.log(Level.FINE, "LongAdder can not be found via reflection, this is normal for JDK7 and below",
                    localInitError);
        }

        // A class with no public no-argument constructor is treated the same as a failed lookup,
        // and in that case the wrapped cause is null.
        if (localInitError != null || constrocutorLocal == null) {
            constructor = null;
            addMethod = null;

            initError = new RuntimeException(localInitError);
        } else {
            constructor = constrocutorLocal;
            addMethod = addMethodLocal;

            initError = null;
        }
    }
}
