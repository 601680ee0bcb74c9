/*
 * Declares one Retrofit POST that sends a SubscriptionsRequest as the JSON body to the
 * subscriptions path and returns an ApiCall wrapping a BaseResponse.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.salary_cap.requests.SubscriptionsRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Payments API (pgapi.url): store purchases are sent here for validation. The client adds the
 * X-RF-CLIENT-PGAPI-AUTH-TOKEN header.
 */
public interface SubscriptionApi {

    @POST("/clients/mobile/v6/subscriptions")
    ApiCall<BaseResponse> validateSubscription(@Body SubscriptionsRequest request);
}
