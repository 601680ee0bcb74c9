/*
 * Models an account as read from JSON: an id, email, profile, premium data, roles, flags and web3
 * profile info, plus two boolean settings. Gson's SerializedName annotations bind most fields to
 * their JSON keys. A constructor always requires a profile, with email optional, and every other
 * field starts null or false until a setter or deserialization fills it.
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;
import com.tordavio.fantasy.domain.models.enums.Role;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class User implements Serializable {
   /**
    * Read from "ask_under_18"; false when the key is absent.
    */
   @SerializedName("ask_under_18")
   private boolean askUnder18;

    /**
     * Read from "subscription_on_hold"; false when absent.
     */
    @SerializedName("subscription_on_hold")
    private boolean subscriptionOnHold;

      /**
       * No SerializedName, so Gson matches this field by its own name, "flags".
       */
      @Nullable
   private Flags flags;

      @Nullable
   public final Profile getProfile() {
      return profile;
   }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @SerializedName("id")
    @Nullable
   private String id;

    @SerializedName("premium")
   @Nullable
   private Premium premium;

    @Nullable
    public final Premium getPremium() {
        return this.premium;
    }

    @SerializedName("web3_profile_info")
   @Nullable
   private Web3ProfileInfo web3ProfileInfo;

    @SerializedName("email")
   @Nullable
   private String email;

    @SerializedName("profile")
      @Nullable
      private Profile profile;

    /**
     * Wildcard type accepts a list of any Role subtype in setRoles.
     */
    @SerializedName("roles")
    @Nullable
    private List<? extends Role> roles;

      public final boolean getAskUnder18() {
         return this.askUnder18;
      }

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    @Nullable
    public final Flags getFlags() {
        return this.flags;
    }

    /**
     * Unchecked cast from List<? extends Role> to List<Role>; reading elements as Role is sound,
     * and null passes through unchanged.
     */
    @Nullable
    public final List<Role> getRoles() {
        return (List<Role>)this.roles;
    }

    public final boolean getSubscriptionOnHold() {
        return this.subscriptionOnHold;
    }

    @Nullable
    public final Web3ProfileInfo getWeb3ProfileInfo() {
        return this.web3ProfileInfo;
    }

    public final void setAskUnder18(boolean askUnder18) {
        this.askUnder18 = askUnder18;
    }

    public final void setEmail(@Nullable String email) {
        this.email = email;
    }

    public final void setFlags(@Nullable Flags flags) {
        this.flags = flags;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setPremium(@Nullable Premium premium) {
        this.premium = premium;
    }

    public final void setProfile(@Nullable Profile profile) {
        this.profile = profile;
    }

    public final void setRoles(@Nullable List<? extends Role> roles) {
        this.roles = roles;
    }

    public final void setSubscriptionOnHold(boolean subscriptionOnHold) {
        this.subscriptionOnHold = subscriptionOnHold;
    }

    public final void setWeb3ProfileInfo(@Nullable Web3ProfileInfo web3ProfileInfo) {
        this.web3ProfileInfo = web3ProfileInfo;
    }

    /**
     * Only profile is set; email, id and the rest stay null.
     */
    public User(@NotNull Profile profile) {
        super();
        this.profile = profile;
    }

      /**
       * Sets both email and profile; all other fields stay null or false.
       */
      public User(@NotNull String email, @NotNull Profile profile) {
        super();
        this.email = email;
        this.profile = profile;
    }

}
