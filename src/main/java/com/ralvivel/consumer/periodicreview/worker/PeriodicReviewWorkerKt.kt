/*
 * Enqueues PeriodicReviewWorker as one-time work after delayInMinutes, under a single unique name.
 * With the default REPLACE policy, a pending reminder is swapped for the new one, restarting the
 * delay.
 */
@file:JvmName("PeriodicReviewWorkerKt")

package com.ralvivel.consumer.periodicreview.worker

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

fun WorkManager.scheduleReminderNotification(
    delayInMinutes: Long,
    existingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
) {
    enqueueUniqueWork(
        "WORKER_MANAGER_PERIODIC_REVIEW_TAG",
        existingWorkPolicy,
        OneTimeWorkRequest.Builder(PeriodicReviewWorker::class.java)
            .setInitialDelay(delayInMinutes, TimeUnit.MINUTES)
            .build()
    )
}
