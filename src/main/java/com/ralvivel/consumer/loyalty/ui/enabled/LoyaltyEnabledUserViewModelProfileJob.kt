/*
 * Fetches the profile from activeRepository and returns it in a Result, wrapping any thrown error,
 * without changing UI state.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse

internal suspend fun LoyaltyEnabledUserViewModel.loadProfileJob(forceRefresh: Boolean): Result<ProfileMeResponse> {
    return try {
        val profileMeResponse = activeRepository.getProfileMe(forceRefresh)
        Result.success(profileMeResponse)
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
