package com.ralvivel.consumer.savings

import com.ralvivel.shared.savings.api.model.Saving

/**
 * Fetches the saving referenced by the activity's intent.
 */
internal suspend fun SavingsLinkHandlerActivity.fetchSaving(): Saving? =
    getSavingsById(intent)
