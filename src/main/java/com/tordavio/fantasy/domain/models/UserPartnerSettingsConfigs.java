/*
 * Describes one partner's settings as received from JSON: the partner name, a terms-and-conditions
 * URL and three consent entries. Each consent entry pairs a display label with a boolean value. No
 * setters or constructors assign fields, so values come only from deserialization, and absent keys
 * leave null.
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class UserPartnerSettingsConfigs implements Serializable {
   /**
    * Each consent field maps to its own JSON key and stays null when that key is missing.
    */
   @SerializedName("accepts_partner_terms_and_conditions")
   @Nullable
   private Info acceptsPartnerTermsAndConditions;
   @SerializedName("accepts_promotions")
   @Nullable
   private Info acceptsPromotions;
   @SerializedName("accepts_third_party_promotions")
   @Nullable
   private Info acceptsThirdPartyPromotions;
   /**
    * No SerializedName, so it binds to the JSON key "name".
    */
   @Nullable
   private String name;
   @SerializedName("partner_terms_and_conditions_url")
   @Nullable
   private String partnerTermsAndConditionsUrl;

   @Nullable
   public final Info getAcceptsPartnerTermsAndConditions() {
      return this.acceptsPartnerTermsAndConditions;
   }

   @Nullable
   public final Info getAcceptsPromotions() {
      return this.acceptsPromotions;
   }

   @Nullable
   public final Info getAcceptsThirdPartyPromotions() {
      return this.acceptsThirdPartyPromotions;
   }

   @Nullable
   public final String getName() {
      return this.name;
   }

   @Nullable
   public final String getPartnerTermsAndConditionsUrl() {
      return this.partnerTermsAndConditionsUrl;
   }

   /**
    * Pairs a consent label with its boolean state; value is false when the JSON omits it, and
    * label may be null.
    */
   public static final class Info implements Serializable {
      @Nullable
      private String label;
      private boolean value;

      @Nullable
      public final String getLabel() {
         return this.label;
      }

      public final boolean getValue() {
         return this.value;
      }
   }
}
