package com.ralvivel.consumer.savings

import com.ralvivel.shared.core.api.models.InvestProduct

/**
 * Fetches the plan product referenced by the activity's intent.
 */
internal suspend fun SavingsLinkHandlerActivity.fetchPlanProduct(): InvestProduct? =
    getProductById(intent)
