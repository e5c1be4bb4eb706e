/*
 * Tests the goal editor's view model directly on the Robolectric application. Its events are
 * collected on a Main scope, and the main looper is idled after each press so the launched work
 * runs before the asserts. Entering "0" and pressing emits nothing, while "1,250.50" emits
 * Success(125050). The scope is cancelled at the end so the collector stops.
 */
package com.ralvivel.consumer.savings

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.savings.presentation.details.settings.editgoal.EditGoalViewModel
import com.ralvivel.consumer.savings.presentation.details.settings.editgoal.models.EditGoalAction
import com.ralvivel.consumer.savings.presentation.details.settings.editgoal.models.EditGoalEvent
import com.ralvivel.customer.appbase.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A saving's goal: the typed amount is confirmed in cents, and a zero goal is not. */
@RunWith(RobolectricTestRunner::class)
class EditGoalTest {

    @Test
    fun aPositiveGoalIsConfirmedInCents() {
        val app = RuntimeEnvironment.getApplication() as App
        // TOTAL_CURRENCY is the only argument the screen gets.
        val viewModel = EditGoalViewModel(app.appComponent, {}, SavedStateHandle(mapOf("TOTAL_CURRENCY" to "EUR")))
        val events = mutableListOf<EditGoalEvent>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.events.collect { events += it } }

        viewModel.onUser(EditGoalAction.GoalAmountEntered("0"))
        viewModel.onUser(EditGoalAction.ActionButtonPressed)
        // Idling runs the queued main-thread work. Only then does an empty list prove that a zero
        // goal emitted nothing.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.isEmpty())

        viewModel.onUser(EditGoalAction.GoalAmountEntered("1,250.50"))
        viewModel.onUser(EditGoalAction.ActionButtonPressed)
        shadowOf(Looper.getMainLooper()).idle()
        // "1,250.50" is read with the comma as a thousands separator: 1250.50 euros × 100 = 125050
        // cents.
        assertEquals(listOf(EditGoalEvent.Success(125050L)), events)
        // The action button stays enabled after a confirmed goal.
        assertTrue(viewModel.uiState.value.actionButtonEnabled)
        scope.cancel()
    }
}
