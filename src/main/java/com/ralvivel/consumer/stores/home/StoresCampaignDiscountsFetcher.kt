/*
 * Asks the view model's repository for discounts on the given store ids, and returns an empty list
 * when the response carries no data.
 */
package com.ralvivel.consumer.stores.home

import com.ralvivel.consumer.models.dto.discount.DiscountResponse

class StoresCampaignDiscountsFetcher(
    private val viewModel: StoresViewModel,
    private val ids: List<String>
) {
    suspend operator fun invoke(): List<DiscountResponse> =
        viewModel.activeRepository.checkDiscountsForStores(ids).data ?: emptyList()
}
