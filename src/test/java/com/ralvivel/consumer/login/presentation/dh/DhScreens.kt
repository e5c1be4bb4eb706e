package com.ralvivel.consumer.login.presentation.dh

import android.app.Activity
import android.os.Looper
import androidx.activity.result.ActivityResult
import java.time.Duration
import androidx.lifecycle.SavedStateHandle
import androidx.core.content.FileProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.login.R
import com.ralvivel.consumer.login.presentation.dh.checkemail.DhEmailCheckViewModel
import com.ralvivel.consumer.login.presentation.dh.checkemail.model.DhEmailCheckAction
import com.ralvivel.consumer.login.presentation.dh.checkemail.model.DhEmailCheckEvent
import com.ralvivel.consumer.login.presentation.dh.checkphone.DhPhoneCheckViewModel
import com.ralvivel.consumer.login.presentation.dh.checkphone.model.DhPhoneCheckAction
import com.ralvivel.consumer.login.presentation.dh.checkphone.model.DhPhoneCheckEvent
import com.ralvivel.consumer.login.presentation.dh.email.DhSignupEmailViewModel
import com.ralvivel.consumer.login.presentation.dh.email.model.DhSignupEmailAction
import com.ralvivel.consumer.login.presentation.dh.email.model.DhSignupEmailEvent
import com.ralvivel.consumer.login.presentation.dh.phone.DhPhoneViewModel
import com.ralvivel.consumer.login.presentation.dh.phone.model.DhPhoneAction
import com.ralvivel.consumer.login.presentation.dh.phone.model.DhPhoneEvent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.auth.DhLocalDataSource
import com.ralvivel.customer.auth.DhFlow
import com.ralvivel.customer.profile.ProfileFlow
import com.ralvivel.host.AndroidKeyStoreStandIn
import com.ralvivel.host.BackEnd
import com.ralvivel.host.validatedNetwork
import com.ralvivel.server.StandInServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The handshake's screens as their fragments drive the view models (typing, switches, the keypad),
 * with the stand-in server answering and its SMS and e-mail codes read as a user reads them.
 */
class DhScreens {
    val server: StandInServer = BackEnd.start()
    val app = RuntimeEnvironment.getApplication() as App
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    init {
        AndroidKeyStoreStandIn.install()
        // on a device, work-runtime's startup provider initializes WorkManager before the app runs
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        validatedNetwork(app)
        // the process-wide singletons of an earlier test's app
        DhFlow.destroyInstance()
        DhLocalDataSource.destroyInstance()
        ProfileFlow.destroyInstance()
        // androidx's FileProvider keeps each authority's roots for the process: this test's app has its own files dir
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        with(SessionVariables.instance) {
            listOf(cachedTransactions, cachedTransactionsExpenses, cachedTransactionsContacts, cachedTransactionsBanks).forEach { it.list.clear(); it.hasMore = true; it.startingAfter = null }
        }
    }

    val dhFlow: DhFlow get() = DhFlow.getInstance(app)

    fun close() {
        scope.cancel()
        DhFlow.destroyInstance()
        DhLocalDataSource.destroyInstance()
        // a test that paused the frames (RootActivity's animations) leaves them paused for the JVM's next tests
        ShadowChoreographer.setPaused(false)
    }

    fun <T> collect(flow: Flow<T>): List<T> = mutableListOf<T>().also { events -> scope.launch { flow.collect { events += it } } }

    private var failure: Throwable? = null

    /** A view model's error handler: the error ends the wait with it. */
    fun fail(error: BaseViewModel.ExceptionData) {
        failure = error.exception
    }

    /** Runs the main looper until [condition] holds. */
    fun until(what: String, timeoutMs: Long = 60_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            failure?.let { throw AssertionError("Failed waiting for $what", it) }
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    /** The phone screen: an Italian number typed, then Next (twice for a new number: the terms switch first). */
    fun phone(number: String, acceptTerms: Boolean = false): DhPhoneEvent {
        val viewModel = DhPhoneViewModel(app.appComponent, {}, SavedStateHandle())
        val events = collect(viewModel.events)
        dhFlow.uiModel.phoneRegionName.set("IT")
        viewModel.onUser(DhPhoneAction.PhoneTextChanged(number))
        dhFlow.uiModel.phoneNumber.set(number)
        viewModel.onUser(DhPhoneAction.NextButtonClicked(false))
        until("the phone screen's answer") { events.any { it !is DhPhoneEvent.StartSmsRetriever } || viewModel.uiState.value.isTnCVisible }
        if (acceptTerms && viewModel.uiState.value.isTnCVisible) {
            viewModel.onUser(DhPhoneAction.TnCSwitchCheckChanged(true))
            viewModel.onUser(DhPhoneAction.NextButtonClicked(false))
            until("the phone screen's next step") { events.any { it !is DhPhoneEvent.StartSmsRetriever } }
        }
        return events.first { it !is DhPhoneEvent.StartSmsRetriever }
    }

    /** The signup's e-mail screen: an address typed, then Next. */
    fun email(address: String): DhSignupEmailEvent {
        val viewModel = DhSignupEmailViewModel(app.appComponent, {}, SavedStateHandle())
        val events = collect(viewModel.events)
        dhFlow.uiModel.emailText.set(address)
        viewModel.onUser(DhSignupEmailAction.NextButtonClicked())
        until("the e-mail screen's answer") { events.isNotEmpty() }
        return events.first()
    }

    /** The SMS screen: the code typed as the last SMS gives it. */
    fun smsCode(isLogin: Boolean, code: String = lastCode()): DhPhoneCheckEvent {
        val viewModel = DhPhoneCheckViewModel(app.appComponent, {}, SavedStateHandle())
        val events = collect(viewModel.events)
        viewModel.onUser(DhPhoneCheckAction.Init(isLogin))
        viewModel.onUser(DhPhoneCheckAction.SmsCodeChanged(code))
        until("the SMS screen's answer") { events.any { it !is DhPhoneCheckEvent.ChangeConfirmationDialogVisible } }
        return events.first { it !is DhPhoneCheckEvent.ChangeConfirmationDialogVisible }
    }

    /** The login's e-mail screen: the code typed as the last e-mail gives it. */
    fun emailCode(code: String = lastCode()): DhEmailCheckEvent {
        val viewModel = DhEmailCheckViewModel(app.appComponent, {}, SavedStateHandle())
        val events = collect(viewModel.events)
        dhFlow.uiModel.emailCheckCode.set(code)
        viewModel.onUser(DhEmailCheckAction.VerifyEmail)
        until("the e-mail screen's answer") { events.isNotEmpty() }
        return events.first()
    }

    /** The PIN keypad: five digits, one at a time. */
    fun typePin(pin: String) {
        pin.indices.forEach { dhFlow.uiModel.pinCode.set(pin.substring(0, it + 1)) }
    }

    /** The signup's new PIN, typed and then typed again to confirm it (the keypad clears in between). */
    fun choosePin(pin: String) {
        typePin(pin)
        until("the confirmation keypad") { dhFlow.uiModel.pinCheckFlow.get() && dhFlow.uiModel.pinCode.get().isNullOrEmpty() }
        typePin(pin)
        check(dhFlow.uiModel.pinValid.get()) { "the confirmation does not match" }
        dhFlow.dhSignupSendPin()
        until("the PIN sent") { dhFlow.uiModel.pinSent.get() }
    }

    fun lastCode(): String = server.lastCode()!!

    /** The login branch on this new device, to the PIN and the unlocked session. */
    fun login(phone: String, pin: String) {
        assertEquals(DhPhoneEvent.NavigateNext(R.id.dhLoginPhoneCheckFragment), phone(phone))
        assertEquals(DhPhoneCheckEvent.NavigateNext(R.id.dhLoginEmailCheckFragment), smsCode(isLogin = true))
        assertEquals(DhEmailCheckEvent.NavigateNext(R.id.dhLoginCheckPinFragment), emailCode())
        typePin(pin)
        dhFlow.dhLoginPinAndCerts()
        until("the PIN and certificates") { dhFlow.uiModel.pinSent.get() }
    }

    /**
     * DhActivity's part once the PIN is sent: the profile loaded; with [readConfiguration], the
     * configuration read too, as when the welcome screen answers (it stays for the JVM's next tests).
     */
    fun finishHandshake(readConfiguration: Boolean = false) {
        val dh = DhViewModel(app.appComponent, ::fail, SavedStateHandle())
        val events = collect(dh.events)
        if (readConfiguration) dh.onWelcomeResult(ActivityResult(Activity.RESULT_OK, null))
        dh.onPinSent()
        until("the handshake's end") { events.isNotEmpty() && (!readConfiguration || SessionVariables.instance.configFlow.value != null) }
    }
}
