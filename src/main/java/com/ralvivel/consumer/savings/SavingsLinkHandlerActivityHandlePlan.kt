package com.ralvivel.consumer.savings

import android.app.TaskStackBuilder
import android.content.Context
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.shared.core.api.models.InvestProfile
import com.ralvivel.shared.savings.api.model.Saving
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Builds the task stack for a savings plan link: the main screen first, then
 * the saving details when the saving belongs to the active consumer, or the
 * add-funds payment screen when it belongs to someone else, and finally the
 * details of the saving linked to the requested product, if there is one.
 *
 * The four repository calls are started in parallel with `async`. Any failure
 * other than cancellation is logged and the stack built so far is still
 * returned as a success result.
 */
internal suspend fun CoroutineScope.handlePlanIntent(
    context: Context,
    activity: SavingsLinkHandlerActivity,
): LinkHandlerBaseActivity.IntentResult {
    // The main screen goes first so that backing out of any pushed screen lands there; it stays in
    // the stack even when every lookup fails.
    val stackBuilder = TaskStackBuilder.create(context).apply {
        addNextIntent(activity.mainIntent)
    }

    try {
        coroutineScope {
        val profileDeferred: Deferred<ProfileMeResponse> = async { profileOf(activity) }
        val savingProfileDeferred: Deferred<InvestProfile?> = async { savingProfileOf(activity) }
        val savingDeferred: Deferred<Saving?> = async { savingOf(activity) }
        val productDeferred: Deferred<InvestProduct?> = async { productOf(activity) }

        // The value is never read; awaiting it means a failure here skips every screen below.
        savingProfileDeferred.await()

        val saving = savingDeferred.await()
        // Matching consumer ids mean the saving is the user's own, so its details open; another
        // consumer's saving opens add-funds payment instead.
        if (saving?.consumerId == profileDeferred.await().id) {
            activity.junction.savings.details.apply {
                putExtra("SAVING", Json.encodeToString(saving))
            }.also(stackBuilder::addNextIntent)
        } else if (saving != null) {
            activity.junction.savings.addFundsPayment.apply {
                putExtra("SAVING", Json.encodeToString(saving))
            }.also(stackBuilder::addNextIntent)
        }

        // This runs after the saving screens, so the product's saving details sit on top of the
        // stack.
        val savingByProductId = activity.getSavingByProductId(productDeferred.await()?.id)
        savingByProductId?.let { productSaving ->
            activity.junction.savings.details.apply {
                putExtra("SAVING", Json.encodeToString(productSaving))
            }.also(stackBuilder::addNextIntent)
        }
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        // Whatever was added before the failure is kept, and the result is still a success.
        Timber.e(e)
    }

    return activity.createSuccessResult(
        "Saving Link open Payment!",
        stackBuilder,
    )
}
