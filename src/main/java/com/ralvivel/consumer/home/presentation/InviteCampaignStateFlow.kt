/*
 * Wraps one use-case call in a cold flow, which emits a single Result each time it is collected.
 */
package com.ralvivel.consumer.home.presentation

import com.ralvivel.consumer.models.promo.CgmCampaign
import kotlinx.coroutines.flow.flow

internal fun HomeViewModel.inviteCampaignStateFlow(campaign: CgmCampaign) = flow {
    emit(getInviteCampaignStateUseCase(campaign))
}
