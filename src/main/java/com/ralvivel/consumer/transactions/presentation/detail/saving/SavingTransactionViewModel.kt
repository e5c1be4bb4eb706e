/*
 * Drives a detail screen for one saving transaction that arrives as JSON in the saved state. On
 * creation it injects its repositories. It then either asks the screen to dismiss, when no
 * transaction was passed, or loads the full detail with bank account data into uiState. onUser
 * records analytics and emits one-off navigation events through a channel, or downloads the
 * receipt PDF and hands the file to the screen. The screen renders from uiState and navigates from
 * events.
 */
package com.ralvivel.consumer.transactions.presentation.detail.saving

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.payment.domain.PaymentRepository
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.shared.invest.api.model.InvestTransactionDetail
import com.ralvivel.consumer.transactions.di.DaggerTransactionsComponent
import com.ralvivel.consumer.transactions.presentation.TransactionsAnalytics
import com.ralvivel.consumer.transactions.presentation.toInvestTransactionDetail
import com.ralvivel.consumer.transactions.presentation.detail.saving.model.SavingTransactionAction
import com.ralvivel.consumer.transactions.presentation.detail.saving.model.SavingTransactionEvent
import com.ralvivel.consumer.transactions.presentation.detail.saving.model.SavingTransactionState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.utils.toFormattedString
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.savings.api.SavingsRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class SavingTransactionViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * State changes go only through update, which applies each copy atomically, so the loading and
     * receipt coroutines don't overwrite each other's fields.
     */
    private val _uiState: MutableStateFlow<SavingTransactionState> = MutableStateFlow(SavingTransactionState())
    val uiState: StateFlow<SavingTransactionState> = _uiState.asStateFlow()
    /**
     * Channel() has no buffer: each send suspends until a collector receives it, so every send
     * runs inside a coroutine. receiveAsFlow hands each event to one collector without replaying
     * it.
     */
    private val _events: Channel<SavingTransactionEvent> = Channel()
    val events: Flow<SavingTransactionEvent> = _events.receiveAsFlow()

    @Inject
    lateinit var analytics: TransactionsAnalytics

    @Inject
    lateinit var savingsRepository: SavingsRepository

    @Inject
    lateinit var paymentRepository: PaymentRepository

    @Inject
    lateinit var activeRepository: ActiveRepository

    private val appContext: Context by lazy { applicationComponent.applicationContext() }
    /**
     * Decoded once at construction; a missing ARG_TRANSACTION entry gives null, which init turns
     * into a Dismiss event.
     */
    private val transaction: InvestTransactionDetail? =
        savedStateHandle.get<String>("ARG_TRANSACTION")?.let {
            Json.decodeFromString(InvestTransactionDetail.serializer(), it)
        }

    init {
        // Injection must come before getTransactionDetails, because that uses the lateinit
        // repositories; reading one earlier throws UninitializedPropertyAccessException.
        DaggerTransactionsComponent.factory()
            .create(applicationComponent)
            .inject(this)

        if (transaction == null) {
            viewModelScope.launch {
                _events.send(SavingTransactionEvent.Dismiss)
            }
        } else {
            getTransactionDetails(transaction)
        }
    }

    /**
     * LearnMore and CapitalGainTax share the FAQ destination and differ only in their analytics
     * label. The receipt download uses the transaction carried by the action, not the one from
     * saved state.
     */
    fun onUser(action: SavingTransactionAction) {
        when (action) {
            is SavingTransactionAction.LearnMoreClicked -> {
                analytics.trackInvestCapitalGainsInfo(
                    OriginPage.PROFILE,
                    ComponentLabel.LEARN_MORE,
                )
                run(viewModelScope) {
                    _events.send(SavingTransactionEvent.NavigateToFaq)
                }
            }

            is SavingTransactionAction.CapitalGainTaxClicked -> {
                analytics.trackInvestCapitalGainsInfo(
                    OriginPage.PROFILE,
                    ComponentLabel.CAPITAL_GAINS_TAX,
                )
                run(viewModelScope) {
                    _events.send(SavingTransactionEvent.NavigateToFaq)
                }
            }

            is SavingTransactionAction.MultipleTransactionsClicked -> run(viewModelScope) {
                analytics.trackInvestMultipleTransactionsFromProfile()
                _events.send(SavingTransactionEvent.NavigateToMultipleTransactions)
            }

            is SavingTransactionAction.TaxFaqClicked -> run(viewModelScope) {
                _events.send(SavingTransactionEvent.NavigateToTaxFaq)
            }

            is SavingTransactionAction.OrderFailedClicked -> run(viewModelScope) {
                _events.send(SavingTransactionEvent.NavigateToOrderFailed)
            }

            is SavingTransactionAction.ViewOrderConfirmationClicked -> {
                downloadReceipt(action.transaction)
            }
        }
    }

    /**
     * If loading fails, onError clears the loading flag and shows the transaction as decoded from
     * saved state, without bank details.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun getTransactionDetails(transaction: InvestTransactionDetail) = run(
        viewModelScope,
        {
            _uiState.update { it.copy(isLoading = true) }
            val response = paymentRepository.getTransaction(transaction.id)
            // The fetched record keeps its data, but its description is replaced with the one
            // passed in before mapping.
            val transactionDetail = response.copy(description = transaction.description)
                .toInvestTransactionDetail(appContext)
            // An empty ibanId, or a null getIban result, leaves transactionDetail unchanged. For
            // example, ibanId "" makes takeIf return null, and the elvis then picks
            // transactionDetail.
            val transactionWithIban =
                transactionDetail.ibanId.takeIf(String::isNotEmpty)?.let { ibanId ->
                    val ibanResponse = activeRepository.getIban(ibanId)
                    ibanResponse?.let {
                        transactionDetail.copy(
                            bankName = it.bank.orEmpty(),
                            iban = it.iban.orEmpty(),
                            showIban = true,
                        )
                    }
                } ?: transactionDetail
            _uiState.update { it.copy(isLoading = false, transaction = transactionWithIban) }
        },
        onError = { _ ->
            _uiState.update { it.copy(isLoading = false, transaction = transaction) }
        },
    )

    /**
     * isLoadingOrderConfirmation is cleared on both the success and the error path, so the download indicator
     * cannot stay on. Errors are forwarded to the activity handler.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun downloadReceipt(transaction: InvestTransactionDetail) = run(
        viewModelScope,
        {
            _uiState.update { it.copy(isLoadingOrderConfirmation = true) }
            val receiptUrl = savingsRepository.getTransactionReceiptUrl(transaction.id)
            val response = RalvivelBucket.getReceiptPdfFileCoroutine(receiptUrl)

            // The title fills the resource's placeholders with the lowercase type name and the
            // formatted insert date, and it is reused as the file name.
            val orderTitle = appContext.getString(
                R.string.transaction_receipt_file_title,
                transaction.type?.name?.lowercase().orEmpty(),
                transaction.insertDate?.toFormattedString(),
            )
            // The file is kept in app-private storage; a receipt with the same title gets the same
            // path, and outputStream overwrites the old content.
            val file = File(appContext.filesDir, "$orderTitle.pdf")
            file.outputStream().use {
                it.write(response.body()?.bytes())
            }
            // The flag is cleared before the event is sent, since send may suspend until the
            // screen collects it.
            _uiState.update { it.copy(isLoadingOrderConfirmation = false) }
            _events.send(SavingTransactionEvent.NavigateToOrderConfirmation(file, orderTitle))
        },
        onError = {
            _uiState.update { it.copy(isLoadingOrderConfirmation = false) }
            activityErrorHandler.invoke(ExceptionData(it))
        },
    )
}
