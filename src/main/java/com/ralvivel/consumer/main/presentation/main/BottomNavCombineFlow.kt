/*
 * Merges six upstream flows into the bottom navigation item list, first updating the view model's
 * state from each snapshot and then having it build the items from that same snapshot.
 */
package com.ralvivel.consumer.main.presentation.main

import com.ralvivel.consumer.main.presentation.tabs.navigation.MainBottomNavItem
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.promo.CgmCampaign
import com.ralvivel.shared.core.api.models.InvestProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class BottomNavCombineFlow(
    private val flows: Array<Flow<Any?>>,
    private val viewModel: MainViewModel
) : Flow<List<MainBottomNavItem>> {
    override suspend fun collect(collector: FlowCollector<List<MainBottomNavItem>>) {
        // combine emits only after every flow has produced a value, then again on any later
        // emission. Values keep the array's order, so the caller's flows must match the casts
        // below. An array of fewer than six flows makes the indexing throw.
        combine(*flows) { values ->
            val notificationsCount = values[0] as Int
            val inboxMessageCount = values[1] as Int
            val meResponse = values[2] as ProfileMeResponse?
            val cgmCampaign = values[3] as CgmCampaign?
            val activeOrders = values[4] as Int
            val investProfile = values[5] as InvestProfile?
            viewModel.updateBottomNavState(meResponse, activeOrders, investProfile)
            viewModel.buildBottomNavItems(
                notificationsCount,
                inboxMessageCount,
                meResponse,
                cgmCampaign,
                investProfile
            )
        }.collect(collector)
    }
}
