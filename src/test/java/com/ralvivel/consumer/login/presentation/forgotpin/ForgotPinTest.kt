/*
 * Runs the forgot-PIN flow against the back end that BackEnd.start launches once for the class. A
 * SignedInUser supplies the app, the server-side user and its store, and each test builds a
 * ForgotPinViewModel or opens ForgotPinActivity, then polls with until for events, screen texts or
 * loader state. An active IBAN has to be on the user before the view model is built: with one the
 * survey asks the bank question, without one the loader ends in ForgotPinDeniedException. Each
 * test's SignedInUser is closed after it.
 */
package com.ralvivel.consumer.login.presentation.forgotpin

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.login.presentation.forgotpin.loader.ForgotPinDeniedException
import com.ralvivel.consumer.login.presentation.forgotpin.loader.ForgotPinLoaderState
import com.ralvivel.consumer.login.presentation.forgotpin.models.ForgotPinAction
import com.ralvivel.consumer.login.presentation.forgotpin.models.ForgotPinEvent
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Device
import com.ralvivel.host.Screen
import com.ralvivel.server.Iban
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Forgot PIN: the survey that ForgotPinViewModel opens on the stand-in server, its bank question and the selfie it leads to. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class ForgotPinTest {
    private val signedIn = SignedInUser()

    @After
    fun close() = signedIn.close()

    /**
     * The id embeds the user's number and the IBAN is active. Call this before bankQuestion,
     * because the survey is requested as soon as the view model is built.
     */
    private fun withIban() = signedIn.user.ibans.add(Iban("iban-${signedIn.number}", "IT60X0542811101000000123456", active = true))

    /**
     * Builds the view model with a no-op callback and an empty SavedStateHandle, and starts
     * collecting its events at once so the first one is not missed. It returns when that first
     * event, the bank question, has arrived.
     */
    private fun bankQuestion(): Pair<ForgotPinViewModel, List<ForgotPinEvent>> {
        val forgot = ForgotPinViewModel(signedIn.app.appComponent, {}, SavedStateHandle())
        val events = signedIn.collect(forgot.events)
        signedIn.until("the bank question") { events.isNotEmpty() }
        return forgot to events
    }

    @Test
    fun theRightBankLeadsToTheSelfie() {
        withIban()
        val (forgot, events) = bankQuestion()
        // single() fails if anything besides the bank question was emitted.
        val answers = (events.single() as ForgotPinEvent.NavigateToBankList).surveyQuestion.answers
        forgot.onUser(ForgotPinAction.Answer(answers.single { it.name == "Banca Popolare di Bergamo" }))
        // The answer goes to the server, and the second event comes only after its reply.
        signedIn.until("the selfie asked") { events.size == 2 }

        val selfie = events.last() as ForgotPinEvent.NavigateToLiveSelfie
        assertTrue(selfie.isPassive)
        // The photo path must end with the id of the store's latest survey, which ties the selfie
        // to the survey just answered.
        assertTrue(selfie.questionUrl.endsWith("/bucket/selfies/${signedIn.store.surveys.last().id}.jpg"))
    }

    @Test
    fun aWrongBankClosesTheSurveyAndAUserWithoutIbanIsDenied() {
        withIban()
        // on the screen: the answers, a wrong bank, then the loader again with its message
        ShadowChoreographer.setPaused(true)
        // With the choreographer paused and a 16 ms frame delay, frames advance only with the
        // clock, so settle decides when the screen draws.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val device = Device(signedIn.app).also { d -> d.screenState = { d.top?.let { Screen(it).texts() }.orEmpty() } }
        device.open(ForgotPinActivity.newIntent(signedIn.app))
        device.settle(3000)  // the answers come once the survey is made
        // Each tap must return null. A text that is not on screen fails with every text that is
        // shown.
        listOf("UniCredit", "Generic next").forEach { text -> Screen(device.top!!).run { assertEquals(null, tap(find(text) ?: error("no '$text' in ${texts()}"))) }; device.settle() }
        assertTrue(Screen(device.top!!).texts().lines().containsAll(listOf("Survey wrong answer title", "Survey wrong answer msg")))
        // The wrong answer is recorded on the server as FAILURE on the latest survey.
        assertEquals("FAILURE", signedIn.store.surveys.last().result)

        // opened again, a new survey; without an IBAN there is nothing to ask
        signedIn.user.ibans.clear()
        // A new view model requests a new survey. With the IBAN list emptied, that request ends in
        // the denied error.
        val denied = ForgotPinViewModel(signedIn.app.appComponent, {}, SavedStateHandle())
        signedIn.until("the survey denied") { (denied.loaderState.value as? ForgotPinLoaderState.Error)?.throwable is ForgotPinDeniedException }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
