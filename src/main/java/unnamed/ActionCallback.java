/*
 * Callback contract with two hooks: one for dismissal and one for an action picked by its string
 * id.
 */
package unnamed;

public interface ActionCallback {
    void onDismiss();

    void onItemAction(String actionId);
}
