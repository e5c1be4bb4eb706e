/*
 * Drives RootActivity and the settings, home and handshake view models against the shared back
 * end, through the screens of a signed-in user. The tests cover the PIN asked again by auto-lock,
 * a cancelled PIN on a signed-out session, logout, a second user's login on the same device, and
 * the dialogs shown when the server has dropped the device or lost it altogether. Server-side
 * changes go straight into screens.server.store before the screen is built, and asynchronous
 * results are awaited with screens.until. The screens are closed after each test.
 */
package com.ralvivel.customer.appbase

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.home.presentation.HomeViewModel
import com.ralvivel.consumer.home.presentation.models.HomeAction
import com.ralvivel.consumer.login.presentation.dh.DhEvent
import com.ralvivel.consumer.login.presentation.dh.DhViewModel
import com.ralvivel.consumer.main.presentation.root.RootActivity
import com.ralvivel.consumer.settings.DialogState
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.consumer.settings.actions.SettingsAction
import com.ralvivel.consumer.settings.app_settings.composables.AutoLockDialogType
import com.ralvivel.consumer.settings.viewmodels.SettingsViewModel
import com.ralvivel.customer.auth.DhFlow
import com.ralvivel.customer.auth.checkpin.CheckPinActivity
import com.ralvivel.host.BackEnd
import com.ralvivel.shared.auth.api.models.AuthStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The app shell: the PIN asked again after the app stayed in background, logout, and the forced logout. */
@RunWith(RobolectricTestRunner::class)
class AppShellTest {
    private val signedIn = SignedInUser()
    private val screens = signedIn.screens
    /**
     * A getter, so every use reads the app from screens.
     */
    private val app get() = screens.app

    init {
        // Runs in the constructor, so it is in place before any test builds an activity.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun close() = screens.close()

    @Test
    fun thePinIsAskedAgainOnlyAfterTheAutoLockTime() {
        val root = Robolectric.buildActivity(RootActivity::class.java).setup()
        // Drops what setup() itself started, so the check below sees only activities started after
        // coming back.
        shadowOf(app).clearNextStartedActivities()

        // a minute's auto-lock, as the security settings' dialog keeps it: three seconds away keep the session
        app.preferences.autoLockSeconds = AutoLockDialogType.MINUTE.seconds
        leaveAndComeBack(root)
        // A minute's limit is longer than the three seconds away, so nothing is started.
        assertNull(shadowOf(app).nextStartedActivity)

        app.preferences.autoLockSeconds = AutoLockDialogType.ALWAYS.seconds
        leaveAndComeBack(root)
        // With ALWAYS the same three seconds are enough, and RootActivity starts CheckPinActivity
        // for a result.
        assertEquals(CheckPinActivity::class.java.name, shadowOf(root.get()).nextStartedActivityForResult.intent.component!!.className)
        // Ends the activity's lifecycle before the screens are closed.
        root.pause().stop().destroy()
    }

    @Test
    fun aSignedOutUserWhoBacksOutOfThePinLeavesTheScreen() {
        // the session is no longer active (as after a logout) while a screen that needs the PIN opens
        app.appComponent.authRepository().authStatus = AuthStatus.DH
        // With the session no longer active, setup() alone is enough for RootActivity to start the
        // PIN screen.
        val root = Robolectric.buildActivity(RootActivity::class.java).setup()
        val pin = shadowOf(root.get()).nextStartedActivityForResult
        assertEquals(CheckPinActivity::class.java.name, pin.intent.component!!.className)

        // back on the PIN screen: the screen closes, the PIN is not asked again
        shadowOf(root.get()).receiveResult(pin.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(root.get()).nextStartedActivityForResult)
        assertTrue(root.get().isFinishing)
    }

    /** The user goes to the launcher for three seconds (the app counts as in background after two), then comes back. */
    private fun leaveAndComeBack(root: ActivityController<RootActivity>) {
        root.pause().stop()
        // Advances the main looper's own clock by two seconds and runs what was posted up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Real time also passes, three seconds of it, since the looper's clock and the wall clock
        // are separate.
        Thread.sleep(3_000)
        root.restart().resume()
        // Runs what the return to the foreground posted, including any start of the PIN screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun logoutLeavesTheDeviceToBeRegisteredAgain() {
        val settings = SettingsViewModel(app.appComponent, screens::fail, SavedStateHandle())
        // The first click only opens the confirmation dialog, and the second one below confirms
        // it.
        settings.onUser(SettingsAction.OnLogOutClicked)
        assertEquals(DialogState.Logout, settings.uiState.value.activeDialog)

        settings.onUser(SettingsAction.OnDialogActionClicked(DialogState.Logout))
        screens.until("the logout") { app.appComponent.authRepository().authStatus == AuthStatus.DH }
        // Once the status is DH, the profile repository no longer holds a profile.
        assertNull(app.appComponent.profileRepository().profileState.value)
    }

    @Test
    fun afterALogoutAnotherUserLogsInOnTheDeviceAndHisHomeListsHisOwnPaymentsOnly() {
        val store = screens.server.store
        // Phone numbers follow the signed-in user's number (3000 gives "+393001" and "+393002"),
        // so the three users differ. Luca has PIN 54321, while Anna has no PIN and a balance of
        // 1_000 to pay the 800 from.
        val luca = store.user("+39" + (signedIn.number.toLong() + 1), "luca.${signedIn.number}@example.com", "Luca", "Neri", "54321")
        val anna = store.user("+39" + (signedIn.number.toLong() + 2), "anna.${signedIn.number}@example.com", "Anna", "Neri", null, balance = 1_000)
        store.transfer(anna, signedIn.user, 800, "Cena")
        // The signed-in user's home lists exactly the one payment from Anna.
        assertEquals(1, homeTransactions().size)
        val settings = SettingsViewModel(app.appComponent, screens::fail, SavedStateHandle())
        settings.onUser(SettingsAction.OnDialogActionClicked(DialogState.Logout))
        // the logout's last step drops the handshake of the session
        val handshake = screens.dhFlow
        // The logout counts as done when DhFlow hands out an instance other than the session's;
        // the check is by identity.
        screens.until("the logout") { DhFlow.getInstance(app) !== handshake }

        screens.login(luca.phone.removePrefix("+39"), "54321")
        val dh = DhViewModel(app.appComponent, screens::fail, SavedStateHandle())
        // Collected before onPinSent, so the handshake's event can't be missed.
        val events = screens.collect(dh.events)
        dh.onPinSent()
        screens.until("the handshake's end") { events.isNotEmpty() }
        // Luca already exists in the store, so the handshake logs him in rather than signing him
        // up.
        assertEquals(DhEvent.NavigateNext(isSignup = false), events.single())
        // Luca's home is empty; Anna's payment to the other user is not listed.
        assertEquals(emptyList<Any>(), homeTransactions())
    }

    /** The payments that the home lists once it has loaded them. */
    private fun homeTransactions() = HomeViewModel(app.appComponent, screens::fail, SavedStateHandle()).run {
        onUser(HomeAction.Init)
        screens.until("the home's payments") { !uiState.value.transactionsUiState.isLoading }
        uiState.value.transactionsUiState.recentTransactions
    }

    @Test
    fun aDeviceThatTheServerNoLongerKnowsIsLoggedOut() {
        // the server drops the device (the account was opened on another phone)
        screens.server.store.devices.values.filter { it.userId == signedIn.user.id }.forEach { it.registered = false }

        val root = Robolectric.buildActivity(RootActivity::class.java).setup()
        screens.until("a dialog") { dialogs(root.get().supportFragmentManager).isNotEmpty() }
        // Besides the type, this also requires that exactly one dialog was found.
        assertEquals(listOf(ForceLogoutDialogFragment::class.java), dialogs(root.get().supportFragmentManager).map { it.javaClass })
        screens.until("the logout") { app.appComponent.authRepository().authStatus == AuthStatus.DH }
        root.pause().stop().destroy()
    }

    @Test
    fun aServerThatLostTheDeviceAnswersUnsignedAndTheAppAsksToRestart() {
        // the server no longer holds the device's access key (as after its data were lost): it can't sign its refusals
        screens.server.store.devices.values.removeIf { it.userId == signedIn.user.id }

        val root = Robolectric.buildActivity(RootActivity::class.java).setup()
        screens.until("a dialog") { dialogs(root.get().supportFragmentManager).isNotEmpty() }
        // single() and the cast fail the test if there are two dialogs or if the one found is
        // another kind.
        val restart = dialogs(root.get().supportFragmentManager).single() as RestartDialogFragment
        assertEquals(false, restart.isCancelable)
        root.pause().stop().destroy()
    }

    private fun dialogs(manager: FragmentManager): List<DialogFragment> =
        manager.fragments.filterIsInstance<DialogFragment>() + manager.fragments.flatMap { dialogs(it.childFragmentManager) }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
