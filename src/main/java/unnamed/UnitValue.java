/*
 * Singleton marker value: the private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class UnitValue {
    @NotNull
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
