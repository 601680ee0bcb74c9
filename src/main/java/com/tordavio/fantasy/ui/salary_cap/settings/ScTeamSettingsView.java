/*
 * Contract for the team settings screen on top of BaseView: the presenter can show a text message,
 * or hand back an RfError when saving fails.
 */
package com.tordavio.fantasy.ui.salary_cap.settings;

import com.tordavio.fantasy.data.api.handlers.RfError;

import org.jetbrains.annotations.NotNull;

import unnamed.BaseView;

public interface ScTeamSettingsView extends BaseView
{
    void showMessage(@NotNull String message);

    void onSaveError(@NotNull RfError error);
}
