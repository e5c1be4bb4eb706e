/*
 * Drives a bottom sheet for one buy-now-pay-later transaction by turning user actions into UI
 * state changes and one-off events. InitTransaction has to come first. It stores the raw
 * Transaction and its BnplTransaction mapping, and the share, receipt, cancel and split actions
 * read one or the other. Loading flags live in a single StateFlow. Results such as a written
 * receipt file, a canceled transaction or a store's payment info are sent once through a Channel
 * exposed as a Flow. Repository and download work goes through the base class's run helper on
 * viewModelScope, with an error callback that in most branches forwards to the activity's error
 * handler.
 */
package com.ralvivel.consumer.transactions.presentation.detail.bnpl

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.bnpl.api.models.BnplTransaction
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.payment.Receipt
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.payment.domain.toStore
import com.ralvivel.consumer.transactions.di.DaggerTransactionsComponent
import com.ralvivel.consumer.transactions.presentation.toBnplTransaction
import com.ralvivel.consumer.transactions.presentation.detail.bnpl.model.BnplTransactionBottomSheetAction
import com.ralvivel.consumer.transactions.presentation.detail.bnpl.model.BnplTransactionBottomSheetEvent
import com.ralvivel.consumer.transactions.presentation.detail.bnpl.model.BnplTransactionState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.active.formatAddressCitySingleLine
import com.ralvivel.customer.utils.toFormattedString
import com.ralvivel.consumer.resources.R
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class BnplTransactionViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * Lazy, so the application context is fetched only on first use, by the address formatting or
     * the receipt file writes.
     */
    private val appContext: Context by lazy { applicationComponent.applicationContext() }

    // Source transaction, used for the split payment amount and the cancel event
    private var transaction: Transaction? = null

    /**
     * Filled by the Dagger injection in init, since the class is not constructor-injected, so
     * reading it earlier would throw.
     */
    @Inject lateinit var activeRepository: ActiveRepository

    init {
        DaggerTransactionsComponent.factory()
            .create(applicationComponent).inject(this)
    }

    /**
     * Holds the mapped transaction, settlement id and the two loading flags; every change goes
     * through update on a copy.
     */
    private val _uiState = MutableStateFlow(BnplTransactionState())
    val uiState: StateFlow<BnplTransactionState> = _uiState.asStateFlow()

    /**
     * A default Channel suspends each send until a collector takes the event, and receiveAsFlow
     * hands each event to a single collector.
     */
    private val _events = Channel<BnplTransactionBottomSheetEvent>()
    val events: Flow<BnplTransactionBottomSheetEvent> = _events.receiveAsFlow()

    fun onUser(action: BnplTransactionBottomSheetAction) {
        when (action) {
            is BnplTransactionBottomSheetAction.InitTransaction -> {
                transaction = action.transaction
                // A null transaction in the action maps to null, which clears the shown
                // transaction and leaves settlementId as an empty string.
                val bnplTransaction = action.transaction?.toBnplTransaction()
                _uiState.update { currentState ->
                    currentState.copy(
                        transaction = bnplTransaction,
                        settlementId = bnplTransaction?.bnplDetails?.settlement?.id.orEmpty()
                    )
                }
            }
            is BnplTransactionBottomSheetAction.ShareButtonPressed -> {
                // The flag is raised before the download starts; the success and error paths of
                // shareReceipt are what lower it again.
                _uiState.update { currentState ->
                    currentState.copy(shareIsLoading = true)
                }
                _uiState.value.transaction?.let {
                    shareTransaction(it)
                }
                Unit
            }
            is BnplTransactionBottomSheetAction.ShowReceiptPressed -> {
                _uiState.update { currentState ->
                    currentState.copy(receiptIsLoading = true)
                }
                _uiState.value.transaction?.let {
                    showPaymentReceipt(it)
                }
                Unit
            }
            is BnplTransactionBottomSheetAction.CancelTransaction -> {
                // The cancel call uses the id from the mapped state, while the event carries the
                // raw transaction; with neither set, nothing is sent.
                run(
                    viewModelScope,
                    {
                        // If cancelPayment throws, the block stops here, so TransactionCanceled is
                        // sent only after the repository call returns.
                        _uiState.value.transaction?.id?.let { activeRepository.cancelPayment(it) }
                        transaction?.let {
                            _events.send(BnplTransactionBottomSheetEvent.TransactionCanceled(it))
                        }
                    },
                    { e -> activityErrorHandler(ExceptionData(e)) }
                )
            }
            is BnplTransactionBottomSheetAction.SplitPayment -> {
                // A null requested amount or a missing transaction sends no SplitPayment event at
                // all.
                transaction?.requestedAmountUnit?.let {
                    run(
                        viewModelScope,
                        {
                            _events.send(BnplTransactionBottomSheetEvent.SplitPayment(it))
                        }
                    )
                }
            }
            is BnplTransactionBottomSheetAction.DownloadStore -> run(
                viewModelScope,
                {
                    // The repository store is converted with toStore and then wrapped as store
                    // payment info before being emitted.
                    val store = activeRepository.getStore(action.storeId)
                    _events.send(
                        BnplTransactionBottomSheetEvent.StoreDownloaded(
                            getPaymentInfo(store.toStore())
                        )
                    )
                },
                { e -> activityErrorHandler(ExceptionData(e)) }
            )
        }
    }

    /**
     * Null store id and name become empty strings; the store is passed twice and its id is reused
     * as the last field. No caller here passes isForbiddenForUnderage, so it stays null.
     */
    private fun getPaymentInfo(store: Store, isForbiddenForUnderage: Boolean? = null): PaymentInfo {
        val data = PaymentData(
            store.id.orEmpty(),
            store.name.orEmpty(),
            null,
            store.imageUrl,
            store,
            store,
            store.id.orEmpty()
        ).apply { description = store.formatAddressCitySingleLine(appContext).orEmpty() }
        return PaymentInfo(
            type = PaymentType.Store,
            options = PaymentOptions(
                availabilityOverride = store.availabilityOverride,
                isForbiddenForUnderage = isForbiddenForUnderage
            ),
            data = data
        )
    }

    /**
     * Wraps shareReceipt in its own run so that an error escaping it also lowers shareIsLoading.
     */
    private fun shareTransaction(transaction: BnplTransaction) = run(
        viewModelScope,
        {
            shareReceipt(transaction)
        },
        { e ->
            _uiState.update { currentState -> currentState.copy(shareIsLoading = false) }
            activityErrorHandler(ExceptionData(e))
        }
    )

    /**
     * Same wrapper pattern as shareTransaction, but for receiptIsLoading and openReceipt.
     */
    private fun showPaymentReceipt(transaction: BnplTransaction) = run(
        viewModelScope,
        {
            openReceipt(transaction)
        },
        { e ->
            _uiState.update { currentState -> currentState.copy(receiptIsLoading = false) }
            activityErrorHandler(ExceptionData(e))
        }
    )

    private fun shareReceipt(transaction: BnplTransaction) = run(
        viewModelScope,
        {
            // Two steps: the repository resolves a receipt URL for the transaction id, then the
            // PDF bytes are downloaded from that URL.
            val receiptUrl = activeRepository.getPaymentReceiptUrl(transaction.id)
            val response = RalvivelBucket.getReceiptPdfFileCoroutine(receiptUrl.url)
            // The title combines the lowercased enum name of the source type (empty when missing)
            // with the formatted insert date.
            val fileName = appContext.getString(
                R.string.transaction_receipt_file_title,
                transaction.bnplDetails?.source?.type?.name?.lowercase().orEmpty(),
                transaction.insertDate?.toFormattedString()
            )

            // Written to app-private filesDir as the title plus .pdf; FileOutputStream truncates,
            // so the same title overwrites the previous file.
            File(appContext.filesDir, "$fileName.pdf").also { file ->
                FileOutputStream(file).use { stream ->
                    stream.write(response.body()?.bytes())
                }
            }.let {
                // The flag drops only after the file is fully written and closed by use, just
                // before the File and its title are emitted.
                _uiState.update { currentState -> currentState.copy(shareIsLoading = false) }
                _events.send(BnplTransactionBottomSheetEvent.ReceiptDownloaded(it, fileName))
            }
        },
        { e ->
            _uiState.update { currentState -> currentState.copy(shareIsLoading = false) }
            activityErrorHandler(ExceptionData(e))
        }
    )

    private fun openReceipt(transaction: BnplTransaction) = run(
        viewModelScope,
        {
            val receiptUrl = activeRepository.getPaymentReceiptUrl(transaction.id)
            val response = RalvivelBucket.getReceiptPdfFileCoroutine(receiptUrl.url)
            val fileName = appContext.getString(
                R.string.transaction_receipt_file_title,
                transaction.bnplDetails?.source?.type?.name?.lowercase().orEmpty(),
                transaction.insertDate?.toFormattedString()
            )

            File(appContext.filesDir, "$fileName.pdf").also { file ->
                FileOutputStream(file).use { stream ->
                    stream.write(response.body()?.bytes())
                }
            }.let {
                _uiState.update { currentState -> currentState.copy(receiptIsLoading = false) }
                // Uri.fromFile yields a file scheme URI string for the written PDF, which the
                // Receipt carries together with the title.
                Receipt(Uri.fromFile(it).toString(), fileName).let { receipt ->
                    _events.send(BnplTransactionBottomSheetEvent.ShowReceipt(receipt))
                }
            }
        },
        { e ->
            _uiState.update { currentState -> currentState.copy(receiptIsLoading = false) }
            activityErrorHandler(ExceptionData(e))
        }
    )
}
