/*
 * Builds an ordered map from gender value to localized label, once per instance: female, then
 * male, then an "undefined" entry that uses the account gender hint. Later calls return the same
 * cached map, so the labels are fixed at the first call.
 */
package unnamed

import com.tordavio.fantasy.domain.models.Profile

class GenderOptionsProvider(
        private val manager: StringProvider
) {
    private var genderOptions: LinkedHashMap<String, String>? = null

    fun getGenderOptions(): LinkedHashMap<String, String> {
        if (genderOptions == null) {
            genderOptions = linkedMapOf()
            genderOptions!![Profile.Gender.FEMALE.value] =
                    manager.getString("gender_female")
            genderOptions!![Profile.Gender.MALE.value] =
                    manager.getString("gender_male")
            genderOptions!!["undefined"] = manager
                    .getString("account_gender_hint")
        }
        return genderOptions as LinkedHashMap<String, String>
    }
}
