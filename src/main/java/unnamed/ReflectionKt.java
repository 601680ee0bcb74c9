package unnamed;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KFunction;

public class ReflectionKt {
    private static final ReflectionFactory factory;
    private static final KClass[] EMPTY_CLASSES;

    public static KFunction function(FunctionReference reference) {
        // Returns the function object that the factory builds for the reference.
        return factory.function(reference);
    }

    public static KClass kotlinClass(Class jClass) {
        return factory.getOrCreateKotlinClass(jClass);
    }

    public static KDeclarationContainer kotlinPackage(Class jClass) {
        return factory.getOrCreateKotlinPackage(jClass, "");
    }

    public static String renderLambdaToString(Lambda lambda) {
        return factory.renderLambdaToString(lambda);
    }

    static {
        // Stays null when the class cannot be loaded or instantiated, or is not a ReflectionFactory. That
        // selects the fallback below.
        ReflectionFactory reflectionFactory = null;
        // The full reflection factory is used when it is on the classpath, otherwise the default one
        try {
            reflectionFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
        }

        factory = reflectionFactory == null ? new ReflectionFactory() : reflectionFactory;
        EMPTY_CLASSES = new KClass[0];
    }
}
