/*
 * Holds one shared instance in a static field; the private constructor prevents others.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SharedInstance {

    @NotNull
    public static final SharedInstance instance = new SharedInstance();

    private SharedInstance() {

    }
}
