/*
 * Run synchronously by PermissionManager when the permission is already granted.
 */
package unnamed;

/**
 * What to do once a permission is held.
 */
public interface PermissionAction {
    void execute();
}
