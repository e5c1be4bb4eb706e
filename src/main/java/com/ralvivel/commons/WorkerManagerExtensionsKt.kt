/*
 * Enqueues one-time jobs for the contact, marketing-permission, campaign, profile and loyalty
 * workers, each requiring a connected network. Every request is enqueued as unique work whose name
 * equals its tag, so the ExistingWorkPolicy argument decides whether a pending job is replaced or
 * the new request dropped. Contact refreshes pair with getContactFlow, which observes the same
 * unique name. Most functions return that name so callers can look the work up later.
 */
package com.ralvivel.commons

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.ralvivel.consumer.models.marketing.MarketingPreferencesParams
import com.ralvivel.customer.workers.CgmCampaignWorker
import com.ralvivel.customer.workers.ContactRefreshWorker
import com.ralvivel.customer.workers.LoyaltyRefreshWorker
import com.ralvivel.customer.workers.MarketingPermissionWorker
import com.ralvivel.customer.workers.ProfileMeWorker

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.Flow

import timber.log.Timber

/**
 * Emits the WorkInfo list for the unique name that refreshContact enqueues under, so callers
 * subscribe here and trigger the work separately with refreshContact.
 */
fun WorkManager.getContactFlow(): Flow<List<WorkInfo>> =
    this.getWorkInfosForUniqueWorkLiveData("WORKER_MANAGER_REFRESH_CONTACTS").asFlow()

/**
 * Defaults to REPLACE, so each call cancels any pending or running contact refresh and starts a
 * new one.
 */
fun WorkManager.refreshContact(
    existingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
): String {

    val workerRequest = OneTimeWorkRequestBuilder<ContactRefreshWorker>()
    val request = workerRequest
        .addTag("WORKER_MANAGER_REFRESH_CONTACTS")
        .setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        )
        .build()

    this.enqueueUniqueWork(
        "WORKER_MANAGER_REFRESH_CONTACTS",
        existingWorkPolicy,
        request
    )
    Timber.d("refreshContact enqueueUniqueWork")

    return "WORKER_MANAGER_REFRESH_CONTACTS"
}

fun WorkManager.trackMarketingPermission(
    params: MarketingPreferencesParams,
    existingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
): String {

    val workerRequest = OneTimeWorkRequestBuilder<MarketingPermissionWorker>()
    // This is the only request here that sets backoff criteria, asking for exponential retries
    // from a 5-second base. The five preference flags travel as input data under the param_ keys.
    val request = workerRequest
        .addTag("WORKER_MANAGER_MARKETING_PERMISSION_TAG")
        .setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        )
        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5L, TimeUnit.SECONDS)
        .setInputData(
            Data.Builder()
                .put("param_enable_promo_push", params.enablePromoPush)
                .put("param_enable_promo_mail", params.enablePromoMail)
                .put("param_enable_edu_push", params.enableEduPush)
                .put("param_enable_edu_mail", params.enableEduMail)
                .put("param_explicit", params.explicit)
                .build()
        )
        .build()

    this.enqueueUniqueWork(
        "WORKER_MANAGER_MARKETING_PERMISSION_TAG",
        existingWorkPolicy,
        request
    )
    Timber.d("trackMarketingPermission enqueueUniqueWork")

    return "WORKER_MANAGER_MARKETING_PERMISSION_TAG"
}


/**
 * Defaults to KEEP, so a new call is ignored while a campaign job with this name is still pending
 * or running.
 */
fun WorkManager.getCgmCampaign(
    existingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP,
): String {

    val workerRequest = OneTimeWorkRequestBuilder<CgmCampaignWorker>()

    val request = workerRequest
        .addTag("WORKER_MANAGER_CGM_CAMPAIGN_TAG")
        .setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        )
        .build()

    this.enqueueUniqueWork(
        "WORKER_MANAGER_CGM_CAMPAIGN_TAG",
        existingWorkPolicy,
        request
    )
    Timber.d("getCgmCampaign enqueueUniqueWork")

    return "WORKER_MANAGER_CGM_CAMPAIGN_TAG"
}

/**
 * Uses the same KEEP default; unlike the contact, marketing and campaign functions, it returns no
 * name and writes no log line.
 */
fun WorkManager.refreshProfileMe(
    existingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP,
) {
    val workerRequest = OneTimeWorkRequestBuilder<ProfileMeWorker>()

    val request = workerRequest
        .addTag("WORKER_MANAGER_PROFILE_ME_TAG")
        .setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        )
        .build()

    this.enqueueUniqueWork(
        "WORKER_MANAGER_PROFILE_ME_TAG",
        existingWorkPolicy,
        request
    )
}

/**
 * Uses the KEEP default and returns no name, so callers cannot get the work name from this call.
 */
fun WorkManager.refreshLoyaltyData(
    existingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP,
) {
    val workerRequest = OneTimeWorkRequestBuilder<LoyaltyRefreshWorker>()

    val request = workerRequest
        .addTag("WORKER_MANAGER_LOYALTY_REFRESH_TAG")
        .setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        )
        .build()

    this.enqueueUniqueWork(
        "WORKER_MANAGER_LOYALTY_REFRESH_TAG",
        existingWorkPolicy,
        request
    )
    Timber.d("refreshLoyaltyData enqueueUniqueWork")
}


@Deprecated(message = " please use getContactFlow and refreshContact")
fun WorkManager.refreshContact(
    context: Context,
    lifecycleOwner: LifecycleOwner?,
    existingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
    callback: (WorkInfo) -> Unit,
): String {

    val workerRequest = OneTimeWorkRequestBuilder<ContactRefreshWorker>()


    WorkManager.getInstance(context)
        .also { manager ->
            if (lifecycleOwner != null) {
                // The observer is attached before the request is enqueued and stays registered
                // until the owner is destroyed. Each call adds one more observer, so after
                // repeated calls the callback runs once per registration for every update.
                manager
                    .getWorkInfosForUniqueWorkLiveData("WORKER_MANAGER_REFRESH_CONTACTS")
                    .observe(
                        lifecycleOwner,
                        Observer {
                            // Only the newest WorkInfo of each emitted list reaches the callback,
                            // and an empty list is skipped.
                            it.lastOrNull()?.let { info ->
                                Timber.d("refreshContact: ${info.state}")
                                callback(info)
                            }
                        }
                    )
            }
        }.also {
            val request = workerRequest
                .addTag("WORKER_MANAGER_REFRESH_CONTACTS")
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()

            it.enqueueUniqueWork(
                "WORKER_MANAGER_REFRESH_CONTACTS",
                existingWorkPolicy,
                request
            )
            Timber.d("refreshContact enqueueUniqueWork")
        }


    return "WORKER_MANAGER_REFRESH_CONTACTS"
}
