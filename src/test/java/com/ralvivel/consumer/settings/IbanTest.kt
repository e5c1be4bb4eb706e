/*
 * Tests the IBAN settings flows against the back end that starts once per class, driving the view
 * models directly through a SignedInUser session. Each test checks what the view models emit and
 * also what the server's user record holds. The add helper builds a new AddIbanViewModel for each
 * IBAN. The list helper reads the profile repository's full IBAN list. Tests always add IBANs
 * first and then act on them, because deletion, mandate requests and activation all need IBANs
 * that are already stored.
 */
package com.ralvivel.consumer.settings

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.edit.verify.actions.SignMandateAction
import com.ralvivel.consumer.settings.edit.verify.states.SignMandateState
import com.ralvivel.consumer.settings.edit.verify.viewmodels.SignMandateViewModel
import com.ralvivel.consumer.settings.iban.IbanActivity
import com.ralvivel.consumer.settings.iban.IbanViewModel
import com.ralvivel.consumer.settings.iban.add.AddIbanAction
import com.ralvivel.consumer.settings.iban.add.AddIbanEvent
import com.ralvivel.consumer.settings.iban.add.AddIbanViewModel
import com.ralvivel.consumer.settings.iban.models.IbanAction
import com.ralvivel.consumer.settings.iban.models.IbanEvent
import com.ralvivel.consumer.settings.iban.options.IbanOptionsDialogFragment
import com.ralvivel.consumer.settings.iban.toMultiIbanResponse
import com.ralvivel.host.BackEnd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The IBANs of the settings: added, listed, removed, and a SEPA mandate signed, with the stand-in server keeping them. */
@RunWith(RobolectricTestRunner::class)
class IbanTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own signed-in session,
     * which close() ends after the test.
     */
    private val session = SignedInUser()

    @After
    fun close() = session.close()

    /**
     * Sends NewIban and then Add, in that order, because Add submits the text set before it. The
     * wait ends on the first event or on an error message, whichever comes first, so a refused
     * IBAN does not block the test. It then returns the first event, or null when only the error
     * came.
     */
    private fun add(iban: String): AddIbanEvent? {
        val viewModel = AddIbanViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val events = session.collect(viewModel.events)
        viewModel.onUser(AddIbanAction.NewIban(iban))
        viewModel.onUser(AddIbanAction.Add)
        session.until("the IBAN sent") { events.isNotEmpty() || viewModel.uiState.value.errorMessageResId != null }
        return events.firstOrNull()
    }

    /**
     * The !! turns a null list into an exception inside the awaited block rather than a null
     * result.
     */
    private fun list() = session.await("the IBAN list") { session.app.appComponent.profileRepository().getFullIbanList(true)!! }

    @Test
    fun ibansAreAddedListedAndRemovedAndAWrongOneIsRefused() {
        // The first IBAN is typed with spaces and the second in lower case; the list below expects
        // both stored without spaces and in upper case.
        assertEquals(AddIbanEvent.Success(isVerificationInProgress = false), add("IT52 X030 6909 6061 0000 0063 141"))
        assertEquals(AddIbanEvent.Success(isVerificationInProgress = false), add("it91a0200801600000100127390"))
        // This IBAN differs from the first one only in its last digit; a null result means no
        // event came and the view model showed an error instead.
        assertEquals(null, add("IT52X0306909606100000063142"))

        val ibans = list()
        assertEquals(listOf("IT52X0306909606100000063141", "IT91A0200801600000100127390"), ibans.map { it.iban })
        // Only the first IBAN added is active; the second is stored but inactive.
        assertEquals(listOf(true, false), ibans.map { it.active })
        assertEquals("UniCredit", ibans[1].bank)

        val viewModel = IbanViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val events = session.collect(viewModel.events)
        // Deletes the second IBAN, then checks both the server's record and a new list read, so
        // the server and the repository must both drop it.
        viewModel.onUser(IbanAction.ConfirmDeleteIban(ibans[1]))
        session.until("the list refreshed") { IbanEvent.RefreshIban in events }
        assertEquals(listOf("IT52X0306909606100000063141"), session.user.ibans.map { it.iban })
        assertEquals(listOf("IT52X0306909606100000063141"), list().map { it.iban })
    }

    @Test
    fun theOptionsSheetThatTheSystemRecreatesClosesRatherThanCrashTheScreen() {
        add("IT52X0306909606100000063141")
        val iban = list().single().toMultiIbanResponse()
        val screen = Robolectric.buildActivity(IbanActivity::class.java, Junction(session.app).settings.iban).setup()
        // Shows the sheet with empty callbacks. After the recreation the main looper is idled, so
        // pending fragment work runs before the assertion that no OPTIONS fragment remains.
        IbanOptionsDialogFragment.show(screen.get().supportFragmentManager, iban, {}, {}, {})
        session.until("the sheet") { screen.get().supportFragmentManager.findFragmentByTag("OPTIONS") != null }
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("OPTIONS"))
    }

    @Test
    fun aSepaMandateIsRequestedAndSignedForTheChosenIban() {
        add("IT52X0306909606100000063141")
        add("IT11B0503401633000000012345")
        // Two IBANs are added, so the chosen one is the second, inactive one.
        val chosen = list()[1]

        val ibans = IbanViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val events = session.collect(ibans.events)
        // RequestMandates must emit exactly one NavigateToSignMandates carrying the IBAN and the
        // mandate request.
        ibans.onUser(IbanAction.RequestMandates(chosen.toMultiIbanResponse()))
        session.until("the mandate requested") { events.any { it is IbanEvent.NavigateToSignMandates } }
        val request = events.filterIsInstance<IbanEvent.NavigateToSignMandates>().single()

        // Fills the SavedStateHandle with the arguments SignMandateViewModel reads: the IBAN, the
        // SELECT flag and the request's id, which is null when the event carried no request.
        val sign = SignMandateViewModel(session.app.appComponent, session.screens::fail,
            SavedStateHandle(mapOf("IBAN" to request.iban, "SELECT" to true, "request_mandate_id" to request.request?.id)))
        val states = session.collect(sign.state)
        session.until("the mandate to sign") { states.any { it is SignMandateState.MandatesReady } }
        // The single document ready to sign is titled with the sign-mandate button string.
        assertEquals(session.app.getString(R.string.multi_iban_sign_mandate_button_title),
            states.filterIsInstance<SignMandateState.MandatesReady>().last().documents.single().title)
        sign.onUser(SignMandateAction.Sign)
        session.until("the mandate signed") { SignMandateState.Finish in states }

        // After signing, the server holds one mandate marked SIGNED on the chosen IBAN, and
        // activation moves from the first IBAN to the second.
        val mandate = session.user.ibans[1].mandates.single()
        assertEquals("SIGNED", mandate.status)
        assertEquals(listOf(false, true), list().map { it.active })
    }

    @Test
    fun theMandateScreenOfAnIbanWithNoMandateStopsWaiting() {
        add("IT52X0306909606100000063141")
        add("IT11B0503401633000000012345")
        val withoutMandate = list()[1]

        // Only the IBAN is passed, with no request id.
        val sign = SignMandateViewModel(session.app.appComponent, session.screens::fail,
            SavedStateHandle(mapOf("IBAN" to withoutMandate.toMultiIbanResponse())))
        val states = session.collect(sign.state)
        session.until("the screen ready") { states.any { it is SignMandateState.MandatesReady } }
        // MandatesReady must still arrive, with no documents, so the screen stops waiting instead
        // of loading forever.
        assertEquals(emptyList<Any>(), states.filterIsInstance<SignMandateState.MandatesReady>().last().documents)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            // Runs once before any test of the class, so every session talks to the same running
            // back end.
            BackEnd.start()
        }
    }
}
