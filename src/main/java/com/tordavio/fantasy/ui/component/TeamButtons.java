/*
 * Holds immutable flags that say which header buttons exist and how save behaves, plus the
 * selected tab index, and declares the listener that receives the header's actions. The full
 * constructor sets every flag, while the two-argument one turns every button flag off except
 * filter. hasTabSelector() is derived from selectedTab, so passing NO_TAB hides the selector. Only
 * selected can change after construction.
 */
package com.tordavio.fantasy.ui.component;

/**
 * State of the buttons over a team (field or table): which of them show, whether save can be
 * pressed or is locked, and which tab the selector currently points at.
 */
public class TeamButtons {

    /** Selected tab value of a header that has no tab selector. */
    public static final int NO_TAB = -1;

    private final boolean hasAutoCompleteButton;
    private final boolean hasResetButton;
    private final boolean hasClearButton;
    private final boolean hasSaveButton;
    private final boolean isSaveEnabled;
    private final boolean isSaveLocked;
    private final boolean hasFilterButton;
    /**
     * Any value other than NO_TAB means a selector is shown; -1 equals NO_TAB, so it can't denote
     * a tab.
     */
    private final int selectedTab;
    private boolean selected;

    public TeamButtons(boolean hasAutoCompleteButton, boolean hasResetButton, boolean hasClearButton,
                       boolean hasSaveButton, boolean isSaveEnabled, boolean isSaveLocked,
                       boolean hasFilterButton, int selectedTab) {
        this.hasAutoCompleteButton = hasAutoCompleteButton;
        this.hasResetButton = hasResetButton;
        this.hasClearButton = hasClearButton;
        this.hasSaveButton = hasSaveButton;
        this.isSaveEnabled = isSaveEnabled;
        this.isSaveLocked = isSaveLocked;
        this.hasFilterButton = hasFilterButton;
        this.selectedTab = selectedTab;
    }

    /** Only the tab selector and, optionally, the filter button. */
    public TeamButtons(boolean hasFilterButton, int selectedTab) {
        // For example, new TeamButtons(true, 0) gives a selector on tab 0 with a filter button and
        // no other buttons, with save disabled and unlocked.
        this(false, false, false, false, false, false, hasFilterButton, selectedTab);
    }

    public boolean hasTabSelector() {
        // Compares against NO_TAB rather than a range, so any other value, even a negative one
        // such as -2, counts as having a selector.
        return selectedTab != NO_TAB;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public boolean hasAutoCompleteButton() {
        return hasAutoCompleteButton;
    }

    public boolean hasResetButton() {
        return hasResetButton;
    }

    public boolean hasClearButton() {
        return hasClearButton;
    }

    public boolean hasSaveButton() {
        return hasSaveButton;
    }

    public boolean isSaveEnabled() {
        return isSaveEnabled;
    }

    public boolean isSaveLocked() {
        return isSaveLocked;
    }

    public boolean hasFilterButton() {
        return hasFilterButton;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Receives the header's actions: tab selector 0 or 1, auto complete 2, reset 3, save 4,
     * filter 5, clear 6. A header shown as a table row reports through onRowSelected, which by
     * default handles the action the same way.
     */
    public interface ActionSelectionListener {
        void onActionSelected(int action);

        /**
         * Because rows are routed into onActionSelected, a row at position 4 acts as save. An
         * implementer overrides this only when row positions must differ from the action codes.
         */
        default void onRowSelected(int position) {
            onActionSelected(position);
        }
    }
}
