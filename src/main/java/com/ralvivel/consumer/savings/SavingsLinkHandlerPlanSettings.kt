package com.ralvivel.consumer.savings

import android.app.TaskStackBuilder
import android.content.Context

import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.shared.savings.api.model.Saving

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json

import timber.log.Timber

/**
 * Builds the task stack that opens the settings screen of a saving from a link.
 *
 * The stack always starts with the main screen. Then come the settings stack of
 * the linked saving (if there is one) and, when a saving matches the linked
 * product, its details and settings screens.
 *
 * Profile, saving profile, saving and product are loaded concurrently. Any
 * failure other than cancellation is logged and the stack built so far is returned.
 */
internal suspend fun CoroutineScope.buildPlanSettingsResult(
    context: Context,
    activity: SavingsLinkHandlerActivity
): LinkHandlerBaseActivity.IntentResult {
    // Added before the try so the main screen stays at the root even when a later fetch fails.
    val taskBuilder = TaskStackBuilder.create(context)
    taskBuilder.addNextIntent(activity.mainIntent)
    // A failure in any awaited fetch jumps to the catch, keeping only the intents added so far.
    try {
        coroutineScope {
        // All fetches start concurrently
        val profileDeferred = async { activity.fetchProfileMe() }
        val savingProfileDeferred = async { activity.fetchSavingProfile() }
        val savingsDeferred = async { activity.fetchSaving() }
        val productDeferred = async { activity.fetchPlanProduct() }

        // Awaited only; its result is not used here
        savingProfileDeferred.await()

        // A null saving skips the settings stack, and the profile is then never awaited.
        val saving: Saving? = savingsDeferred.await()
        val settingsStack = if (saving != null) {
            val consumerId = saving.consumerId
            val profile: ProfileMeResponse = profileDeferred.await()
            // The flag is true only when the saving's consumer id equals the profile id.
            activity.buildSettingsStack(context, consumerId == profile.id, saving)
        } else {
            null
        }
        // Nothing is added when there is no settings stack.
        settingsStack?.intents?.forEach(taskBuilder::addNextIntent)

        val product = productDeferred.await()
        // A null product passes a null id to the lookup.
        val savingForSettings = activity.getSavingByProductId(product?.id)
        if (savingForSettings != null) {
            // Saving details followed by its settings
            taskBuilder.addNextIntent(
                activity.junction.savings.details.apply {
                    // The same saving is sent as JSON to both screens. Details go first so it sits
                    // below settings in the back stack.
                    putExtra("SAVING", Json.encodeToString(Saving.serializer(), savingForSettings))
                }
            )
            taskBuilder.addNextIntent(
                activity.junction.savings.settings.apply {
                    putExtra(
                        "SETTINGS_DETAIL",
                        Json.encodeToString(Saving.serializer(), savingForSettings)
                    )
                }
            )
        }
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Timber.e(e)
    }
    // Reported as success even after a caught failure.
    return activity.createSuccessResult("Saving Link open Settings!", taskBuilder)
}
