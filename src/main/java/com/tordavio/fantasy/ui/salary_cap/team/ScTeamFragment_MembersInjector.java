/*
 * Sets ScTeamFragment's presenter field directly, the way the injection graph assigns that
 * injected member.
 */
package com.tordavio.fantasy.ui.salary_cap.team;

import unnamed.ScTeamPresenter;

/**
 * Static setters for the fields the graph injects into ScTeamFragment.
 */
public final class ScTeamFragment_MembersInjector {

    public static void injectPresenter(ScTeamFragment instance, ScTeamPresenter value) {
        instance.presenter = value;
    }
}
