/*
 * Wraps a Java Class as a KClassLike whose equality, hash code and string form depend only on that
 * class. The module name is checked for null but not kept.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ReflectionFreeClassReference implements KClassLike {

    @NotNull
    private final Class<?> jClass;

    public ReflectionFreeClassReference(@NotNull Class<?> jClass, @NotNull String moduleName) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        this.jClass = jClass;
    }

    @Override
    @NotNull
    public Class<?> getJClass() {
        return this.jClass;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Two instances wrapping the same Class are equal; an object of any other type never is.
        return other instanceof ReflectionFreeClassReference && Intrinsics.areEqual(this.getJClass(), ((ReflectionFreeClassReference)other).getJClass());
    }

    @Override
    public int hashCode() {
        return this.getJClass().hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return this.getJClass().toString() + " (Kotlin reflection is not available)";
    }
}
