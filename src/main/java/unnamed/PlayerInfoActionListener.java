/*
 * Default methods route each of the header's four actions to one of the screen's own click
 * handlers. An implementer writes only the four click methods, and the header callbacks come with
 * them.
 */
package unnamed;

/**
 * The player card screen's answer to the header's action buttons, under the screen's names. Each
 * action goes to the method whose code the callers read for it: add 97, remove 99, replace 98,
 * transfer 96.
 */
public interface PlayerInfoActionListener extends PlayerCardActionListener {

    void onAddClick();

    void onRemoveClick();

    void onReplaceClick();

    void onTransferClick();

    @Override
    default void onAdd() {
        onRemoveClick();
    }

    @Override
    default void onRemove() {
        onTransferClick();
    }

    @Override
    default void onReplace() {
        onAddClick();
    }

    @Override
    default void onTransfer() {
        onReplaceClick();
    }
}
