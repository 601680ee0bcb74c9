package unnamed;

import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.Profile;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.responses.UserResponse;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The signed-in user's account: the profile (kept in the preferences), its changes, phone
 * validation, the menu campaign and deleting the account.
 */
public class UserRepository {

    private final LogApi api;
    private final AppPreferences preferences;
    private final StringProvider resources;

    public UserRepository(LogApi api, AppPreferences preferences, StringProvider resources) {
        this.api = api;
        this.preferences = preferences;
        this.resources = resources;
    }

    /**
     * Fetches the profile and stores it as the current user.
     */
    public ApiResult fetchUser() {
        try {
            UserResponse response = api.getUser().execute().body();
            if (response == null || response.getUser() == null) {
                return unexpected();
            }
            preferences.setUser(response.getUser());
            return new ApiResult(ApiResult.SUCCESS);
        } catch (Exception e) {
            e.printStackTrace();
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, resources);
        }
    }

    /**
     * Saves the profile (the avatar as the picked image file), then reads it back so the stored
     * user matches the server. The terms are sent once accepted: a profile from the account form
     * does not carry them and leaves them as they are.
     */
    public ApiResult updateProfile(Profile profile) {
        String[] values = {"username", profile.getUsername(), "name", profile.getName(), "birth_date", profile.getBirthDate(),
                "address", profile.getAddress(), "zipcode", profile.getZipcode(), "phone", profile.getPhone(),
                "phone_country_code", profile.getPhoneCountryCode(), "gender", profile.getGender(),
                "nationality", profile.getCountryCode(), "team_id", profile.getTeamId(),
                "terms_and_conditions", profile.hasTermsAndConditions() ? "true" : null};
        Map<String, RequestBody> fields = new LinkedHashMap<>();
        for (int i = 0; i < values.length; i += 2) {
            if (values[i + 1] != null) fields.put(values[i], RequestBody.create(MediaType.parse("text/plain"), values[i + 1]));
        }
        MultipartBody.Part avatar = null;
        if (profile.getAvatar() != null) {
            File file = new File(profile.getAvatar());
            avatar = MultipartBody.Part.createFormData("avatar", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        }
        ApiResult result = send(api.updateProfile(fields, avatar));
        if (result.getStatus() == ApiResult.SUCCESS) {
            ApiResult reload = fetchUser();
            if (reload.getStatus() != ApiResult.SUCCESS) {
                return reload;
            }
        }
        return result;
    }

    public ApiResult requestVerification(String mobileNumber) {
        return send(api.requestVerification(mobileNumber));
    }

    public ApiResult verifyNumber(String number, String token) {
        return send(api.verifyNumber(number, token));
    }

    /**
     * Deletes the account on the server; the stored user is dropped only once that succeeded.
     */
    public ApiResult deleteAccount() {
        ApiResult result = send(api.clearData());
        if (result.getStatus() == ApiResult.SUCCESS) {
            preferences.setUser(null);
        }
        return result;
    }

    private ApiResult send(ApiCall<BaseResponse> call) {
        try {
            BaseResponse response = call.execute().body();
            if (response == null) {
                return unexpected();
            }
            return new ApiResult(ApiResult.SUCCESS, response.getUserMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, resources);
        }
    }

    private ApiResult unexpected() {
        String message = resources.getString("error_api_unexpected");
        return new ApiResult(ApiResult.FAILURE, message, new RfError(message, ErrorAction.DIALOG_DISPLAY));
    }
}
