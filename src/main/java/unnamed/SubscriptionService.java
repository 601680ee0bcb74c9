/*
 * Packs the user id, product id and purchase token into one SubscriptionsRequest and passes it to
 * the SubscriptionApi. It returns the ApiCall it gets back, so running the call is left to the
 * caller.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.salary_cap.requests.SubscriptionsRequest;

/**
 * Validates store purchases with the payments API.
 */
public class SubscriptionService {

    private final SubscriptionApi api;

    public SubscriptionService(SubscriptionApi api) {
        this.api = api;
    }

    public ApiCall<BaseResponse> validateSubscription(String userId, String productId, String purchaseToken) {
        return api.validateSubscription(new SubscriptionsRequest(userId, productId, purchaseToken));
    }
}
