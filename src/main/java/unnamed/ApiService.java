/*
 * Declares three Retrofit GET endpoints under the v6 mobile client path, each marked with
 * ApiEndpoint and returning an ApiCall for its response model; the device lookup places its string
 * argument into the player_id path segment.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.InitialConfig;
import com.tordavio.fantasy.domain.models.responses.OneSignalDeviceResponse;
import com.tordavio.fantasy.domain.models.responses.PremiumConfigResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiService {

    @ApiEndpoint
    @GET("/clients/mobile/v6/initial_configs")
    ApiCall<InitialConfig> fetchInitialConfigs();

    @ApiEndpoint
    @GET("/clients/mobile/v6/premium")
    ApiCall<PremiumConfigResponse> fetchPremium();

    @ApiEndpoint
    @GET("/clients/mobile/v6/one_signal_devices/{player_id}")
    ApiCall<OneSignalDeviceResponse> fetchOneSignalDevice(@Path("player_id") String playerId);

}
