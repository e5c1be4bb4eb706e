/*
 * Background job that calls four loyalty repository operations in sequence and reports success
 * even when one of them throws, so WorkManager never retries it.
 */
package com.ralvivel.customer.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.loyalty.api.LoyaltyRepository
import javax.inject.Inject
import timber.log.Timber

class LoyaltyRefreshWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    init {
        (context.applicationContext as App).appComponent.inject(this)
    }

    @Inject
    lateinit var loyaltyRepository: LoyaltyRepository

    override suspend fun doWork(): Result {
        // The calls run one after another, and if one throws, the later ones are skipped and the
        // error is only logged at debug level.
        try {
            loyaltyRepository.clearLoyaltyCache()
            loyaltyRepository.getConsumerPrizes(true)
            loyaltyRepository.getConsumerActivities(true)
            loyaltyRepository.refreshLoyaltyServices()
        } catch (e: Exception) {
            Timber.d(e, "LoyaltyRefreshWorker: Failed to refresh loyalty data")
        }

        return Result.success()
    }
}
