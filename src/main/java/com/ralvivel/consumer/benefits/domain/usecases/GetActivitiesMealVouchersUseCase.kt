/*
 * Fetches meal-voucher activities by passing the optional startingAfter and limit arguments
 * straight to the repository, with both defaulting to null.
 */
package com.ralvivel.consumer.benefits.domain.usecases

import com.ralvivel.consumer.benefits.domain.models.BenefitsActivities
import com.ralvivel.consumer.benefits.domain.repositories.BenefitsRepository
import javax.inject.Inject

class GetActivitiesMealVouchersUseCase @Inject constructor(
    private val benefitsRepository: BenefitsRepository
) {
    suspend operator fun invoke(startingAfter: String?= null, limit: Int?= null): BenefitsActivities
            = benefitsRepository.getActivityBenefitMealVouchers(startingAfter, limit)
}
