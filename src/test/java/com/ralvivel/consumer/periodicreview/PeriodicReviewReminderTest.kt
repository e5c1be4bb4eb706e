/*
 * Checks that choosing a reminder on the confirm-your-details screen first makes the view model
 * emit SetNotificationReminder, and that the confirmation sent in reply schedules the reminder.
 * The result must be exactly one unique WorkManager job with an hour's delay, even when the
 * confirmation comes twice. The job is read back by its unique name to count and inspect it, and
 * the view model's state is checked for the reminder sheet being closed.
 */
package com.ralvivel.consumer.periodicreview

import androidx.lifecycle.SavedStateHandle
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.ConfirmYourDetailsAction
import com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.ConfirmYourDetailsEvent
import com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.ConfirmYourDetailsViewModel
import com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.model.ReminderPeriod
import com.ralvivel.customer.appbase.App
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** "Remind me later" on the periodic review's first screen schedules the reminder worker once. */
@RunWith(RobolectricTestRunner::class)
class PeriodicReviewReminderTest {

    @Test
    fun aPickedReminderIsScheduledOnceAsThePeriodicReviewWorker() {
        val app = RuntimeEnvironment.getApplication() as App
        // On a device, work-runtime's startup provider initializes WorkManager before the app runs
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val viewModel = ConfirmYourDetailsViewModel(app.appComponent, {}, SavedStateHandle())

        // ONE_HOUR is picked with its label; the view model answers with an event rather than
        // scheduling straight away.
        viewModel.onAction(ConfirmYourDetailsAction.OnReminderOptionClick(ReminderPeriod.ONE_HOUR, "in an hour"))
        // first takes the first event, and withTimeout fails the test after 5 seconds instead of
        // hanging.
        val event = runBlocking { withTimeout(5_000) { viewModel.events.first() } }
        assertEquals(ConfirmYourDetailsEvent.SetNotificationReminder, event)
        // The confirmation, sent as the screen would after that event, is what enqueues the work.
        viewModel.onAction(ConfirmYourDetailsAction.OnSetNextReminderNotification)
        // The choice is cleared once scheduled, so a second confirmation schedules nothing more
        viewModel.onAction(ConfirmYourDetailsAction.OnSetNextReminderNotification)

        // get waits at most 5 seconds for WorkManager's answer about the unique work.
        val work = WorkManager.getInstance(app)
            .getWorkInfosForUniqueWork("WORKER_MANAGER_PERIODIC_REVIEW_TAG").get(5, TimeUnit.SECONDS)
        // One entry only: the second confirmation added nothing.
        assertEquals(1, work.size)
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
        // ONE_HOUR becomes 60 minutes, that is 3,600,000 ms of initial delay.
        assertEquals(TimeUnit.MINUTES.toMillis(60), work.single().initialDelayMillis)
        // The reminder sheet is closed once the work is set.
        assertFalse(viewModel.state.value.showReminderBottomSheet)
    }
}
