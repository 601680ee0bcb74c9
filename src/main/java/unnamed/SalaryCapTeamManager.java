/*
 * Serves the salary-cap team screens by joining server calls on api with three in-memory stores:
 * teamData for the team being viewed, teamState for building a new team and transferState for
 * transfers. Network methods wait on execute().body(). They mostly count a non-null body or its
 * payload as SUCCESS, turn a null body into FAILURE with the error_api_unexpected string, and
 * route exceptions through ErrorHandler.parseError. Loading goes from loadTeam to the cached copy
 * in teamRepository or to fetchTeam, then to prepareTeamStats, which resets every store before
 * filling teamData. Validation and auto-subs checks read teamData, so they depend on a team having
 * been loaded.
 */
package unnamed;

import com.google.gson.Gson;
import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.AvailableCompetition;
import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.Country;
import com.tordavio.fantasy.domain.models.RuleError;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.domain.models.filters.FilterUtils;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.salary_cap.AutoCompleteTeam;
import com.tordavio.fantasy.domain.models.salary_cap.Round;
import com.tordavio.fantasy.domain.models.salary_cap.ScLeague;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;
import com.tordavio.fantasy.domain.models.salary_cap.requests.InRoundSubsAlertRequest;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScAutoCompleteResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScCreateTeamResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScTeamResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScTeamShareResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScTransfersResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScTransfersValidationResponse;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerValidationResult;
import com.tordavio.fantasy.ui.common.viewmodel.TeamDataModel;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SalaryCapTeamManager {

    private final SalaryCapApi api;
    private final TeamStateStore teamState;
    private final ScDataStore teamData;
    /**
     * Local store used here to look up players by id and season and to read the country list.
     */
    private final AppConfig database;
    /**
     * Caches the last fetched team and its players, and holds the salary-cap settings that
     * prepareTeamStats copies into teamData.
     */
    private final AppPreferences teamRepository;
    private final StatsController statsController;
    private final TransferStateStore transferState;
    private final StringProvider resources;
    /**
     * Passed to each player's buildOpponentsModel after auto-complete lookups.
     */
    private final Gson gson;

    public SalaryCapTeamManager(SalaryCapApi salaryCapApi, TeamStateStore teamStateStore, ScDataStore teamDataStore, StatsController statsHelper,
                                AppPreferences teamRepository, StringProvider resourcesHandler, TransferStateStore transferStore,
                                AppConfig tordaVioDb, Gson gson) {
        this.api = salaryCapApi;
        this.teamState = teamStateStore;
        this.teamData = teamDataStore;
        this.statsController = statsHelper;
        this.teamRepository = teamRepository;
        this.resources = resourcesHandler;
        this.transferState = transferStore;
        this.database = tordaVioDb;
        this.gson = gson;
    }

    /**
     * Each store is null-checked so this can run from error paths whatever was injected. It
     * empties teamData and resets teamState and transferState alike.
     */
    private void clearState() {
        if (teamData != null)
            teamData.clear();
        if (teamState != null)
            teamState.reset();
        if (transferState != null)
            transferState.reset();
    }

    /**
     * Everything is reset first, so only this team remains in the stores afterwards. Stats show
     * per-round figures when the round state is locked or closed and totals otherwise, keeping the
     * chosen main and aux stat keys. The filter is updated before the loop because each player's
     * metadata is built from it, and null players or players without an id are skipped. A team
     * without a current round throws here, which callers catch.
     */
    private void prepareTeamStats(ScTeam scTeam, List<ScPlayer> scTeamPlayers) {
        clearState();
        teamData.initialize();
        teamData.setSettings(teamRepository.getSettings());
        teamData.setTeam(scTeam);
        teamData.setPlayers(scTeamPlayers);
        StatShowByKey showTypeStats = StatShowByKey.TOTAL;
        if (scTeam.getCurrentRound().getState().equals("locked") || scTeam.getCurrentRound().getState().equals("closed")) {
            showTypeStats = StatShowByKey.ROUND;
        }
        statsController.updateStatsFilter(true, showTypeStats, statsController.getStatsFilter().getSelectedMainStatKey(), statsController.getStatsFilter().getSelectedAuxStatKey());
        for (ScPlayer scPlayer : scTeamPlayers) {
            if (scPlayer != null && scPlayer.getPlayerId() != null)
                FilterUtils.appendStatsMetadata(scPlayer, statsController.getStatsFilter(), true, resources);
        }
    }

    /**
     * Any non-null body counts as success; its contents are not read.
     */
    public ApiResult sendInRoundSubsAlert(String seasonId, boolean autoSubs) {
        try {
            BaseResponse response = api.sendInRoundSubsAlert(seasonId, new InRoundSubsAlertRequest(autoSubs)).execute().body();

            if (response != null) {
                return new ApiResult(ApiResult.SUCCESS);
            } else {
                return new ApiResult(ApiResult.FAILURE, resources.getString("error_api_unexpected"),
                        new RfError(resources.getString("error_api_unexpected"), ErrorAction.DIALOG_DISPLAY));
            }

        } catch (Exception e) {
            e.printStackTrace();
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, resources);
        }
    }

    public ApiResult updateTeamSettings(String seasonId, String teamName, String teamDescription, String imagePath) {
        try {
            MultipartBody.Part imageFile = null;
            // With no image path the photo part stays null, and only name and description are
            // sent.
            if (imagePath != null) {
                File file = new File(imagePath);
                // Integer division rounds down: 3,171,327 bytes gives 3096 KB and passes, while
                // 3,171,328 bytes gives 3097 and is refused. A path with no file has length 0 and
                // passes too.
                long fileSize = file.length() / 1024;
                // Size limit in kilobytes
                if (fileSize > 3096) {
                    return new ApiResult(ApiResult.FAILURE, resources.getString("sc_team_settings_file_size_message_label"),
                            new RfError(resources.getString("sc_team_settings_file_size_message_label"), ErrorAction.DIALOG_DISPLAY));
                }
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
                imageFile = MultipartBody.Part.createFormData("team[photo]", file.getName(), requestFile);
            }

            RequestBody name = RequestBody.create(MediaType.parse("text/plain"), teamName);
            RequestBody description = RequestBody.create(MediaType.parse("text/plain"), teamDescription);
            ScTeamResponse response = api.updateTeamSettings(seasonId, name, description, imageFile).execute().body();

            // Success needs the returned team, not just a body.
            if (response != null && response.getScTeam() != null) {
                return new ApiResult(ApiResult.SUCCESS);
            } else {
                return new ApiResult(ApiResult.FAILURE, resources.getString("error_api_unexpected"),
                        new RfError(resources.getString("error_api_unexpected"), ErrorAction.DIALOG_DISPLAY));
            }

        } catch (Exception e) {
            e.printStackTrace();
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, resources);
        }
    }

    public ApiResult submitTeam() {
        try {
            // Sends whatever request teamState builds at this moment; a null body fails without an
            // RfError.
            BaseResponse response = api.createDefaultTeam(teamState.getCreateTeamRequest()).execute().body();

            if (response != null) {
                return new ApiResult(ApiResult.SUCCESS);
            } else {
                return new ApiResult(ApiResult.FAILURE, resources.getString("error_api_unexpected"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, resources);
        }
    }

    /**
     * Checks the transfer rules locally with no network call. On failure the message is the rule's
     * message looked up in resources, while the RfError keeps the raw rule message; a pass returns
     * a plain ApiResult.
     */
    public ApiResult checkRules() {
        RuleError ruleError = transferState.getRuleError();
        if (ruleError != null) {
            return new TransferResult(ApiResult.FAILURE, resources.getString(ruleError.getMessage()),
                    new RfError(ruleError.getMessage(), ErrorAction.DIALOG_DISPLAY));
        }
        return new ApiResult(ApiResult.SUCCESS);
    }

    public TransferResult validateTransfers(String round) {
        try {
            // A pending rule error ends the call before any request, and here the rule message is
            // passed as is, not looked up.
            RuleError ruleError = transferState.getRuleError();
            if (ruleError != null) {
                return new TransferResult(ApiResult.FAILURE, ruleError.getMessage(), new RfError(ruleError.getMessage(), ErrorAction.DIALOG_DISPLAY));
            }

            ScTransfersValidationResponse response = api.validateTransfers(round, transferState.getTransfersRequest()).execute().body();

            if (response != null && response.getData() != null) {
                // Code 25 is read only when a payload came back, and that failure carries the
                // server's user message.
                if (response.getErrorCode() == 25) {
                    return new TransferResult(ApiResult.FAILURE, response.getUserMessage());
                } else {
                    // Success carries the server notes, the transfers mapped by transferState and
                    // the points to deduct.
                    return new TransferResult(ApiResult.SUCCESS, response.getData().getNotes(),
                            transferState.mapTransfers(response.getData().getTransfers()),
                            response.getData().getTotalPointsToDeduct());
                }
            } else {
                return new TransferResult(ApiResult.FAILURE, resources.getString("error_api_unexpected"));
            }

        } catch (Exception e) {
            // The cast needs parseError to hand back a TransferResult; the failure is not printed.
            return (TransferResult) ErrorHandler.parseError(new TransferResult(ApiResult.FAILURE), e, resources);
        }
    }

    public ApiResult autoCompleteTeam() {
        try {
            AutoCompleteTeam autoCompleteTeam = new AutoCompleteTeam();
            // The season id comes from teamState.getSortLabel, and the request lists the players
            // already picked.
            autoCompleteTeam.setSeasonId(teamState.getSortLabel());
            autoCompleteTeam.setPlayerIds(teamState.getSelectedPlayerIds());

            ScAutoCompleteResponse response = api.autoCompleteTeam(autoCompleteTeam).execute().body();

            if (response != null && response.getData() != null) {
                // Each returned id is looked up locally under the season the server returned. A
                // failed lookup still adds null, so the list keeps the ids' count and order, and
                // the result replaces teamState's players.
                List<BasePlayer> players = new ArrayList<>(response.getData().getPlayersIds().size());
                for (String playerId : response.getData().getPlayersIds()) {
                    BasePlayer player = (ScPlayer) database.getPlayer(playerId, response.getData().getSeasonId(), false);
                    if (player != null) {
                        player.buildOpponentsModel(gson);
                    }
                    players.add(player);
                }
                teamState.setPlayers(players);
                return new ApiResult(ApiResult.SUCCESS);
            } else {
                return new ApiResult(ApiResult.FAILURE, resources.getString("error_api_unexpected"),
                        new RfError(resources.getString("error_api_unexpected"), ErrorAction.DIALOG_DISPLAY));
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Errors here are shown with SNACKBAR_INFO rather than the default action.
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, resources, ErrorAction.SNACKBAR_INFO);
        }
    }

    public ApiResult autoCompleteTransfers() {
        try {
            AutoCompleteTeam autoCompleteTeam = new AutoCompleteTeam();
            // Same flow as autoCompleteTeam, but fed from and written back to transferState.
            autoCompleteTeam.setSeasonId(transferState.getSeasonId());
            autoCompleteTeam.setPlayerIds(transferState.getPlayerIds());

            ScAutoCompleteResponse response = api.autoCompleteTeam(autoCompleteTeam).execute().body();

            if (response != null && response.getData() != null) {
                List<BasePlayer> players = new ArrayList<>(response.getData().getPlayersIds().size());
                for (String playerId : response.getData().getPlayersIds()) {
                    BasePlayer player = (ScPlayer) database.getPlayer(playerId, response.getData().getSeasonId(), false);
                    if (player != null) {
                        player.buildOpponentsModel(gson);
                    }
                    players.add(player);
                }
                transferState.setPlayers(players);
                return new ApiResult(ApiResult.SUCCESS);
            } else {
                return new ApiResult(ApiResult.FAILURE, resources.getString("error_api_unexpected"),
                        new RfError(resources.getString("error_api_unexpected"), ErrorAction.DIALOG_DISPLAY));
            }

        } catch (Exception e) {
            e.printStackTrace();
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, resources, ErrorAction.SNACKBAR_INFO);
        }
    }

    public CreateTeamResult createTeam() {
        try {
            // A rule error stops creation before any request, with its message looked up in
            // resources.
            RuleError ruleError = teamState.getRuleError();
            if (ruleError != null) {
                return new CreateTeamResult(ApiResult.FAILURE, resources.getString(ruleError.getMessage()),
                        new RfError(ruleError.getMessage(), ErrorAction.DIALOG_DISPLAY));
            }

            // Runs before getCreateTeamRequest, so its changes are part of what is sent.
            teamState.updatePlayersList();
            ScCreateTeamResponse response = api.createTeam(getTeamId(), teamState.getCreateTeamRequest()).execute().body();
            if (response != null && response.getData() != null) {
                // All stores are cleared on success, so anything still needed from them must be
                // read before this call.
                clearState();
                return new CreateTeamResult(ApiResult.SUCCESS, response.getData());
            } else {
                return new CreateTeamResult(ApiResult.FAILURE, resources.getString("error_api_unexpected"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return (CreateTeamResult) ErrorHandler.parseError(new CreateTeamResult(ApiResult.FAILURE), e, resources);
        }
    }

    public void saveTeamSettings(String teamName, String teamShortName, String teamDescription, String imagePath,
                                 boolean rebuild, boolean captainChanged, boolean opponentsChanged) {
        teamState.saveTeamDetails(teamName, teamShortName, teamDescription, imagePath, rebuild, captainChanged, opponentsChanged);
    }

    public TeamLoadResult loadTeam(String teamId, String seasonId, boolean fetchTeam) {
        try {
            // The cache is used only when team and players are both present and the team id
            // matches. The cached path makes no request and ignores seasonId. A cached team with a
            // null id throws, which clears all stores.
            ScTeam scTeam = teamRepository.getScTeam();
            List<ScPlayer> scTeamPlayers = teamRepository.getScTeamPlayers();

            if (scTeamPlayers != null && scTeam != null && scTeam.getId().equals(teamId)) {
                prepareTeamStats(scTeam, scTeamPlayers);
                return new TeamLoadResult(ApiResult.SUCCESS, scTeam, scTeamPlayers);
            } else {
                return fetchTeam(teamId, seasonId, fetchTeam);
            }
        } catch (Exception e) {
            clearState();
            e.printStackTrace();
            return (TeamLoadResult) ErrorHandler.parseError(new TeamLoadResult(ApiResult.FAILURE), e, resources, ErrorAction.SNACKBAR_RETRY);
        }
    }

    /**
     * Only SQLException is caught and gives an empty list; other exceptions reach the caller.
     */
    public List<Country> getCountries() {
        try {
            return database.getCountries();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public String getTeamId() {
        return teamState.getTeamId();
    }

    public TeamLoadResult fetchTeam(String teamId, String seasonId, boolean fetchTeam) {
        try {
            ScTeamResponse response;

            // With fetchTeam true the request uses the team id alone; with false it asks for the
            // team's entry in seasonId.
            if (fetchTeam) {
                response = api.getTeam(teamId).execute().body();
            } else {
                response = api.getTeamBySeason(teamId, seasonId).execute().body();
            }

            if (response == null) {
                return new TeamLoadResult(ApiResult.FAILURE, resources.getString("error_api_unexpected"),
                        new RfError(resources.getString("error_api_unexpected"), ErrorAction.DIALOG_DISPLAY));
            }

            // Error code 35 signals a locked round
            if (response.getErrorCode() != 35 && response.getScTeam() != null) {
                // The cache is written before prepareTeamStats, so a later loadTeam with the same
                // id skips the request.
                teamRepository.setScTeam(response.getScTeam());
                teamRepository.setScTeamPlayers(response.getPlayers());

                prepareTeamStats(response.getScTeam(), response.getPlayers());
                return new TeamLoadResult(ApiResult.SUCCESS, response.getScTeam(), response.getPlayers());
            } else {
                // The locked-round text is used for a missing team as well as for code 35, while
                // the RfError carries the server's user message.
                return new TeamLoadResult(ApiResult.FAILURE,
                        resources.getString("sc_locked_round_error_message"),
                        new RfError(response.getUserMessage(), ErrorAction.DIALOG_DISPLAY));
            }

        } catch (Exception e) {
            // Any failure leaves every store empty.
            clearState();
            e.printStackTrace();
            return (TeamLoadResult) ErrorHandler.parseError(new TeamLoadResult(ApiResult.FAILURE), e, resources, ErrorAction.SNACKBAR_RETRY);
        }
    }

    /**
     * The team as it stood in an earlier round; the team of the current round stays the one kept.
     */
    public TeamLoadResult fetchTeamForRound(ScTeam team, Round round) {
        try {
            // The request is multipart: the round number as week, the team id, and the round id
            // under the period form field, sent for the team's competition.
            RequestBody week = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(round.getNumber()));
            RequestBody id = RequestBody.create(MediaType.parse("text/plain"), team.getId());
            MultipartBody.Part period = MultipartBody.Part.createFormData("period", round.getId());
            ScTeamResponse response = api.getTeamForPeriod(team.getCompetitionId(), week, id, period).execute().body();
            if (response == null || response.getScTeam() == null) {
                return new TeamLoadResult(ApiResult.FAILURE, resources.getString("error_api_unexpected"),
                        new RfError(resources.getString("error_api_unexpected"), ErrorAction.DIALOG_DISPLAY));
            }
            // teamData is replaced with this round's team, but teamRepository is not written.
            prepareTeamStats(response.getScTeam(), response.getPlayers());
            return new TeamLoadResult(ApiResult.SUCCESS, response.getScTeam(), response.getPlayers());
        } catch (Exception e) {
            // Unlike fetchTeam, the catch here does not call clearState.
            e.printStackTrace();
            return (TeamLoadResult) ErrorHandler.parseError(new TeamLoadResult(ApiResult.FAILURE), e, resources, ErrorAction.SNACKBAR_RETRY);
        }
    }

    public TeamLoadResult fetchTransfers(String teamId, String seasonId, boolean backFromFailedTransfers) {
        try {
            ScTransfersResponse response = api.getTransfers(teamId).execute().body();

            if (response == null) {
                return new TeamLoadResult(ApiResult.FAILURE, resources.getString("error_api_unexpected"),
                        new RfError(resources.getString("error_api_unexpected"), ErrorAction.DIALOG_DISPLAY));
            }

            // Coming back from a failed transfer keeps the current transfer state and season.
            // Otherwise all stores are reset first, even if the response then reports a locked
            // round.
            if (!backFromFailedTransfers) {
                clearState();
                transferState.setSeasonId(seasonId);
            }

            // Error code 35 signals a locked round
            if (response.getErrorCode() != 35 && response.getScTeam() != null) {
                // Teams, rules and team are refreshed on both paths.
                transferState.setTeams(response.getTeams());
                transferState.setRules(response.getRules());
                transferState.setTeam(response.getScTeam());
                // Players are replaced only on a fresh load, so edits made before a failed
                // transfer survive the refresh. They are copied into a new list typed as
                // BasePlayer.
                if (!backFromFailedTransfers) {
                    transferState.setPlayers(new ArrayList<BasePlayer>(response.getPlayers()));
                }
                return new TeamLoadResult(ApiResult.SUCCESS, response.getScTeam(), response.getPlayers());
            } else {
                return new TeamLoadResult(ApiResult.FAILURE,
                        resources.getString("sc_locked_round_error_message"),
                        new RfError(response.getUserMessage(), ErrorAction.DIALOG_DISPLAY));
            }

        } catch (Exception e) {
            clearState();
            e.printStackTrace();
            return (TeamLoadResult) ErrorHandler.parseError(new TeamLoadResult(ApiResult.FAILURE), e, resources, ErrorAction.SNACKBAR_RETRY);
        }
    }

    public boolean isTeamEdited() {
        return teamState.isEdited();
    }

    public TeamDataModel getTeamDataModel() {
        return new TeamDataModel(teamData.getTeam(), teamData.getPlayerModels(), teamData.getTeamExtras());
    }

    public TeamDataModel getTransferDataModel() {
        try {
            // Stats metadata is added from transferState's own filter, skipping players without an
            // id.
            for (PlayerModel playerModel : transferState.getPlayerModels()) {
                if (playerModel.getPlayer() != null && playerModel.getPlayer().getPlayerId() != null)
                    FilterUtils.appendStatsMetadata(playerModel.getPlayer(), transferState.getStatsFilter(), true, resources);
            }
            return new TeamDataModel(transferState.getTeam(), transferState.getPlayerModels(), transferState.getTransferSummary(),
                    transferState.getBudgetSummary(), transferState.getRuleError());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception gives null, so callers must check the result.
        return null;
    }

    public TeamDataModel refreshTransferModel() {
        try {
            // Restores the stored backup before rebuilding the model. Null comes back if the
            // restore fails with CloneNotSupportedException or if the rebuild fails.
            transferState.restoreFromBackup();
            return getTransferDataModel();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public PlayerValidationResult validatePlayer(BasePlayer player) {
        // Without a team or current round, every player passes.
        if (teamData != null && teamData.getTeam() != null && teamData.getTeam().getCurrentRound() != null) {
            // Checks run in order: a locked round that is not subable refuses with no message, and
            // a subable round that is not locked accepts. Only a round that is both or neither
            // reaches the player checks, where a red card, or a benched player no longer waiting,
            // is refused. Example: in a locked, subable round a red-carded player gets the
            // red-card message and false.
            if (teamData.getTeam().getCurrentRound().isLocked() && !teamData.getTeam().getCurrentRound().isSubable()) {
                return PlayerValidationResult.newInstance("", false);
            } else if (teamData.getTeam().getCurrentRound().isSubable() && !teamData.getTeam().getCurrentRound().isLocked()) {
                return PlayerValidationResult.newInstance("", true);
            } else if (player.isRedCarded()) {
                return PlayerValidationResult.newInstance(resources.getString("sc_team_validation_player_red_carded_replace"), false);
            } else if (player.isBenched() && !player.isWaitingForMatch()) {
                return PlayerValidationResult.newInstance(resources.getString("sc_team_validation_player_already_played_11"), false);
            } else {
                return PlayerValidationResult.newInstance("", true);
            }
        } else {
            return PlayerValidationResult.newInstance("", true);
        }
    }

    public PlayerValidationResult validateCaptain(BasePlayer clickedPlayer) {
        // Needs teamData to hold a team with a current round whenever models and player are
        // non-null, since the round is read without a null check.
        List<PlayerModel> benchedPlayers = teamData.getPlayerModels();

        if (benchedPlayers != null && clickedPlayer != null) {
            if (teamData.getTeam().getCurrentRound().isLocked()) {
                // In a locked round, a captain can only be someone still waiting for a match.
                if (!clickedPlayer.isWaitingForMatch()) {
                    return PlayerValidationResult.newInstance(resources.getString("sc_team_validation_player_already_played_captain"), false);
                } else {
                    String message = null;
                    boolean valid = true;
                    // Refused if the current captain has been red-carded; when nobody is, the
                    // result holds a null message rather than an empty one.
                    for (PlayerModel playerModel : teamData.getPlayerModels()) {
                        if (playerModel.getPlayer() != null && playerModel.getPlayer().isCaptain() && playerModel.getPlayer().isRedCarded()) {
                            message = resources.getString("sc_team_validation_player_red_carded_captain");
                            valid = false;
                            break;
                        }
                    }
                    return PlayerValidationResult.newInstance(message, valid);
                }
            } else {
                return PlayerValidationResult.newInstance("", true);
            }
        } else {
            return PlayerValidationResult.newInstance("", false);
        }
    }

    public ApiResult resetTeam() {
        try {
            // Only local state is touched, so the failure branch covers exceptions from clearTeam
            // alone.
            teamState.clearTeam();
            return new ApiResult(ApiResult.SUCCESS);

        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResult(ApiResult.FAILURE, resources.getString("error_api_unexpected"),
                    new RfError(resources.getString("error_api_unexpected"), ErrorAction.DIALOG_DISPLAY));
        }
    }

    public boolean shouldAutoSubs() {
        // Reads the team without a null check, so a team must be loaded. True when auto-subs are
        // on or the round is not locked.
        return teamData.getTeam().isAutoSubsEnabled() || isRoundUnlocked();
    }

    public boolean isRoundUnlocked() {
        // A missing team or round counts as unlocked.
        return teamData.getTeam() == null ||
                teamData.getTeam().getCurrentRound() == null ||
                !teamData.getTeam().getCurrentRound().isLocked();
    }

    /**
     * Saves the lineup the team data holds now (starters, captain and sub-captain) as the team's
     * substitutions for the current round.
     */
    public ApiResult substituteTeam() {
        try {
            // Must run before getAutoSubsRequest, which reads what it prepares. The request goes
            // to the competition id, and a success carries the server's user message.
            teamData.prepareAutoSubs();
            BaseResponse response = api.substituteTeam(teamData.getTeam().getCompetitionId(), teamData.getAutoSubsRequest()).execute().body();
            if (response != null) {
                return new ApiResult(ApiResult.SUCCESS, response.getUserMessage());
            }
            return new ApiResult(ApiResult.FAILURE, resources.getString("error_api_unexpected"),
                    new RfError(resources.getString("error_api_unexpected"), ErrorAction.DIALOG_DISPLAY));
        } catch (Exception e) {
            e.printStackTrace();
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, resources);
        }
    }

    public ApiResult setAutoSubsEnabled2(boolean disabled) {
        try {
            teamData.prepareAutoSubs();

            // Unlike substituteTeam, this request is sent for the team id.
            BaseResponse response = api.updateAutoSubs(teamData.getTeam().getId(), teamData.getAutoSubsRequest()).execute().body();

            // The local flag changes only after a body comes back, so a failed call leaves it as
            // it was.
            if (response != null) {
                // The stored flag is the inverse of disabled.
                teamData.getTeam().setAutoSubsEnabled(!disabled);
                return new ApiResult(ApiResult.SUCCESS);
            } else {
                return new ApiResult(ApiResult.FAILURE, resources.getString("error_api_unexpected"),
                        new RfError(resources.getString("error_api_unexpected"), ErrorAction.DIALOG_DISPLAY));
            }

        } catch (Exception e) {
            e.printStackTrace();
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, resources);
        }
    }

    /**
     * This sends the pending transfers request for the competition. Server error code 25 is returned as
     * a TransferResult failure.
     */
    public ApiResult makeTransfers(String competitionId) {
        try {
            BaseResponse response = api.makeTransfers(competitionId, transferState.getTransfersRequest()).execute().body();

            if (response != null) {
                if (response.getErrorCode() == 25) {
                    return new TransferResult(ApiResult.FAILURE, response.getUserMessage());
                } else {
                    return new ApiResult(ApiResult.SUCCESS);
                }
            } else {
                // A null body also fails as a TransferResult, while an exception comes back as a
                // plain ApiResult without being printed, so callers cannot rely on the result
                // type.
                return new TransferResult(ApiResult.FAILURE, resources.getString("error_api_unexpected"));
            }

        } catch (Exception e) {
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, resources);
        }
    }

    public ShareResult shareTeam(String competitionId, String sharingType) {
        try {
            ScTeamShareResponse response = api.shareTeam(competitionId, sharingType).execute().body();

            // Success needs the share payload, which is handed on in the ShareResult.
            if (response != null && response.getData() != null) {
                return new ShareResult(ApiResult.SUCCESS, response.getData());
            } else {
                return new ShareResult(ApiResult.FAILURE, resources.getString("error_api_unexpected"),
                        new RfError(resources.getString("error_api_unexpected"), ErrorAction.DIALOG_DISPLAY));
            }
        } catch (Exception e) {
            // A failed share also empties every store, so teamData no longer holds the loaded
            // team.
            clearState();
            e.printStackTrace();
            return (ShareResult) ErrorHandler.parseError(new ShareResult(ApiResult.FAILURE), e, resources, ErrorAction.SNACKBAR_RETRY);
        }
    }

    public void setCaptain(BasePlayer player, boolean subCaptain) {
        // Passes only the player's id and the subCaptain flag on to teamData.
        teamData.setCaptain(player.getPlayerId(), subCaptain);
    }

    public void setTeamName(String teamName) {
        teamState.setTeamName(teamName);
    }

    public boolean isAutoSubsActive() {
        // True only with a team and current round, a round that is both subable and locked, and
        // auto-subs enabled on the team; for example, a locked round that is not subable gives
        // false.
        return teamData.getTeam() != null &&
                teamData.getTeam().getCurrentRound() != null &&
                teamData.getTeam().getCurrentRound().isSubable() &&
                teamData.getTeam().getCurrentRound().isSubable() && teamData.getTeam().getCurrentRound().isLocked() &&
                teamData.getTeam().isAutoSubsEnabled();
    }

    public void setLeagueFromCompetition(AvailableCompetition availableCompetition) {
        // Builds the league from the competition's salary-cap settings id, rules and real teams
        // plus the competition name. It then saves the full settings to teamRepository, the same
        // store prepareTeamStats reads settings from.
        ScLeague scLeague = new ScLeague(availableCompetition.getSalaryCapSettings().getSettings().getId(),
                availableCompetition.getName(), availableCompetition.getSalaryCapSettings().getSettings().getRules());
        scLeague.setRealTeams(availableCompetition.getSalaryCapSettings().getSettings().getRealTeams());
        teamState.setLeague(scLeague);
        teamRepository.setSettings(availableCompetition.getSalaryCapSettings());
    }
}
