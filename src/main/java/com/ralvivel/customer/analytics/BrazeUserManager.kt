/*
 * Contract for pushing a profile's identity and attributes to Braze.
 */
package com.ralvivel.customer.analytics

import com.ralvivel.shared.profile.api.models.Profile

interface BrazeUserManager {
    fun updateUserProfile(profile: Profile, alwaysChangeUser: Boolean)
}
