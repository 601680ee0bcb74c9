/*
 * Holds one fixed int resource id, assigned in the static initializer.
 */
package unnamed;

public final class ResourceConstants {

    public static final int RESOURCE_ID;

    static {
        RESOURCE_ID = 2131034115;
    }
}
