/*
 * Loads the profile with profileRepository.getProfile(true) and converts it into the
 * ProfileMeResponse that DhFlow callers expect.
 */
package com.ralvivel.customer.auth

import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.customer.utils.toProfileMeResponse

suspend fun DhFlow.updateUserDataProfileMe(): ProfileMeResponse = profileRepository
    .getProfile(true)
    .toProfileMeResponse()
