/*
 * Returns the profile from the active repository, calling getProfileMe without a forceRefresh
 * flag.
 */
package com.ralvivel.consumer.profile

import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse

internal suspend fun ProfileViewModel.fetchProfileMe(): ProfileMeResponse {
    return activeRepository.getProfileMe()
}
