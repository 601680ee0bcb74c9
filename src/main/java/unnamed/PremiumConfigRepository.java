/*
 * Fetches the premium configuration from a remote source and saves its carousel and product list
 * into app preferences. fetchConfig runs the request on the calling thread and keeps the response
 * in a field, then storeCarousel and storeProducts read that field in turn. Any exception becomes
 * a failure result carrying a parsed error and a retry action.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.premium.Carousel;
import com.tordavio.fantasy.domain.models.premium.PremiumConfig;
import com.tordavio.fantasy.domain.models.premium.ServerProduct;
import com.tordavio.fantasy.domain.models.responses.PremiumConfigResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumConfigRepository {

    private final ConfigSource configService;
    private final StringProvider manager;
    private final AppPreferences prefService;
    /**
     * Last fetched response; fetchConfig sets it and the two store steps read it, so they must run
     * after it.
     */
    private PremiumConfigResponse response;

    public PremiumConfigRepository(@NotNull ConfigSource configService, @NotNull StringProvider manager,
                                   @NotNull AppPreferences prefService) {
        Intrinsics.checkNotNullParameter(configService, "configService");
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(prefService, "prefService");
        this.configService = configService;
        this.manager = manager;
        this.prefService = prefService;
    }

    private ApiResult storeCarousel() {
        // A missing response, data or carousel is skipped silently, and the chain still goes on to
        // store products.
        PremiumConfigResponse response = this.response;
        if (response != null) {
            PremiumConfig data = response.getData();
            if (data != null) {
                Carousel carousel = data.getCarousel();
                if (carousel != null) {
                    this.prefService.setCarousel(carousel);
                }
            }
        }

        return this.storeProducts();
    }

    private ApiResult storeProducts() {
        PremiumConfigResponse response = this.response;
        if (response != null) {
            PremiumConfig data = response.getData();
            if (data != null) {
                List<ServerProduct> products = data.getProducts();
                if (products != null) {
                    this.prefService.setServerProducts(products);
                }
            }
        }

        // Success is reported whenever no exception was thrown, even when nothing was stored.
        return new ApiResult(ApiResult.SUCCESS);
    }

    @NotNull
    public final ApiResult fetchConfig() {
        ApiResult result;
        try {
            // The body is cast without checks; a null body leaves response null, and the store
            // steps then save nothing.
            response = (PremiumConfigResponse) this.configService.getPremiumConfig().execute().body();
            result = storeCarousel();
        } catch (Exception e) {
            // The exception is printed and recorded in Crashlytics, then handed with a
            // SNACKBAR_RETRY action to ErrorHandler.parseError, which builds the returned failure
            // result.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

            result = ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e,
                    this.manager,
                    ErrorAction.SNACKBAR_RETRY);
            Intrinsics.checkNotNullExpressionValue(result, "ErrorHandler.parseError(\u2026rorAction.SNACKBAR_RETRY)");
        }

        return result;
    }

}
