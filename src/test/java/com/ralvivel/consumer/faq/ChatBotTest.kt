/*
 * Checks the chat address built by the chat bot view model. The test loads the configuration as
 * the PIN screen does, builds IndigoViewModel and waits for a non-empty URL in its UI state. It
 * then checks the URL's host and the user's id, name and email as query parameters. The
 * process-wide configuration is put back in a finally block, even if the wait fails.
 */
package com.ralvivel.consumer.faq

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.faq.chatbot.indigo.IndigoViewModel
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.host.BackEnd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat bot's web view opens the chat of the configuration's address, told who the user is. */
@RunWith(RobolectricTestRunner::class)
class ChatBotTest {
    private val session = SignedInUser()

    @After
    fun close() = session.close()

    @Test
    fun theChatOpensOnTheConfiguredAddressWithTheUsersData() {
        // the configuration, as the PIN screen loads it (and then the process's one back)
        val before = SessionVariables.instance.config
        SessionVariables.instance.config = session.await("the configuration") { RalvivelBucket.getConfiguration(null) }
        val chat = try {
            IndigoViewModel(session.app.appComponent, {}, SavedStateHandle()).also { chat ->
                session.until("the chat's address") { chat.uiState.value.url.isNotEmpty() }
            }
        } finally {
            // Restored before the assertions, so later tests in the process see the earlier
            // configuration whether or not the chat loaded.
            SessionVariables.instance.config = before
        }
        val url = Uri.parse(chat.uiState.value.url)
        assertEquals("chat.payapp.example", url.host)
        // The three parameters are compared together as one list, so a failure shows all of them.
        assertEquals(listOf(session.user.id, "Maria", session.user.email),
            listOf(url.getQueryParameter("cuid"), url.getQueryParameter("name"), url.getQueryParameter("email")))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
