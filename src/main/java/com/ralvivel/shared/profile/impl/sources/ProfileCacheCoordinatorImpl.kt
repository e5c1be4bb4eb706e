package com.ralvivel.shared.profile.impl.sources

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.customer.utils.toProfile
import com.ralvivel.customer.utils.toProfileMeResponse
import com.ralvivel.shared.profile.api.models.Profile
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A single instance, so every holder sees the same flow and writes the same session store.
 */
@Singleton
class ProfileCacheCoordinatorImpl @Inject constructor(
    private val sessionVariables: SessionVariables,
) : ProfileCacheCoordinator {
    private val _profileState = MutableStateFlow<Profile?>(null)
    override val profileState: StateFlow<Profile?> = _profileState.asStateFlow()

    override fun setProfile(profile: Profile?) {
        // The flow is updated before the legacy store, so collectors can briefly see the new
        // profile while SessionVariables still has the old one.
        _profileState.value = profile

        // Update legacy SessionVariables
        if (profile != null) {
            sessionVariables.profile.set(profile.toProfileMeResponse())
        } else {
            sessionVariables.profile.clear()
        }
    }

    override fun setProfileFromLegacy(profileMe: ProfileMeResponse?) {
        // A null legacy response clears both stores instead of leaving a stale profile.
        if (profileMe != null) {
            // Update legacy SessionVariables
            sessionVariables.profile.set(profileMe)

            // Update modern state
            val profile = profileMe.toProfile()
            // Here the legacy store is written first, the reverse of the order in setProfile.
            _profileState.value = profile
        } else {
            clearProfile()
        }
    }

    override fun clearProfile() {
        _profileState.value = null
        sessionVariables.profile.clear()
    }
}
