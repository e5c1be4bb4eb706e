/*
 * Contract for building the bottom bar items; every input defaults to zero or null, so callers
 * pass only the badge counts, profile, campaign and invest data they have.
 */
package com.ralvivel.consumer.main.presentation.tabs.navigation

import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.promo.CgmCampaign
import com.ralvivel.shared.core.api.models.InvestProfile

interface BottomNavBuilder {
    fun buildNavItems(
        serviceCount: Int = 0,
        notificationsCount: Int = 0,
        profile: ProfileMeResponse? = null,
        cgm: CgmCampaign? = null,
        invest: InvestProfile? = null
    ): List<MainBottomNavItem>
}
