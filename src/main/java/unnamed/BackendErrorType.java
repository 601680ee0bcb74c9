/*
 * Names the error kinds a purchases backend can report: store and receipt problems, credential and
 * key problems, subscriber and attribute problems, and generic request or server failures. Adding
 * a constant in the middle shifts the ordinal of every constant after it.
 */
package unnamed;

/**
 * Errors the purchases backend reports for a receipt, a product or the subscriber.
 */
public enum BackendErrorType {
    BackendStoreProblem,
    BackendCannotTransferPurchase,
    BackendInvalidReceiptToken,
    BackendInvalidPlayStoreCredentials,
    BackendInvalidAuthToken,
    BackendInvalidAPIKey,
    BackendInvalidPaymentModeOrIntroPriceNotProvided,
    BackendProductIdForGoogleReceiptNotProvided,
    BackendEmptyAppUserId,
    BackendPlayStoreQuotaExceeded,
    BackendPlayStoreInvalidPackageName,
    BackendInvalidPlatform,
    BackendPlayStoreGenericError,
    BackendUserIneligibleForPromoOffer,
    BackendInvalidSubscriberAttributes,
    BackendInvalidSubscriberAttributesBody,
    BackendInvalidAppStoreSharedSecret,
    BackendInvalidAppleSubscriptionKey,
    BackendBadRequest,
    BackendInternalServerError,
    BackendProductIDsMalformed
}
