/*
 * Keeps the current profile as observable state, which can be set from the Profile model or from
 * the legacy ProfileMeResponse; in the shown implementation, null clears it.
 */
package com.ralvivel.shared.profile.impl.sources

import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.shared.profile.api.models.Profile
import kotlinx.coroutines.flow.StateFlow

interface ProfileCacheCoordinator {
    // Reactive profile state
    val profileState: StateFlow<Profile?>

    // Profile operations
    fun setProfile(profile: Profile?)
    fun clearProfile()

    // Legacy bridge operations
    fun setProfileFromLegacy(profileMe: ProfileMeResponse?)
}
