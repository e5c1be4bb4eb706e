/*
 * Holds profile data in memory: an observable current profile with its setter, and a replaceable
 * list of the profile's IBANs.
 */
package com.ralvivel.shared.profile.impl.sources

import com.ralvivel.shared.profile.api.models.Profile
import com.ralvivel.shared.profile.api.models.ProfileIban
import kotlinx.coroutines.flow.StateFlow

internal interface ProfileLocalDataSource {
    // Reactive profile state
    val profileState: StateFlow<Profile?>

    // Profile operations
    fun setProfile(profile: Profile?)

    // IBAN operations
    var fullIbanList: List<ProfileIban>
}
