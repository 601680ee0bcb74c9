/*
 * A PermissionAction whose execute does nothing; the settings screen passes it when requesting
 * storage permission.
 */
package com.tordavio.fantasy.ui.salary_cap.leagues.settings

import unnamed.PermissionAction

internal object ScLeagueSettingsActivityNoOpAction :
    PermissionAction {
    override fun execute() {
        // no-op
    }
}
