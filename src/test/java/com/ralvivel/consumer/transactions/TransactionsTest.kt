package com.ralvivel.consumer.transactions

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.consumer.transactions.presentation.TransactionListViewModel
import com.ralvivel.consumer.transactions.presentation.export.ExportTransactionsViewModel
import com.ralvivel.consumer.transactions.presentation.export.models.ExportPeriod
import com.ralvivel.consumer.transactions.presentation.export.models.ExportTransactionsAction
import com.ralvivel.consumer.transactions.presentation.export.models.ExportTransactionsEvent
import com.ralvivel.consumer.transactions.presentation.model.TransactionCategory
import com.ralvivel.consumer.transactions.presentation.model.TransactionDirection
import com.ralvivel.consumer.transactions.presentation.model.TransactionEvent
import com.ralvivel.consumer.transactions.presentation.model.TransactionFilters
import com.ralvivel.consumer.transactions.presentation.model.TransactionListAction
import com.ralvivel.consumer.transactions.presentation.model.TransactionListEvent
import com.ralvivel.customer.receipts.ReceiptViewModel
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

/** The transactions list, a receipt and the export, for a user whose payments the stand-in server holds. */
@RunWith(RobolectricTestRunner::class)
class TransactionsTest {
    private val session = SignedInUser()
    private val luca = session.store.userByPhone("+393339876543")!!
    private val bar = session.store.shops.values.first { it.name == "Bar Centrale" }

    @After
    fun close() = session.close()

    private fun list() = TransactionListViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())

    private fun TransactionListViewModel.titles() = uiState.value.transactions.map { it.title }

    private fun TransactionListViewModel.settled() = uiState.value.run { !isLoading && !isLoadingMore && !isLoadingFilters }

    @Test
    fun theListPagesThenSearchesAndFilters() {
        repeat(22) { session.store.transfer(luca, session.user, 100L + it, "Rimborso $it") }
        session.store.pay(session.user, bar, 350, "Colazione")
        val list = list()
        session.until("the first page") { list.settled() && list.titles().size == 20 }
        assertEquals("Bar Centrale", list.titles().first())
        list.onUser(TransactionListAction.ListEndReached)
        session.until("the second page") { list.settled() && list.titles().size == 23 }
        assertEquals(false, list.uiState.value.canLoadMore)

        list.onUser(TransactionListAction.SearchQueryUpdated("colazione"))
        session.until("the search's result") { list.titles() == listOf("Bar Centrale") }
        list.onUser(TransactionListAction.SearchQueryUpdated(""))

        list.onUser(TransactionListAction.FiltersUpdated(TransactionFilters(direction = TransactionDirection.OUTGOING)))
        session.until("the outgoing payments") { list.settled() && list.titles() == listOf("Bar Centrale") }
        list.onUser(TransactionListAction.FiltersUpdated(TransactionFilters(categories = listOf(TransactionCategory.CONTACTS))))
        session.until("the payments of contacts") { list.settled() && list.titles().size == 20 }
        list.onUser(TransactionListAction.ListEndReached)
        session.until("their second page") { list.settled() && list.titles().size == 22 }
        assertTrue(list.titles().all { it == luca.phone })
        list.onUser(TransactionListAction.FiltersUpdated(TransactionFilters(categories = listOf(TransactionCategory.PAY_IN_3))))
        session.until("no purchase in instalments") { list.settled() && list.titles().isEmpty() && !list.uiState.value.canLoadMore }
    }

    @Test
    fun aShopPaymentTappedOpensItsReceiptAndItsPdf() {
        session.store.pay(session.user, bar, 350, "Colazione")
        val list = list()
        val events = session.collect(list.events)
        session.until("the list") { list.settled() && list.titles().isNotEmpty() }
        list.onUser(TransactionListAction.TransactionClicked(list.uiState.value.transactions.single().id))
        session.until("the tap's event") { events.isNotEmpty() }
        val event = (events.single() as TransactionListEvent.HandleTransactionEvent).transactionEvent as TransactionEvent.ShowReceiptDialog

        val receipt = ReceiptViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val states = session.collect(receipt.state)
        receipt.onUser(ReceiptAction.GetTransactionDetail(event.transaction))
        session.until("the receipt's detail") { states.any { it is ReceiptState.SetTransactionData } }
        val detail = states.filterIsInstance<ReceiptState.SetTransactionData>().single().transaction
        assertEquals(listOf("Bar Centrale", "SHOP", 350L), listOf(detail.actor?.name, detail.actor?.type, detail.amountUnit))
        receipt.onUser(ReceiptAction.DownloadReceipt(event.transaction))
        session.until("the receipt's PDF") { states.any { it is ReceiptState.DownloadReceiptSuccess } }
        val file = File(android.net.Uri.parse(states.filterIsInstance<ReceiptState.DownloadReceiptSuccess>().single().receipt.uri).path!!)
        assertTrue(file.readBytes().copyOf(5).contentEquals("%PDF-".toByteArray()))
    }

    @Test
    fun thisMonthsTransactionsAreExportedAsAPdfAndAPeriodOverAYearIsRefused() {
        session.store.transfer(luca, session.user, 1_000, "Regalo")
        val export = ExportTransactionsViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val events = session.collect(export.events)
        export.onUser(ExportTransactionsAction.SelectExportPeriod(ExportPeriod.Month()))
        export.onUser(ExportTransactionsAction.ExportTransactionsTapped)
        session.until("the statement") { events.any { it is ExportTransactionsEvent.OpenDocumentViewer } }
        val file = events.filterIsInstance<ExportTransactionsEvent.OpenDocumentViewer>().single().file
        assertTrue(file.readBytes().copyOf(5).contentEquals("%PDF-".toByteArray()))
        assertEquals(1, session.user.statements.size)

        val refused = mutableListOf<Throwable>()
        val tooLong = ExportTransactionsViewModel(session.app.appComponent, { refused += it.exception }, SavedStateHandle())
        session.collect(tooLong.events)
        tooLong.onUser(ExportTransactionsAction.SelectExportPeriod(ExportPeriod.Custom(LocalDate.now().minusYears(2), LocalDate.now())))
        tooLong.onUser(ExportTransactionsAction.ExportTransactionsTapped)
        session.until("the refusal") { refused.isNotEmpty() }
        assertEquals(36, (refused.single() as ApiError).wltInfo?.code)
        assertEquals(null, tooLong.uiState.value.visibleBottomSheetType)
        assertEquals(1, session.user.statements.size)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
