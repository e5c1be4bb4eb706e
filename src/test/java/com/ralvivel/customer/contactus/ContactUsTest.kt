/*
 * Calls ContactUsViewModel on a signed-in session, first with a short message, which only brings
 * up the minimum-length warning, then with a longer one that closes the form. It then reads the
 * back end's store to check that exactly one message with the SUPPORT_REQUEST reason was saved for
 * this user.
 */
package com.ralvivel.customer.contactus

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.customer.contactus.models.ContactUsAction
import com.ralvivel.customer.contactus.models.ContactUsEvent
import com.ralvivel.host.BackEnd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The contact form sends its message to support, and a message too short to send is said so on screen. */
@RunWith(RobolectricTestRunner::class)
class ContactUsTest {
    private val session = SignedInUser()
    /**
     * Filled by the view model's error handler, so a failed send ends the wait below instead of
     * running it out.
     */
    private val errors = mutableListOf<BaseViewModel.ExceptionData>()

    @After
    fun close() = session.close()

    @Test
    fun theFormSendsItsMessageToSupportAndATooShortOneIsNotSent() {
        val form = ContactUsViewModel(session.app.appComponent, { errors += it }, SavedStateHandle(mapOf("reason" to "SUPPORT_REQUEST")))
        // Collected before the first action, so no event is missed.
        val events = session.collect(form.events)
        form.onUser(ContactUsAction.SendButtonPressed("", "Non va"))
        session.until("the warning") { events.isNotEmpty() }
        assertEquals(ContactUsEvent.ShowMessageMinLengthDialog, events.single())

        form.onUser(ContactUsAction.SendButtonPressed("", "Il mio ultimo pagamento non compare nella lista"))
        session.until("the form closed") { events.size == 2 || errors.isNotEmpty() }
        assertEquals(ContactUsEvent.Close(true), events.last())
        // Filtered by user id, since the store is shared by every session of the run.
        val sent = session.store.supportMessages.filter { it.userId == session.user.id }
        assertEquals(listOf("SUPPORT_REQUEST"), sent.map { it.reason })
        assertTrue(sent.single().message.contains("Il mio ultimo pagamento non compare nella lista"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
