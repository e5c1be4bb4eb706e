/*
 * Background job that fetches the profile's id, then its CGM data, inside retry; the fetched data
 * is not used here.
 */
package com.ralvivel.customer.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.retry
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import timber.log.Timber

class CgmCampaignWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * Field injection runs in the constructor, so the lateinit fields are set before doWork.
     */
    init {
        (context.applicationContext as App).appComponent.inject(this)
    }
    
    @Inject
    lateinit var repository: ActiveRepository
    
    @Inject
    lateinit var sessionVariables: SessionVariables

    override suspend fun doWork(): Result {
        try {
            retry {
                repository.getProfileMe().id.let { repository.getCgmData(it) }
            }

            return Result.success()
        } catch (e: Exception) {
            Timber.e(e)
            return Result.failure()
        }
    }
}
