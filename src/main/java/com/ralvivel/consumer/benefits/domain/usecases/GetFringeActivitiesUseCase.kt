/*
 * Fetches fringe activities by handing the optional startingAfter and limit arguments, both null
 * by default, directly to getActivityBenefitFringe.
 */
package com.ralvivel.consumer.benefits.domain.usecases

import com.ralvivel.consumer.benefits.domain.models.BenefitsActivities
import com.ralvivel.consumer.benefits.domain.repositories.BenefitsRepository
import javax.inject.Inject

class GetFringeActivitiesUseCase @Inject constructor(
    private val benefitsRepository: BenefitsRepository,
) {
    suspend operator fun invoke(startingAfter: String?= null,  limit: Int?= null): BenefitsActivities
            = benefitsRepository.getActivityBenefitFringe(startingAfter, limit)
}
