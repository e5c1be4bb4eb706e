/*
 * Resolves the saving for the activity's intent; the result may be null.
 */
package com.ralvivel.consumer.savings

import com.ralvivel.shared.savings.api.model.Saving

internal suspend fun savingOf(activity: SavingsLinkHandlerActivity): Saving? =
    activity.getSavingsById(activity.intent)
