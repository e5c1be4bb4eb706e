/*
 * Turns incoming links into navigation for the periodic review flow. handleIntent injects the
 * activity and passes control to the base class, while handle inspects the intent's URI. A handled
 * link returns a task stack with the main screen on HOME under the periodic review home screen.
 * Any other scheme or path returns a "not managed" status with no stack.
 */
package com.ralvivel.consumer.periodicreview.presentation

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent

import com.ralvivel.consumer.extensions.match
import com.ralvivel.consumer.periodicreview.di.DaggerPeriodicReviewComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.universallinks.ApiStatus

import kotlinx.coroutines.CoroutineScope

class PeriodicReviewLinkHandlerActivity : LinkHandlerBaseActivity() {

    override fun handleIntent(intent: Intent?, context: Context) {
        // Injection happens before delegating to the base handling, so members read later by
        // handle and getPeriodicReviewIntent, such as junction, are ready when the intent is
        // processed.
        DaggerPeriodicReviewComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        super.handleIntent(intent, context)
    }

    //MARK: PeriodicReview Intents
    private fun getPeriodicReviewIntent(context: Context): TaskStackBuilder {
        val mainIntent = junction.main.root.apply {
            putExtra("ARG_DESTINATION", RootDestination.HOME)
            // Assigning flags replaces any flags the root intent already carried, and addFlags
            // then ORs NO_ANIMATION on top. Swapping these two lines would drop NO_ANIMATION.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }

        return TaskStackBuilder.create(context)
            .addNextIntent(mainIntent)
            .addNextIntent(
                junction.periodicReview.home.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            )
    }

    override suspend fun handle(
        intent: Intent?,
        context: Context,
        scope: CoroutineScope,
    ): IntentResult {
        // A null intent or an intent without data makes the scheme null, which falls through to
        // the outer "not managed" branch.
        val data = intent?.data

        return when (data?.scheme) {
            "ralvivel-internal" -> {
                when {
                    // Only this exact host and path opens the review. Any other path under
                    // ralvivel-internal gets the same "not managed" result.
                    data.match("periodicreview.ralvivel.com/open/home") -> {
                        // This is the only result built with a true first argument and a non-null
                        // taskStackBuilder. Both "not managed" results share identical arguments.
                        IntentResult(
                            apiStatus = ApiStatus(true, 1, 200, "Periodic Review Link!", false, 1),
                            taskStackBuilder = getPeriodicReviewIntent(this@PeriodicReviewLinkHandlerActivity),
                            lastIntent = null,
                        )
                    }

                    else -> IntentResult(
                        apiStatus = ApiStatus(false, 1, 400, "Periodic Review Deeplink not managed", false, 1),
                        taskStackBuilder = null,
                        lastIntent = null,
                    )
                }
            }

            else -> IntentResult(
                apiStatus = ApiStatus(false, 1, 400, "Periodic Review Deeplink not managed", false, 1),
                taskStackBuilder = null,
                lastIntent = null,
            )
        }
    }

}
