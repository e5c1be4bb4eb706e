/*
 * Checks the profile's help menu while the remote config turns the chat bot on. A system property
 * is set before the back end starts and cleared once the class ends. The test waits for the config
 * repository to report the chat bot, then checks that the help action emits ShowHelpBottomSheet.
 * The sheet is then shown on a bare activity. Its message entry must start the chat bot router,
 * and the router must go on to the web chat screen.
 */
package com.ralvivel.consumer.profile

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.faq.chatbot.ChatBotRouterActivity
import com.ralvivel.consumer.faq.chatbot.indigo.IndigoWebViewActivity
import com.ralvivel.consumer.profile.models.ProfileAction
import com.ralvivel.consumer.profile.models.ProfileEvent
import com.ralvivel.consumer.profile.presentation.help.HelpBottomSheet
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Screen
import org.junit.AfterClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The profile's help menu while Remote Config turns the chat bot on, as the server gives it when the app starts. */
@RunWith(RobolectricTestRunner::class)
class HelpMenuChatBotTest {
    /**
     * The signed-in session is closed after each test.
     */
    private val session = SignedInUser()

    @After
    fun close() = session.close()

    @Test
    fun theHelpMenuShowsItsSheetWhoseMessageEntryOpensTheConfiguredChat() {
        val config = session.app.appComponent.configRepository()
        // The config arrives asynchronously, so the help action waits until the repository reports
        // the chat bot on.
        session.until("the chat bot on") { config.chatBotSupport }
        val viewModel = ProfileViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        // Events are collected before the action, so the one it emits is not missed.
        val events = session.collect(viewModel.events)
        viewModel.onUser(ProfileAction.MenuHelpClicked)
        session.until("the help menu") { events.isNotEmpty() }
        assertEquals(ProfileEvent.ShowHelpBottomSheet, events.single())

        ShadowChoreographer.setPaused(true)
        // A bare activity is enough to host the sheet and record the starts it makes.
        val tab = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        HelpBottomSheet.show(tab.supportFragmentManager)
        val message = tab.getString(R.string.support_message_us)
        // Waits for the sheet to draw its message entry.
        session.until("the sheet") { Screen(tab).find(message) != null }
        assertNull(Screen(tab).let { it.tap(it.find(message)!!) })
        // The tap must have started the router from the hosting activity.
        val router = shadowOf(tab).nextStartedActivity
        assertEquals(ChatBotRouterActivity::class.java.name, router.component?.className)

        // The router is built with the very intent that it was started with, so it acts on what
        // the sheet sent.
        val chat = shadowOf(Robolectric.buildActivity(ChatBotRouterActivity::class.java, router).setup().get()).nextStartedActivity
        assertEquals(IndigoWebViewActivity::class.java.name, chat.component?.className)
    }

    companion object {
        private const val CHAT_BOT = "ralvivel.server.remoteconfig.chatbox_support"

        @BeforeClass
        @JvmStatic
        fun backEnd() {
            // The property is set before the back end starts, so the server starts with the chat
            // bot on.
            System.setProperty(CHAT_BOT, "true")
            BackEnd.start()
        }

        @AfterClass
        @JvmStatic
        fun chatBotOff() {
            // Cleared so that later classes run with the chat bot off.
            System.clearProperty(CHAT_BOT)
        }
    }
}
