package unnamed;

public class ReflectionKt {
    private static final ca1 factory;
    private static final va1[] EMPTY_CLASSES;

    public static xa1 function(t91 reference) {
        factory.a(reference);
        // Returns the same reference it was given, after passing it to the factory.
        return reference;
    }

    public static va1 kotlinClass(Class jClass) {
        return factory.b(jClass);
    }

    public static wa1 kotlinPackage(Class jClass) {
        return factory.c(jClass, "");
    }

    public static String renderLambdaToString(w91 lambda) {
        return factory.e(lambda);
    }

    static {
        // Stays null when the class cannot be loaded or instantiated, or is not a ca1. That
        // selects the fallback below.
        ca1 reflectionFactory = null;
        // The full reflection factory is used when it is on the classpath, otherwise the default one
        try {
            reflectionFactory = (ca1) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
        }

        factory = reflectionFactory == null ? new ca1() : reflectionFactory;
        EMPTY_CLASSES = new va1[0];
    }
}
