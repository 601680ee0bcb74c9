/*
 * Single callback a page uses to ask its host screen to reload every page.
 */
package unnamed;

/**
 * The screen holding a team's player pages: a page tells it when the user asked for the data
 * again, and the screen reloads every page.
 */
public interface PlayersHostView {

    void onDataChanged();
}
