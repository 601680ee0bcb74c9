/*
 * Holds eleven optional link strings that Gson fills from JSON, with each field bound to the
 * snake_case key named in its SerializedName annotation. Any key missing from the JSON leaves its
 * field null, so callers must null-check every getter. The masked constructor lets a caller null
 * out chosen arguments before delegating to the full constructor, and the no-argument constructor
 * uses it to start with every field null.
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class AppLinks implements Serializable {

    /**
     * The annotation binds each field to its JSON key, so renaming a Java field is safe but
     * changing a key string breaks parsing.
     */
    @Nullable
    @SerializedName("sign_up")
    private String signUp;
    @Nullable
    @SerializedName("password_recovery")
    private String passwordRecovery;
    @Nullable
    @SerializedName("terms_and_conditions")
    private String termsAndConditions;
    @Nullable
    @SerializedName("successful_register")
    private String successfulRegister;
    @Nullable
    @SerializedName("blog")
    private String blog;
    @Nullable
    @SerializedName("inround_subs_alert")
    private String inRoundSubsAlert;
    @Nullable
    @SerializedName("faqs")
    private String faqs;
    @Nullable
    @SerializedName("notifications_settings")
    private String notificationsSettings;
    @Nullable
    @SerializedName("premium_info")
    private String premiumInfo;
    @Nullable
    @SerializedName("premium_terms_and_conditions")
    private String premiumTermsAndConditions;
    @Nullable
    @SerializedName("account_merge_article")
    private String accountMergeArticle;

    /**
     * 2047 is binary 11111111111, which sets all eleven mask bits from 1 through 1024, so every
     * argument is replaced with null whatever was passed.
     */
    public AppLinks() {
        this(null, null, null, null, null, null, null, null, null, null, null, 2047, null);
    }

    /**
     * Assigns each argument to its field unchanged; null is allowed for every one.
     */
    public AppLinks(@Nullable String signUp, @Nullable String passwordRecovery, @Nullable String termsAndConditions, @Nullable String successfulRegister, @Nullable String blog, @Nullable String inRoundSubsAlert, @Nullable String faqs, @Nullable String notificationsSettings, @Nullable String premiumInfo, @Nullable String premiumTermsAndConditions, @Nullable String accountMergeArticle) {
        this.signUp = signUp;
        this.passwordRecovery = passwordRecovery;
        this.termsAndConditions = termsAndConditions;
        this.successfulRegister = successfulRegister;
        this.blog = blog;
        this.inRoundSubsAlert = inRoundSubsAlert;
        this.faqs = faqs;
        this.notificationsSettings = notificationsSettings;
        this.premiumInfo = premiumInfo;
        this.premiumTermsAndConditions = premiumTermsAndConditions;
        this.accountMergeArticle = accountMergeArticle;
    }

    // Each bit set in mask replaces the matching argument with null.
    public AppLinks(String signUp, String passwordRecovery, String termsAndConditions, String successfulRegister, String blog, String inRoundSubsAlert, String faqs, String notificationsSettings, String premiumInfo, String premiumTermsAndConditions, String accountMergeArticle, int mask, DefaultConstructorMarker marker) {
        // Bit 2^i matches the (i+1)th argument. For example, mask 5 = 1 | 4 nulls signUp and
        // termsAndConditions and keeps the rest. The marker is never read; it only keeps this
        // signature distinct from the eleven-argument constructor.
        this((mask & 1) != 0 ? null : signUp,
                (mask & 2) != 0 ? null : passwordRecovery,
                (mask & 4) != 0 ? null : termsAndConditions,
                (mask & 8) != 0 ? null : successfulRegister,
                (mask & 16) != 0 ? null : blog,
                (mask & 32) != 0 ? null : inRoundSubsAlert,
                (mask & 64) != 0 ? null : faqs,
                (mask & 128) != 0 ? null : notificationsSettings,
                (mask & 256) != 0 ? null : premiumInfo,
                (mask & 512) != 0 ? null : premiumTermsAndConditions,
                (mask & 1024) != 0 ? null : accountMergeArticle);
    }

    /**
     * Getters return the stored value; after Gson parsing, each one is null when its JSON key was
     * absent.
     */
    @Nullable
    public final String getSignUp() {
        return this.signUp;
    }

    /**
     * Setters store any value, null included, with no validation.
     */
    public final void setSignUp(@Nullable String signUp) {
        this.signUp = signUp;
    }

    @Nullable
    public final String getPasswordRecovery() {
        return this.passwordRecovery;
    }

    public final void setPasswordRecovery(@Nullable String passwordRecovery) {
        this.passwordRecovery = passwordRecovery;
    }

    @Nullable
    public final String getTermsAndConditions() {
        return this.termsAndConditions;
    }

    public final void setTermsAndConditions(@Nullable String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    @Nullable
    public final String getSuccessfulRegister() {
        return this.successfulRegister;
    }

    public final void setSuccessfulRegister(@Nullable String successfulRegister) {
        this.successfulRegister = successfulRegister;
    }

    @Nullable
    public final String getBlog() {
        return this.blog;
    }

    public final void setBlog(@Nullable String blog) {
        this.blog = blog;
    }

    @Nullable
    public final String getInRoundSubsAlert() {
        return this.inRoundSubsAlert;
    }

    public final void setInRoundSubsAlert(@Nullable String inRoundSubsAlert) {
        this.inRoundSubsAlert = inRoundSubsAlert;
    }

    @Nullable
    public final String getFaqs() {
        return this.faqs;
    }

    public final void setFaqs(@Nullable String faqs) {
        this.faqs = faqs;
    }

    @Nullable
    public final String getNotificationsSettings() {
        return this.notificationsSettings;
    }

    public final void setNotificationsSettings(@Nullable String notificationsSettings) {
        this.notificationsSettings = notificationsSettings;
    }

    @Nullable
    public final String getPremiumInfo() {
        return this.premiumInfo;
    }

    public final void setPremiumInfo(@Nullable String premiumInfo) {
        this.premiumInfo = premiumInfo;
    }

    @Nullable
    public final String getPremiumTermsAndConditions() {
        return this.premiumTermsAndConditions;
    }

    public final void setPremiumTermsAndConditions(@Nullable String premiumTermsAndConditions) {
        this.premiumTermsAndConditions = premiumTermsAndConditions;
    }

    @Nullable
    public final String getAccountMergeArticle() {
        return this.accountMergeArticle;
    }

    /**
     * Like the other setters, this overwrites the value without affecting the other links.
     */
    public final void setAccountMergeArticle(@Nullable String accountMergeArticle) {
        this.accountMergeArticle = accountMergeArticle;
    }
}
