package com.ralvivel.customer.workers

import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.ralvivel.commons.refreshProfileMe
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The background work that the app enqueues, run by WorkManager with the server answering. */
@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    private val signedIn = SignedInUser()
    private val app get() = signedIn.app

    init {
        // this test's device runs its own work: WorkManager is one per process, and earlier tests' apps had theirs
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().build()))
    }

    @After
    fun close() = signedIn.close()

    @Test
    fun theProfileRefreshKeepsTheServersBalance() {
        signedIn.user.balanceWallet += 1_000
        WorkManager.getInstance(app).refreshProfileMe()

        val profiles = app.appComponent.profileRepository().profileState
        signedIn.until("the new balance") { profiles.value?.account?.balance == 13_550L }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
