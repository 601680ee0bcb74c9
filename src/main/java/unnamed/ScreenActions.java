/*
 * Combines player-click, section and item-click callbacks with message display and refresh.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ScreenActions
        extends HomeViewHolder.OnPlayerClickListener,
                SectionListener,
                ItemClickListener
{
    void showMessage(@NotNull String message);
    void refresh();
}
