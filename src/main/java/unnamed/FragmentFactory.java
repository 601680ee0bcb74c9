package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tordavio.fantasy.domain.models.PartnerSettings;
import com.tordavio.fantasy.domain.models.competitions.DraftUserTeam;
import com.tordavio.fantasy.domain.models.competitions.ScUserTeam;
import com.tordavio.fantasy.domain.models.competitions.UserTeam;
import com.tordavio.fantasy.domain.models.enums.BottomNavTag;
import com.tordavio.fantasy.ui.draft.leagues.DraftLeagueSummaryFragment;
import com.tordavio.fantasy.ui.draft.round.DraftCurrentRoundFragment;
import com.tordavio.fantasy.ui.draft.team.DraftTeamFragment;
import com.tordavio.fantasy.ui.draft.waiver.DraftWaiverFragment;
import com.tordavio.fantasy.ui.leagues.LeaguesFragment;
import com.tordavio.fantasy.ui.salary_cap.team.ScTeamFragment;
import com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersFragment;

/**
 * Builds the root screen's content for a bottom-navigation tag and the selected team. Tags that
 * need a team of the other game mode, or no fragment at all (links, dialogs), give null.
 */
public class FragmentFactory {

    private final StringProvider strings;
    private final ThemeProvider themeProvider;

    public FragmentFactory(StringProvider strings, ThemeProvider themeProvider) {
        this.strings = strings;
        this.themeProvider = themeProvider;
    }

    public Fragment createFragment(BottomNavTag tag, UserTeam userTeam) {
        if (tag == BottomNavTag.LEAGUE_SELECTION) {
            return new LeaguesFragment.LeaguesFragmentBuilder()
                    .withTitle(strings.getString("leagues_chooser_title_label"))
                    .build();
        }
        if (tag == null || userTeam == null) {
            return null;
        }
        if (userTeam instanceof ScUserTeam) {
            return createSalaryCapFragment(tag, (ScUserTeam) userTeam);
        }
        if (userTeam instanceof DraftUserTeam) {
            return createDraftFragment(tag, (DraftUserTeam) userTeam);
        }
        return null;
    }

    private Fragment createSalaryCapFragment(BottomNavTag tag, ScUserTeam team) {
        String imageUrl = team.getCompetitionIcon() != null ? team.getCompetitionIcon() : "";
        switch (tag) {
            case SC_HOME:
                return new ScHomeFragment.Builder()
                        .withUserTeam(team)
                        .withTitle(strings.getString("drawer_item_home_label"))
                        .withCompetitionImageUrl(imageUrl)
                        .build();
            case SC_MEDIA:
                return new MediaFragment.Builder()
                        .setUserTeam(team)
                        .setTitle(strings.getString("draft_item_media_label"))
                        .setImageUrl(imageUrl)
                        .build();
            case SC_TEAM:
                return new ScTeamFragment.Builder()
                        .setTag(tag.name())
                        .setSoccerFieldUrl(soccerFieldUrl())
                        .setTeamId(team.getId())
                        .setSeasonId(team.getSeasonId())
                        .build();
            case SC_TRANSFERS:
                return new ScTransfersFragment.Builder()
                        .setTag(tag.name())
                        .setTitle(strings.getString("drawer_item_transfers_label"))
                        .setTeamId(team.getId())
                        .setSeasonId(team.getSeasonId())
                        .setState(team.getState())
                        .setFieldUrl(soccerFieldUrl())
                        .build();
            case SC_LEADERBOARDS:
                return new ScLeaguesFragment.Builder()
                        .withTag(tag.name())
                        .withTitle(strings.getString("toolbar_root_sc_leaderboards_label"))
                        .withUserTeam(team)
                        .build();
            default:
                return null;
        }
    }

    private Fragment createDraftFragment(BottomNavTag tag, DraftUserTeam team) {
        String imageUrl = team.getLeagueImageUrl() != null ? team.getLeagueImageUrl() : "";
        switch (tag) {
            case D_HOME:
                return new DraftHomeFragment.Builder()
                        .setUserTeam(team)
                        .setTitle(strings.getString("drawer_item_home_label"))
                        .setImageUrl(imageUrl)
                        .build();
            case D_MEDIA:
                return new MediaFragment.Builder()
                        .setUserTeam(team)
                        .setTitle(strings.getString("draft_item_media_label"))
                        .setImageUrl(imageUrl)
                        .build();
            case D_TEAM:
                return new DraftTeamFragment.Builder()
                        .setUserTeam(team)
                        .setImageUrl(imageUrl)
                        .setRules(team.getCompetitionRules())
                        .setSeasonId(team.getLeagueId())
                        .setState(team.getState())
                        .setTag(tag.name())
                        .setTeamId(team.getTeamId())
                        .setTitle(strings.getString("drawer_item_draft_team_label"))
                        .build();
            case D_TEAM_WAIVERS:
                return new DraftWaiverFragment.Builder()
                        .setTag(tag.name())
                        .setTitle(strings.getString("drawer_item_draft_waivers_label"))
                        .setTeamId(team.getTeamId())
                        .setTeamName(team.getTeamName())
                        .build();
            case D_MATCH_UP:
                return new DraftCurrentRoundFragment.Builder()
                        .tag(tag.name())
                        .leagueId(team.getLeagueId())
                        .teamName(team.getTeamName())
                        .build();
            case D_CALENDAR_MY_GAME:
                return MatchesFragment.newInstance(strings.getString("drawer_item_draft_my_game_label"));
            case D_LEAGUE_SUMMARY: {
                Bundle arguments = new Bundle();
                arguments.putString("extra_tag_key", tag.name());
                arguments.putString("extra_title_key", strings.getString("drawer_item_draft_summary_label"));
                arguments.putString("extra_league_id_key", team.getLeagueId());
                arguments.putSerializable("extra_user_team_key", team);
                DraftLeagueSummaryFragment fragment = new DraftLeagueSummaryFragment();
                fragment.setArguments(arguments);
                return fragment;
            }
            default:
                return null;
        }
    }

    private String soccerFieldUrl() {
        PartnerSettings theme = themeProvider.getTheme();
        return theme != null ? theme.getSoccerFieldUrl() : null;
    }
}
