/*
 * Holds a partner's branding and competition settings, which Gson reads from the snake_case JSON
 * keys named in each annotation: competition card, image and slug, drawer themes, button, text and
 * bar colours, logo URLs, a bar visibility flag and a field image URL. Every field is nullable, so
 * any key absent from the JSON leaves its value null and readers must check before use. Colours
 * are kept as the raw strings received, and nothing here parses or validates them. All fields
 * except soccerFieldUrl have a setter.
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;
import com.tordavio.fantasy.domain.models.enums.Theme;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class PartnerSettings implements Serializable {
    /**
     * The three competition fields are separate keys, so a card, an image or a slug can each be
     * missing on its own.
     */
    @SerializedName("competition_card")
    @Nullable
    private String competitionCard;
    @SerializedName("competition_image")
    @Nullable
    private String competitionImage;
    /**
     * The slug is kept as given; no formatting or lookup happens here.
     */
    @SerializedName("competition_slug")
    @Nullable
    private String competitionSlug;
    /**
     * Unlike the colour fields, both drawer fields are typed as Theme, not String.
     */
    @SerializedName("drawer_background")
    @Nullable
    private Theme drawerBackground;
    @SerializedName("drawer_text")
    @Nullable
    private Theme drawerText;
    /**
     * Button colours come in a normal and a pressed variant plus a text colour. Each is set
     * independently, so one may be null while another is present.
     */
    @SerializedName("mobile_button_color")
    @Nullable
    private String mobileButtonColor;
    @SerializedName("mobile_button_color_pressed")
    @Nullable
    private String mobileButtonColorPressed;
    @SerializedName("mobile_button_text_color")
    @Nullable
    private String mobileButtonTextColor;
    @SerializedName("partner_color")
    @Nullable
    private String partnerColor;
    /**
     * The field name reverses the word order of its JSON key, secondary_partner_color; search by
     * the key when tracing the JSON.
     */
    @SerializedName("secondary_partner_color")
    @Nullable
    private String partnerSecondaryColor;
    @SerializedName("partner_text_color")
    @Nullable
    private String partnerTextColor;
    /**
     * The partnerbar fields are a group of their own: a background colour, two logo URLs and a
     * visibility flag, each optional.
     */
    @SerializedName("partnerbar_mobile_bg_color")
    @Nullable
    private String partnerbarMobileBgColor;
    @SerializedName("partnerbar_mobile_partner_logo_url")
    @Nullable
    private String partnerbarMobilePartnerLogoUrl;
    @SerializedName("partnerbar_mobile_sponsor_logo_url")
    @Nullable
    private String partnerbarMobileSponsorLogoUrl;
    /**
     * This is a boxed Boolean, so a missing key stays null rather than false. Unboxing it
     * directly, as in if (getPartnerbarMobileVisible()), throws a NullPointerException when it is
     * null.
     */
    @SerializedName("partnerbar_mobile_visible")
    @Nullable
    private Boolean partnerbarMobileVisible;
    /**
     * Secondary text colour, separate from partnerTextColor; both are optional and independent.
     */
    @SerializedName("secondary_partner_text_color")
    @Nullable
    private String secondaryPartnerTextColor;
    /**
     * Read from the android_soccer_field key. It has no setter, so within this class only
     * deserialization fills it.
     */
    @SerializedName("android_soccer_field")
    @Nullable
    private String soccerFieldUrl;

    @Nullable
    public final String getCompetitionCard() {
        return this.competitionCard;
    }

    public final void setCompetitionCard(@Nullable String competitionCard) {
        this.competitionCard = competitionCard;
    }

    @Nullable
    public final String getCompetitionImage() {
        return this.competitionImage;
    }

    public final void setCompetitionImage(@Nullable String competitionImage) {
        this.competitionImage = competitionImage;
    }

    @Nullable
    public final String getCompetitionSlug() {
        return this.competitionSlug;
    }

    public final void setCompetitionSlug(@Nullable String competitionSlug) {
        this.competitionSlug = competitionSlug;
    }

    @Nullable
    public final Theme getDrawerBackground() {
        return this.drawerBackground;
    }

    public final void setDrawerBackground(@Nullable Theme drawerBackground) {
        this.drawerBackground = drawerBackground;
    }

    @Nullable
    public final Theme getDrawerText() {
        return this.drawerText;
    }

    public final void setDrawerText(@Nullable Theme drawerText) {
        this.drawerText = drawerText;
    }

    @Nullable
    public final String getMobileButtonColor() {
        return this.mobileButtonColor;
    }

    public final void setMobileButtonColor(@Nullable String mobileButtonColor) {
        this.mobileButtonColor = mobileButtonColor;
    }

    @Nullable
    public final String getMobileButtonColorPressed() {
        return this.mobileButtonColorPressed;
    }

    public final void setMobileButtonColorPressed(@Nullable String mobileButtonColorPressed) {
        this.mobileButtonColorPressed = mobileButtonColorPressed;
    }

    @Nullable
    public final String getMobileButtonTextColor() {
        return this.mobileButtonTextColor;
    }

    public final void setMobileButtonTextColor(@Nullable String mobileButtonTextColor) {
        this.mobileButtonTextColor = mobileButtonTextColor;
    }

    @Nullable
    public final String getPartnerColor() {
        return this.partnerColor;
    }

    public final void setPartnerColor(@Nullable String partnerColor) {
        this.partnerColor = partnerColor;
    }

    @Nullable
    public final String getPartnerSecondaryColor() {
        return this.partnerSecondaryColor;
    }

    /**
     * The parameter is named partnerColor, but only partnerSecondaryColor is written; the primary
     * partnerColor field is left unchanged.
     */
    public final void setPartnerSecondaryColor(@Nullable String partnerColor) {
        this.partnerSecondaryColor = partnerColor;
    }

    @Nullable
    public final String getPartnerTextColor() {
        return this.partnerTextColor;
    }

    public final void setPartnerTextColor(@Nullable String partnerTextColor) {
        this.partnerTextColor = partnerTextColor;
    }

    @Nullable
    public final String getPartnerbarMobileBgColor() {
        return this.partnerbarMobileBgColor;
    }

    public final void setPartnerbarMobileBgColor(@Nullable String partnerbarMobileBgColor) {
        this.partnerbarMobileBgColor = partnerbarMobileBgColor;
    }

    @Nullable
    public final String getPartnerbarMobilePartnerLogoUrl() {
        return this.partnerbarMobilePartnerLogoUrl;
    }

    public final void setPartnerbarMobilePartnerLogoUrl(@Nullable String partnerbarMobilePartnerLogoUrl) {
        this.partnerbarMobilePartnerLogoUrl = partnerbarMobilePartnerLogoUrl;
    }

    @Nullable
    public final String getPartnerbarMobileSponsorLogoUrl() {
        return this.partnerbarMobileSponsorLogoUrl;
    }

    public final void setPartnerbarMobileSponsorLogoUrl(@Nullable String partnerbarMobileSponsorLogoUrl) {
        this.partnerbarMobileSponsorLogoUrl = partnerbarMobileSponsorLogoUrl;
    }

    @Nullable
    public final Boolean getPartnerbarMobileVisible() {
        return this.partnerbarMobileVisible;
    }

    public final void setPartnerbarMobileVisible(@Nullable Boolean partnerbarMobileVisible) {
        this.partnerbarMobileVisible = partnerbarMobileVisible;
    }

    @Nullable
    public final String getSecondaryPartnerTextColor() {
        return this.secondaryPartnerTextColor;
    }

    public final void setSecondaryPartnerTextColor(@Nullable String secondaryPartnerTextColor) {
        this.secondaryPartnerTextColor = secondaryPartnerTextColor;
    }

    @Nullable
    public final String getSoccerFieldUrl() {
        return this.soccerFieldUrl;
    }
}
