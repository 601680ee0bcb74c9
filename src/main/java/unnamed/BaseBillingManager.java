/*
 * Shares the validation flow the store billing managers use. It calls the subscription service
 * synchronously, clears the pending purchase on success, and turns refusals or failures into
 * ApiResult values carrying an RfError shown as a dialog.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;

/**
 * Base of the store billing managers: holds the subscription service that validates purchases,
 * the preferences that keep the pending ones, and the strings for their messages.
 */
public abstract class BaseBillingManager {
    protected final SubscriptionService subscriptionService;
    protected final AppPreferences preferences;
    protected final StringProvider strings;

    protected BaseBillingManager(SubscriptionService subscriptionService, AppPreferences preferences, StringProvider strings) {
        this.subscriptionService = subscriptionService;
        this.preferences = preferences;
        this.strings = strings;
    }

    /**
     * Asks the payments server to validate a store purchase, trying up to attempts times while the
     * request itself fails. A validated purchase leaves the pending list; a refused one keeps its
     * place there and gives the server's message. Blocking: run it off the main thread.
     */
    public ApiResult validatePurchase(String userId, String sku, String purchaseToken, int attempts) {
        Exception lastError = null;
        // Zero or negative attempts still make one try. Only a thrown exception moves on to the
        // next try, so attempts 3 allows up to three network tries.
        for (int attempt = 0; attempt < Math.max(1, attempts); attempt++) {
            try {
                retrofit2.Response<BaseResponse> response =
                        subscriptionService.validateSubscription(userId, sku, purchaseToken).execute();
                BaseResponse body = response.body();
                // Success needs an HTTP 2xx, a parsed body and error code zero. Any other reply
                // ends the loop at once, without retrying.
                if (response.isSuccessful() && body != null && body.getErrorCode() == 0) {
                    preferences.removePendingPurchase(sku);
                    return new ApiResult(ApiResult.SUCCESS);
                }
                // Falls back to the generic unexpected-error string when the server sent no
                // message.
                String message = body != null && body.getUserMessage() != null
                        ? body.getUserMessage() : strings.getString("error_api_unexpected");
                return new ApiResult(ApiResult.FAILURE, message, new RfError(message, ErrorAction.DIALOG_DISPLAY));
            } catch (Exception e) {
                lastError = e;
            }
        }
        // Reached only after every try threw, and the last exception decides the message
        // ErrorHandler builds.
        return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), lastError, strings, ErrorAction.DIALOG_DISPLAY);
    }
}
