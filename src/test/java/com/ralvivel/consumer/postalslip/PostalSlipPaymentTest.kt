/*
 * Drives the postal slip flow's shared uiModel directly against the server behind DhScreens. A
 * test first sets the slip type and account and waits for the payee look-up to end. It then builds
 * the payment view model from the slip, as the amount step does, and pays. Each test checks the
 * outcome in the server's store: the balance loses the amount plus a 150-cent fee, and the
 * transaction carries the right description. Other tests cover a second payment that is refused, a
 * blank slip paid for a payer the user keeps, accounts that are refused, a screen recreated on the
 * amount step, and a failed payer delete. The flow instance is destroyed after every test, so the
 * next test starts from an empty uiModel.
 */
package com.ralvivel.consumer.postalslip

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.login.presentation.dh.DhScreens
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipType
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.host.BackEnd
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A pre-printed postal slip typed in: its account names the payee, and paying it moves its amount and fee out of the balance, once. */
@RunWith(RobolectricTestRunner::class)
class PostalSlipPaymentTest {
    /**
     * The screens give the app, the server store and the login; the flow is taken on this same
     * app.
     */
    private val screens = DhScreens()
    private val store = screens.server.store
    private val flow = PostalSlipFlow.getInstance(screens.app)

    @After
    fun close() {
        // The flow is a single shared instance, and destroying it keeps the next test from
        // inheriting this one's uiModel.
        PostalSlipFlow.destroyInstance()
        screens.close()
    }

    /** The type and account steps: what the account's look-up ends with (null, or its error). */
    private fun account(type: String, cc: String): Throwable? {
        // A success adds null and a failure adds its error, so single() fails if the look-up ends
        // more than once.
        val ends = mutableListOf<Throwable?>()
        // The type is set first, because the look-up judges the account against it: account
        // 87654321 is taken with type 123 but refused with 896.
        flow.uiModel.type.set(PostalSlipType(type))
        flow.uiModel.cc.set(cc)
        flow.postalSlipBeneficiary().subscribe({ ends += null }, { ends += it })
        // Waits until the look-up has ended either way; the label names what was awaited.
        screens.until("the account") { ends.isNotEmpty() }
        return ends.single()
    }

    /** The payment screen that the amount step opens (as PostalSlipActivity builds it), paid. */
    private fun pay(): SlipPaymentViewModel {
        // A null amount becomes 0 and a null account becomes an empty id; for example, amountCent
        // 4_250 gives options of 4250 cents in EUR.
        val slip = flow.uiModel.toSlipItem()
        val info = PaymentInfo(type = PaymentType.PostalSlip, options = PaymentOptions(amountCent = slip.amountCent ?: 0, currency = "EUR"),
            data = PaymentData(id = slip.cc ?: "", title = slip.title, description = null, dataObject = slip))
        // Each call builds a new payment view model, so a second pay() starts afresh on the same
        // slip.
        val payment = SlipPaymentViewModel(screens.app.appComponent, {}, SavedStateHandle())
        payment.onViewCreated(info)
        // Pays exactly the amount that the payment info carries.
        payment.onUser(SlipPaymentAction.Pay(info.options.amountCent))
        return payment
    }

    @Test
    fun aPrePrintedSlipIsPaidOnceWithItsFee() {
        // The balance is in cents, like the amounts below.
        val user = store.user("+393401150055", "paola.ricci@example.com", "Paola", "Ricci", pin = "55555", balance = 10_000)
        screens.login("340 115 0055", "55555")

        // A null result means the account's look-up succeeded.
        assertEquals(null, account("896", "12345678"))
        assertEquals("Acqua Lombarda S.p.A.", flow.uiModel.beneficiaryName.get())
        flow.uiModel.psId.set("000000123456789012")
        flow.uiModel.amountCent.set(4_250)
        val payment = pay()
        // States are collected before waiting, so none emitted in the meantime are missed.
        val states = screens.collect(payment.state)
        screens.until("the payment") { states.any { it is SlipPaymentState.PaymentDone } }
        // 10_000 - 4_250 - 150 = 5_600: the slip's amount and the fee both leave the balance.
        assertEquals(10_000L - 4_250 - 150, user.balanceWallet)
        // The description joins the payee and the slip's number.
        assertEquals("Acqua Lombarda S.p.A.: 000000123456789012", store.transactions.last { it.from == user.id }.description)

        // the same slip again: already paid
        val again = screens.collect(pay().events)
        screens.until("the refusal") { again.isNotEmpty() }
        assertEquals(listOf(SlipPaymentEvent.SlipAlreadyPayed), again)
        // The refused payment leaves the 5_600 untouched.
        assertEquals(10_000L - 4_250 - 150, user.balanceWallet)
    }

    @Test
    fun aBlankSlipIsPaidForThePayerThatTheUserKeeps() {
        val user = store.user("+393401150057", "elena.conti@example.com", "Elena", "Conti", pin = "57575", balance = 5_000)
        screens.login("340 115 0057", "57575")

        // The same account that type 896 is refused for is taken here with type 123.
        assertEquals(null, account("123", "87654321"))
        val kept = mutableListOf<Throwable?>()
        flow.postalSlipClientPost("Elena", "Conti", "Via Po", "3", "10121", "Torino", "IT").subscribe({ kept += null }, { kept += it })
        // Waits for both the call to end and the uiModel's payer list to fill, since either can
        // come first.
        screens.until("the payer kept") { kept.isNotEmpty() && flow.uiModel.clients.get().orEmpty().isNotEmpty() }
        // The server's user now keeps the payer.
        assertEquals(listOf("Elena"), user.postalClients.map { it.firstName })
        // Exactly one payer is expected; single() fails otherwise.
        flow.uiModel.client.set(flow.uiModel.clients.get()!!.single())
        flow.uiModel.reason.set("Quota associativa")
        flow.uiModel.amountCent.set(2_000)
        val states = screens.collect(pay().state)
        screens.until("the payment") { states.any { it is SlipPaymentState.PaymentDone } }
        // 5_000 - 2_000 - 150 = 2_850.
        assertEquals(5_000L - 2_000 - 150, user.balanceWallet)
        // For a blank slip, the description is the payee followed by the typed reason.
        assertEquals("Associazione Amici del Parco: Quota associativa", store.transactions.last { it.from == user.id }.description)
    }

    @Test
    fun anUnknownAccountOrATypeThatItDoesNotTakeIsRefused() {
        store.user("+393401150056", "dario.fontana@example.com", "Dario", "Fontana", pin = "56565", balance = 10_000)
        screens.login("340 115 0056", "56565")

        // The unknown account fails with an ApiError whose wallyError tells why.
        assertEquals(WallyError.POSTAL_SLIP_BENEFICIARY_NOT_FOUND, (account("896", "99999999") as ApiError).wallyError)
        // the association takes blank slips only
        assertEquals(PostalSlipFlow.IllegalSlipTypeSelected::class, account("896", "87654321")!!::class)
    }

    @Test
    fun aScreenTurnedOnTheAmountStepOpensThePaymentOnce() {
        store.user("+393401150060", "marco.greco@example.com", "Marco", "Greco", pin = "60606", balance = 10_000)
        screens.login("340 115 0060", "60606")
        val slip = Robolectric.buildActivity(PostalSlipActivity::class.java).setup()
        flow.uiModel.type.set(PostalSlipType(PostalSlipType.TYPE_247))
        flow.uiModel.psId.set("000000123456789012")
        // Set after setup, so the running screen moves onto the step that opens the payment.
        flow.uiModel.stepNr.set(1)

        // the phone turned while the payment screen is open: the slip's screen under it is made again
        slip.recreate()
        // Drains every start recorded on the app, both before and after the recreate.
        val started = generateSequence { shadowOf(screens.app).nextStartedActivity }.map { it.component?.className }.toList()
        // Recreating the slip's screen must not start the payment screen a second time.
        assertEquals(1, started.count { it == SlipPaymentActivity::class.java.name })
    }

    @Test
    fun aPayerWhoseDeleteFailsShowsTheErrorAfterTheConfirmationCloses() {
        store.user("+393401150061", "sofia.galli@example.com", "Sofia", "Galli", pin = "61616", balance = 10_000)
        screens.login("340 115 0061", "61616")
        val slip = Robolectric.buildActivity(PostalSlipActivity::class.java).setup().get()
        // The id is one the server does not know, so the delete is refused.
        PostalSlipClientMenuFragment.DeleteDialogFragment.show(slip.supportFragmentManager, "no-such-payer")
        // The button can only be clicked once the dialog exists.
        screens.until("the confirmation") { (slip.supportFragmentManager.findFragmentByTag("DELETE") as DialogFragment?)?.dialog != null }
        ((slip.supportFragmentManager.findFragmentByTag("DELETE") as DialogFragment).dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // the server knows no such payer: its refusal is shown on the slip's screen, not as a toast
        screens.until("the error") { ShadowToast.getLatestToast() != null || slip.supportFragmentManager.findFragmentByTag("ERROR") != null }
        // Null here, when only a toast came, fails the assertion.
        assertEquals(ErrorDialogFragment::class, slip.supportFragmentManager.findFragmentByTag("ERROR")?.let { it::class })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            // Runs once for the whole class, before its first test.
            BackEnd.start()
        }
    }
}
