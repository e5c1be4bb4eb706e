/*
 * Exercises the P2P payment view model against a signed-in session and the session's store of
 * users, transactions, payment requests and pre-activation payments. payTo builds the view model
 * from a PaymentInfo and waits until the profile has loaded. send collects events, saves the
 * description, presses the keypad digits and sends the amount read back from the UI state. Each
 * test waits for a success or request event, or for an error. It then checks balances in cents
 * against the signed-in user's 12_550 and the other user's 1_000. The last test opens the older
 * activity and emits its send action directly.
 */
package com.ralvivel.consumer.contacts

import android.content.Intent
import android.location.Location
import android.os.Looper
import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.SavedStateHandle
import com.giphy.sdk.core.GPHCore
import com.giphy.sdk.core.models.Media
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contacts.payment.OldUserPaymentActivity
import com.ralvivel.consumer.contacts.payment.UserPaymentAction
import com.ralvivel.consumer.contacts.payment.UserPaymentEvent
import com.ralvivel.consumer.contacts.payment.UserPaymentViewModel
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import com.ralvivel.server.User
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import com.ralvivel.shared.payment.ui.composables.keypad.KeypadButtonType
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The P2P screen's view model sends money to a contact: the stand-in server moves it from the
 * user's balance to the receiver's and lists the payment for both; a new number gets it once it
 * joins, and an amount over the balance is refused with the error that the screen shows. A request
 * from the same screen waits for the contact's answer.
 */
@RunWith(RobolectricTestRunner::class)
class SendMoneyTest {
    private val session = SignedInUser()
    /**
     * Filled by the view model's error callback in payTo. The refusal test waits on it and expects
     * exactly one entry.
     */
    private val errors = mutableListOf<BaseViewModel.ExceptionData>()

    @After
    fun close() = session.close()

    /**
     * A random seven-digit suffix makes a clash between the numbers of different users unlikely.
     */
    private fun number() = "+3935" + Random.nextInt(1_000_000, 9_999_999)

    /**
     * Each other user starts with 1_000 cents, the base of the receiver's assertions.
     */
    private fun otherUser(): User = session.store.user(number(), "luca.${Random.nextInt()}@example.com", "Luca", "Bianchi", "24680", balance = 1_000)

    /** The P2P screen for [contact], as the contacts screen opens it, once the profile is loaded. */
    private fun payTo(contact: Contact): UserPaymentViewModel {
        // A contact without a ralvivelId is addressed by its phone, which the new-number test
        // relies on.
        val info = PaymentInfo(PaymentType.Contact, PaymentOptions(), PaymentData(contact.ralvivelId ?: contact.phone, contact.localName.orEmpty(), null, dataObject = contact))
        val viewModel = UserPaymentViewModel(session.app.appComponent, { errors += it }, SavedStateHandle(mapOf("PAYMENT_INFO" to info)))
        // Both a positive balance and a non-empty title must hold before any action is sent.
        session.until("the P2P screen") { viewModel.paymentUiState.value.balance.toCents() > 0 && viewModel.userPaymentUiState.value.title.isNotEmpty() }
        return viewModel
    }

    /** Types [euros] on the keypad, the description [comment] (and the GIF [gif]) in its sheet, and taps Send. */
    private fun UserPaymentViewModel.send(euros: String, comment: String? = null, gif: Media? = null): List<UserPaymentEvent> {
        // Collection starts before any action, so the event emitted by the send is not missed.
        val events = session.collect(userEvents)
        comment?.let { onUser(UserPaymentAction.DescriptionSaved(it, gif)) }
        // Each character is pressed as one digit. For example, "20" builds an amount of 20, which
        // toCents turns into 2_000.
        euros.forEach { onUser(NewPaymentAction.KeypadButtonPressed(KeypadButtonType.Number(it.digitToInt()))) }
        val amount = paymentUiState.value.amount
        onUser(UserPaymentAction.SendClick(null, amount.toCents(), comment, null, amount))
        return events
    }

    @Test
    fun aPaymentToAContactMovesTheMoneyAndIsListedForBoth() {
        val luca = otherUser()
        val events = payTo(Contact(contactId = "1", ralvivelId = luca.id, phone = luca.phone, localName = "Luca Bianchi", hasRalvivel = true)).send("20", "Cena")
        session.until("the payment") { events.any { it is UserPaymentEvent.PaymentSuccess } }

        // Typing 20 moves 2_000 cents: the sender drops from 12_550 to 10_550 and the receiver
        // rises from 1_000 to 3_000.
        assertEquals(12_550L - 2_000, session.user.balanceWallet)
        assertEquals(1_000L + 2_000, luca.balanceWallet)
        val payment = session.store.transactions.single { it.to == luca.id }
        assertEquals(listOf(session.user.id, 2_000L, "Cena"), listOf(payment.from, payment.amount, payment.description))
    }

    @Test
    fun aGifPickedInTheDescriptionSheetIsKeptAsThePaymentsComment() {
        val luca = otherUser()
        // The media is fetched by id through the GIPHY SDK, and its callback resumes the coroutine
        // with the result's data or null.
        val gif = session.await("the GIF") { suspendCoroutine { done -> GPHCore.gifById("pizza-red") { result, _ -> done.resume(result?.data) } } }
        val events = payTo(Contact(contactId = "6", ralvivelId = luca.id, phone = luca.phone, localName = "Luca Bianchi", hasRalvivel = true)).send("8", "Pizza", gif)
        session.until("the payment") { events.any { it is UserPaymentEvent.PaymentSuccess } }

        val payment = session.store.transactions.single { it.to == luca.id }
        // The GIF is stored as a comment of type GIF holding the media id, while the typed text
        // stays the description.
        assertEquals(listOf("pizza-red" to "GIF"), payment.comments.map { it.data to it.type })
        assertEquals("Pizza", payment.description)
    }

    @Test
    fun aRequestToAContactWaitsForItsPayment() {
        val luca = otherUser()
        val screen = payTo(Contact(contactId = "5", ralvivelId = luca.id, phone = luca.phone, localName = "Luca Bianchi", hasRalvivel = true))
        val events = session.collect(screen.userEvents)
        "12".forEach { screen.onUser(NewPaymentAction.KeypadButtonPressed(KeypadButtonType.Number(it.digitToInt()))) }
        // The typed 12 is requested as 1_200 cents. No money moves, so the sender's balance stays
        // at 12_550.
        screen.onUser(UserPaymentAction.RequestClick(null, screen.paymentUiState.value.amount.toCents()))
        session.until("the request") { events.any { it is UserPaymentEvent.RequestPerformed } }

        val request = session.store.paymentRequests.values.single { it.creditor == session.user }
        assertEquals(listOf(luca, 1_200L, "PENDING"), listOf(request.debtor, request.amount, request.status))
        assertEquals(12_550L, session.user.balanceWallet)
    }

    @Test
    fun aNewNumberIsPaidAsItsUserWhenItHasJoinedElseTheMoneyWaitsForIt() {
        val stranger = number()
        // With no ralvivelId and a fresh number, the 500 cents leave the sender and wait as a
        // pre-activation payment for that phone.
        var events = payTo(Contact(contactId = "2", phone = stranger, localName = "Anna Neri")).send("5")
        session.until("the payment to a new number") { events.any { it is UserPaymentEvent.PaymentSuccess } }
        assertEquals(stranger, session.store.preActivationPayments.single { it.sender == session.user }.phone)
        assertEquals(12_550L - 500, session.user.balanceWallet)

        val luca = otherUser()
        // Only the phone of an existing user is given, and the store pays that user. The receiver
        // gains 300 cents, and the sender is now down 500 + 300 = 800.
        events = payTo(Contact(contactId = "3", phone = luca.phone, localName = "Luca")).send("3")
        session.until("the payment to the number's user") { events.any { it is UserPaymentEvent.PaymentSuccess } }
        assertEquals(1_000L + 300, luca.balanceWallet)
        assertEquals(12_550L - 800, session.user.balanceWallet)
    }

    @Test
    fun anAmountOverTheBalanceIsRefusedAndNothingMoves() {
        val luca = otherUser()
        payTo(Contact(contactId = "4", ralvivelId = luca.id, phone = luca.phone, localName = "Luca Bianchi", hasRalvivel = true)).send("200")
        session.until("the refusal") { errors.isNotEmpty() }

        // Typing 200 is 20_000 cents, over the 12_550 balance. It is refused with an ApiError
        // carrying INVALID_AMOUNT, and neither balance changes.
        assertEquals(WallyError.INVALID_AMOUNT, (errors.single().exception as ApiError).wallyError)
        assertEquals(12_550L, session.user.balanceWallet)
        assertEquals(1_000L, luca.balanceWallet)
    }

    @Test
    fun anAmountOverTheBalanceIsMarkedRefusedAndTheKeypadTakesANewOne() {
        val luca = otherUser()
        val contact = Contact(contactId = "5", ralvivelId = luca.id, phone = luca.phone, localName = "Luca Bianchi", hasRalvivel = true)
        val info = PaymentInfo(PaymentType.Contact, PaymentOptions(), PaymentData(luca.id, "Luca Bianchi", null, dataObject = contact))
        // on a device, androidx.startup's provider initializes EmojiCompat, which the keypad's text views use (with no emoji font here)
        EmojiCompat.init(object : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader { it.onFailed(null) }) {})
        val screen = Robolectric.buildActivity(OldUserPaymentActivity::class.java,
            Intent(session.app, OldUserPaymentActivity::class.java).putExtra("PAYMENT_INFO", info)).setup().get()
        val states = session.collect(screen.basePaymentViewModel.uiData)
        assertFalse(screen.binding.imageAlert.isShown)
        // The send goes straight into uiAction with 20_000 cents, over the 12_550 balance, without
        // using the keypad.
        runBlocking { screen.basePaymentViewModel.uiAction.emit(PaymentAction.SendPayment(20_000, Location("network"))) }
        session.until("the refusal") { PaymentState.ShowWarningAmountForNoIban in states }
        // Idling the main looper lets the views apply the warning state before they are checked. A
        // width above 0 shows the error line was laid out, not only made visible.
        shadowOf(Looper.getMainLooper()).idle()

        // the refusal shows: the red line under the header and the alert whose tap explains it
        assertTrue(screen.binding.errorLine.isShown && screen.binding.errorLine.width > 0 && screen.binding.imageAlert.isShown)
        assertFalse(screen.basePaymentViewModel.paymentUiState.value.isKeypadLocked)
        assertEquals(12_550L, session.user.balanceWallet)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
