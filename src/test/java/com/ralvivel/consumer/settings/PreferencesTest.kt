package com.ralvivel.consumer.settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.settings.app_settings.AppSettingsAction
import com.ralvivel.consumer.settings.app_settings.AppSettingsActivity
import com.ralvivel.consumer.settings.app_settings.AppSettingsViewModel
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The preferences that the server keeps: the communication preferences and the app's language. */
@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    private val session = SignedInUser()

    @After
    fun close() = session.close()

    private fun notifications() = PromotionalNotificationsViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())

    @Test
    fun notificationChoicesAreSavedAndReadBackAndTurningOneOffAsksFirst() {
        val viewModel = notifications()
        val events = session.collect(viewModel.events)
        session.until("the preferences loaded") { !viewModel.uiState.value.isLoading }
        viewModel.onUser(NotificationsAction.ToggleCheckChanged(NotificationsType.PROMO_EMAIL, true))
        viewModel.onUser(NotificationsAction.ToggleCheckChanged(NotificationsType.EDU_PUSH, true))
        viewModel.onUser(NotificationsAction.SaveClicked)
        session.until("the preferences saved") { NotificationsEvent.Close in events }
        assertEquals(mapOf("promotional.email" to true, "educational.push" to true, "promotional.push" to false, "educational.email" to false),
            session.user.subscriptions)

        val again = notifications()
        val againEvents = session.collect(again.events)
        session.until("the preferences read back") { again.uiState.value.promoEmailEnabled }
        assertTrue(again.uiState.value.eduPushEnabled)
        assertFalse(again.uiState.value.promoPushEnabled)
        again.onUser(NotificationsAction.ToggleCheckChanged(NotificationsType.PROMO_EMAIL, false))
        session.until("the confirmation asked") { againEvents.isNotEmpty() }
        assertEquals(NotificationsEvent.ShowConfirmationDialog(NotificationsType.PROMO_EMAIL), againEvents.single())
        assertTrue(again.uiState.value.promoEmailEnabled)
    }

    @Test
    fun aNewLanguageChosenOnTheScreenIsSentToTheServer() {
        val screen = Robolectric.buildActivity(AppSettingsActivity::class.java, Junction(session.app).settings.appSettings).setup().get()
        val viewModel = ViewModelProvider(screen)[AppSettingsViewModel::class.java]
        // the language popup's choice
        viewModel.onUser(AppSettingsAction.LanguageSelected("de"))
        viewModel.onUser(AppSettingsAction.Init)
        session.until("the language sent") { session.user.language == "de" }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
