/*
 * Background job that forces a fresh profile fetch through the injected repository, which is
 * injected from the App component as in the other workers.
 */
package com.ralvivel.customer.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import timber.log.Timber

/**
 *
 * A Worker which fetch fresh profile data
 *
 */
class ProfileMeWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    @Inject
    lateinit var repository: ActiveRepository

    init {
        (context.applicationContext as App).appComponent.inject(this)
    }

    override suspend fun doWork(): Result {
         return try {
             repository.getProfileMe(forceRefresh = true)
             return Result.success()
         } catch (e: Exception){
             // The error is logged and the job returns failure, so WorkManager does not retry it.
             Timber.e(e)
             Result.failure()
         }
    }
}
