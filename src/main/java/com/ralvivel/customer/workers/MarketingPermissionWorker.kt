/*
 * Background job that turns five boolean flags from its input data into a new set of communication
 * preferences and saves them through the injected repository. It first reads the current
 * preferences so that each channel keeps its existing id and only the subscribed flag changes.
 * Before saving, it reports to analytics whether push and mail were each fully and explicitly
 * opted into. Any exception makes WorkManager retry the job.
 */
package com.ralvivel.customer.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ralvivel.consumer.models.dto.communication.CommunicationChannel
import com.ralvivel.consumer.models.dto.communication.CommunicationPreferences
import com.ralvivel.consumer.models.dto.communication.Educational
import com.ralvivel.consumer.models.dto.communication.Promotional
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.main.MainAnalytics
import javax.inject.Inject

/**
 *
 * A Worker which notify marketing permissions
 */
class MarketingPermissionWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var analytics: MainAnalytics

    /**
     * Keys that callers put into the work's input data; a key that is absent reads as false in
     * doWork.
     */
    companion object {
        const val PARAM_ENABLE_PROMO_PUSH = "param_enable_promo_push"
        const val PARAM_ENABLE_PROMO_MAIL = "param_enable_promo_mail"
        const val PARAM_ENABLE_EDU_PUSH = "param_enable_edu_push"
        const val PARAM_ENABLE_EDU_MAIL = "param_enable_edu_mail"
        const val PARAM_EXPLICIT = "param_explicit"
    }

    /**
     * Injection runs during construction, so both lateinit fields are set before doWork runs; the
     * cast requires the application context to be an App.
     */
    init {
        (context.applicationContext as App).appComponent.inject(this)
    }

    override suspend fun doWork(): Result {
        val isPromoPushActive = inputData.getBoolean(PARAM_ENABLE_PROMO_PUSH, false)
        val isPromoMailActive = inputData.getBoolean(PARAM_ENABLE_PROMO_MAIL, false)
        val isEduPushActive = inputData.getBoolean(PARAM_ENABLE_EDU_PUSH, false)
        val isEduMailActive = inputData.getBoolean(PARAM_ENABLE_EDU_MAIL, false)
        val explicitly = inputData.getBoolean(PARAM_EXPLICIT, false)

        return try {
            val oldCommunicationPreferences = repository.getCommunicationPreferences()
            // Explicit opt-in needs all three flags. For example, with explicit true, promo push
            // true and edu push false, the result is false, while the promo push channel is still
            // saved as subscribed.
            val allPushEnabled = explicitly && isPromoPushActive && isEduPushActive
            val allMailEnabled = explicitly && isPromoMailActive && isEduMailActive
            analytics.trackMarketingPermissionGiven(allPushEnabled, allMailEnabled)
            // Ids are carried over from the fetched preferences wherever the category and channel
            // exist there.
            repository.updateCommunicationPreferences(
                CommunicationPreferences(
                    educational = Educational(
                        email = CommunicationChannel(
                            id = oldCommunicationPreferences.educational?.email?.id ?: "",
                            subscribed = isEduMailActive
                        ),
                        push = CommunicationChannel(
                            id = oldCommunicationPreferences.educational?.push?.id ?: "",
                            subscribed = isEduPushActive
                        )
                    ), promotional = Promotional(
                        email = CommunicationChannel(
                            id = oldCommunicationPreferences.promotional?.email?.id ?: "",
                            subscribed = isPromoMailActive
                        ),
                        push = CommunicationChannel(
                            id = oldCommunicationPreferences.promotional?.push?.id ?: "",
                            subscribed = isPromoPushActive
                        )
                    ), pushExplicitOptIn = allPushEnabled, emailExplicitOptIn = allMailEnabled
                )
            )
            Result.success()
        } catch (e: Exception) {
            // Fetch, analytics and update errors all lead here. The analytics call may already
            // have run before a failed update, so a retry tracks it again.
            Result.retry()
        }
    }
}
