/*
 * Wraps a campaign and a profile response into one Pair, unchanged, so both can travel together as
 * a single value.
 */
package com.ralvivel.consumer.home.presentation

import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.promo.CgmCampaign

class CgmCampaignProfileCombiner {

    suspend operator fun invoke(
        cgmCampaignInfo: CgmCampaign,
        profileInfo: ProfileMeResponse,
    ): Pair<CgmCampaign, ProfileMeResponse> =
        Pair(cgmCampaignInfo, profileInfo)
}
