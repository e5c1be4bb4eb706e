/*
 * Wraps a list of BenefitsActivity values with a hasMore flag, shaped like Affiliates.
 */
package com.ralvivel.consumer.benefits.domain.models

data class BenefitsActivities(
    val data: List<BenefitsActivity>,
    val hasMore: Boolean
)
