/*
 * Drives a gift card transaction detail screen. At creation it decodes the transaction passed as
 * JSON in saved state, reloads it from the payment repository and publishes it through a StateFlow
 * together with activation and expiry flags. Screen actions come in through onUser and lead to one
 * of three things: a generated gift card (a downloaded PDF or a link), a shared receipt file or a
 * displayed receipt. Downloaded PDFs are written to the app's files directory and handed back as
 * one-shot events over a Channel. Each action sets its own loading flag in the state while it
 * works.
 */
package com.ralvivel.consumer.transactions.presentation.detail.gift_card

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.base.BaseViewModel.ExceptionData
import com.ralvivel.consumer.extensions.isPdfUrl
import com.ralvivel.consumer.models.payment.Receipt
import com.ralvivel.consumer.payment.domain.PaymentRepository
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.transactions.di.DaggerTransactionsComponent
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.model.GiftCardPdfTransactionAction
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.model.GiftCardPdfTransactionAction.GenerateGiftCardClicked
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.model.GiftCardPdfTransactionAction.ShareGiftCardClicked
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.model.GiftCardPdfTransactionAction.ShowReceiptGiftCardClicked
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.model.GiftCardPdfTransactionEvent
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.model.GiftCardPdfTransactionEvent.Dismiss
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.model.GiftCardPdfTransactionEvent.DownloadReceiptSuccess
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.model.GiftCardPdfTransactionEvent.LinkGenerated
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.model.GiftCardPdfTransactionEvent.ReceiptGenerated
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.model.GiftCardPdfTransactionEvent.ShareReceipt
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.model.GiftCardTransactionState
import com.ralvivel.consumer.transactions.presentation.toGiftCardTransactionDetailUI
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.giftcards.api.GiftCardsRepository
import com.ralvivel.shared.giftcards.ui.models.GiftCardTransactionDetailUI
import de.greenrobot.common.io.FileUtils
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * The error handler is passed to BaseViewModel and is also called directly by the action error
 * blocks below.
 */
class GiftCardPdfTransactionViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * These three repositories are filled by the Dagger injection in init and must not be read
     * before it runs.
     */
    @Inject
    lateinit var giftCardsRepository: GiftCardsRepository

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var paymentRepository: PaymentRepository

    private val _uiState = MutableStateFlow(GiftCardTransactionState())
    val uiState = _uiState.asStateFlow()

    /**
     * A Channel created with no capacity has no buffer, so each send suspends until the screen
     * collects. receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<GiftCardPdfTransactionEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Property initializers run in declaration order before init, so this value is ready there. A
     * missing argument gives null, and malformed JSON makes decodeFromString throw inside the
     * constructor.
     */
    private val transaction =
        savedStateHandle.get<String>("ARG_TRANSACTION")?.let { transaction ->
            Json.decodeFromString<GiftCardTransactionDetailUI>(transaction)
        }

    init {
        // Injection must come first because getTransactionDetails uses paymentRepository straight
        // away.
        DaggerTransactionsComponent.factory().create(applicationComponent).inject(this)

        if (transaction == null) {
            // Dismiss is sent from a coroutine because send suspends until the screen starts
            // collecting events.
            viewModelScope.launch {
                _events.send(Dismiss)
            }
        } else {
            getTransactionDetails(transaction)
        }
    }

    fun onUser(action: GiftCardPdfTransactionAction) {
        when (action) {
            is ShowReceiptGiftCardClicked -> showPaymentReceipt(action.transaction)
            is GenerateGiftCardClicked -> generateGiftCard(action.transaction)
            is ShareGiftCardClicked -> shareGiftCard(action.transaction)
        }
    }

    private fun generateGiftCard(transaction: GiftCardTransactionDetailUI) {
        // Spaces and every other character that is not a letter or digit become underscores, so
        // "Gift Card €50" becomes "Gift_Card__50" for the file name.
        val fixedName = transaction.name.replace(" ", "_").replace(
            "[^A-Za-z\\d]".toRegex(),
            "_"
        )

        // The second block resets the loading flag and passes the value it receives to
        // activityErrorHandler, wrapped in ExceptionData.
        run(viewModelScope, {
            _uiState.update { it.copy(isLoadingGiftCardDetails = true) }

            val selectedCountry = activeRepository.getSelectedCountry()
            // A missing topUpId is sent as an empty string. A null link ends the block through
            // return@run.
            val link = giftCardsRepository.redeemPdfGiftCardPurchase(
                transaction.topUpId ?: "",
                selectedCountry
            ) ?: return@run
            link.let {
                // PDF gift cards are downloaded and stored locally, links are handed over as they are
                if (_uiState.value.transaction?.redeemMode?.name == "PDF" || link.isPdfUrl()) {
                    val bitmap = RalvivelBucket.getReceiptPdfFileCoroutine(it)

                    val fileName = applicationComponent.applicationContext()
                        .getString(R.string.transaction_receipt_file_title, fixedName, transaction.formattedDateTime)
                    val file =
                        File(applicationComponent.applicationContext().filesDir, "$fileName.pdf")

                    // When the download has no body, null is passed as the bytes.
                    FileUtils.writeBytes(file, bitmap.body()?.bytes())

                    val receipt = Receipt(
                        Uri.fromFile(file).toString(),
                        fileName
                    )

                    _events.send(ReceiptGenerated(receipt, transaction.id))
                } else if (_uiState.value.transaction?.redeemMode?.name == "LINK") {
                    _events.send(LinkGenerated(it, transaction.id))
                }
            }

            _uiState.update { it.copy(isLoadingGiftCardDetails = false) }
        }, {
            _uiState.update { state -> state.copy(isLoadingGiftCardDetails = false) }
            activityErrorHandler(ExceptionData(it))
        })
    }

    private fun shareGiftCard(transaction: GiftCardTransactionDetailUI) {
        run(viewModelScope, {
            _uiState.update { it.copy(isLoadingShare = true) }
            // The flag is cleared before sending, so the spinner stops even while send waits for a
            // collector.
            val (file, fileNameStr) = downloadReceipt(transaction)
            _uiState.update { it.copy(isLoadingShare = false) }
            _events.send(ShareReceipt(file, fileNameStr))
        }, {
            _uiState.update { state -> state.copy(isLoadingShare = false) }
            activityErrorHandler(ExceptionData(it))
        })
    }

    private fun showPaymentReceipt(transaction: GiftCardTransactionDetailUI) {
        run(viewModelScope, {
            _uiState.update { it.copy(isLoadingReceipt = true) }
            val (file, fileName) = downloadReceipt(transaction)
            _uiState.update { it.copy(isLoadingReceipt = false) }

            val receipt = Receipt(
                Uri.fromFile(file).toString(),
                fileName
            )
            _events.send(DownloadReceiptSuccess(receipt))
        }, {
            _uiState.update { state -> state.copy(isLoadingReceipt = false) }
            activityErrorHandler(ExceptionData(it))
        })
    }

    private fun getTransactionDetails(transaction: GiftCardTransactionDetailUI) {
        run(viewModelScope, {
            // Only the outer call has a fallback block. That block replaces the state's
            // transaction with the decoded argument.
            run(viewModelScope, {
                _uiState.update { it.copy(isLoading = true) }
                val receipt = paymentRepository.getTransaction(transaction.id)
                val ui = receipt.toGiftCardTransactionDetailUI()
                // The expiry is compared with the current time. An expiration in the past gives
                // isExpired true, and a missing date gives false.
                val isExpired = ui.expirationDate?.let {
                    Date(it) < Date()
                } ?: false

                // Example: a LINK card with urlGenerationRequired false that has not expired gets
                // isActivated true. The same card with urlGenerationRequired true gets false. A
                // null redeemMode also falls into the else branch.
                val canGenerate = when (ui.redeemMode?.name) {
                    "PDF" -> {
                        // The PDF case checks the expirationDate of the passed-in argument, not
                        // the loaded one. A PDF card whose argument carries any expiration date
                        // stays not activated.
                        transaction.expirationDate == null && !isExpired
                    }
                    else -> {
                        ui.urlGenerationRequired.not() && !isExpired
                    }
                }

                _uiState.update {
                    it.copy(
                        transaction = ui,
                        isLoading = false,
                        isActivated = canGenerate,
                        isExpired = isExpired
                    )
                }
            })
        }, {
            // If loading fails, the passed-in transaction is shown instead. isActivated and
            // isExpired keep their state defaults.
            _uiState.update { it.copy(transaction = transaction, isLoading = false) }
        })
    }

    private suspend fun downloadReceipt(
        transaction: GiftCardTransactionDetailUI
    ): Pair<File, String> {
        val fixedName = transaction.name.replace(" ", "_").replace(
            "[^A-Za-z\\d]".toRegex(),
            "_"
        )
        // The receipt PDF is fetched from the URL the active repository returns for this
        // transaction id.
        val url = activeRepository.getPaymentReceiptUrl(transaction.id)
        val bitmap = RalvivelBucket.getReceiptPdfFileCoroutine(url.url)
        val fileName = applicationComponent.applicationContext()
            .getString(R.string.transaction_receipt_file_title, fixedName, transaction.formattedDateTime)
        // The name and folder are built exactly as in generateGiftCard, so a receipt and a gift
        // card PDF for the same transaction name and date end up at the same path.
        val file = File(applicationComponent.applicationContext().filesDir, "$fileName.pdf")

        FileUtils.writeBytes(file, bitmap.body()?.bytes())
        return Pair(file, fileName)
    }
}
