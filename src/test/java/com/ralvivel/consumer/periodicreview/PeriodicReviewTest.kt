/*
 * Walks through the periodic review's view models against the back end. A signed-in user, given an
 * address and the review as a required action, confirms their details, changes the e-mail with a
 * one-time code, and asks for e-mail and phone codes while countdowns run. Each view model's error
 * callback appends to errors, so a test can wait for a refused code. Events are collected through
 * SignedInUser and every outcome is awaited with until before the user's records are checked.
 */
package com.ralvivel.consumer.periodicreview

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.periodicreview.presentation.confirmemail.ConfirmEmailAction
import com.ralvivel.consumer.periodicreview.presentation.confirmemail.ConfirmEmailEvent
import com.ralvivel.consumer.periodicreview.presentation.confirmemail.ConfirmEmailViewModel
import com.ralvivel.consumer.periodicreview.presentation.confirmphone.ConfirmPhoneAction
import com.ralvivel.consumer.periodicreview.presentation.confirmphone.ConfirmPhoneViewModel
import com.ralvivel.consumer.periodicreview.presentation.editemail.EditEmailAction
import com.ralvivel.consumer.periodicreview.presentation.editemail.EditEmailEvent
import com.ralvivel.consumer.periodicreview.presentation.editemail.EditEmailViewModel
import com.ralvivel.consumer.periodicreview.presentation.personaldetails.PersonalDetailsAction
import com.ralvivel.consumer.periodicreview.presentation.personaldetails.PersonalDetailsEvent
import com.ralvivel.consumer.periodicreview.presentation.personaldetails.PersonalDetailsViewModel
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import com.ralvivel.server.Address
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The periodic review's screens, through their view models, with the stand-in server holding the user's review. */
@RunWith(RobolectricTestRunner::class)
class PeriodicReviewTest {
    /**
     * The address and the periodic_review required action are set before any test builds a view
     * model.
     */
    private val signedIn = SignedInUser().apply {
        user.address = Address("Via Po", "3", "10123", "Torino", null, "IT")
        user.requiredActions += "periodic_review"
    }
    private val component get() = signedIn.app.appComponent
    /**
     * Shared by every view model of a test; a refused code shows up here.
     */
    private val errors = mutableListOf<Throwable>()

    @After
    fun close() = signedIn.close()

    /**
     * Events are collected as soon as the view model exists, so none emitted while it loads is
     * missed.
     */
    private fun details(): Pair<PersonalDetailsViewModel, List<PersonalDetailsEvent>> {
        val details = PersonalDetailsViewModel(component, { errors += it.exception }, SavedStateHandle())
        return details to signedIn.collect(details.events)
    }

    @Test
    fun aUserConfirmsTheirDetailsAndTheReviewIsDone() {
        val (details, events) = details()
        // The details count as loaded once the user's e-mail is among them.
        signedIn.until("the details listed") { details.state.value.personalDetails.any { it.text == signedIn.user.email } }
        details.onAction(PersonalDetailsAction.OnConfirmClick)
        signedIn.until("the review done") { events.isNotEmpty() }

        assertEquals(PersonalDetailsEvent.NavigateToConfirmation, events.single())
        // Confirming completes the review on the server and removes periodic_review from the
        // required actions.
        assertEquals("DONE", signedIn.user.review!!.status)
        assertFalse("periodic_review" in signedIn.user.requiredActions)
    }

    @Test
    fun aNewEmailCountsOnceItsCodeCameBackAndAWrongCodeIsRefused() {
        val edit = EditEmailViewModel(component, { errors += it.exception }, SavedStateHandle())
        val editEvents = signedIn.collect(edit.events)
        edit.onAction(EditEmailAction.Init)
        // Built from the session's number, so the address differs from one user to another.
        edit.onAction(EditEmailAction.OnNextClick("maria.new.${signedIn.number}@example.com"))
        signedIn.until("the code sent") { editEvents.isNotEmpty() }
        // The event carries the e-mail that the confirmation screen then receives through its
        // saved state.
        val email = (editEvents.single() as EditEmailEvent.NavigateToConfirmEmail).email

        val confirm = ConfirmEmailViewModel(component, { errors += it.exception }, SavedStateHandle(mapOf("email" to email)))
        val confirmEvents = signedIn.collect(confirm.events)
        confirm.onAction(ConfirmEmailAction.Init)
        // No code is typed until the review's id has loaded.
        signedIn.until("the review loaded") { confirm.state.profileReview.id.isNotEmpty() }
        // The last code the server sent, here the one for the new e-mail.
        val code = signedIn.screens.lastCode()
        // A code that is surely wrong: the right one plus 1, modulo 1,000,000, padded to six
        // digits, so 999999 becomes 000000.
        confirm.onAction(ConfirmEmailAction.OnOtpChanged((code.toInt() + 1).mod(1_000_000).toString().padStart(6, '0')))
        signedIn.until("the wrong code refused") { errors.isNotEmpty() }
        // After the refused code, the e-mail's change is still REQUESTED.
        assertEquals("REQUESTED", signedIn.user.review!!.details["email"])

        confirm.onAction(ConfirmEmailAction.OnOtpChanged(code))
        signedIn.until("the e-mail confirmed") { ConfirmEmailEvent.OnEditSuccess in confirmEvents }
        // The right code changes the user's e-mail and marks it UPDATED.
        assertEquals(email to "UPDATED", signedIn.user.email to signedIn.user.review!!.details["email"])
    }

    @Test
    fun aNewEmailGetsItsCodeWhileTheCountdownOfAnEarlierOneRuns() {
        val edit = EditEmailViewModel(component, { errors += it.exception }, SavedStateHandle())
        val editEvents = signedIn.collect(edit.events)
        edit.onAction(EditEmailAction.Init)
        val first = "maria.first.${signedIn.number}@example.com"
        edit.onAction(EditEmailAction.OnNextClick(first))
        signedIn.until("the first code sent") { editEvents.isNotEmpty() }

        // the code asked again on the next screen starts the countdown; the user goes back and types another e-mail
        val confirm = ConfirmEmailViewModel(component, { errors += it.exception }, SavedStateHandle(mapOf("email" to first)))
        confirm.onAction(ConfirmEmailAction.Init)
        // Asking again must send a second message to the first address and start the countdown,
        // which the until below also reads from the edit view model's state.
        confirm.onAction(ConfirmEmailAction.OnConfirmResendOpt)
        signedIn.until("the code sent again, and the countdown") {
            signedIn.screens.server.messages.count { it.startsWith("E-mail to $first:") } == 2 && edit.state.isTimerRunning
        }
        val second = "maria.second.${signedIn.number}@example.com"
        // Back on the edit screen, another address is entered while that countdown runs.
        edit.onAction(EditEmailAction.OnNextClick(second))
        signedIn.until("the second e-mail's screen") { editEvents.size == 2 }

        // The last message went to the second address, so its code was sent despite the running
        // countdown.
        assertEquals("E-mail to $second", signedIn.screens.server.messages.last().substringBefore(": "))
    }

    @Test
    fun aPhoneCodeAskedForAfterANewEmailWasConfirmedCountsDownASecondASecond() {
        // a new e-mail's code asked for, then typed while its countdown runs
        val email = "maria.new.${signedIn.number}@example.com"
        val confirm = ConfirmEmailViewModel(component, { errors += it.exception }, SavedStateHandle(mapOf("email" to email)))
        val confirmEvents = signedIn.collect(confirm.events)
        confirm.onAction(ConfirmEmailAction.Init)
        signedIn.until("the review loaded") { confirm.state.profileReview.id.isNotEmpty() }
        confirm.onAction(ConfirmEmailAction.OnConfirmResendOpt)
        // The code is typed only once the countdown runs and loading is over.
        signedIn.until("the code sent") { confirm.state.isTimerRunning && !confirm.state.isLoading }
        confirm.onAction(ConfirmEmailAction.OnOtpChanged(signedIn.screens.lastCode()))
        signedIn.until("the e-mail confirmed") { ConfirmEmailEvent.OnEditSuccess in confirmEvents }

        // then a new phone's code asked for
        val phone = ConfirmPhoneViewModel(component, { errors += it.exception }, SavedStateHandle(mapOf("phone" to "+393401150141", "countryCode" to "IT")))
        phone.onAction(ConfirmPhoneAction.Init)
        // Asking for the phone's code starts the phone screen's own countdown.
        phone.onAction(ConfirmPhoneAction.OnResendOtpClick)
        signedIn.until("the phone's countdown") { phone.state.value.isTimerRunning }
        // Wall-clock time is measured, since the countdown runs in real time.
        val started = System.currentTimeMillis()
        signedIn.until("three seconds and a half") { System.currentTimeMillis() - started > 3_500 }
        // Counting down a second a second from 60, 3.5 s leave 56 or 57; the range allows for when
        // the first tick lands.
        assertTrue("60 s less about 3, not ${phone.state.value.timerValue}", phone.state.value.timerValue.toInt() in 56..58)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            // Started once for the class, before any test signs in.
            BackEnd.start()
        }
    }
}
