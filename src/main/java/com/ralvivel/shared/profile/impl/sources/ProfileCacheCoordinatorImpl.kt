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
        // Update legacy SessionVariables
        if (profile != null) {
            sessionVariables.profile.set(profile.toProfileMeResponse())
        } else {
            sessionVariables.profile.clear()
        }

        // The legacy store is written first, as in setProfileFromLegacy: a collector of the flow
        // (the profile tab) reloads its data from SessionVariables at once.
        _profileState.value = profile
    }

    override fun setProfileFromLegacy(profileMe: ProfileMeResponse?) {
        // A null legacy response clears both stores instead of leaving a stale profile.
        if (profileMe != null) {
            // Update legacy SessionVariables
            sessionVariables.profile.set(profileMe)

            // Update modern state
            val profile = profileMe.toProfile()
            _profileState.value = profile
        } else {
            clearProfile()
        }
    }

    override fun clearProfile() {
        sessionVariables.profile.clear()
        _profileState.value = null
    }
}
