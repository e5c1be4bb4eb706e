/*
 * Checks account deletion under Robolectric, against the back end started once for the class. The
 * first test drives the real activities. The deletion screen is started with the intent from
 * Junction, and the activity it starts is then built from that same intent so the test can send
 * the support message. The server's support messages are filtered by the user's id to see what was
 * kept. The second test builds the view model directly and collects its state only after several
 * choices, to show that the reasons and the last choice reach a late collector.
 */
package com.ralvivel.consumer.settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.deleteaccount.DeleteAccountAction
import com.ralvivel.consumer.settings.deleteaccount.DeleteAccountActivity
import com.ralvivel.consumer.settings.deleteaccount.DeleteAccountState
import com.ralvivel.consumer.settings.deleteaccount.DeleteAccountViewModel
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.customer.contactus.ContactUsViewModel
import com.ralvivel.customer.contactus.models.ContactUsAction
import com.ralvivel.host.BackEnd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Deleting the account: a reason chosen, then the support message that asks for it, kept by the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    private val session = SignedInUser()

    @After
    fun close() = session.close()

    @Test
    fun theChosenReasonOpensTheSupportMessageThatAsksForTheDeletion() {
        // Built with the intent that Junction(session.app).settings.deleteAccount returns, so the
        // activity gets that intent's extras.
        val screen = Robolectric.buildActivity(DeleteAccountActivity::class.java, Junction(session.app).settings.deleteAccount).setup().get()
        // ViewModelProvider returns the instance the activity uses, so the actions below drive
        // that screen.
        val viewModel = ViewModelProvider(screen)[DeleteAccountViewModel::class.java]
        // Reason index 5 is chosen and the request sent, and the screen must then start another
        // activity.
        viewModel.onUser(DeleteAccountAction.RadioSelected(5))
        viewModel.onUser(DeleteAccountAction.RequestSent)
        session.until("the support form") { shadowOf(screen).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent that peekNextStartedActivity only looked at.
        val form = shadowOf(screen).nextStartedActivity
        assertEquals(ContactUsActivity::class.java.name, form.component?.className)

        val contact = Robolectric.buildActivity(ContactUsActivity::class.java, form).setup().get()
        val message = ViewModelProvider(contact)[ContactUsViewModel::class.java]
        // This body alone must be refused with a dialog, and nothing must reach the server.
        message.onUser(ContactUsAction.SendButtonPressed("", "Please close my account"))
        session.until("a short message refused") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(session.store.supportMessages.none { it.userId == session.user.id })

        // The form's default message, carried as an intent extra, is put first, so the sent text
        // holds that message plus the user's words.
        message.onUser(ContactUsAction.SendButtonPressed("", form.getStringExtra(ContactUsActivity.ARG_DEFAULT_MESSAGE) + ", please close my account."))
        // The form finishing is the sign that the send succeeded.
        session.until("the message sent") { contact.isFinishing }
        assertEquals(session.app.getString(R.string.generic_sent_ok), ShadowToast.getTextOfLatestToast())
        val sent = session.store.supportMessages.single { it.userId == session.user.id }
        // The stored reason must be REASON_ACCOUNT, although the test never sets a reason on the
        // form itself.
        assertEquals(ContactUsActivity.REASON_ACCOUNT, sent.reason)
        assertTrue(sent.message, sent.message.endsWith("please close my account."))
    }

    /** A collector that comes late, as a screen rebuilt after a few choices (a rotation), still gets the reasons and the last choice. */
    @Test
    fun aLateCollectorGetsTheReasonsAndTheLastChoiceAfterSomeChoices() {
        val viewModel = DeleteAccountViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        // Init asks for the reasons, and three choices follow before anything collects the state.
        viewModel.onUser(DeleteAccountAction.Init)
        listOf(0, 1, 2).forEach { viewModel.onUser(DeleteAccountAction.RadioSelected(it)) }

        // Collected only now, after all the actions above.
        val states = session.collect(viewModel.state)
        session.until("the last choice") { states.any { it is DeleteAccountState.SelectedChanged } }
        session.until("the reasons") { states.any { it is DeleteAccountState.SetupUI } }
        // Seven reasons are offered, and single() also checks that SetupUI reached the late
        // collector exactly once.
        assertEquals(7, states.filterIsInstance<DeleteAccountState.SetupUI>().single().options.size)
        // new.second holds the chosen index, and the last SelectedChanged must carry 2, the final
        // choice, not 0 or 1.
        assertEquals(2, states.filterIsInstance<DeleteAccountState.SelectedChanged>().last().new.second)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
