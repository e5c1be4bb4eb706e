/*
 * Passes each result of the invite-campaign flow for the pair's first campaign to the given
 * collector, and suspends until that flow finishes.
 */
package com.ralvivel.consumer.home.presentation

import com.ralvivel.consumer.models.promo.CgmCampaign
import com.ralvivel.shared.core.api.models.InviteCampaign
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Emits the invite campaign state of the pair's first campaign.
private suspend fun HomeViewModel.collectCgmCampaignInvites(
    collector: FlowCollector<Result<InviteCampaign>>,
    it: Pair<CgmCampaign, List<CgmCampaign>>,
) {
    // The list half of the pair is never read.
    val (campaign, _) = it
    collector.emitAll(inviteCampaignStateFlow(campaign))
}
