/*
 * Holds the state of a salary-cap team being built: player slots, the create-team request, the
 * league and the filter selections. The budget lives in priceRepository, debited and credited as
 * players enter and leave slots. teamRepository tracks players and real teams and is what
 * getRuleError queries. initTeam, directly or via saveTeamDetails, must run before
 * updatePlayersList or applyFilters have effect. setLeague must come before saveTeamDetails,
 * getTeamFilter or applyLeagueRules. reset returns everything to the empty state.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.RuleError;
import com.tordavio.fantasy.domain.models.enums.PositionType;
import com.tordavio.fantasy.domain.models.enums.RuleType;
import com.tordavio.fantasy.domain.models.enums.SortOrderKey;
import com.tordavio.fantasy.domain.models.enums.SortParamKey;
import com.tordavio.fantasy.domain.models.enums.StatKey;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.domain.models.filters.FilterUtils;
import com.tordavio.fantasy.domain.models.filters.PlayersPriceFilterModel;
import com.tordavio.fantasy.domain.models.filters.SortModel;
import com.tordavio.fantasy.domain.models.filters.StatsModel;
import com.tordavio.fantasy.domain.models.filters.TeamFilterModel;
import com.tordavio.fantasy.domain.models.filters.salary_cap.ScFilterUtils;
import com.tordavio.fantasy.domain.models.salary_cap.ScLeague;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.domain.models.salary_cap.requests.ScCreateTeamRequest;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.ArrayList;
import java.util.List;

public class TeamStateStore implements SalaryCapSelectionContract {
	/**
	 * Slot models of the team, null until initTeam, initPlayers or replacePlayers runs. A slot may
	 * hold no player, which is why readers check getPlayer and its id.
	 */
	private List<PlayerModel> players;
	private ScCreateTeamRequest createTeamRequest;
	private ScLeague league;
	private StatsModel statsModel;
	private TeamFilterModel teamFilter;
	private SortModel sortModel;
	private String teamName;
	private TeamRepository teamRepository;
	private PlayersPriceFilterModel priceFilter;
	private DecimalCounter priceRepository;
	private Session playerRepository;
	private AppPreferences userManager;
	private LeagueRepository leagueRepository;
	private StringProvider resourceProvider;

	public TeamStateStore(DecimalCounter priceRepository, Session playerRepository, AppPreferences userManager,
	                      TeamRepository teamRepository, LeagueRepository leagueRepository, StringProvider resourceProvider) {
		this.priceRepository = priceRepository;
		this.playerRepository = playerRepository;
		this.userManager = userManager;
		this.teamRepository = teamRepository;
		this.leagueRepository = leagueRepository;
		this.resourceProvider = resourceProvider;
	}

	private void initPlayers() {
		// Copies the repository's players into a new list, so structural edits here leave the
		// repository's list unchanged.
		players = new ArrayList<>(teamRepository.getPlayers());
	}

	public void applyLeagueRules() {
		if (league == null) {
			return;
		}
		teamRepository.applyRules(league.getRules());
		priceRepository.set(league.getRules().getBudget());
	}

	public void setLeague(ScLeague league) {
		this.league = league;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public void updatePlayersList() {
		// Needs createTeamRequest from initTeam. Empty slots and players without an id are
		// skipped, so the request's list can be shorter than the slot list.
		List<String> ids = new ArrayList<>(players.size());
		for (PlayerModel playerModel : players) {
			if (playerModel.getPlayer() != null && playerModel.getPlayer().getPlayerId() != null) {
				ids.add(playerModel.getPlayer().getPlayerId());
			}
		}
		createTeamRequest.setPlayersList(ids);
	}

	public void replacePlayers(List<ScPlayer> players) {
		// Restores the counter, then debits each player's value. If restore brings it back to 100,
		// players worth 10 and 7.5 leave 82.5. The slot list is rebuilt from these players,
		// dropping earlier slot models.
		teamRepository.setPlayers(players);
		priceRepository.restore();
		for (ScPlayer player : players) {
			priceRepository.subtract(player.getValue());
		}
		this.players = toPlayerModels(players);
	}

	public List<String> getSelectedPlayerIds() {
		if (players != null) {
			List<String> playerIds = new ArrayList<>();
			for (PlayerModel playerModel : players) {
				if (playerModel.getPlayer() != null && playerModel.getPlayer().getPlayerId() != null) {
					playerIds.add(playerModel.getPlayer().getPlayerId());
				}
			}
			return playerIds;
		}

		// Null, not an empty list, while no slot list exists.
		return null;
	}

	public ScCreateTeamRequest getCreateTeamRequest() {
		return createTeamRequest;
	}

	public String getTeamName() {
		return teamName;
	}

	@Override
	public SortModel getSortModel() {
		return sortModel;
	}

	@Override
	public RuleError getRuleError() {
		// A broken team rule from teamRepository wins over the budget. Budget overflow is reported
		// only when no rule type is set, with -1 as its limit. Null means no error.
		RuleType rule = teamRepository.getRuleType();
		if (rule != null) {
			return leagueRepository.createRuleError(rule, teamRepository.getRuleLimit());
		}

		if (!priceRepository.isInRange()) {
			return leagueRepository.createRuleError(RuleType.BUDGET_OVERFLOW, -1);
		}

		return null;
	}

	@Override
	public List<String> getPositionLabels(PositionType position) {
		List<String> playersIds = null;
		if (players != null) {
			playersIds = new ArrayList<>();
			for (PlayerModel player : players) {
				if (PositionMatcher.matchesPosition(player, position)) {
					playersIds.add(player.getPlayer().getPlayerId());
				}
			}

		}
		return playersIds;
	}

	@Override
	public List<PlayerModel> getPlayersByPosition(PositionType position) {
		List<PlayerModel> result = null;
		if (players != null) {
			result = new ArrayList<>();
			for (PlayerModel player : players) {
				if (PositionMatcher.matchesPositionModel(player, position)) {
					result.add(player);
				}
			}

		}
		return result;
	}

	@Override
	public Double getRemainingBudget() {
		return priceRepository.getValue();
	}

	@Override
	public void applyFilters(StatShowByKey selectedShowBy, StatKey selectedMainStat, StatKey selectedAuxStat, SortParamKey selectedParam,
	                         SortOrderKey selectedOrder, String selectedTeamId, Double minPrice, Double maxPrice) {
		// Does nothing until initTeam has created the stats and sort models. The price range
		// changes only when both bounds are given, so a single bound leaves the old range.
		if (statsModel != null && sortModel != null) {
			statsModel.setSelectedShowByKey(selectedShowBy);
			statsModel.setSelectedMainStatKey(selectedMainStat);
			statsModel.setSelectedAuxStatKey(selectedAuxStat);
			if (sortModel != null) {
				sortModel.setParamKey(selectedParam);
				sortModel.setOrderKey(selectedOrder);
			}
			if (teamFilter != null) {
				teamFilter.setSelectedTeamId(selectedTeamId);
			}
			if (priceFilter != null && minPrice != null && maxPrice != null) {
				priceFilter.setMinSelectedPrice(minPrice);
				priceFilter.setMaxSelectedPrice(maxPrice);
			}
		}
	}

	@Override
	public List<PlayerModel> toPlayerModels(List<ScPlayer> players) {
		return playerRepository.mapPlayers(players, true, false);
	}

	@Override
	public void reloadPlayers() {

	}

	@Override
	public StatsModel getStatsFilter() {
		return statsModel;
	}

	@Override
	public void addPlayer(ScPlayer playerToRemove, int selectedIndex) {
		// Empties the slot at selectedIndex. The outgoing player's value is refunded when it has
		// one, its real team is dropped from teamRepository, and the slot resets to
		// PositionType.EMPTY, keeping the position and index.
		if (playerToRemove.getValue() != null) {
			priceRepository.add(playerToRemove.getValue());
		}
		teamRepository.removeRealTeam(playerToRemove.getRealTeamId());
		players.get(selectedIndex).resetPlayer(PositionType.EMPTY, playerToRemove.getPosition(), selectedIndex);
	}

	@Override
	public List<PlayerModel> getSelectedPlayers() {
		return players;
	}

	@Override
	public PlayersPriceFilterModel getPriceFilter() {
		return priceFilter;
	}

	@Override
	public void clearFilters() {
		priceFilter = null;
	}

	@Override
	public boolean isTeamValid() {
		// True only when at least one slot exists and every slot holds a player with an id. For
		// example, 10 filled slots out of 11 gives false.
		if (players == null || players.size() == 0) {
			return false;
		}
		int valid = 0;
		for (PlayerModel player : players) {
			if (player.getPlayer() != null && player.getPlayer().getPlayerId() != null) {
				valid++;
			}
		}
		return valid == players.size();
	}

	@Override
	public TeamFilterModel getTeamFilter() {
		// Built lazily from the league's real teams, so setLeague must run first. The instance is
		// kept until reset clears it.
		if (teamFilter == null) {
			teamFilter = new TeamFilterModel(league.getRealTeams(), null);
		}
		return teamFilter;
	}

	@Override
	public List<PlayerModel> getAvailablePlayers() {
		// Discards the current selection: restores the budget, clears teamRepository and rebuilds
		// the slots from its players.
		priceRepository.restore();
		teamRepository.clearPlayers();
		initPlayers();
		return players;
	}

	@Override
	public void replacePlayer(ScPlayer playerToRemove, ScPlayer playerToAdd, int selectedIndex) {
		// Builds slots lazily when none exist. The outgoing value is refunded only when non-null,
		// while the incoming value is always debited. With 20 left, swapping a 6 for an 8 leaves
		// 18.
		if (players == null) {
			initPlayers();
		}
		if (playerToRemove.getValue() != null) {
			priceRepository.add(playerToRemove.getValue());
		}
		teamRepository.addRealTeam(playerToAdd.getRealTeamId());
		teamRepository.removeRealTeam(playerToRemove.getRealTeamId());
		players.get(selectedIndex).setPlayer(playerToAdd, playerToAdd.getPosition());
		priceRepository.subtract(playerToAdd.getValue());
	}

	@Override
	public Double getPlayerPrice(ScPlayer player) {
		return priceRepository.addOrCurrent(player.getValue());
	}

	@Override
	public void reset() {
		priceRepository.reset();
		teamRepository.reset();
		league = null;
		createTeamRequest = null;
		// clear keeps the same list object, so a list obtained earlier from getSelectedPlayers
		// also becomes empty. teamName becomes "" rather than null.
		if (players != null) {
			players.clear();
		}
		statsModel = null;
		sortModel = null;
		teamFilter = null;
		teamName = "";
		priceFilter = null;
	}

	@Override
	public void setPriceFilter(PlayersPriceFilterModel filter) {
		priceFilter = filter;
	}

	@Override
	public String getSortLabel() {
		return createTeamRequest == null ? "" : createTeamRequest.getSeasonId();
	}

	public void saveTeamDetails(String name, String abbr, String favouriteClubId, String countryCode, boolean promReceiver, boolean partnersReceiver, boolean promThirdPartiesReceiver) {
		// Creates the request on first save. league must be set because its id becomes the season
		// id. The flags map as given: promReceiver to declinesPromotions, partnersReceiver to
		// declinesThirdPartyPromotions, promThirdPartiesReceiver to
		// acceptsPartnerTermsAndConditions.
		if (createTeamRequest == null) {
			initTeam();
		}
		createTeamRequest.setName(name);
		createTeamRequest.setAcronym(abbr);
		createTeamRequest.setSeasonId(league.getId());
		createTeamRequest.setFavouriteClubId(favouriteClubId);
		createTeamRequest.getProfile().setCountryCode(countryCode);
		createTeamRequest.getUserPartnerConfiguration().setDeclinesPromotions(promReceiver);
		createTeamRequest.getUserPartnerConfiguration().setDeclinesThirdPartyPromotions(partnersReceiver);
		createTeamRequest.getUserPartnerConfiguration().setAcceptsPartnerTermsAndConditions(promThirdPartiesReceiver);
		// Ends by handing the league's rules to teamRepository and setting the budget counter to
		// the league budget.
		applyLeagueRules();
	}

	public void initTeam() {
		// The request and the slot list both start empty, so isTeamValid is false until players
		// are added. userManager.getUser() must return a user here.
		createTeamRequest = new ScCreateTeamRequest();
		createTeamRequest.setPlayersList(new ArrayList<String>());
		createTeamRequest.setUserId(userManager.getUser().getId());
		players = new ArrayList<>();
		statsModel = ScFilterUtils.getFilterDefaults(resourceProvider, false);
		sortModel = FilterUtils.getSortDefault(resourceProvider);
	}

	/**
	 * Players missing from the database arrive as null and are left out.
	 */
	public void setPlayers(List<BasePlayer> players) {
		List<ScPlayer> scPlayers = new ArrayList<>();
		for (BasePlayer player : players) {
			if (player != null) {
				// The cast assumes every non-null entry is an ScPlayer; any other subtype throws
				// ClassCastException.
				scPlayers.add((ScPlayer) player);
			}
		}
		replacePlayers(scPlayers);
	}

	/**
	 * The id of the league the team is built for, null before setLeague.
	 */
	public String getTeamId() {
		return league == null ? null : league.getId();
	}

	/**
	 * True once a slot holds a player.
	 */
	public boolean isEdited() {
		if (players == null) {
			return false;
		}
		for (PlayerModel player : players) {
			if (player.getPlayer() != null && player.getPlayer().getPlayerId() != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Empties every slot and gives the budget back; the league, name and request stay.
	 */
	public void clearTeam() {
		priceRepository.restore();
		teamRepository.clearPlayers();
		initPlayers();
		if (createTeamRequest != null) {
			// The request's list is swapped for a new empty one rather than cleared in place.
			createTeamRequest.setPlayersList(new ArrayList<String>());
		}
	}
}
