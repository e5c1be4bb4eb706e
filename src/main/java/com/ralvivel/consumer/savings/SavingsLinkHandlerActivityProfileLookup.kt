/*
 * Fetches the profile whose id decides which saving screen opens.
 */
package com.ralvivel.consumer.savings

import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse

internal suspend fun profileOf(activity: SavingsLinkHandlerActivity): ProfileMeResponse =
    activity.activeRepository.getProfileMe(false)
