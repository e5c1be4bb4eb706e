/*
 * Fetches the savings profile; if it fails, no screens beyond the main one are added.
 */
package com.ralvivel.consumer.savings

import com.ralvivel.shared.core.api.models.InvestProfile

internal suspend fun savingProfileOf(activity: SavingsLinkHandlerActivity): InvestProfile? =
    activity.savingsRepository.getProfile(true)
