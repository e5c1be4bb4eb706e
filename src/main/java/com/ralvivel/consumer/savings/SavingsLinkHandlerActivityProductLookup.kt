/*
 * Resolves the product for the activity's intent; the result may be null.
 */
package com.ralvivel.consumer.savings

import com.ralvivel.shared.core.api.models.InvestProduct

internal suspend fun productOf(activity: SavingsLinkHandlerActivity): InvestProduct? =
    activity.getProductById(activity.intent)
