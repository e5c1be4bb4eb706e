/*
 * Drives the screen for withdrawing money from an investment saving. The saving arrives as JSON in
 * the saved state, and its withdrawable cap and display texts are pushed into uiState. The base
 * payment flow is given that cap once its isReady flow turns true. User actions enter through
 * onUser, which either emits navigation events or, on order confirmation, asks the repository to
 * withdraw the entered amount. Outcomes leave as one-shot PaymentEvents on the events channel,
 * while uiState carries the loading flags.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.invest.presentation.InvestAnalytics
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.payment.base.PaymentViewModel
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.payment.base.model.PaymentEvents
import com.ralvivel.consumer.payment.base.model.PaymentResultEvents
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.models.InvestmentsWithdrawPaymentAction
import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.models.InvestmentsWithdrawPaymentEvents
import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.models.InvestmentsWithdrawPaymentState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.shared.savings.api.SavingsRepository
import com.ralvivel.shared.savings.api.model.Saving
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Dependencies are field-injected in init, so the lateinit properties below can't be read before
 * the inject call there.
 */
internal class InvestmentsWithdrawPaymentViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : PaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle) {

    @Inject
    lateinit var savingsRepository: SavingsRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var analytics: InvestAnalytics

    /**
     * Null when the saved state has no SAVING entry; a malformed JSON string makes decoding throw
     * during construction.
     */
    private val extraSavingDetail = savedStateHandle.get<String>("SAVING")?.let {
        Json.decodeFromString<Saving>(it)
    }

    /**
     * Withdrawal cap computed in initUi and handed to the base payment flow only after it reports
     * ready.
     */
    private var maxAmount: Money? = null

    private val _uiState = MutableStateFlow(InvestmentsWithdrawPaymentState())
    val uiState: StateFlow<InvestmentsWithdrawPaymentState> = _uiState.asStateFlow()

    /**
     * Default rendezvous capacity, so each send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to just one collector.
     */
    private val _events = Channel<PaymentEvents>()
    val events: Flow<PaymentEvents> = _events.receiveAsFlow()

    /**
     * Lazy, so the context is fetched on the first getString call rather than at construction.
     */
    private val appContext: Context by lazy {
        applicationComponent.applicationContext()
    }

    init {
        // Has to run before initUi, which reads the injected sessionVariables; reading an
        // uninjected lateinit property throws.
        DaggerSavingsComponent
            .factory()
            .create(applicationComponent)
            .inject(this@InvestmentsWithdrawPaymentViewModel)

        initUi()
        observeReadyState()
    }

    private fun initUi() {

        // The cap is the smaller of the saving's own amount and the product's available amount,
        // e.g. 5000 and 3000 give 3000; without a saving both are zero, so the cap is zero.
        val maxAmountDetail =
            min(
                extraSavingDetail?.amountUnit ?: 0L,
                extraSavingDetail?.product?.amount?.availableAmountUnit ?: 0L
            )
        // On a tie the saving's currency wins; otherwise it comes from whichever side supplied the
        // smaller amount, e.g. 3000 above takes the product amount's currency.
        val currency =
            if (maxAmountDetail == (extraSavingDetail?.amountUnit ?: 0L)) extraSavingDetail?.currency else extraSavingDetail?.product?.amount?.currency

        maxAmount = Money(maxAmountDetail, currency ?: "")

        val name = extraSavingDetail?.name ?: ""
        val amount = maxAmount?.toStringWithDecimalsIfAny() ?: ""
        val imageUrl = extraSavingDetail?.smallestImageUrl ?: ""
        // True only for the STANDARD amount type; onUser later uses this flag to pick the
        // after-taxes article.
        val isMoneyMarketFund = extraSavingDetail?.product?.amount?.type == InvestProduct.AmountType.STANDARD
        val taxWithheld = extraSavingDetail?.product?.taxWithheld ?: false

        val investProcessingTime = sessionVariables.config.invest?.investProcessingTimeBusinessDays ?: ""

        // Missing invest config or list yields false, which selects the processing-time notice
        // below.
        val isShortWithDraw = sessionVariables.config.invest?.shortWithdrawProduct?.contains(extraSavingDetail?.product?.type) ?: false

        val notice = if(isShortWithDraw) appContext.getString(R.string.plans_invest_withdraw_funds_notice_title) else appContext.getString(R.string.invest_withdraw_info, investProcessingTime)


        // Both loading flags stay true until observeReadyState clears them after the base flow is
        // ready.
        _uiState.update {
            it.copy(
                isLoadingBalance = true,
                isLoading = true,
                subtitle = "$name • $amount",
                name = name,
                imageUrl = imageUrl,
                isTaxPayer = taxWithheld,
                isMoneyMarketFund = isMoneyMarketFund,
                processingTimeBusinessDays = investProcessingTime,
                infoBoxDescription = notice
            )
        }
    }

    private fun observeReadyState() {
        viewModelScope.launch {
            // When the payment view model is ready to accept amount changes
            isReady.filter { it }.first()
            // Skipped if maxAmount is null; initUi sets it before this coroutine starts.
            maxAmount?.let { setMaxAmount(value = it) }
            _uiState.update { it.copy(isLoadingBalance = false, isLoading = false) }
        }
    }

    /**
     * Maps each UI action to a tracking call, a navigation event or the withdrawal request, and
     * returns whatever the chosen branch yields.
     */
    fun onUser(action: InvestmentsWithdrawPaymentAction) = when (action) {
        InvestmentsWithdrawPaymentAction.WithdrawButtonPressed -> {
            analytics.trackInvestReviewOrderWithDraw()
            viewModelScope.run { _events.send(InvestmentsWithdrawPaymentEvents.ShowReviewOrder) }
        }
        InvestmentsWithdrawPaymentAction.OrderConfirmButtonPressed -> {
            performWithdraw()
        }
        InvestmentsWithdrawPaymentAction.InfoBoxLearnMoreTapped -> {
            viewModelScope.run {
                // Picks one of two learn-more articles depending on whether the saving's product
                // type is listed in the config's savingProducts; a missing config picks the
                // second.
                _events.send(
                    InvestmentsWithdrawPaymentEvents.OpenLearnMore(
                        articleId = if (sessionVariables.config.invest?.savingProducts?.contains(
                                extraSavingDetail?.product?.type
                            ) == true
                        ) 25794226637597 else 31532458058397
                    )
                )
            }
        }
        InvestmentsWithdrawPaymentAction.AfterTaxesInfoTapped -> {
            viewModelScope.run {
                // The article depends on the isMoneyMarketFund flag stored by initUi.
                _events.send(
                    InvestmentsWithdrawPaymentEvents.OpenAfterTaxes(
                        articleId = if (_uiState.value.isMoneyMarketFund) 31369471443229 else 31540130255389
                    )
                )
            }
        }
    }

    private fun performWithdraw() {
        // Loading is shown before the request and cleared in both the success and the error path.
        _uiState.update { it.copy(isLoading = true) }
        // Expects the base payment state to be NewPaymentState, or the cast throws; the amount is
        // read once here, before the request starts.
        val amount = (paymentUiState.value as NewPaymentState).amount
        // Within the block, the profile refresh is wrapped in runCatching so its failure can't
        // stop PaymentDone from being sent, whereas an exception from withdrawSaving is not caught
        // there; onError clears loading and sends PaymentError.
        viewModelScope.run(
            block = {
                val result = savingsRepository.withdrawSaving(
                    savingId = extraSavingDetail?.id ?: "",
                    amountUnit = amount.toCents(),
                    currency = amount.currencyCode
                )
                runCatching { activeRepository.getProfileMe(forceRefresh = true) }
                _uiState.update { it.copy(isLoading = false) }
                _events.send(
                    PaymentResultEvents.PaymentDone(
                        transactionId = result.transactionId,
                        paymentType = PaymentType.InvestWithdraw.mapToNotificationPaymentType(),
                        paymentFrom = PaymentType.InvestWithdraw.mapToNotificationPaymentFrom(),
                        bottomSheetTitle = appContext.getString(
                            R.string.invest_withdraw_sent_order,
                            amount.toStringWithDecimals()
                        )
                    )
                )
            },
            onError = {
                _uiState.update { it.copy(isLoading = false) }
                _events.send(PaymentResultEvents.PaymentError)
            }
        )
    }
}
