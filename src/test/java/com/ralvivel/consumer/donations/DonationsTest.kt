/*
 * Drives the donation flow through two view models against the back end, which starts once per
 * class. The donations home loads a cause, and its Pay action emits an event carrying that cause.
 * The payment view model is then opened on the cause's shop and sent an amount. The shared donate
 * helper returns every payment state it collected, and each test checks the outcome state, the
 * collected errors and the wallet balance. The signed-in session is closed after each test.
 */
package com.ralvivel.consumer.donations

import android.location.Location
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.donations.home.DonationAction
import com.ralvivel.consumer.donations.home.DonationEvent
import com.ralvivel.consumer.donations.home.DonationState
import com.ralvivel.consumer.donations.home.DonationsViewModel
import com.ralvivel.consumer.donations.payment.DonationPaymentViewModel
import com.ralvivel.consumer.models.config.AccountTakeoverRestrictions
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Donations: the home shows the first cause, Pay opens the payment to its shop, and the donation
 * moves the money to the cause (its received amount grows); more than the balance is refused.
 */
@RunWith(RobolectricTestRunner::class)
class DonationsTest {
    /**
     * One signed-in session per test instance; its app component, store and user feed every view
     * model and assertion below.
     */
    private val session = SignedInUser()
    /**
     * Every error reported by either view model; the tests expect it to stay empty.
     */
    private val errors = mutableListOf<BaseViewModel.ExceptionData>()

    @After
    fun close() = session.close()

    /** Donates [cents] to the first cause, from its home's Pay (an account whose donations are [restricted] under takeover); the payment screen's states. */
    private fun donate(cents: Long, restricted: Boolean = false): List<PaymentState> {
        val home = DonationsViewModel(session.app.appComponent, { errors += it }, SavedStateHandle())
        val events = session.collect(home.events)
        // The home publishes its states through a replay cache, so its last replayed value tells
        // whether the cause has loaded.
        session.until("the cause") { home.state.replayCache.lastOrNull() is DonationState.DonationLoaded }
        home.onUser(DonationAction.TapPay)
        session.until("Pay") { events.isNotEmpty() }
        // single() fails unless Pay emitted exactly one event; the cause it carries becomes the
        // payment's data object.
        val cause = (events.single() as DonationEvent.GoToPayDonationWithShopId).donation

        val payment = DonationPaymentViewModel(session.app.appComponent, { errors += it }, SavedStateHandle())
        val states = session.collect(payment.uiData)
        // The cause must have a shop id or the !! throws; a missing name becomes an empty string.
        payment.onViewCreated(PaymentInfo(PaymentType.Donation, PaymentOptions(), PaymentData(cause.shopId!!, cause.name.orEmpty(), cause.description, dataObject = cause)))
        if (restricted) {
            val variables = session.app.appComponent.sessionVariables()
            // Applied after the view is created and before the payment is sent, so the send meets
            // a configuration listing DONATIONS and a profile whose account is flagged.
            variables.config = variables.config.copy(accountTakeoverRestrictions = AccountTakeoverRestrictions(emptyList(), emptyList(), listOf("DONATIONS"), true, true))
            variables.profile.current!!.let { variables.profile.set(it.copy(account = it.account!!.copy(accountTakeoverRestriction = true))) }
        }
        // The action is emitted from a blocking call into the payment's action flow, with a
        // Location whose provider is "network".
        runBlocking { payment.uiAction.emit(PaymentAction.SendPayment(cents, Location("network"))) }
        // Stops on any of the three outcomes or on an error, so one wait serves the successful,
        // the refused and the blocked donation.
        session.until("the donation") { states.any { it is PaymentState.PaymentDone || it is PaymentState.ShowWarningAmountForNoIban || it == PaymentState.PaymentBlocked } || errors.isNotEmpty() }
        return states
    }

    @Test
    fun aDonationMovesTheMoneyToTheCause() {
        val cause = session.store.causes.first()
        val received = cause.shop.balance
        donate(1_000)

        assertEquals(emptyList<Any>(), errors)
        // Amounts are in cents: a wallet of 12,550 less a 1,000 donation leaves 11,550, and the
        // cause's shop gains the same 1,000.
        assertEquals(12_550L - 1_000, session.user.balanceWallet)
        assertEquals(received + 1_000, cause.shop.balance)
    }

    @Test
    fun aDonationOverTheBalanceIsRefusedAndTheScreenSaysSo() {
        // the server's refusal (insufficient availability) shows the warning of a user with no IBAN to top up from
        assertEquals(true, donate(20_000).contains(PaymentState.ShowWarningAmountForNoIban))
        assertEquals(emptyList<Any>(), errors)
        // Nothing was taken: 20,000 exceeds the 12,550 wallet, which keeps its starting amount.
        assertEquals(12_550L, session.user.balanceWallet)
    }

    @Test
    fun aDonationFromAnAccountWhoseDonationsAreRestrictedIsBlockedAndTheScreenSaysSo() {
        // The same 1,000 that succeeds unrestricted ends in PaymentBlocked here, and the wallet
        // keeps its 12,550.
        assertEquals(true, donate(1_000, restricted = true).contains(PaymentState.PaymentBlocked))
        assertEquals(12_550L, session.user.balanceWallet)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            // Started once for the class, before any test creates its session.
            BackEnd.start()
        }
    }
}
