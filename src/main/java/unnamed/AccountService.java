/*
 * Each method is a Retrofit request declaration; the paths start with a slash, so Retrofit
 * resolves them against the host of the base URL and drops any path the base URL carries.
 * Arguments bind by annotation: @Query to the URL, @Field to a form body, @Part and @PartMap to
 * multipart parts.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.logger.LogRequest;
import com.tordavio.fantasy.domain.models.responses.AccountTeamsResponse;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.responses.HomeTeamsResponse;
import com.tordavio.fantasy.domain.models.responses.MenuCampaignResponse;
import com.tordavio.fantasy.domain.models.responses.ShowJoinCompetitionWizardResponse;
import com.tordavio.fantasy.domain.models.responses.UserResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Endpoints of the signed-in user under the v8 user path: profile, home teams, phone validation,
 * logs and team settings.
 */
public interface AccountService {

    @ApiEndpoint
    @GET("/game/user/v8/status")
    ApiCall<BaseResponse> getBase();

    @ApiEndpoint
    @GET("/game/user/v8/home_teams")
    ApiCall<HomeTeamsResponse> getHomeTeams();

    @ApiEndpoint
    @GET("/game/user/v8/menu_campaign")
    ApiCall<MenuCampaignResponse> getMenuCampaign();

    @ApiEndpoint
    @GET("/game/user/v8/join_competition_wizard")
    ApiCall<ShowJoinCompetitionWizardResponse> getJoinCompetitionWizard(@Query("competition_id") String competitionId, @Query("game_model") String gameModel);

    @ApiEndpoint
    @GET("/game/user/v8/account_teams")
    ApiCall<AccountTeamsResponse> getAccountTeams();

    @ApiEndpoint
    @GET("/game/user/v8/profile")
    ApiCall<UserResponse> getUser();

    @ApiEndpoint
    @FormUrlEncoded
    @POST("/game/user/v8/request_code")
    ApiCall<BaseResponse> requestCode(@Field("country") String country, @Field("channel") String channel);

    /**
     * The log report path is the one GzipRequestInterceptor compresses.
     */
    @ApiEndpoint
    @POST("/game/user/v8/log_report/")
    ApiCall<BaseResponse> sendLog(@Body LogRequest log);

    @ApiEndpoint
    @FormUrlEncoded
    @POST("/game/user/v8/mobile_verification")
    ApiCall<BaseResponse> requestVerification(@Field("mobile_number") String mobileNumber);

    /**
     * Two updateProfile overloads share the PUT profile path: this one sends username and
     * nationality as form fields, with source in the URL.
     */
    @ApiEndpoint
    @FormUrlEncoded
    @PUT("/game/user/v8/profile")
    ApiCall<BaseResponse> updateProfile(@Field("username") String username, @Field("nationality") String nationality, @Query("source") String source);

    /**
     * Each map entry becomes a part named by its key; the avatar part needs no name in the
     * annotation because MultipartBody.Part carries its own, and a null avatar is left out.
     */
    @ApiEndpoint
    @Multipart
    @PUT("/game/user/v8/profile")
    ApiCall<BaseResponse> updateProfile(@PartMap Map<String, RequestBody> profile, @Part MultipartBody.Part avatar);

    @ApiEndpoint
    @DELETE("/game/user/v8/profile")
    ApiCall<BaseResponse> clearData(@Query("reason") String reason);

    /**
     * Every team setting is its own named RequestBody part, carrying the content type it was built
     * with; the image goes as a MultipartBody.Part.
     */
    @ApiEndpoint
    @Multipart
    @POST("/game/user/v8/team_settings")
    ApiCall<BaseResponse> saveTeamSettings(@Part("name") RequestBody name, @Part("code") RequestBody code,
                                           @Part("shirt_type") RequestBody shirtType, @Part("shirt_one_color") RequestBody shirtOneColor,
                                           @Part("shirt_two_color") RequestBody shirtTwoColor, @Part("shorts_type") RequestBody shortsType,
                                           @Part("shorts_color") RequestBody shortsColor, @Part("shorts_numbers") RequestBody shortsNumbers,
                                           @Part("shirt_numbers") RequestBody shirtNumbers, @Part("shirt_players") RequestBody shirtPlayers,
                                           @Part("badge_id") RequestBody badgeId, @Part MultipartBody.Part image);

    /**
     * Posts the number together with its token to the confirm path under mobile_verification.
     */
    @ApiEndpoint
    @FormUrlEncoded
    @POST("/game/user/v8/mobile_verification/confirm")
    ApiCall<BaseResponse> verifyNumber(@Field("mobile_number") String number, @Field("token") String token);
}
