/*
 * Ignores null campaign emissions and passes each non-null campaign to the view model's
 * setCampaignData.
 */
package com.ralvivel.consumer.profile

import com.ralvivel.consumer.models.promo.CgmCampaign
import kotlinx.coroutines.flow.FlowCollector

internal class CgmCampaignCollector(
    private val viewModel: ProfileViewModel,
) : FlowCollector<CgmCampaign?> {
    override suspend fun emit(value: CgmCampaign?) {
        if (value == null) return
        viewModel.setCampaignData(value)
    }
}
