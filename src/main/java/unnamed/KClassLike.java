/*
 * Implementations must return a non-null Java Class from getJClass.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * A class reference that can hand back the Java class it stands for.
 */
public interface KClassLike {

    @NotNull
    Class<?> getJClass();
}
