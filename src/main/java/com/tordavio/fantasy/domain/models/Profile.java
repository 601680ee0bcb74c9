/*
 * Holds a user's profile as read by Gson, with each field bound to the JSON key in its annotation:
 * contact and identity strings, country and club objects, badges, language and time zone, and
 * three boolean flags. Reference fields are nullable and stay null when their key is absent, while
 * the booleans are primitives that default to false. Badges nests two optional badge kinds of
 * identical shape. The Gender enum maps two constants to lowercase strings, but the gender field
 * itself is a plain String and is not tied to the enum.
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Profile implements Serializable {
    @SerializedName("address")
    @Nullable
    private String address;
    @SerializedName("age_range")
    @Nullable
    private String ageRange;
    /**
     * Avatar and avatarUrl are kept as separate strings; neither is derived from the other here.
     */
    @SerializedName("avatar")
    @Nullable
    private String avatar;
    @SerializedName("avatar_url")
    @Nullable
    private String avatarUrl;
    /**
     * Null when the profile has no badges object at all, so check it before reading either badge.
     */
    @SerializedName("badges")
    @Nullable
    private Badges badges;
    @SerializedName("birth_date")
    @Nullable
    private String birthDate;
    @SerializedName("country")
    @Nullable
    private Country country;
    @SerializedName("country_club")
    @Nullable
    private CountryTeam countryClub;
    /**
     * A string code kept alongside the country object. The two are set separately, and nothing
     * here keeps them in step.
     */
    @SerializedName("country_code")
    @Nullable
    private String countryCode;
    /**
     * A free-form string: compare it against Gender.MALE.getValue() or Gender.FEMALE.getValue(),
     * not the enum name, which is upper case.
     */
    @SerializedName("gender")
    @Nullable
    private String gender;
    /**
     * This is a primitive, so a missing under_18 key reads as false. There is no setter, so only
     * deserialization or reflection changes it.
     */
    @SerializedName("under_18")
    private boolean isUnder18;
    @SerializedName("language")
    @Nullable
    private String language;
    @SerializedName("name")
    @Nullable
    private String name;
    /**
     * The phone number and its country code are separate fields, and either may be null without
     * the other.
     */
    @SerializedName("phone")
    @Nullable
    private String phone;
    @SerializedName("phone_country_code")
    @Nullable
    private String phoneCountryCode;
    @SerializedName("team_id")
    @Nullable
    private String teamId;
    /**
     * Primitive flag that defaults to false when the key is absent; both getTermsAndConditions and
     * hasTermsAndConditions expose it.
     */
    @SerializedName("terms_and_conditions")
    private boolean termsAndConditions;
    /**
     * Time zone and language are raw strings, and nothing here checks their format.
     */
    @SerializedName("time_zone")
    @Nullable
    private String timeZone;
    /**
     * Username is independent of name, and both are optional.
     */
    @SerializedName("username")
    @Nullable
    private String username;
    /**
     * Primitive flag that is false when the welcome_wizard key is missing.
     */
    @SerializedName("welcome_wizard")
    private boolean welcomeWizard;
    @SerializedName("zipcode")
    @Nullable
    private String zipcode;

    /**
     * Each constant carries the lowercase string passed to its constructor; for example, MALE
     * gives "male". Only these two values are defined.
     */
    public enum Gender {
        MALE("male"),
        FEMALE("female");

        private Gender(String value) {
            this.value = value;
        }

        @NotNull
        public final String getValue() { return value; }

        @NotNull
        private final String value;
    }

    /**
     * Nested holder for the two badge kinds, and either badge may be null. Its fields carry no
     * SerializedName, so their JSON keys follow the field names under Gson's naming policy.
     */
    public static final class Badges {
        @Nullable
        private Pioneer pioneer;
        @Nullable
        private Premium premium;

        @Nullable
        public final Pioneer getPioneer() {
            return this.pioneer;
        }

        public final void setPioneer(@Nullable Pioneer pioneer) {
            this.pioneer = pioneer;
        }

        @Nullable
        public final Premium getPremium() {
            return this.premium;
        }

        public final void setPremium(@Nullable Premium premium) {
            this.premium = premium;
        }

        /**
         * Same shape as Premium: an image URL under image_url, plus label and units, whose keys
         * come from their field names.
         */
        public static final class Pioneer {
            @SerializedName("image_url")
            @Nullable
            private String imageUrl;
            @Nullable
            private String label;
            /**
             * A boxed Integer, so an absent count stays null, which is distinct from a count of 0.
             */
            @Nullable
            private Integer units;

            @Nullable
            public final String getImageUrl() {
                return this.imageUrl;
            }

            public final void setImageUrl(@Nullable String imageUrl) {
                this.imageUrl = imageUrl;
            }

            @Nullable
            public final String getLabel() {
                return this.label;
            }

            public final void setLabel(@Nullable String label) {
                this.label = label;
            }

            @Nullable
            public final Integer getUnits() {
                return this.units;
            }

            public final void setUnits(@Nullable Integer units) {
                this.units = units;
            }
        }

        public static final class Premium {
            @SerializedName("image_url")
            @Nullable
            private String imageUrl;
            @Nullable
            private String label;
            /**
             * Nullable like the Pioneer count, so unboxing it into an int throws when it is null.
             */
            @Nullable
            private Integer units;

            @Nullable
            public final String getImageUrl() {
                return this.imageUrl;
            }

            public final void setImageUrl(@Nullable String imageUrl) {
                this.imageUrl = imageUrl;
            }

            @Nullable
            public final String getLabel() {
                return this.label;
            }

            public final void setLabel(@Nullable String label) {
                this.label = label;
            }

            @Nullable
            public final Integer getUnits() {
                return this.units;
            }

            public final void setUnits(@Nullable Integer units) {
                this.units = units;
            }
        }
    }

    @Nullable
    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(@Nullable String address) {
        this.address = address;
    }

    @Nullable
    public final String getAgeRange() {
        return this.ageRange;
    }

    public final void setAgeRange(@Nullable String ageRange) {
        this.ageRange = ageRange;
    }

    @Nullable
    public final String getAvatar() {
        return this.avatar;
    }

    public final void setAvatar(@Nullable String avatar) {
        this.avatar = avatar;
    }

    @Nullable
    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final void setAvatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Nullable
    public final Badges getBadges() {
        return this.badges;
    }

    public final void setBadges(@Nullable Badges badges) {
        this.badges = badges;
    }

    @Nullable
    public final String getBirthDate() {
        return this.birthDate;
    }

    public final void setBirthDate(@Nullable String birthDate) {
        this.birthDate = birthDate;
    }

    @Nullable
    public final Country getCountry() {
        return this.country;
    }

    public final void setCountry(@Nullable Country country) {
        this.country = country;
    }

    @Nullable
    public final CountryTeam getCountryClub() {
        return this.countryClub;
    }

    public final void setCountryClub(@Nullable CountryTeam countryClub) {
        this.countryClub = countryClub;
    }

    @Nullable
    public final String getCountryCode() {
        return this.countryCode;
    }

    public final void setCountryCode(@Nullable String countryCode) {
        this.countryCode = countryCode;
    }

    @Nullable
    public final String getGender() {
        return this.gender;
    }

    public final void setGender(@Nullable String gender) {
        this.gender = gender;
    }

    /**
     * The only accessor for the under_18 flag.
     */
    public final boolean isUnder18() {
        return this.isUnder18;
    }

    @Nullable
    public final String getLanguage() {
        return this.language;
    }

    public final void setLanguage(@Nullable String language) {
        this.language = language;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(@Nullable String phone) {
        this.phone = phone;
    }

    @Nullable
    public final String getPhoneCountryCode() {
        return this.phoneCountryCode;
    }

    public final void setPhoneCountryCode(@Nullable String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    @Nullable
    public final String getTeamId() {
        return this.teamId;
    }

    public final void setTeamId(@Nullable String teamId) {
        this.teamId = teamId;
    }

    /**
     * Returns the same field as hasTermsAndConditions; the two are interchangeable.
     */
    public final boolean getTermsAndConditions() {
        return this.termsAndConditions;
    }

    /**
     * Alias of getTermsAndConditions.
     */
    public final boolean hasTermsAndConditions() {
        return this.termsAndConditions;
    }

    public final void setTermsAndConditions(boolean termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    @Nullable
    public final String getTimeZone() {
        return this.timeZone;
    }

    public final void setTimeZone(@Nullable String timeZone) {
        this.timeZone = timeZone;
    }

    @Nullable
    public final String getUsername() {
        return this.username;
    }

    public final void setUsername(@Nullable String username) {
        this.username = username;
    }

    /**
     * Returns false both when the server sent false and when the key was absent; the primitive
     * gives no way to tell the two apart.
     */
    public final boolean getWelcomeWizard() {
        return this.welcomeWizard;
    }

    public final void setWelcomeWizard(boolean welcomeWizard) {
        this.welcomeWizard = welcomeWizard;
    }

    @Nullable
    public final String getZipcode() {
        return this.zipcode;
    }

    public final void setZipcode(@Nullable String zipcode) {
        this.zipcode = zipcode;
    }
}
