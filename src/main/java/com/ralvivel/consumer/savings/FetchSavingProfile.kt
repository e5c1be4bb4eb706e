package com.ralvivel.consumer.savings

import com.ralvivel.shared.core.api.models.InvestProfile

/**
 * Fetches the saving profile from the savings repository.
 */
internal suspend fun SavingsLinkHandlerActivity.fetchSavingProfile(): InvestProfile? =
    savingsRepository.getProfile(true)
