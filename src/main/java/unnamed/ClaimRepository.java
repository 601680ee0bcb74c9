/*
 * Builds a multipart league-settings request from text parts and an optional JPEG, then runs it
 * synchronously through LeaguesApi. Every outcome becomes a LogsClearResult, so callers never see
 * an exception.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Saves a league's settings (name, public flag, status and card image) for the team that runs it.
 */
public class ClaimRepository {

    // Size limit in kilobytes, as for the other uploaded images
    private static final long MAX_IMAGE_KB = 3096L;

    private final LeaguesApi api;
    private final StringProvider resources;

    public ClaimRepository(LeaguesApi api, StringProvider resources) {
        this.api = api;
        this.resources = resources;
    }

    public LogsClearResult updateLeagueSettings(String teamId, String leagueId, String leagueName, boolean publicLeague,
                                                String status, String fileToUploadPath) {
        try {
            MultipartBody.Part image = null;
            // With no path, the image part stays null and the request carries only the other
            // fields.
            if (fileToUploadPath != null) {
                File file = new File(fileToUploadPath);
                // Integer division rounds down, so a file of 3096 KB plus a few bytes still
                // passes, while 3097 KB or more is refused before any upload.
                if (file.length() / 1024 > MAX_IMAGE_KB) {
                    String message = resources.getString("sc_team_settings_file_size_message_label");
                    return new LogsClearResult(ApiResult.FAILURE, message, new RfError(message, ErrorAction.DIALOG_DISPLAY));
                }
                // The image is always labelled image/jpeg under the card_image field, whatever its
                // real format.
                image = MultipartBody.Part.createFormData("card_image", file.getName(),
                        RequestBody.create(MediaType.parse("image/jpeg"), file));
            }
            RequestBody name = RequestBody.create(MediaType.parse("text/plain"), leagueName);
            RequestBody statusPart = RequestBody.create(MediaType.parse("text/plain"), status);
            // execute blocks, so this method must run off the main thread. A null body, which an
            // unsuccessful response gives, is handled below.
            BaseResponse response = api.updateLeagueSettings(teamId, leagueId, name, publicLeague, statusPart, image).execute().body();
            if (response == null) {
                String message = resources.getString("error_api_unexpected");
                return new LogsClearResult(ApiResult.FAILURE, message, new RfError(message, ErrorAction.DIALOG_DISPLAY));
            }
            return new LogsClearResult(ApiResult.SUCCESS, response.getUserMessage());
        } catch (Exception e) {
            e.printStackTrace();
            // Network and parsing failures land here, and ErrorHandler fills the failure result
            // from the exception.
            return (LogsClearResult) ErrorHandler.parseError(new LogsClearResult(ApiResult.FAILURE), e, resources);
        }
    }
}
