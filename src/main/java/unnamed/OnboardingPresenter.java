/*
 * Waits until both start() and setLeague() have been called, in either order. It then builds the
 * page fragments and posts them, with a starting index, to the MvpView on the main thread. Every
 * later setLeague repeats the whole build and post.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tordavio.fantasy.domain.models.AvailableCompetition;
import com.tordavio.fantasy.domain.models.salary_cap.ScSettings;
import com.tordavio.fantasy.ui.leagues.viewmodel.AvailableLeagueModel;
import com.tordavio.fantasy.ui.wizard.WizardClassicModelFragment;
import com.tordavio.fantasy.ui.wizard.WizardDraftModelFragment;
import com.tordavio.fantasy.ui.wizard.WizardGameModelsFragment;
import com.tordavio.fantasy.ui.wizard.WizardSelectGameModelFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * Builds the game-model guide for the chosen competition: the overview, the classic rules when
 * the competition offers the salary-cap game, the draft pages when it offers the draft game, and
 * the page that picks one. The guide opens on its first page only the first time; afterwards it
 * opens on the picking page.
 */
public class OnboardingPresenter extends BasePresenter2 {

    private final AppPreferences preferences;
    /**
     * Set by start and never cleared, so after it every new league is shown at once.
     */
    private boolean started;
    private AvailableLeagueModel league;

    public OnboardingPresenter(AppPreferences preferences) {
        this.preferences = preferences;
    }

    public void start() {
        started = true;
        showPages();
    }

    public void setLeague(AvailableLeagueModel league) {
        this.league = league;
        showPages();
    }

    private void showPages() {
        if (!started || league == null) {
            return;
        }
        List<Fragment> pages = buildPages(league);
        // The preference is consulted on every showing. When it answers true, the picking page,
        // which is always last, is selected: for example index 4 of five pages.
        int currentPage = preferences.consumeOnboardingGameModelsShown() ? pages.size() - 1 : 0;
        // pages and currentPage are fixed before posting, so the task shows this build even if the
        // league changes in the meantime.
        runOnMainThread(new FutureTask<Void>(() -> {
            ((MvpView) view).showPages(pages, currentPage);
            return null;
        }));
    }

    private static List<Fragment> buildPages(AvailableLeagueModel league) {
        List<Fragment> pages = new ArrayList<>();
        pages.add(WizardGameModelsFragment.newInstance());
        AvailableCompetition competition = league.getCompetition();
        if (league.isScAvailable()) {
            // A missing competition, settings or inner settings each give the builder null rules
            // instead of failing.
            ScSettings settings = competition != null ? competition.getSalaryCapSettings() : null;
            pages.add(new WizardClassicModelFragment.Builder()
                    .setRules(settings != null && settings.getSettings() != null ? settings.getSettings().getRules() : null)
                    .build());
        }
        if (league.isDraftAvailable()) {
            // The playing page is added before the setup page.
            pages.add(draftPage(1));
            pages.add(draftPage(0));
        }
        // With neither game this gives two pages, and with both it gives five; the picking page is
        // always last.
        pages.add(WizardSelectGameModelFragment.newInstance(league));
        return pages;
    }

    /**
     * 0 is the page about setting up a draft league, 1 the page about playing it.
     */
    private static Fragment draftPage(int howTo) {
        WizardDraftModelFragment fragment = new WizardDraftModelFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("extra_fragment_how_to", howTo);
        fragment.setArguments(arguments);
        return fragment;
    }
}
