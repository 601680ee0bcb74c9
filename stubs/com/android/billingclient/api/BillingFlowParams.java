/*
 * Stand-in for Google Play Billing's purchase flow parameters (not served): the SKU to buy and,
 * for a subscription change, the token of the purchase it replaces.
 */
package com.android.billingclient.api;

public final class BillingFlowParams {
    private final SkuDetails skuDetails;
    private final SubscriptionUpdateParams updateParams;

    private BillingFlowParams(SkuDetails skuDetails, SubscriptionUpdateParams updateParams) {
        this.skuDetails = skuDetails;
        this.updateParams = updateParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    SkuDetails getSkuDetails() {
        return skuDetails;
    }

    String getOldSkuPurchaseToken() {
        return updateParams != null ? updateParams.oldSkuPurchaseToken : null;
    }

    public static final class Builder {
        private SkuDetails skuDetails;
        private SubscriptionUpdateParams updateParams;

        private Builder() {
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams updateParams) {
            this.updateParams = updateParams;
            return this;
        }

        /**
         * Missing SkuDetails still builds here and only fails later as DEVELOPER_ERROR in
         * launchBillingFlow, where Play Billing's build throws IllegalArgumentException.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(skuDetails, updateParams);
        }
    }

    public static final class SubscriptionUpdateParams {
        private final String oldSkuPurchaseToken;

        private SubscriptionUpdateParams(String oldSkuPurchaseToken) {
            this.oldSkuPurchaseToken = oldSkuPurchaseToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String oldSkuPurchaseToken;

            private Builder() {
            }

            public Builder setOldSkuPurchaseToken(String oldSkuPurchaseToken) {
                this.oldSkuPurchaseToken = oldSkuPurchaseToken;
                return this;
            }

            public SubscriptionUpdateParams build() {
                return new SubscriptionUpdateParams(oldSkuPurchaseToken);
            }
        }
    }
}
