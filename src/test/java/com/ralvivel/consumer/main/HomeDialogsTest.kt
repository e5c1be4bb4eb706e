/*
 * Checks which dialog or event the home raises for a given server state. Each test first changes
 * the SignedInUser's server-side data. It then builds MainViewModel, or RootActivity for the
 * update dialog, collects its events, sends Init or Resume and polls until the expected event or
 * value appears. The store's latest version is shared beyond one test, so it is reset in a finally
 * block. The back end is started once for the class.
 */
package com.ralvivel.consumer.main

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.main.presentation.dialogs.firstbudget.SetBudgetViewModel
import com.ralvivel.consumer.main.presentation.dialogs.firstbudget.model.SetBudgetAction
import com.ralvivel.consumer.main.presentation.main.MainViewModel
import com.ralvivel.consumer.main.presentation.main.models.MainAction
import com.ralvivel.consumer.main.presentation.main.models.MainEvent
import com.ralvivel.consumer.main.presentation.root.RootActivity
import com.ralvivel.consumer.models.profile.ProfileActivationState
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import com.ralvivel.server.Iban
import com.ralvivel.server.Mandate
import com.ralvivel.server.RedEnvelope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID

/** The home's dialogs, each raised by what the server answers. */
@RunWith(RobolectricTestRunner::class)
class HomeDialogsTest {
    private val signedIn = SignedInUser()

    @After
    fun close() = signedIn.close()

    @Test
    fun aNewerReleaseIsOffered() {
        val store = signedIn.store
        // The store reports a newer release. It is set back to 4.26.0 in finally even if the wait
        // fails.
        store.latestVersion = "4.27.0"
        try {
            // With the choreographer paused, frames come only when driven.
            ShadowChoreographer.setPaused(true)
            val root = Robolectric.buildActivity(RootActivity::class.java).setup()
            signedIn.until("the update dialog") { root.get().supportFragmentManager.findFragmentByTag("UPDATE") != null }
            // The activity is taken through pause, stop and destroy before the store's version is
            // reset.
            root.pause().stop().destroy()
        } finally {
            store.latestVersion = "4.26.0"
        }
    }

    /** A user offered instalments, with none bought yet, is told on the home what they may spend in three. */
    @Test
    fun aUserOfferedInstalmentsIsToldWhatTheyMaySpend() {
        signedIn.user.bnpl = true
        val home = MainViewModel(signedIn.app.appComponent, signedIn.screens::fail, SavedStateHandle())
        val events = signedIn.collect(home.events)
        home.onUser(MainAction.Init)
        signedIn.until("the onboarding") { events.any { it is MainEvent.ShowBnplOnboarding } }
        // The amount reaches the event already formatted, with the euro sign and a thousands
        // comma.
        assertEquals("€1,500", events.filterIsInstance<MainEvent.ShowBnplOnboarding>().single().maxSpend)
    }

    /** An account still being verified after the signup is told so on the home. */
    @Test
    fun anAccountInActivationIsToldItIsBeingVerified() {
        signedIn.user.accountState = "ACTIVATION"
        val home = MainViewModel(signedIn.app.appComponent, signedIn.screens::fail, SavedStateHandle())
        val events = signedIn.collect(home.events)
        home.onUser(MainAction.Init)
        signedIn.until("the activation sheet") { events.any { it is MainEvent.ShowActivationStateDialog } }
        // The ACTIVATION account state maps to VERIFICATION_IN_PROGRESS.
        assertEquals(ProfileActivationState.VERIFICATION_IN_PROGRESS, events.filterIsInstance<MainEvent.ShowActivationStateDialog>().single().activationState)
    }

    /** A guardian whose profile still asks for a signature, with no minor's terms left to sign (all answered), gets no empty signing sheet. */
    @Test
    fun aGuardianWithNoTermsLeftToSignIsNotAskedToSign() {
        signedIn.user.requiredActions += "guardian_document_sign"
        // Instalments are switched on so that the later onboarding event gives the wait an end
        // point.
        signedIn.user.bnpl = true
        val home = MainViewModel(signedIn.app.appComponent, signedIn.screens::fail, SavedStateHandle())
        val events = signedIn.collect(home.events)
        home.onUser(MainAction.Init)
        // the sheet that comes after it in the home's order
        signedIn.until("the instalments' onboarding") { events.any { it is MainEvent.ShowBnplOnboarding } }
        // By the time that later sheet shows, no guardian signing event has been sent.
        assertEquals(emptyList<MainEvent>(), events.filterIsInstance<MainEvent.ShowGuardianSignForUnderage>())
    }

    /** A verified user with an IBAN is asked for a first budget, and the one chosen in the sheet is set. */
    @Test
    fun aFirstBudgetIsAskedForAndSet() {
        val user = signedIn.user
        user.accountState = "BUDGET_FRST"
        // An active IBAN with a signed mandate, together with the BUDGET_FRST state, is what this
        // test gives the home before it raises the first-budget sheet.
        user.ibans += Iban(UUID.randomUUID().toString(), "IT02L1234512345123456789012", active = true).apply {
            mandates += Mandate(UUID.randomUUID().toString(), "RLV1", "it").apply { status = "SIGNED" }
        }
        val home = MainViewModel(signedIn.app.appComponent, signedIn.screens::fail, SavedStateHandle())
        val events = signedIn.collect(home.events)
        home.onUser(MainAction.Init)
        signedIn.until("the first budget's sheet") { events.any { it is MainEvent.ShowSetBudgetFirstDialog } }
        // A separate SetBudgetViewModel confirms 5_000. The server then stores the budget and
        // moves the account to ACTIVE.
        SetBudgetViewModel(signedIn.app.appComponent, signedIn.screens::fail, SavedStateHandle()).onUser(SetBudgetAction.ConfirmBudget(5_000))
        signedIn.until("the budget set") { user.budget.amount == 5_000L && user.accountState == "ACTIVE" }
    }

    /** Two gifts received and not yet opened are kept for the notifications list latest available first. */
    @Test
    fun theGiftsReceivedAreKeptLatestAvailableFirst() {
        val store = signedIn.store
        // The sender's phone and email are built from the signed-in user's number.
        val sender = store.user("+3933${signedIn.number.drop(2)}", "luca.bianchi.${signedIn.number}@example.com", "Luca", "Bianchi", null)
        val now = Instant.now()
        val later = RedEnvelope(UUID.randomUUID().toString(), sender, signedIn.user, 500, "uno", "", now.minus(1, ChronoUnit.DAYS), now.minus(2, ChronoUnit.HOURS))
        // later was sent one day ago with its second time two hours ago. earlier was sent three
        // days ago with its second time one hour ago. The expected order puts later first.
        val earlier = RedEnvelope(UUID.randomUUID().toString(), sender, signedIn.user, 700, "due", "", now.minus(3, ChronoUnit.DAYS), now.minus(1, ChronoUnit.HOURS))
        listOf(later, earlier).forEach { store.redEnvelopes[it.id] = it }
        val session = signedIn.app.appComponent.sessionVariables()
        val home = MainViewModel(signedIn.app.appComponent, signedIn.screens::fail, SavedStateHandle())
        home.onUser(MainAction.Resume)
        // The notifications are refreshed only after Resume has loaded the configuration.
        signedIn.until("the configuration") { session.configFlow.value != null }
        home.onUser(MainAction.RefreshNotifications)
        signedIn.until("the gifts") { session.unopenedGifts.size == 2 }
        assertEquals(listOf(later.id, earlier.id), session.unopenedGifts.map { it.id })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
