package unnamed;

/**
 * The player card screen's answer to the header's action buttons, under the screen's names.
 */
public interface PlayerInfoActionListener extends PlayerCardActionListener {

    void onAddClick();

    void onRemoveClick();

    void onReplaceClick();

    void onTransferClick();

    @Override
    default void onAdd() {
        onAddClick();
    }

    @Override
    default void onRemove() {
        onRemoveClick();
    }

    @Override
    default void onReplace() {
        onReplaceClick();
    }

    @Override
    default void onTransfer() {
        onTransferClick();
    }
}
