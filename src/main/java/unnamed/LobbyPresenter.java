/*
 * Builds the two tabs of the salary-cap leagues screen and hands them and the DFP settings to an
 * ScLeaguesPresenter. The first tab is a lobby and the second lists the user team's leagues. It
 * also forwards attach and detach to that presenter. All three collaborators may be null and are
 * cleared by detachView, so each method checks them and does nothing after detach.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.domain.models.competitions.ScUserTeam;
import com.tordavio.fantasy.ui.common.viewmodel.TabItem;
import com.tordavio.fantasy.ui.salary_cap.leagues.lobby.ScLobbyFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LobbyPresenter {
    private ScLeaguesPresenter lobbyView;
    private StringProvider strings;
    private ThemeProvider settingsProvider;

    public LobbyPresenter(
        @Nullable ScLeaguesPresenter lobby,
        @Nullable StringProvider strings,
        @Nullable ThemeProvider settingsProvider
    ) {

        this.lobbyView = lobby;
        this.strings = strings;
        this.settingsProvider = settingsProvider;
    }

    /**
     * The user team and its id must be non-null. Intrinsics throws on either being null before any
     * tab is built.
     */
    public final void setupTabs(@NotNull ScUserTeam userTeam) {
        Intrinsics.checkNotNullParameter(userTeam, "userTeam");
        final int initialCapacity = 2;
        ArrayList<TabItem> items = new ArrayList<>(initialCapacity);
        ScLobbyFragment.Factory companion = ScLobbyFragment.Factory;
        String teamId = userTeam.getId();
        Intrinsics.checkNotNull(teamId);
        // mask 4: the third argument takes its default value
        ScLobbyFragment lobbyFragment = companion.newInstance(userTeam, teamId, false);
        StringProvider strings = this.strings;
        // The label becomes null when no StringProvider is present, for example after detachView.
        TabItem tab = new TabItem(lobbyFragment, strings != null ? strings.translate("sc_leagues_lobby_label") : null);
        items.add(tab);
        ScTeamLeaguesFragment teamLeaguesFragment = ScTeamLeaguesFragment.Companion.newInstance(userTeam);
        strings = this.strings;
        tab = new TabItem(teamLeaguesFragment, strings != null ? strings.translate("sc_leagues_team_leagues_label") : null);
        items.add(tab);
        ScLeaguesPresenter presenter = this.lobbyView;
        if (presenter != null) {
            presenter.showTabs(items);
        }

    }

    public void attachView(@NotNull BaseView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        BasePresenter2 presenter = this.lobbyView;
        if (presenter != null) {
            presenter.attach(view);
        }

    }

    /**
     * The inner presenter is detached before its reference is dropped, because afterwards there is
     * nothing left to detach.
     */
    public void detachView() {
        BasePresenter2 presenter = this.lobbyView;
        if (presenter != null) {
            presenter.detach();
        }

        this.lobbyView = (ScLeaguesPresenter)null;
        this.settingsProvider = (ThemeProvider)null;
        this.strings = (StringProvider)null;
    }

    /**
     * Nothing is shown when the provider is missing or returns no settings.
     */
    public void applySettings() {
        ThemeProvider provider = this.settingsProvider;
        DfpSettings settings;
        if (provider != null) {
            settings = provider.getDfpSettings();
            if (settings != null) {
                ScLeaguesPresenter presenter = this.lobbyView;
                if (presenter != null) {
                    presenter.showDfpSettings(settings);
                }
            }
        }

    }


}
