/*
 * Four callbacks with no arguments; the listener must already know which player they concern.
 */
package unnamed;

/**
 * The actions the player card header offers on its player.
 */
public interface PlayerCardActionListener {

    void onAdd();

    void onRemove();

    void onReplace();

    void onTransfer();
}
