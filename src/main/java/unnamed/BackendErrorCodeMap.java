/*
 * Holds a lookup table from each BackendErrorType constant's ordinal to a fixed case number from 1
 * to 21. Code that switches on a backend error can then switch on these stable numbers instead of
 * on ordinals, which shift when constants are reordered or added.
 */
package unnamed;

// Maps each backend error to the case index used when switching over it.
public final class BackendErrorCodeMap {
    /**
     * The array is sized to the current number of constants. Any constant not assigned below keeps
     * the default 0, which matches no case number, so a switch over it falls to its default
     * branch.
     */
    public static final int[] $SwitchMap$unnamed$BackendErrorType = new int[BackendErrorType.values().length];

    static {
        // Runs once, when the class is first loaded. Numbers follow this list's order, whatever
        // the ordinals are: BackendInvalidAuthToken's slot always holds 5.
        $SwitchMap$unnamed$BackendErrorType[BackendErrorType.BackendStoreProblem.ordinal()] = 1;
        $SwitchMap$unnamed$BackendErrorType[BackendErrorType.BackendCannotTransferPurchase.ordinal()] = 2;
        $SwitchMap$unnamed$BackendErrorType[BackendErrorType.BackendInvalidReceiptToken.ordinal()] = 3;
        $SwitchMap$unnamed$BackendErrorType[BackendErrorType.BackendInvalidPlayStoreCredentials.ordinal()] = 4;
        $SwitchMap$unnamed$BackendErrorType[BackendErrorType.BackendInvalidAuthToken.ordinal()] = 5;
        $SwitchMap$unnamed$BackendErrorType[BackendErrorType.BackendInvalidAPIKey.ordinal()] = 6;
        $SwitchMap$unnamed$BackendErrorType[BackendErrorType.BackendInvalidPaymentModeOrIntroPriceNotProvided.ordinal()] = 7;
        $SwitchMap$unnamed$BackendErrorType[BackendErrorType.BackendProductIdForGoogleReceiptNotProvided.ordinal()] = 8;
        $SwitchMap$unnamed$BackendErrorType[BackendErrorType.BackendEmptyAppUserId.ordinal()] = 9;
        $SwitchMap$unnamed$BackendErrorType[BackendErrorType.BackendPlayStoreQuotaExceeded.ordinal()] = 10;
        $SwitchMap$unnamed$BackendErrorType[BackendErrorType.BackendPlayStoreInvalidPackageName.ordinal()] = 11;
        $SwitchMap$unnamed$BackendErrorType[BackendErrorType.BackendInvalidPlatform.ordinal()] = 12;
        $SwitchMap$unnamed$BackendErrorType[BackendErrorType.BackendPlayStoreGenericError.ordinal()] = 13;
        $SwitchMap$unnamed$BackendErrorType[BackendErrorType.BackendUserIneligibleForPromoOffer.ordinal()] = 14;
        $SwitchMap$unnamed$BackendErrorType[BackendErrorType.BackendInvalidSubscriberAttributes.ordinal()] = 15;
        $SwitchMap$unnamed$BackendErrorType[BackendErrorType.BackendInvalidSubscriberAttributesBody.ordinal()] = 16;
        $SwitchMap$unnamed$BackendErrorType[BackendErrorType.BackendInvalidAppStoreSharedSecret.ordinal()] = 17;
        $SwitchMap$unnamed$BackendErrorType[BackendErrorType.BackendInvalidAppleSubscriptionKey.ordinal()] = 18;
        $SwitchMap$unnamed$BackendErrorType[BackendErrorType.BackendBadRequest.ordinal()] = 19;
        $SwitchMap$unnamed$BackendErrorType[BackendErrorType.BackendInternalServerError.ordinal()] = 20;
        $SwitchMap$unnamed$BackendErrorType[BackendErrorType.BackendProductIDsMalformed.ordinal()] = 21;
    }
}
