/*
 * Mirrors a Profile into Braze and uses PreferencesDataSource as a cache of the last values sent,
 * so unchanged fields are not resent. updateUserProfile runs identification first, then standard
 * attributes, then custom attributes. The later steps act on braze.currentUser and return early
 * when it is null, so calling changeUser first puts the attributes on the intended user. Each
 * cached value is stored only after its Braze call, so a step that is skipped or throws is tried
 * again on the next update.
 */
package com.ralvivel.customer.analytics

import com.braze.Braze
import com.braze.enums.Gender
import com.braze.enums.Month
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.models.Profile
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BrazeUserManagerImpl @Inject constructor(
    private val braze: Braze,
    private val preferences: PreferencesDataSource
) : BrazeUserManager {

    override fun updateUserProfile(profile: Profile, alwaysChangeUser: Boolean) {
        updateUserIdentification(profile, alwaysChangeUser)
        updateUserAttributes(profile)
        updateCustomAttributes(profile)
    }

    private fun updateUserIdentification(profile: Profile, alwaysChangeUser: Boolean) {
        // With alwaysChangeUser, changeUser runs even when the cached id matches, and the cached
        // uid is left untouched.
        if (alwaysChangeUser) {
            braze.changeUser(profile.id)
        } else if (preferences.brazeProfileUid != profile.id) {
            braze.changeUser(profile.id)
            preferences.brazeProfileUid = profile.id
        }
    }

    private fun updateUserAttributes(profile: Profile) {
        val currentUser = braze.currentUser ?: return

        if (preferences.brazeProfileName != profile.name) {
            currentUser.setFirstName(profile.name)
            preferences.brazeProfileName = profile.name
        }

        if (preferences.brazeProfileEmail != profile.email) {
            currentUser.setEmail(profile.email)
            preferences.brazeProfileEmail = profile.email
        }

        // Empty genders are never sent. If Gender.getGender cannot map the string, the cache keeps
        // its old value, so the same string is tried again on the next update.
        if (preferences.brazeProfileGender != profile.gender && profile.gender.isNotEmpty()) {
            Gender.getGender(profile.gender)?.let { brazeGender ->
                currentUser.setGender(brazeGender)
                preferences.brazeProfileGender = profile.gender
            }
        }

        updateBirthDate(profile)
    }

    private fun updateBirthDate(profile: Profile) {
        val currentUser = braze.currentUser ?: return

        // A null birthDate sends nothing and keeps the cached epoch day.
        profile.birthDate?.let { localDate ->
            val epochDay = localDate.toEpochDay()

            if (preferences.brazeProfileBirthDate != epochDay) {
                // getMonth is given monthValue minus one, so March (3) is looked up as 2. A null
                // month skips both the Braze call and the cache write.
                Month.getMonth(localDate.monthValue - 1)?.let { month ->
                    currentUser.setDateOfBirth(localDate.year, month, localDate.dayOfMonth)
                    preferences.brazeProfileBirthDate = epochDay
                }
            }
        }
    }

    private fun updateCustomAttributes(profile: Profile) {
        val currentUser = braze.currentUser ?: return

        val promoCode = profile.promo?.code
        // Only non-empty codes are sent, so a profile whose promo becomes null or empty leaves the
        // attribute and cache as they were.
        if (preferences.brazeProfilePromoCode != promoCode && !promoCode.isNullOrEmpty()) {
            currentUser.setCustomAttribute("system_promo-code_set", promoCode)
            preferences.brazeProfilePromoCode = promoCode
        }

        val entitledPromoCode = profile.entitledPromo?.promoCode
        // A new non-empty code sets the attribute to true and returns before the false branch
        // below.
        if (preferences.brazeMGMPromoCode != entitledPromoCode && !entitledPromoCode.isNullOrEmpty()) {
            currentUser.setCustomUserAttribute("user_promo-code-MGM_inserted", true)
            preferences.brazeMGMPromoCode = entitledPromoCode
            return
        }
        // Mark the MGM promo as not inserted only once, when nothing was stored yet
        if (preferences.brazeMGMPromoCode == null && entitledPromoCode.isNullOrEmpty()) {
            currentUser.setCustomUserAttribute("user_promo-code-MGM_inserted", false)
            // Storing an empty string instead of null makes this null check fail on later calls,
            // so false is sent at most once. A later non-empty code still differs from the empty
            // string and sets true.
            preferences.brazeMGMPromoCode = ""
        }
    }
}
