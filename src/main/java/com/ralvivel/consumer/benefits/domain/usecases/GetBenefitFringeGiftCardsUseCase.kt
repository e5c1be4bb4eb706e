/*
 * Fetches benefit gift cards for the country selected in ActiveRepository, forwarding the optional
 * paging arguments unchanged.
 */
package com.ralvivel.consumer.benefits.domain.usecases

import com.ralvivel.consumer.benefits.domain.models.GiftCardForBenefits
import com.ralvivel.consumer.benefits.domain.repositories.BenefitsRepository
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject

class GetBenefitFringeGiftCardsUseCase @Inject constructor(
    private val activeRepository: ActiveRepository,
    private val benefitsRepository: BenefitsRepository
) {
    suspend operator fun invoke(startingAfter: String?= null, limit: Int?= null): List<GiftCardForBenefits> {
        // The country is read on every call, so a changed selection applies to the next fetch.
        return benefitsRepository.getGiftCardsForBenefits(country = activeRepository.getSelectedCountry(), startingAfter, limit)
    }
}
