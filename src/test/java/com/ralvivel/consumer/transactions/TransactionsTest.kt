/*
 * Drives the transactions feature under Robolectric against a back end started once per class,
 * with a fresh SignedInUser for each test. Each test first fills the session's store with
 * payments, then builds a view model and feeds it actions through onUser. It collects states or
 * events with session.collect and waits on conditions with session.until rather than fixed delays.
 * Several tests pass a list event to TransactionEventHandler on a real TransactionListActivity and
 * check which fragment appears. Others destroy and recreate that activity, stop the server to
 * force errors, or open the export, invest-document and PDF-reader screens. close runs after every
 * test to release the session.
 */
package com.ralvivel.consumer.transactions

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.settings.SignedInUser
import androidx.fragment.app.DialogFragment
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.transactions.presentation.TransactionEventHandler
import com.ralvivel.consumer.transactions.presentation.TransactionListActivity
import com.ralvivel.consumer.transactions.presentation.TransactionListViewModel
import com.ralvivel.consumer.transactions.presentation.detail.bnpl.BnplTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.GiftCardPdfTransactionDialogFragment
import com.ralvivel.customer.receipts.specific.GiftCardReceiptFragment
import com.ralvivel.customer.receipts.specific.GenericReceiptFragment
import com.ralvivel.consumer.transactions.presentation.detail.flexben.FlexbenTransactionDialogFragment
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.budget.addIban
import com.ralvivel.consumer.budget.presentation.withdraw_money.WithdrawMoneyViewModel
import com.ralvivel.consumer.flexben.presentation.payment.FlexbenPaymentViewModel
import com.ralvivel.consumer.flexben.presentation.payment.models.FlexbenPaymentAction
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.server.giveFlexben
import com.ralvivel.shared.flexben.api.models.FlexbenProduct
import com.ralvivel.shared.payment.ui.composables.keypad.KeypadButtonType
import android.location.Location
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import com.ralvivel.customer.receipts.specific.MobileTopupReceiptFragment
import com.ralvivel.customer.receipts.specific.RedEnvelopeReceiptFragment
import com.ralvivel.customer.receipts.specific.SavingsReceiptFragment
import com.ralvivel.customer.receipts.specific.PagoPaReceiptFragment
import com.ralvivel.customer.receipts.specific.PostalSlipReceiptFragment
import com.ralvivel.customer.receipts.specific.StoreReceiptFragment
import com.ralvivel.customer.receipts.specific.UserReceiptFragment
import com.ralvivel.server.GiftCardPurchase
import com.ralvivel.server.Notice
import com.ralvivel.server.SavingMove
import com.ralvivel.server.SavingPlan
import com.ralvivel.server.pdf
import com.ralvivel.server.RedEnvelope
import com.ralvivel.server.NoticeSession
import com.ralvivel.server.PostalSlipSession
import com.ralvivel.server.Settlement
import com.ralvivel.server.Transaction
import java.time.Instant
import java.time.Duration
import android.content.Intent
import com.ralvivel.consumer.settings.documents.DocumentsActivity
import com.ralvivel.host.Device
import com.ralvivel.host.Screen
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import com.ralvivel.consumer.transactions.presentation.export.ExportTransactionsViewModel
import com.ralvivel.consumer.transactions.presentation.export.models.ExportPeriod
import com.ralvivel.consumer.transactions.presentation.export.models.ExportTransactionsAction
import com.ralvivel.consumer.transactions.presentation.export.models.ExportTransactionsEvent
import com.ralvivel.consumer.transactions.presentation.model.TransactionCategory
import com.ralvivel.consumer.transactions.presentation.model.TransactionDirection
import com.ralvivel.consumer.transactions.presentation.model.TransactionEvent
import com.ralvivel.consumer.transactions.presentation.model.TransactionFilters
import com.ralvivel.consumer.transactions.presentation.model.TransactionAction
import com.ralvivel.consumer.transactions.presentation.model.TransactionFilter
import com.ralvivel.consumer.transactions.presentation.model.TransactionState
import com.ralvivel.consumer.transactions.presentation.search.TransactionSearchViewModel
import com.ralvivel.consumer.transactions.presentation.model.TransactionListAction
import com.ralvivel.consumer.transactions.presentation.model.TransactionListEvent
import com.ralvivel.customer.receipts.ReceiptDialogs
import com.ralvivel.customer.receipts.ReceiptViewModel
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.pdfreader.R
import com.ralvivel.consumer.pdfreader.presentation.ui.ExportTransactionPdfReaderActivity
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.settings.documents.invest_average.DocumentsInvestViewModel
import com.ralvivel.consumer.settings.documents.invest_average.models.DocumentsAverageInvestAction
import com.ralvivel.consumer.settings.documents.invest_average.models.DocumentsAverageInvestEvent
import org.robolectric.shadows.ShadowDialog
import com.ralvivel.customer.receipts.model.ReceiptAction
import com.ralvivel.customer.receipts.model.ReceiptState
import com.ralvivel.host.BackEnd
import com.ralvivel.shared.core.ui.errors.ApiError
import java.io.File
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The transactions list, a receipt and the export, for a user whose payments the stand-in server holds. */
@RunWith(RobolectricTestRunner::class)
class TransactionsTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own signed-in
     * user.
     */
    private val session = SignedInUser()
    /** Who pays the user: a user of this test's own, so that the server's other users keep their payments. */
    private val luca = session.store.user("+39" + (session.number.toLong() + 1), "luca.${session.number}@example.com", "Luca", "Neri", null, balance = 100_000)
    /**
     * first throws if the store has no shop with this name, so any test that uses the bar depends
     * on that shop existing in the store.
     */
    private val bar = session.store.shops.values.first { it.name == "Bar Centrale" }

    /**
     * Runs after every test, including failed ones.
     */
    @After
    fun close() = session.close()

    /**
     * Every test that calls list() gets a new view model whose errors go to session.screens.fail.
     * Tests that expect an error build the view model themselves with a collecting handler
     * instead.
     */
    private fun list() = TransactionListViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())

    private fun TransactionListViewModel.titles() = uiState.value.transactions.map { it.title }

    /**
     * Rows can change while any of the three loads is running. Waits therefore pair this check
     * with a row count, so that a half-loaded list is not taken as the result.
     */
    private fun TransactionListViewModel.settled() = uiState.value.run { !isLoading && !isLoadingMore && !isLoadingFilters }

    @Test
    fun theListPagesThenSearchesAndFilters() {
        // 22 incoming transfers of 100 to 121 units plus one outgoing shop payment make 23 rows.
        // The first page is expected to hold 20 of them and the second the remaining 3.
        repeat(22) { session.store.transfer(luca, session.user, 100L + it, "Rimborso $it") }
        session.store.pay(session.user, bar, 350, "Colazione")
        val list = list()
        session.until("the first page") { list.settled() && list.titles().size == 20 }
        // The bar payment was made last, and the test expects it at the top, so the list is
        // ordered newest first.
        assertEquals("Bar Centrale", list.titles().first())
        list.onUser(TransactionListAction.ListEndReached)
        session.until("the second page") { list.settled() && list.titles().size == 23 }
        // After all 23 rows are loaded, no further page may be offered.
        assertEquals(false, list.uiState.value.canLoadMore)

        list.onUser(TransactionListAction.SearchQueryUpdated("colazione"))
        // The lowercase query still finds the description "Colazione", so the search is expected
        // to ignore case.
        session.until("the search's result") { list.titles() == listOf("Bar Centrale") }
        // The query is cleared so that the filters below are not also narrowed by the search.
        list.onUser(TransactionListAction.SearchQueryUpdated(""))

        // All 22 transfers are incoming, so the outgoing filter leaves only the bar payment.
        list.onUser(TransactionListAction.FiltersUpdated(TransactionFilters(direction = TransactionDirection.OUTGOING)))
        session.until("the outgoing payments") { list.settled() && list.titles() == listOf("Bar Centrale") }
        // The contacts filter pages again: 20 rows first, then the remaining 2 after the next
        // ListEndReached.
        list.onUser(TransactionListAction.FiltersUpdated(TransactionFilters(categories = listOf(TransactionCategory.CONTACTS))))
        session.until("the payments of contacts") { list.settled() && list.titles().size == 20 }
        list.onUser(TransactionListAction.ListEndReached)
        session.until("their second page") { list.settled() && list.titles().size == 22 }
        // Contact rows are expected to be titled with the payer's phone number.
        assertTrue(list.titles().all { it == luca.phone })
        list.onUser(TransactionListAction.FiltersUpdated(TransactionFilters(categories = listOf(TransactionCategory.PAY_IN_3))))
        // The user has no purchase in instalments, so the filter must end empty with no further
        // page.
        session.until("no purchase in instalments") { list.settled() && list.titles().isEmpty() && !list.uiState.value.canLoadMore }
    }

    @Test
    fun theSearchScreenFindsAContactByNameAndShowsTheShopsAlone() {
        session.store.transfer(luca, session.user, 1_000, "Regalo")
        session.store.pay(session.user, bar, 350, "Colazione")
        val search = TransactionSearchViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val states = session.collect(search.state)
        // Returns the amounts of the most recent SetTransactions state, or null before the first
        // one arrives, so waits cannot pass early on an empty default.
        fun shown() = states.filterIsInstance<TransactionState.SetTransactions>().lastOrNull()?.data?.map { it.amountUnit }
        search.onUser(TransactionAction.InitialSetup)
        // The 350 payment was made after the 1_000 transfer and is expected first.
        session.until("both payments") { shown() == listOf(350L, 1_000L) }
        // The query matches the payer's surname, not a description, so the search also covers
        // contact names.
        search.onUser(TransactionAction.QueryChanged("neri"))
        session.until("Luca's payment") { shown() == listOf(1_000L) }
        search.onUser(TransactionAction.QueryChanged("nobody"))
        // A query that matches nothing must produce an empty list rather than no state at all.
        session.until("no payment") { shown() == emptyList<Long>() }
        search.onUser(TransactionAction.QueryChanged(""))
        // The query is cleared first so that the Expenses filter alone decides the result: only
        // the outgoing 350.
        search.onUser(TransactionAction.FilterSelected(TransactionFilter.Expenses))
        session.until("the bar's payment") { shown() == listOf(350L) }
    }

    @Test
    fun aShopPaymentTappedOpensItsReceiptAndItsPdf() {
        session.store.pay(session.user, bar, 350, "Colazione")
        val list = list()
        val events = session.collect(list.events)
        session.until("the list") { list.settled() && list.titles().isNotEmpty() }
        list.onUser(TransactionListAction.TransactionClicked(list.uiState.value.transactions.single().id))
        session.until("the tap's event") { events.isNotEmpty() }
        // Both casts fail the test if the tap produced any event other than a receipt dialog.
        val event = (events.single() as TransactionListEvent.HandleTransactionEvent).transactionEvent as TransactionEvent.ShowReceiptDialog

        // A separate receipt view model is given the event's transaction, as the opened dialog
        // would be.
        val receipt = ReceiptViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val states = session.collect(receipt.state)
        receipt.onUser(ReceiptAction.GetTransactionDetail(event.transaction))
        session.until("the receipt's detail") { states.any { it is ReceiptState.SetTransactionData } }
        val detail = states.filterIsInstance<ReceiptState.SetTransactionData>().single().transaction
        assertEquals(listOf("Bar Centrale", "SHOP", 350L), listOf(detail.actor?.name, detail.actor?.type, detail.amountUnit))
        receipt.onUser(ReceiptAction.DownloadReceipt(event.transaction))
        session.until("the receipt's PDF") { states.any { it is ReceiptState.DownloadReceiptSuccess } }
        // A file URI always has a path, which the !! relies on.
        val file = File(android.net.Uri.parse(states.filterIsInstance<ReceiptState.DownloadReceiptSuccess>().single().receipt.uri).path!!)
        // copyOf(5) pads a shorter file with zero bytes, so a truncated file fails the comparison
        // instead of throwing.
        assertTrue(file.readBytes().copyOf(5).contentEquals("%PDF-".toByteArray()))
    }

    @Test
    fun aCashbackDonatedWithoutTheNetworkEndsInAnError() {
        val errors = mutableListOf<BaseViewModel.ExceptionData>()
        val receipt = ReceiptViewModel(session.app.appComponent, { errors += it }, SavedStateHandle())
        val id = session.store.pay(session.user, bar, 350, "Colazione").id
        // The payment is fetched while the server is still up, then retyped as CASHBACK so that
        // the donate action accepts it.
        val cashback = session.await("the payment") { receipt.activeRepository.getTransaction(id) }.copy(type = "CASHBACK")
        // the phone loses its network before the causes are asked for
        session.screens.server.stop()
        try {
            receipt.onUser(ReceiptAction.DonateCashBack(cashback))
            session.until("the error") { errors.isNotEmpty() }
        } finally {
            // The server is shared by every test in the class, so it is restarted even if the wait
            // fails.
            session.screens.server.restart()
        }
    }

    @Test
    fun theListOpenedWithoutTheNetworkEndsInAnError() {
        val errors = mutableListOf<BaseViewModel.ExceptionData>()
        // the phone loses its network before the list is opened
        session.screens.server.stop()
        try {
            // No action is sent, so the error has to come from the load that the constructor
            // starts.
            TransactionListViewModel(session.app.appComponent, { errors += it }, SavedStateHandle())
            session.until("the error") { errors.isNotEmpty() }
        } finally {
            session.screens.server.restart()
        }
    }

    @Test
    fun eachKindOfPaymentOpensItsOwnReceipt() {
        val store = session.store
        val user = session.user
        // first throws unless some shop in the store has a bnplRange, which the instalment
        // purchase needs.
        val electronics = store.shops.values.first { it.bnplRange != null }
        // Of the 30_000 purchase, 10_000 is paid now; the Settlement added next is what makes the
        // list open the instalment sheet for it.
        val purchase = store.pay(user, electronics, 30_000, "Televisore", paidNow = 10_000)
        store.settlements += Settlement(purchase.id, electronics, user, 30_000, 3, purchase.id, purchase.date)
        // The notice session is linked to a transaction added to the store and registered under
        // its id, so the list can show the transaction and the receipt can find the notice.
        val notice = NoticeSession("${user.id}-n", "${user.id}-s", user, Notice("80012345678", "301000000000000001", "Comune di Milano", 5_000, "TARI"), "PAGOPA", Instant.now())
        notice.transaction = Transaction("${user.id}-notice", user.id, "80012345678", 5_000, "TARI", Instant.now()).also { store.transactions += it }
        store.noticeSessions[notice.id] = notice
        val account = store.postalAccounts.first()
        // The slip session is given 4_000 and 150, and its transaction is 4_150, their sum.
        val slip = PostalSlipSession("${user.id}-p", user, account, null, "896", "123456789012345678", "Acqua", 4_000, 150, Instant.now())
        slip.transaction = Transaction("${user.id}-slip", user.id, account.number, 4_150, "Acqua", Instant.now()).also { store.transactions += it }
        store.postalSlips[slip.id] = slip
        // The top-up is keyed by the user's id, and its transaction is also added to the store's
        // list.
        store.mobileTopUps[user.id] = Transaction("${user.id}-topup", user.id, store.operators.first().id, 1_000, "TIM", Instant.now()).also { store.transactions += it }
        // One gift card is bought for each redeem mode. The WEB card maps to
        // GiftCardReceiptFragment and the PDF card to GiftCardPdfTransactionDialogFragment further
        // down.
        val cards = listOf("WEB", "PDF").map { mode ->
            val brand = store.giftCardBrands.first { it.country == "IT" && it.redeemMode == mode }
            // getValue throws if no shop has the brand's id. Each card wraps a real pay, so it
            // shows up in the list.
            GiftCardPurchase("${user.id}-$mode", user, brand, 2_500, "AB12-CD34", store.pay(user, store.shops.getValue(brand.id), 2_500, "Gift card ${brand.label}"))
                .also { store.giftCardPurchases += it }
        }
        val envelope = RedEnvelope("${user.id}-e", luca, user, 2_000, "Auguri", "RED", Instant.now(), Instant.now())
        envelope.transaction = store.transfer(luca, user, 2_000, "Auguri")
        // The envelope is marked OPENED after its transfer has been made.
        envelope.status = "OPENED"
        store.redEnvelopes[envelope.id] = envelope
        val plan = SavingPlan("${user.id}-plan", user, "LIQUIDITY_PLAN", "Vacanze", Instant.now()).also { store.savingPlans += it }
        // The deposit's counterpart is the plan's id, which links it to the LIQUIDITY_PLAN plan.
        val deposit = Transaction("${user.id}-deposit", user.id, plan.id, 3_000, "Vacanze", Instant.now()).also { store.transactions += it }
        // The map's order is the order of the taps. The map must list every payment the user
        // holds, because opensEach waits for the list to reach exactly this size.
        val receipts = mapOf(
            store.transfer(luca, user, 500, "Pizza").id to UserReceiptFragment::class,
            store.pay(user, bar, 350, "Colazione").id to StoreReceiptFragment::class,
            purchase.id to BnplTransactionDialogFragment::class,
            notice.transaction!!.id to PagoPaReceiptFragment::class,
            slip.transaction!!.id to PostalSlipReceiptFragment::class,
            "${user.id}-topup" to MobileTopupReceiptFragment::class,
            cards[0].transaction.id to GiftCardReceiptFragment::class,
            cards[1].transaction.id to GiftCardPdfTransactionDialogFragment::class,
            envelope.transaction!!.id to RedEnvelopeReceiptFragment::class,
            deposit.id to SavingsReceiptFragment::class,
        )
        // The titles that opensEach returns are not needed here.
        opensEach(receipts)
    }

    @Test
    fun aPurchaseInInstalmentsSheetThatTheSystemRecreatesShowsItsPaymentAgain() {
        val electronics = session.store.shops.values.first { it.bnplRange != null }
        val purchase = session.store.pay(session.user, electronics, 30_000, "Televisore", paidNow = 10_000)
        session.store.settlements += Settlement(purchase.id, electronics, session.user, 30_000, 3, purchase.id, purchase.date)
        // Frames are paused so that the activity's drawing follows the looper rather than running
        // freely.
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(TransactionListActivity::class.java).setup()
        val list = list()
        val events = session.collect(list.events)
        session.until("the list") { list.settled() && list.uiState.value.transactions.size == 1 }
        list.onUser(TransactionListAction.TransactionClicked(purchase.id))
        session.until("the tap's event") { events.isNotEmpty() }
        // The handler receives the activity itself, which is what opens the sheet in that
        // activity's fragment manager.
        TransactionEventHandler.handle((events.single() as TransactionListEvent.HandleTransactionEvent).transactionEvent, screen.get())
        session.until("the sheet") { screen.get().supportFragmentManager.fragments.any { it is BnplTransactionDialogFragment } }
        // the system ends the app in the background and restores the screen from its saved state
        val state = Bundle()
        // The state is saved before the activity is destroyed, so the bundle carries the fragment
        // manager's state, including the open sheet.
        screen.saveInstanceState(state).pause().stop().destroy()
        // setup(state) builds a new activity from the bundle, so the sheet must come back without
        // a second tap.
        val again = Robolectric.buildActivity(TransactionListActivity::class.java).setup(state).get()
        fun sheet() = again.supportFragmentManager.fragments.filterIsInstance<BnplTransactionDialogFragment>().singleOrNull()
        // The wait needs the restored sheet attached to a window and its view model reloaded with
        // the same purchase id, not just the fragment being present.
        session.until("the sheet's payment again") { sheet()?.view?.isAttachedToWindow == true && sheet()?.viewModel?.uiState?.value?.transaction?.id == purchase.id }
    }

    /** A postal slip's receipt opened with a screen's savings launcher (as the pagoPA list opens its receipts) when the phone turns: its savings start without the destroyed screen's launcher. */
    @Test
    fun aPostalSlipReceiptThatTheSystemRecreatesStartsTheSavingsWithoutTheDestroyedScreensLauncher() {
        val account = session.store.postalAccounts.first()
        val slip = PostalSlipSession("${session.user.id}-p", session.user, account, null, "896", "123456789012345678", "Acqua", 4_000, 150, Instant.now())
        slip.transaction = Transaction("${session.user.id}-slip", session.user.id, account.number, 4_150, "Acqua", Instant.now()).also { session.store.transactions += it }
        session.store.postalSlips[slip.id] = slip
        // The payment is read through the app's repository, as the screen would read it, before
        // any screen exists.
        val payment = session.await("the payment") { session.app.appComponent.activeRepository().getTransaction(slip.transaction!!.id) }
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(TransactionListActivity::class.java).create()
        // AndroidX allows registerForActivityResult only before the activity is started, so the
        // launcher is registered between create and start.
        val launcher = screen.get().registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
        screen.start().postCreate(null).resume().visible()
        // The receipt is opened with the launcher owned by this activity, and that activity is
        // destroyed below.
        ReceiptDialogs(screen.get().supportFragmentManager).openMain(screen.get(), payment, launcher)
        // The receipt is looked up by its DETAIL tag.
        session.until("the receipt") { screen.get().supportFragmentManager.findFragmentByTag("DETAIL") != null }
        val state = Bundle()
        screen.saveInstanceState(state).pause().stop().destroy()
        // This is the recreated activity. The receipt restored in it must not depend on the
        // destroyed activity's launcher.
        val again = Robolectric.buildActivity(TransactionListActivity::class.java).setup(state).get()
        session.until("the receipt's savings") { Screen(again).find("Receipt create savings") != null }
        // Each tap is expected to return null.
        Screen(again).run { assertEquals(null, tap(find("Receipt create savings")!!)) }
        session.until("the months") { Screen(again).find("Month selection 6") != null }
        Screen(again).run { assertEquals(null, tap(find("Month selection 6")!!)) }
        Screen(again).run { assertEquals(null, tap(find("Generic go on")!!)) }
        // The savings home must be started from the recreated activity, which shows the flow no
        // longer goes through the old launcher.
        assertEquals(Junction(session.app).savings.home.component, shadowOf(again).nextStartedActivity.component)
    }

    /** The list shows [receipts]' payments, and a tap on each opens its receipt's sheet; the rows' titles. */
    private fun opensEach(receipts: Map<String, KClass<*>>): List<String> {
        // Frames are paused for the same reason as in the instalment test.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(TransactionListActivity::class.java).setup().get()
        val list = list()
        val events = session.collect(list.events)
        // The count must equal the map's size exactly, so an extra or missing payment makes this
        // wait time out.
        session.until("the list") { list.settled() && list.uiState.value.transactions.size == receipts.size }
        for ((id, receipt) in receipts) {
            // The event count is taken before the tap, so that the wait below sees only the new
            // event, which events.last() then reads.
            val tapped = events.size
            list.onUser(TransactionListAction.TransactionClicked(id))
            session.until("the tap's event") { events.size > tapped }
            TransactionEventHandler.handle((events.last() as TransactionListEvent.HandleTransactionEvent).transactionEvent, activity)
            // Any fragment of the expected class satisfies the check, whether it is a dialog or
            // not.
            session.until("the receipt of $id") { activity.supportFragmentManager.fragments.any { receipt.isInstance(it) } }
            // Every open dialog is dismissed at once, so the next tap's check cannot be met by a
            // sheet still open from the previous tap.
            activity.supportFragmentManager.fragments.forEach { (it as? DialogFragment)?.dismissNow() }
        }
        return list.titles()
    }

    @Test
    fun aWithdrawalToTheIbanIsListedAsABankTransferWithItsReceipt() {
        // The withdrawal needs an IBAN on the user before it is sent.
        session.addIban()
        val errors = mutableListOf<BaseViewModel.ExceptionData>()
        val withdraw = WithdrawMoneyViewModel(session.app.appComponent, { errors += it }, SavedStateHandle())
        val states = session.collect(withdraw.uiData)
        withdraw.onViewCreated(PaymentInfo(PaymentType.Withdraw, PaymentOptions(), PaymentData(session.user.id, "", "", null, null)))
        // emit can suspend, so it runs inside runBlocking.
        runBlocking { withdraw.uiAction.emit(PaymentAction.SendPayment(2_000, Location("network"))) }
        // The wait ends on success or on an error. If an error came first, single() below fails
        // the test.
        session.until("the withdrawal") { states.any { it is PaymentState.PaymentDone } || errors.isNotEmpty() }
        val done = states.filterIsInstance<PaymentState.PaymentDone>().single().paymentResponse
        val titles = opensEach(mapOf(done.id!! to GenericReceiptFragment::class))
        // The single row is expected to be titled with the bank-transfer-out string.
        assertEquals(listOf(session.app.getString(com.ralvivel.consumer.resources.R.string.transaction_bank_out)), titles)
    }

    @Test
    fun aFlexbenConversionIsListedWithItsFlexbenSheet() {
        giveFlexben(session.user, session.store.employers.first())
        // The product id and type reach the view model through the SavedStateHandle, as navigation
        // arguments would.
        val payment = FlexbenPaymentViewModel(session.app.appComponent, session.screens::fail,
            SavedStateHandle(mapOf("productId" to "flexben-fringe", "productType" to FlexbenProduct.Type.CONVERSION_TO_FRINGE)))
        val events = session.collect(payment.events)
        session.until("the credit") { payment.uiState.value.credit != null }
        "50".forEach { payment.onUser(NewPaymentAction.KeypadButtonPressed(KeypadButtonType.Number(it.digitToInt()))) }
        // The keypad has just entered 5 then 0 as two separate digit presses.
        payment.onUser(FlexbenPaymentAction.PayButtonPressed)
        session.until("the conversion") { events.isNotEmpty() }
        // The conversion shows up as the user's latest flexben move, and that move's id is what
        // the list row is tapped by.
        opensEach(mapOf(session.user.flexben!!.moves.last().id to FlexbenTransactionDialogFragment::class))
        assertEquals(12_550L, session.user.balanceWallet)
    }

    @Test
    fun thisMonthsTransactionsAreExportedAsAPdfAndAPeriodOverAYearIsRefused() {
        session.store.transfer(luca, session.user, 1_000, "Regalo")
        val export = ExportTransactionsViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val events = session.collect(export.events)
        // A month period is selected before the tap, because the export reads the selected period.
        export.onUser(ExportTransactionsAction.SelectExportPeriod(ExportPeriod.Month()))
        export.onUser(ExportTransactionsAction.ExportTransactionsTapped)
        session.until("the statement") { events.any { it is ExportTransactionsEvent.OpenDocumentViewer } }
        val file = events.filterIsInstance<ExportTransactionsEvent.OpenDocumentViewer>().single().file
        assertTrue(file.readBytes().copyOf(5).contentEquals("%PDF-".toByteArray()))
        // One statement is recorded for the successful export.
        assertEquals(1, session.user.statements.size)

        val refused = mutableListOf<Throwable>()
        // This view model's failures are collected, because the refused export is expected to
        // reach the error handler.
        val tooLong = ExportTransactionsViewModel(session.app.appComponent, { refused += it.exception }, SavedStateHandle())
        session.collect(tooLong.events)
        // A period of two years is longer than the single year the export allows.
        tooLong.onUser(ExportTransactionsAction.SelectExportPeriod(ExportPeriod.Custom(LocalDate.now().minusYears(2), LocalDate.now())))
        tooLong.onUser(ExportTransactionsAction.ExportTransactionsTapped)
        session.until("the refusal") { refused.isNotEmpty() }
        // The failure must be an ApiError whose wltInfo code is 36. The cast fails the test if any
        // other error arrives.
        assertEquals(36, (refused.single() as ApiError).wltInfo?.code)
        assertEquals(null, tooLong.uiState.value.visibleBottomSheetType)
        // The refused export records nothing, so the count is still the 1 from the first export.
        assertEquals(1, session.user.statements.size)
    }

    @Test
    fun aYearWithAMoneyMarketFundIsCertifiedAndAUserWithoutOneHasNoYears() {
        val none = DocumentsInvestViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val loads = session.collect(none.uiState)
        // The wait needs loading to have been true and then false, so the empty range is read
        // after the request rather than before it.
        session.until("the years asked") { loads.any { it.isLoading } && !loads.last().isLoading }
        assertEquals(emptyList<Int>(), none.uiState.value.range)

        // A fund with a 5_000 deposit is expected to make the current year available for a
        // certificate.
        val fund = SavingPlan("${session.user.id}-fund", session.user, "MONEY_MARKET_FUND", "Conto interessi", Instant.now())
        fund.amount = 5_000
        fund.moves += SavingMove("${fund.id}-1", "DEPOSIT", 5_000, "WALLET", Instant.now())
        session.store.savingPlans += fund
        val documents = DocumentsInvestViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val events = session.collect(documents.events)
        val year = LocalDate.now().year
        session.until("the certified years") { documents.uiState.value.range.isNotEmpty() }
        assertEquals(listOf(year), documents.uiState.value.range)
        documents.onUser(DocumentsAverageInvestAction.DownloadClicked(year))
        session.until("the certificate") { events.isNotEmpty() }
        val file = (events.single() as DocumentsAverageInvestEvent.OpenDocumentViewer).file
        assertTrue(file.readBytes().copyOf(5).contentEquals("%PDF-".toByteArray()))
        // Downloading the certificate records one export for the user.
        assertEquals(1, session.user.exports.size)
    }

    @Test
    fun theInvestDocumentsListTheTwoMostRecentYears() {
        // The fund starts 800 days ago, so it spans at least three calendar years, yet only the
        // two most recent are expected.
        val fund = SavingPlan("${session.user.id}-fund", session.user, "MONEY_MARKET_FUND", "Conto interessi", Instant.now().minus(Duration.ofDays(800)))
        fund.amount = 5_000
        session.store.savingPlans += fund
        // frames come with the clock, as in the start
        ShadowChoreographer.setPaused(true)
        // Each frame advances 16 ms of the clock.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // screenState reads the texts of the top activity, and gives empty text when no activity
        // is open.
        val device = Device(session.app).also { d -> d.screenState = { d.top?.let { Screen(it).texts() }.orEmpty() } }
        // The extra opens DocumentsActivity directly at its invest destination.
        device.open(Intent(session.app, DocumentsActivity::class.java).putExtra("ARG_START_DESTINATION", "AVERAGE_INVEST_DESTINATION"))
        val invest = session.app.getString(com.ralvivel.consumer.resources.R.string.generic_ralvivel_invest)
        val year = LocalDate.now().year
        // Year rows are picked out by the invest label followed by a space, and are kept in screen
        // order.
        fun years() = Screen(device.top!!).texts().lines().filter { it.startsWith("$invest ") }
        session.until("the certified years") { years().isNotEmpty() }
        // Order matters: the current year is expected before the previous one.
        assertEquals(listOf("$invest $year", "$invest ${year - 1}"), years())
    }

    @Test
    fun theReaderShowsTheStatementsPageAndAFileThatIsNoPdfAsAnError() {
        val app = session.app
        val statement = File(app.filesDir, "statement.pdf").apply { writeBytes(pdf("Account statement")) }
        val reader = Robolectric.buildActivity(ExportTransactionPdfReaderActivity::class.java,
            ExportTransactionPdfReaderActivity.newIntent(app, statement, "Statement")).setup().get()
        val pages = reader.findViewById<RecyclerView>(R.id.pages)!!
        // The statement written with pdf is expected to render as one page.
        assertEquals(1, pages.adapter?.itemCount)
        assertEquals("Statement", reader.findViewById<Toolbar>(R.id.toolbar)!!.title)
        // A readable PDF must open without any dialog.
        assertEquals(null, ShadowDialog.getLatestDialog())

        // The file keeps its .pdf name but holds plain text, so only its content can make it fail.
        val broken = File(app.filesDir, "broken.pdf").apply { writeText("not a PDF") }
        // This intent has no title, unlike the statement's.
        Robolectric.buildActivity(ExportTransactionPdfReaderActivity::class.java, ExportTransactionPdfReaderActivity.newIntent(app, broken)).setup()
        // getLatestDialog is null if no dialog was shown, so a missing error dialog fails here
        // with an exception.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theReceiptReaderOpenedWithAFilesUriShowsItsPage() {
        val app = session.app
        val receipt = File(app.filesDir, "receipt.pdf").apply { writeBytes(pdf("Receipt")) }
        // Uri.fromFile gives a file scheme URI, the form this reader is opened with here.
        val reader = Robolectric.buildActivity(ReceiptPdfReaderActivity::class.java,
            ReceiptPdfReaderActivity.newIntent(app, android.net.Uri.fromFile(receipt))).setup().get()
        assertEquals(1, reader.findViewById<RecyclerView>(R.id.pages)!!.adapter?.itemCount)
    }

    companion object {
        /**
         * Runs once before any test in the class, so all sessions share one back end.
         */
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
