package com.ralvivel.consumer.benefits.domain.usecases

import com.ralvivel.consumer.benefits.domain.models.BenefitsFringeStoreShops
import com.ralvivel.consumer.benefits.domain.repositories.BenefitsRepository
import javax.inject.Inject

class GetStoreShopsUseCase @Inject constructor(
    private val benefitsRepository: BenefitsRepository,
) {
    /**
     * All arguments, including the Double coordinates, go to getAffiliateShops unchanged. The paging
     * arguments default to null.
     */
    suspend operator fun invoke(
        latitude: Double,
        longitude: Double,
        merchantId: String,
        startingAfter: String?= null,
        limit: Int?= null
    ): BenefitsFringeStoreShops
            = benefitsRepository.getAffiliateShops(latitude, longitude, merchantId, startingAfter, limit)
}
