/*
 * Tests the communication preferences through PromotionalNotificationsViewModel and the server.
 * Two toggles are switched on and saved, and the server must then hold all four subscriptions. A
 * new view model must read them back. Switching one off must only ask for confirmation and leave
 * it on.
 */
package com.ralvivel.consumer.settings

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.settings.notifications.PromotionalNotificationsViewModel
import com.ralvivel.consumer.settings.notifications.model.NotificationsAction
import com.ralvivel.consumer.settings.notifications.model.NotificationsEvent
import com.ralvivel.consumer.settings.notifications.model.NotificationsType
import com.ralvivel.host.BackEnd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The preferences that the server keeps: the communication preferences. */
@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    private val session = SignedInUser()

    @After
    fun close() = session.close()

    /**
     * Each call builds a new view model, which loads the preferences from the server.
     */
    private fun notifications() = PromotionalNotificationsViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())

    @Test
    fun notificationChoicesAreSavedAndReadBackAndTurningOneOffAsksFirst() {
        val viewModel = notifications()
        val events = session.collect(viewModel.events)
        // The toggles are sent only once loading has ended.
        session.until("the preferences loaded") { !viewModel.uiState.value.isLoading }
        viewModel.onUser(NotificationsAction.ToggleCheckChanged(NotificationsType.PROMO_EMAIL, true))
        viewModel.onUser(NotificationsAction.ToggleCheckChanged(NotificationsType.EDU_PUSH, true))
        viewModel.onUser(NotificationsAction.SaveClicked)
        session.until("the preferences saved") { NotificationsEvent.Close in events }
        // The server stores all four subscriptions, with the two that were never toggled saved as
        // false.
        assertEquals(mapOf("promotional.email" to true, "educational.push" to true, "promotional.push" to false, "educational.email" to false),
            session.user.subscriptions)

        val again = notifications()
        val againEvents = session.collect(again.events)
        // On a new view model, promoEmailEnabled can only be true if it was read back from the
        // saved preferences.
        session.until("the preferences read back") { again.uiState.value.promoEmailEnabled }
        assertTrue(again.uiState.value.eduPushEnabled)
        assertFalse(again.uiState.value.promoPushEnabled)
        // Turning one off must emit exactly one ShowConfirmationDialog for that type and keep the
        // flag on until confirmed.
        again.onUser(NotificationsAction.ToggleCheckChanged(NotificationsType.PROMO_EMAIL, false))
        session.until("the confirmation asked") { againEvents.isNotEmpty() }
        assertEquals(NotificationsEvent.ShowConfirmationDialog(NotificationsType.PROMO_EMAIL), againEvents.single())
        assertTrue(again.uiState.value.promoEmailEnabled)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
