/*
 * Wraps salary-cap league calls to SalaryCapApi in typed result objects, so the network methods
 * return FAILURE results instead of throwing. Each network method runs its call synchronously with
 * execute(), so it blocks the calling thread until the response or an exception arrives. A null
 * body, and in some methods a body missing its payload, becomes a FAILURE with the
 * error_api_unexpected string. Any exception is printed and passed to ErrorHandler.parseError
 * together with a fresh FAILURE result of the matching type. The two upload methods share one
 * image rule: an optional JPEG whose size exceeds 3096 KB is rejected before any request is built.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.salary_cap.requests.JoinPrivateLeagueRequest;
import com.tordavio.fantasy.domain.models.salary_cap.requests.ValidateTeamRequest;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScCreatePrivateLeagueResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScGetPrivateLeagueResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScLeaderBoardsLeagueResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScLeaderBoardsResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScLeagueResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScLobbyLeaguesResponse;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SalaryCapLeagueRepository {
    /**
     * Builds every request this class sends; each method uses one of its calls and reads only the
     * body.
     */
    private final SalaryCapApi api;
    /**
     * Supplies every user-facing message by string key, both for results and for the RfError
     * values attached to them.
     */
    private final StringProvider resources;
    /**
     * Read only by buildSettingsSuccessUrl, as the source of the success URL template.
     */
    private ConfigProvider settings;

    public SalaryCapLeagueRepository(final SalaryCapApi api,
                                     final StringProvider resources,
                                     final ConfigProvider settings) {
        this.api = api;
        this.resources = resources;
        this.settings = settings;
    }

    /**
     * Sends the league definition as a text/plain part plus an optional JPEG part; imagePath null
     * means no image part is sent at all.
     */
    public CreatePrivateLeagueResult createPrivateLeague(final String bearerToken, final String requestBody,
                                                         final boolean publicLeague, final String imagePath) {
        MultipartBody.Part multipartImage = null;
        try {
            if (imagePath != null) {

                File file = new File(imagePath);
                // Integer division rounds down, so a 3,170,304-byte file gives 3096 and passes,
                // while 3,171,328 bytes gives 3097 and is rejected.
                long fileSizeInKB = file.length() / 1024;

                if (fileSizeInKB > 3096L) {
                    // The same string goes into the dialog error and the result message, so either
                    // path shows the size limit text.
                    RfError error = new RfError(resources.getString("sc_team_settings_file_size_message_label"),
                            ErrorAction.DIALOG_DISPLAY);
                    return new CreatePrivateLeagueResult(ApiResult.FAILURE,
                            resources.getString("sc_team_settings_file_size_message_label"), error);
                }

                RequestBody imageRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                // The form field name card_image is the same one updateTeamSettings uses for its
                // image.
                multipartImage =
                        MultipartBody.Part.createFormData("card_image", file.getName(), imageRequestBody);
            }
            // The raw requestBody string is forwarded unparsed; its format is left to the server.
            final RequestBody requestBodyPart = RequestBody.create(
                    MediaType.parse("text/plain"), requestBody);
            final ScCreatePrivateLeagueResponse responseBody = (ScCreatePrivateLeagueResponse) api
                    .createPrivateLeague(bearerToken, requestBodyPart, publicLeague, multipartImage).execute().body();

            // A body without data counts as failure even though the HTTP call returned, so a
            // SUCCESS result here always carries non-null data.
            if (responseBody == null || responseBody.getData() == null) {
                return new CreatePrivateLeagueResult(ApiResult.FAILURE,
                        resources.getString("error_api_unexpected"));
            }

            return new CreatePrivateLeagueResult(ApiResult.SUCCESS, responseBody.getData());
        } catch (Exception t) {
            //log error
            t.printStackTrace();
            // Failures from the image part, the request or the response all end here and are
            // reported with a snackbar.
            return (CreatePrivateLeagueResult) ErrorHandler.parseError(new CreatePrivateLeagueResult(ApiResult.FAILURE), t,
                    resources, ErrorAction.SNACKBAR_INFO);
        }
    }

    /**
     * All five arguments go straight to the API call unchecked.
     */
    public LeaderBoardsLeagueResult getLeagueLeaderBoards(final String bearerToken,
                                                          final String leagueUrlCode,
                                                          final String uuid,
                                                          final String watchlist,
                                                          final String limit) {
        try {
            ScLeaderBoardsLeagueResponse responseBody = (ScLeaderBoardsLeagueResponse) api
                    .getLeagueLeaderBoards(bearerToken, leagueUrlCode, uuid, watchlist, limit).execute().body();

            // Only a null body is treated as failure, so a SUCCESS result may carry whatever
            // getData returns, null included.
            if (responseBody == null) {
                return new LeaderBoardsLeagueResult(ApiResult.FAILURE,
                        resources.getString("error_api_unexpected"));
            }

            return new LeaderBoardsLeagueResult(ApiResult.SUCCESS, responseBody.getData());
        } catch (Exception t) {
            //log error
            t.printStackTrace();
            // No ErrorAction is given here, unlike most other methods, so the error action is left
            // to ErrorHandler.
            return (LeaderBoardsLeagueResult) ErrorHandler.parseError(new LeaderBoardsLeagueResult(ApiResult.FAILURE), t,
                    resources);
        }
    }

    public String buildSettingsSuccessUrl(String scTeamUrl, String privateLeagueUrl) {
        // Both placeholders are replaced everywhere they appear; with a template like
        // a/TEAM_TOKEN/b/LEAGUE_TOKEN and arguments t1 and l9 the result is a/t1/b/l9, and if
        // either argument is null the result is an empty string.
        return scTeamUrl != null && privateLeagueUrl != null ? settings
                .getString("league.settings.success.url")
                .replace("TEAM_TOKEN", scTeamUrl)
                .replace("LEAGUE_TOKEN", privateLeagueUrl)
                : "";
    }

    /**
     * The page number is passed through unchanged; this method does no paging logic of its own.
     */
    public LobbyLeaguesResult getLobbyLeagues(final String bearerToken, int page, final String scTeamToken) {
        try {
            ScLobbyLeaguesResponse responseBody = (ScLobbyLeaguesResponse) api
                    .getLobbyLeagues(bearerToken, page, scTeamToken).execute().body();

            // A missing view model gets a retry snackbar error, so the caller can offer to load
            // the page again.
            if (responseBody == null || responseBody.getScLobbyViewModel() == null) {
                RfError error = new RfError(resources.getString("error_api_unexpected"), ErrorAction.SNACKBAR_RETRY);
                return new LobbyLeaguesResult(ApiResult.FAILURE,
                        resources.getString("error_api_unexpected"), error);
            }

            return new LobbyLeaguesResult(ApiResult.SUCCESS, responseBody.getScLobbyViewModel());
        } catch (Exception t) {
            //log error
            t.printStackTrace();
            return (LobbyLeaguesResult) ErrorHandler.parseError(new LobbyLeaguesResult(ApiResult.FAILURE), t,
                    resources, ErrorAction.SNACKBAR_INFO);
        }
    }

    public PrivateLeagueResult getPrivateLeague(final String bearerToken, final String leagueToken) {
        try {
            ScGetPrivateLeagueResponse responseBody = (ScGetPrivateLeagueResponse) api
                    .getPrivateLeague(bearerToken, leagueToken).execute().body();

            if (responseBody == null || responseBody.getData() == null) {
                return new PrivateLeagueResult(ApiResult.FAILURE,
                        resources.getString("error_api_unexpected"));
            }

            return new PrivateLeagueResult(ApiResult.SUCCESS, responseBody.getData());
        } catch (Exception t) {
            //log error
            t.printStackTrace();
            return (PrivateLeagueResult) ErrorHandler.parseError(new PrivateLeagueResult(ApiResult.FAILURE), t,
                    resources, ErrorAction.SNACKBAR_INFO);
        }
    }

    public LeaderBoardsResult getLeaderBoards(String watchlist) {
        try {
            ScLeaderBoardsResponse responseBody = (ScLeaderBoardsResponse) api
                    .getLeaderBoards(watchlist).execute().body();

            // A missing leaderboard payload gets a retry snackbar error, as in getLobbyLeagues.
            if (responseBody == null || responseBody.getLeaderBoards() == null) {
                RfError error = new RfError(resources.getString("error_api_unexpected"),
                        ErrorAction.SNACKBAR_RETRY);
                return new LeaderBoardsResult(ApiResult.FAILURE,
                        resources.getString("error_api_unexpected"), error);
            }

            //assign section labels
            for (LeaderBoardItem item : responseBody.getLeaderBoards().getLeaderBoardModels()) {
                // Only section rows that carry a section object get a label; a null section is
                // skipped rather than dereferenced, and other item types are left as they are.
                if (item.getType() == LeaderBoardItem.LeaderBoardItemType.SECTION_TYPE && item.getSection() != null) {
                    // Section types other than the three handled cases keep whatever label they
                    // already had, since there is no default branch.
                    switch (item.getSection().getType()) {
                        case SPONSORED_LEAGUE:
                            item.getSection().setLabel(resources.getString("team_leader_boards_sponsored_leagues_section_header_label"));
                            break;
                        case PUBLIC_LEAGUE:
                            item.getSection().setLabel(resources.getString("team_leader_boards_public_leagues_section_header_label"));
                            break;
                        case PRIVATE_LEAGUE:
                            item.getSection().setLabel(resources.getString("team_leader_boards_private_leagues_section_header_label"));
                            break;
                    }
                }
            }

            // The labels are set on the response's own items, so the returned leaderboards include
            // them.
            return new LeaderBoardsResult(ApiResult.SUCCESS, responseBody.getLeaderBoards());
        } catch (Exception t) {
            //log error
            t.printStackTrace();
            return (LeaderBoardsResult) ErrorHandler.parseError(new LeaderBoardsResult(ApiResult.FAILURE), t,
                    resources, ErrorAction.SNACKBAR_INFO);
        }
    }

    /**
     * Sends the access code wrapped in a JoinPrivateLeagueRequest and returns the joined league's
     * leaderboard on success.
     */
    public JoinLeagueResult joinPrivateLeague(String bearerToken, String privateLeagueAccessCode) {
        try {
            final JoinPrivateLeagueRequest requestBody = new JoinPrivateLeagueRequest(privateLeagueAccessCode);
            final ScLeagueResponse responseBody = (ScLeagueResponse) api.joinPrivateLeague(bearerToken, requestBody)
                    .execute().body();

            // A leaderboard wins over a user message; only when it is absent does the server's
            // message become a dialog error.
            if (responseBody != null && responseBody.getLeaderBoard() != null) {
                return new JoinLeagueResult(ApiResult.SUCCESS, responseBody.getLeaderBoard());
            } else if (responseBody != null && responseBody.getUserMessage() != null) {
                RfError error = new RfError(responseBody.getUserMessage(), ErrorAction.DIALOG_DISPLAY);
                // The server's message travels in the dialog error, while the result's own message
                // stays the generic error text.
                return new JoinLeagueResult(ApiResult.FAILURE, resources.getString("error_api_unexpected"), error);
            } else {
                return new JoinLeagueResult(ApiResult.FAILURE,
                        resources.getString("error_api_unexpected"));
            }

        } catch (Exception t) {
            //log error
            t.printStackTrace();
            // No ErrorAction is given here, as in the other join and message methods.
            return (JoinLeagueResult) ErrorHandler.parseError(new JoinLeagueResult(ApiResult.FAILURE), t, resources);
        }
    }

    /**
     * Asks to join a league by access code; the response content is ignored, so any non-null body
     * counts as success.
     */
    public ApiResult requestLeagueJoin(String bearerToken, String leagueAccessCode) {
        try {
            final JoinPrivateLeagueRequest requestBody = new JoinPrivateLeagueRequest(leagueAccessCode);
            final BaseResponse responseBody = (BaseResponse) api
                    .requestJoinPrivateLeague(bearerToken, requestBody).execute().body();

            if (responseBody == null) {
                return new ApiResult(ApiResult.FAILURE,
                        resources.getString("error_api_unexpected"));
            }

            return new ApiResult(ApiResult.SUCCESS);
        } catch (Exception t) {
            //log error
            t.printStackTrace();
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), t, resources);
        }
    }

    /**
     * Unlike most calls here it sends no bearer token, only the two URL codes, and returns the
     * server's user message on success.
     */
    public ApiResult fetchUserMessage(String scTeamUrl, String privateLeagueUrl) {
        try {
            final BaseResponse responseBody = (BaseResponse) api
                    .fetchUserMessage(scTeamUrl, privateLeagueUrl).execute().body();

            if (responseBody == null) {
                return new ApiResult(ApiResult.FAILURE,
                        resources.getString("error_api_unexpected"));
            }

            return new ApiResult(ApiResult.SUCCESS, responseBody.getUserMessage());
        } catch (Exception t) {
            //log error
            t.printStackTrace();
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), t, resources);
        }
    }

    /**
     * Takes the team out of the league; any non-null body counts as success.
     */
    public ApiResult quitLeague(String teamId, String leagueId) {
        try {
            // This call's body is used without a cast, unlike the other calls.
            final BaseResponse responseBody = api.quitLeague(teamId, leagueId).execute().body();

            if (responseBody == null) {
                return new ApiResult(ApiResult.FAILURE,
                        resources.getString("error_api_unexpected"));
            }

            // The server's user message is passed back unchanged as the success message.
            return new ApiResult(ApiResult.SUCCESS, responseBody.getUserMessage());
        } catch (Exception t) {
            t.printStackTrace();
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), t, resources);
        }
    }

    /**
     * Any non-null body means the team passed validation, and the server's user message comes back
     * with the success result.
     */
    public ApiResult validateTeam(String bearerToken, String teamName, ValidateTeamRequest validateTeamRequest) {

        try {
            final BaseResponse responseBody = (BaseResponse) api
                    .validateTeam(bearerToken, teamName, validateTeamRequest).execute().body();

            if (responseBody == null) {
                return new ApiResult(ApiResult.FAILURE,
                        resources.getString("error_api_unexpected"));
            }

            return new ApiResult(ApiResult.SUCCESS, responseBody.getUserMessage());
        } catch (Exception t) {
            //log error
            t.printStackTrace();
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), t, resources);
        }
    }

    /**
     * Sends the name and description as separate text/plain parts, plus the publicLeague flag and
     * an optional image, to the team named by scUrlCode.
     */
    public ApiResult updateTeamSettings(String bearerToken, String scUrlCode, String teamName,
                                        Boolean publicLeague, String description, String imagePath) {

        MultipartBody.Part multipartImage = null;
        try {
            if (imagePath != null) {

                File file = new File(imagePath);
                long fileSizeInKB = file.length() / 1024;

                // Same 3096 KB limit and rounding as createPrivateLeague; a rejected file returns
                // before any text part is built.
                if (fileSizeInKB > 3096L) {
                    RfError error = new RfError(resources.getString("sc_team_settings_file_size_message_label"),
                            ErrorAction.DIALOG_DISPLAY);
                    return new ApiResult(ApiResult.FAILURE,
                            resources.getString("sc_team_settings_file_size_message_label"), error);
                }

                RequestBody imageRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                multipartImage =
                        MultipartBody.Part.createFormData("card_image", file.getName(), imageRequestBody);
            }

            // Name and description are sent as plain text parts, without JSON wrapping.
            final RequestBody requestBodyNamePart = RequestBody.create(
                    MediaType.parse("text/plain"), teamName);

            final RequestBody requestBodyDescriptionPart = RequestBody.create(
                    MediaType.parse("text/plain"), description);

            final BaseResponse responseBody = (BaseResponse) api
                    .updateTeamSettings(bearerToken, scUrlCode,
                            requestBodyNamePart, requestBodyDescriptionPart,
                            publicLeague, multipartImage).execute().body();

            // Unlike the other BaseResponse calls, a null body here carries a dialog error, so the
            // failure is shown in a dialog.
            if (responseBody == null) {
                RfError error = new RfError(resources.getString("error_api_unexpected"),
                        ErrorAction.DIALOG_DISPLAY);
                return new ApiResult(ApiResult.FAILURE,
                        resources.getString("error_api_unexpected"), error);
            }

            return new ApiResult(ApiResult.SUCCESS, responseBody.getUserMessage());
        } catch (Exception t) {
            //log error
            t.printStackTrace();
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), t, resources);
        }
    }
}
