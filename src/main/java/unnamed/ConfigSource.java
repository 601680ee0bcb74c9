/*
 * Hands out the three calls of the pre-sign-in API without running them, so the caller decides
 * when and on which thread each one runs.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.InitialConfig;
import com.tordavio.fantasy.domain.models.responses.OneSignalDeviceResponse;
import com.tordavio.fantasy.domain.models.responses.PremiumConfigResponse;

/**
 * The configuration read from the initial API before sign-in: the app's initial configs, the
 * premium offer and the push device record.
 */
public class ConfigSource {
    /**
     * Only the calls are taken from the service; results and errors are left to the caller.
     */
    private final ApiService service;

    public ConfigSource(ApiService service) {
        this.service = service;
    }

    public ApiCall<InitialConfig> fetchConfig() {
        return service.fetchInitialConfigs();
    }

    public ApiCall<PremiumConfigResponse> getPremiumConfig() {
        return service.fetchPremium();
    }

    /**
     * The player id is passed through unchanged as the device's key.
     */
    public ApiCall<OneSignalDeviceResponse> fetchOneSignalDevice(String playerId) {
        return service.fetchOneSignalDevice(playerId);
    }
}
