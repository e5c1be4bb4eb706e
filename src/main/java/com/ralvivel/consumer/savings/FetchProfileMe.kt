/*
 * Loads the current profile from the activity's active repository, passing false to getProfileMe.
 */
package com.ralvivel.consumer.savings

import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse

/**
 * Fetches the [ProfileMeResponse].
 */
internal suspend fun SavingsLinkHandlerActivity.fetchProfileMe(): ProfileMeResponse {
    return activeRepository.getProfileMe(false)
}
