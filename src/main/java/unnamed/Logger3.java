/*
 * Wraps the phone verification calls from LogApi in ApiResult outcomes and updates the user kept
 * in AppPreferences. sendToken and validateToken ignore the response body: success depends only on
 * execute not throwing, and any exception is handed to ErrorHandler to build the failure.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.domain.models.Profile;
import com.tordavio.fantasy.domain.models.User;

/**
 * The user's phone number: asking the server to send a code to it, checking the code, and keeping
 * the verified number on the stored user. Each request answers status 1 on success, else status 2
 * with the error.
 */
public class Logger3 {

    private final LogApi api;
    private final AppPreferences preferences;
    private final StringProvider strings;

    public Logger3(LogApi api, AppPreferences preferences, StringProvider strings) {
        this.api = api;
        this.preferences = preferences;
        this.strings = strings;
    }

    public ApiResult sendToken(String mobileNumber) {
        try {
            api.requestVerification(mobileNumber).execute();
            return new ApiResult(ApiResult.SUCCESS);
        } catch (Exception e) {
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, strings);
        }
    }

    public ApiResult validateToken(String number, String token) {
        try {
            api.verifyNumber(number, token).execute();
            return new ApiResult(ApiResult.SUCCESS);
        } catch (Exception e) {
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, strings);
        }
    }

    /**
     * The phone fields of the given user replace those of the stored user; with no stored user,
     * the given one is stored.
     */
    public void saveUser(User user) {
        User stored = preferences.getUser();
        // A stored user without a profile is replaced whole, since there is nothing to merge into.
        if (stored == null || stored.getProfile() == null) {
            preferences.setUser(user);
            return;
        }
        // Only the country code, phone country code and phone are copied; the rest of the stored
        // profile is kept.
        Profile verified = user.getProfile();
        Profile profile = stored.getProfile();
        profile.setCountryCode(verified.getCountryCode());
        profile.setPhoneCountryCode(verified.getPhoneCountryCode());
        profile.setPhone(verified.getPhone());
        preferences.setUser(stored);
    }
}
