package com.ralvivel.consumer.profile

import androidx.lifecycle.SavedStateHandle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralvivel.commons.getBalance
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.profile.models.ProfileAction
import com.ralvivel.consumer.profile.models.ProfileState
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Device
import com.ralvivel.host.Screen
import com.ralvivel.server.Transaction
import java.time.Duration
import java.time.Instant
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The profile tab: the user's balance and transactions as the server holds them, the older ones behind the PIN. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    private val session = SignedInUser()

    @After
    fun close() = session.close()

    private fun profileTab(): Pair<ProfileViewModel, List<ProfileState>> {
        val viewModel = ProfileViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val states = session.collect(viewModel.state)
        viewModel.onUser(ProfileAction.Init)
        viewModel.onUser(ProfileAction.Resume)
        return viewModel to states
    }

    /** The balances of the profiles that the tab shows, in turn. */
    private fun List<ProfileState>.balances() = filterIsInstance<ProfileState.SetProfileData>().map { it.profile.account?.let(::getBalance) }

    /** The balance of the last profile that the tab shows. */
    private fun List<ProfileState>.balance() = balances().lastOrNull()

    /** Another user of the server, of this test's own, so that no other test sees the payments. */
    private fun friend(name: String) =
        session.store.user("+39${session.number}${name.length}", "$name.${session.number}@example.com", name, "Verdi", pin = null, balance = 10_000)

    @Test
    fun theTabShowsTheBalanceAndTheTransactionsThatTheServerHolds() {
        val store = session.store
        val luca = friend("Luca")
        val giulia = friend("Giulia")
        val (received, sent) = synchronized(store) {
            store.transfer(luca, session.user, 700, "Gelato") to store.transfer(session.user, giulia, 1_250, "Libro")
        }
        val (_, states) = profileTab()

        // the profile kept since the login shows first (the tab reloads it at each profile that it observes), then the one fetched
        session.until("the balance that the server holds, and the transactions") { states.balance() == 12_550L - 1_250 + 700 && states.any { it is ProfileState.SetTransactions } }
        val transactions = states.filterIsInstance<ProfileState.SetTransactions>().last()
        assertEquals(setOf(sent.id, received.id), transactions.data.map { it.id }.toSet())
        assertEquals(false, transactions.requirePin)
    }

    @Test
    fun aProfileRefreshedElsewhereReloadsTheTab() {
        val (_, states) = profileTab()
        // the profile kept since the login, then the one that the tab's start fetches: a fetch still running would end after the refresh below
        session.until("the profile, kept and fetched") { states.balances().size >= 2 && states.balance() == 12_550L }

        synchronized(session.store) { session.store.transfer(friend("Luca"), session.user, 450, "Pizza") }
        // as the home's refresh does
        session.await("the profile refreshed") { session.app.appComponent.profileRepository().getProfile(forceRefresh = true) }
        session.until("the tab's profile refreshed") { 12_550L + 450 in states.balances() }
    }

    @Test
    fun transactionsOlderThanNinetyDaysWaitForThePin() {
        val store = session.store
        val luca = friend("Luca")
        val ids = synchronized(store) {
            val old = Transaction(UUID.randomUUID().toString(), luca.id, session.user.id, 5_000, "Affitto", Instant.now().minus(Duration.ofDays(120)))
            store.transactions += old
            listOf(store.transfer(luca, session.user, 300, "Caffè").id, old.id)
        }
        // as a new session starts: an earlier test's unlock stays in the process's session
        SessionVariables.instance.requirePinProfileTransactions = true
        val (viewModel, states) = profileTab()

        session.until("the transactions") { states.any { it is ProfileState.SetTransactions } }
        val locked = states.filterIsInstance<ProfileState.SetTransactions>().last()
        assertTrue(locked.requirePin)
        assertEquals(ids, locked.data.map { it.id })

        viewModel.onUser(ProfileAction.PinSuccessful)
        session.until("the transactions unlocked") { states.filterIsInstance<ProfileState.SetTransactions>().last().requirePin.not() }
        assertEquals(ids, states.filterIsInstance<ProfileState.SetTransactions>().last().data.map { it.id })
    }

    @Test
    @Config(qualifiers = "w411dp-h914dp")
    fun aDragDownTheTabStartsItsRefresh() {
        // frames come with the clock, as in the start
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val device = Device(session.app).also { d -> d.screenState = { d.top?.let { Screen(it).texts() }.orEmpty() } }
        device.open(device.launcherIntent())
        session.pin.forEach { digit -> Screen(device.top!!).run { tap(find("$digit")!!) }; device.settle() }
        Screen(device.top!!).run { tap(find("Account")!!) }
        device.settle()

        val swipe = device.top!!.findViewById<SwipeRefreshLayout>(R.id.profileSwipe)
        assertEquals(null, Screen(device.top!!).swipe(down = true))
        // the finger drawn far enough down starts the tab's refresh (its listener runs as the spinner settles)
        assertTrue(swipe.isRefreshing)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
