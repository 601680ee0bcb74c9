/*
 * Facade over AccountService in which every method forwards to the client method of the same name
 * and returns its ApiCall unchanged. The class holds no state besides the client and adds no
 * caching or retries. A few methods fill a fixed trailing empty-string argument so callers never
 * pass it. Parameters marked @NotNull are checked with Intrinsics, so a null fails here before any
 * request is built.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.logger.LogRequest;
import com.tordavio.fantasy.domain.models.responses.AccountTeamsResponse;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.responses.HomeTeamsResponse;
import com.tordavio.fantasy.domain.models.responses.MenuCampaignResponse;
import com.tordavio.fantasy.domain.models.responses.ShowJoinCompetitionWizardResponse;
import com.tordavio.fantasy.domain.models.responses.UserResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import kotlin.jvm.internal.Intrinsics;

public final class LogApi {
   private final AccountService client;

   @Nullable
   public final ApiCall<BaseResponse> getBase() {
      return this.client.getBase();
   }

   @NotNull
   public final ApiCall<HomeTeamsResponse> getHomeTeams() {
      return this.client.getHomeTeams();
   }

   @NotNull
   public final ApiCall<MenuCampaignResponse> getMenuCampaign() {
      return this.client.getMenuCampaign();
   }

   @NotNull
   public final ApiCall<ShowJoinCompetitionWizardResponse> getJoinCompetitionWizard(@Nullable String languageCode, @Nullable String tag) {
      return this.client.getJoinCompetitionWizard(languageCode, tag);
   }

   @NotNull
   public final ApiCall<AccountTeamsResponse> getAccountTeams() {
      return this.client.getAccountTeams();
   }

   @NotNull
   public final ApiCall<UserResponse> getUser() {
      return this.client.getUser();
   }

   @Nullable
   public final ApiCall<BaseResponse> requestCode(@Nullable String country) {
      // The country is passed on, and the second argument is always the empty string.
      return this.client.requestCode(country, "");
   }

   @Nullable
   public final ApiCall<BaseResponse> sendLog(@Nullable LogRequest log) {
      return this.client.sendLog(log);
   }

   @Nullable
   public final ApiCall<BaseResponse> requestVerification(@NotNull String mobileNumber) {
      Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
      // A null mobileNumber fails here and never reaches the client.
      return this.client.requestVerification(mobileNumber);
   }

   @Nullable
   public final ApiCall<BaseResponse> updateProfile(@Nullable String username, @Nullable String nationality) {
      // Overload for plain fields; the third argument is always the empty string.
      return this.client.updateProfile(username, nationality, "");
   }

   @Nullable
   public final ApiCall<BaseResponse> updateProfile(@NotNull Map<String, RequestBody> profile, @Nullable MultipartBody.Part avatar) {
      // Multipart overload: the profile map becomes named parts and the avatar is an optional file
      // part. Java picks this overload over the String one by the argument types.
      return this.client.updateProfile(profile, avatar);
   }

   @Nullable
   public final ApiCall<BaseResponse> clearData() {
      // The client always receives the empty string.
      return this.client.clearData("");
   }

   @Nullable
   public final ApiCall<BaseResponse> saveTeamSettings(@Nullable RequestBody name, @Nullable RequestBody code, @Nullable RequestBody shirtType, @Nullable RequestBody shirtOneColor, @Nullable RequestBody shirtTwoColor, @Nullable RequestBody shortsType, @Nullable RequestBody shortsColor, @Nullable RequestBody shorsNumbers, @Nullable RequestBody shirtNumbers, @Nullable RequestBody shirtPlayers, @Nullable RequestBody badgeId, @Nullable MultipartBody.Part image) {
      // All twelve parts are forwarded in the same order, so that order must match the client's
      // signature. The parameter named shorsNumbers is passed as given.
      return this.client.saveTeamSettings(name, code, shirtType, shirtOneColor, shirtTwoColor, shortsType, shortsColor, shorsNumbers, shirtNumbers, shirtPlayers, badgeId, image);
   }

   @Nullable
   public final ApiCall<BaseResponse> verifyNumber(@NotNull String number, @NotNull String token) {
      Intrinsics.checkNotNullParameter(number, "number");
      Intrinsics.checkNotNullParameter(token, "token");
      // Both the number and the token must be non-null; they are checked in that order before the
      // call.
      return this.client.verifyNumber(number, token);
   }

   public LogApi(@NotNull AccountService client) {
      super();
      // The client is checked once here, so the methods above can call it without their own null
      // checks.
      Intrinsics.checkNotNullParameter(client, "client");
      this.client = client;
   }
}
