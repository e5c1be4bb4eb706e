package com.ralvivel.customer.workers

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.ralvivel.consumer.models.contacts.ContactPreference
import com.ralvivel.customer.appbase.App
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The contacts refresh, on the contacts database that App's graph opens. */
@RunWith(RobolectricTestRunner::class)
class ContactRefreshWorkerTest {

    @Test
    fun theFirstRefreshClearsTheRecentsAndKeepsTheFavourites() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as App
        val preferences = app.appComponent.contactsDatabase().preferencesDao()
        preferences.insert(ContactPreference("anna", favorite = true, favoriteTimestamp = 5L, lastP2P = 100L))
        preferences.insert(ContactPreference("luca", favorite = false, lastP2P = 200L))

        val result = ContactRefreshWorker(app, parameters()).doWork()

        assertTrue(result is ListenableWorker.Result.Success)
        assertEquals(emptyList<ContactPreference>(), preferences.getRecent())
        assertEquals(listOf("anna"), preferences.getFavorite().map { it.contactId })
    }

    private fun parameters(): WorkerParameters {
        val direct = Executor { it.run() }
        val done = { SettableFuture.create<Void>().apply { set(null) } }
        return WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            direct, Dispatchers.Unconfined, WorkManagerTaskExecutor(direct),
            object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
            },
            { _, _, _ -> done() }, { _, _, _ -> done() }
        )
    }
}
