/*
 * Loads affiliates of a given type, then rebuilds each one's formattedCategories from its category
 * tags using the session's category list. The hasMore flag passes through unchanged.
 */
package com.ralvivel.consumer.benefits.domain.usecases

import com.ralvivel.consumer.benefits.domain.models.Affiliate
import com.ralvivel.consumer.benefits.domain.models.AffiliateType
import com.ralvivel.consumer.benefits.domain.models.Affiliates
import com.ralvivel.consumer.benefits.domain.repositories.BenefitsRepository
import com.ralvivel.consumer.data.SessionVariables
import javax.inject.Inject

class GetAffiliatesUseCase @Inject constructor(
    private val benefitsRepository: BenefitsRepository,
    private val sessionVariables: SessionVariables
) {
    suspend operator fun invoke(type: AffiliateType, startingAfter: String?= null, limit: Int?= null): Affiliates {

        // The repository receives the enum constant's name as the type string.
        val result = benefitsRepository.getAffiliates(type.name, startingAfter, limit)

        // Resolves each category tag to its upper-cased display name from the session categories
        val affiliatesWithCategoryName: List<Affiliate> = result.data.map { affiliate ->
            val category = affiliate.categories.map { tag ->
                val category = sessionVariables.categories.find { it.tag == tag }
                // A tag with no matching session category maps to null and is filtered out; for
                // tags [a, b] where only a is named Food, the result is FOOD, and all misses give
                // an empty string.
                category?.name?.uppercase()
            }.filterNotNull().joinToString(", ")

            // Only formattedCategories changes on the copy.
            affiliate.copy(formattedCategories = category)
        }
        return Affiliates(data = affiliatesWithCategoryName, hasMore = result.hasMore)
    }
}
