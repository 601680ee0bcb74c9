package com.tordavio.fantasy.ui.component.tabs;

import com.tordavio.fantasy.ui.component.TeamButtons;

/**
 * A screen's listener for the tab selector and the other buttons of its team header; the header
 * reports through TeamButtons.ActionSelectionListener.
 */
public interface TabSelectionListener extends TeamButtons.ActionSelectionListener {
}
