/*
 * Startup configuration in which several resources arrive as a Double version number paired with
 * their content or a URL: translations, countries, valid tactics and app links. It also carries
 * app version control, a welcome wizard theme and a locale. Gson maps the snake_case keys onto the
 * fields, and every field is nullable with a getter and a setter. There are two constructors: an
 * empty one and one taking ten values.
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class InitialConfig implements Serializable {

    /**
     * Versions are boxed Double, so an absent key leaves null rather than 0.0, and a missing
     * version can be told apart from zero.
     */
    @SerializedName("translations_version")
    @Nullable
    private Double translationsVersion;
    @SerializedName("translations_url")
    @Nullable
    private String translationsUrl;
    @SerializedName("valid_tactics_version")
    @Nullable
    private Double validTacticsVersion;
    /**
     * The wildcard element type lets the constructor and setter accept a list of any ValidTactic
     * subtype.
     */
    @SerializedName("valid_tactics")
    @Nullable
    private List<? extends ValidTactic> validTactics;
    @SerializedName("countries_version")
    @Nullable
    private Double countriesVersion;
    @SerializedName("countries_url")
    @Nullable
    private String countriesListUrl;
    @SerializedName("app_links_version")
    @Nullable
    private Double appLinksVersion;
    @SerializedName("app_links")
    @Nullable
    private AppLinks appLinks;
    @SerializedName("app_version_control")
    @Nullable
    private AppVersionControl appVersionControl;
    /**
     * Not a constructor parameter, so it is set only by deserialization or setWelcomeTheme.
     */
    @SerializedName("welcome_wizard_theme")
    @Nullable
    private WelcomeTheme welcomeTheme;
    @SerializedName("locale")
    @Nullable
    private String locale;


    @Nullable
    public final Double getTranslationsVersion() {
        return this.translationsVersion;
    }

    public final void setTranslationsVersion(@Nullable Double translationsVersion) {
        this.translationsVersion = translationsVersion;
    }

    @Nullable
    public final String getTranslationsUrl() {
        return this.translationsUrl;
    }

    public final void setTranslationsUrl(@Nullable String translationsUrl) {
        this.translationsUrl = translationsUrl;
    }

    @Nullable
    public final Double getValidTacticsVersion() {
        return this.validTacticsVersion;
    }

    public final void setValidTacticsVersion(@Nullable Double validTacticsVersion) {
        this.validTacticsVersion = validTacticsVersion;
    }

    /**
     * Returns the stored list itself, retyped to List<ValidTactic> by an unchecked cast; nothing
     * is copied.
     */
    @Nullable
    public final List<ValidTactic> getValidTactics() {
        return (List<ValidTactic>) this.validTactics;
    }

    public final void setValidTactics(@Nullable List<? extends ValidTactic> validTactics) {
        this.validTactics = validTactics;
    }

    @Nullable
    public final Double getCountriesVersion() {
        return this.countriesVersion;
    }

    public final void setCountriesVersion(@Nullable Double countriesVersion) {
        this.countriesVersion = countriesVersion;
    }

    @Nullable
    public final String getCountriesListUrl() {
        return this.countriesListUrl;
    }

    public final void setCountriesListUrl(@Nullable String countriesListUrl) {
        this.countriesListUrl = countriesListUrl;
    }

    @Nullable
    public final Double getAppLinksVersion() {
        return this.appLinksVersion;
    }

    public final void setAppLinksVersion(@Nullable Double appLinksVersion) {
        this.appLinksVersion = appLinksVersion;
    }

    @Nullable
    public final AppLinks getAppLinks() {
        return this.appLinks;
    }

    public final void setAppLinks(@Nullable AppLinks appLinks) {
        this.appLinks = appLinks;
    }

    @Nullable
    public final AppVersionControl getAppVersionControl() {
        return this.appVersionControl;
    }

    public final void setAppVersionControl(@Nullable AppVersionControl appVersionControl) {
        this.appVersionControl = appVersionControl;
    }

    @Nullable
    public final WelcomeTheme getWelcomeTheme() {
        return this.welcomeTheme;
    }

    public final void setWelcomeTheme(@Nullable WelcomeTheme welcomeTheme) {
        this.welcomeTheme = welcomeTheme;
    }

    public final void setLocale(@Nullable String locale) {
        this.locale = locale;
    }

    @Nullable
    public final String getLocale() {
        return locale;
    }

    /**
     * Assigns ten of the eleven fields one to one and leaves welcomeTheme null, so a config built
     * by hand needs setWelcomeTheme if a theme is wanted. The parameters list validTacticsVersion
     * and validTactics before the countries pair while the body assigns them in another order;
     * only the names decide where each value lands.
     */
    public InitialConfig(@Nullable Double translationsVersion, @Nullable String translationsUrl, @Nullable Double validTacticsVersion, @Nullable List<? extends ValidTactic> validTactics, @Nullable Double countriesVersion, @Nullable String countriesListUrl, @Nullable Double appLinksVersion, @Nullable AppLinks appLinks, @Nullable AppVersionControl appVersionControl, @Nullable String locale) {
        this.translationsVersion = translationsVersion;
        this.translationsUrl = translationsUrl;
        this.countriesVersion = countriesVersion;
        this.countriesListUrl = countriesListUrl;
        this.validTacticsVersion = validTacticsVersion;
        this.validTactics = validTactics;
        this.appLinksVersion = appLinksVersion;
        this.appLinks = appLinks;
        this.appVersionControl = appVersionControl;
        this.locale = locale;
    }

    /**
     * Leaves every field null until the setters or a deserializer fill them.
     */
    public InitialConfig() {
    }
}
