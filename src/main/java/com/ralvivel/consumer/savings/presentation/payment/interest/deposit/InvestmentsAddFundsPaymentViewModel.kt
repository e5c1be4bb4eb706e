/*
 * Runs the screen for adding funds to an existing saving, layered on the amount state that
 * PaymentViewModel exposes as paymentUiState. Construction injects the dependencies, reads the
 * Saving and the first-deposit flag from SavedStateHandle, and fills the header text. It then
 * loads the wallets, picks a default one and sets the maximum amount, and sets that maximum again
 * once isReady first turns true. User actions come in through onUser and leave as analytics calls
 * and one-off events on a channel. performAddFunds sends the deposit and reports its outcome, and
 * every step reads and writes the shared _uiState.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.deposit

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.mask
import com.ralvivel.consumer.invest.domain.usecase.GetWalletsUseCase
import com.ralvivel.consumer.invest.presentation.InvestAnalytics
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.payment.base.PaymentViewModel
import com.ralvivel.consumer.payment.base.model.PaymentEvents
import com.ralvivel.consumer.payment.base.model.PaymentResultEvents
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.savings.presentation.payment.interest.deposit.models.InvestmentsAddFundsPaymentAction
import com.ralvivel.consumer.savings.presentation.payment.interest.deposit.models.InvestmentsAddFundsPaymentEvents
import com.ralvivel.consumer.savings.presentation.payment.interest.deposit.models.InvestmentsAddFundsPaymentState
import com.ralvivel.consumer.shared.invest.api.model.DocumentType
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.core.api.models.ComponentName
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import com.ralvivel.shared.savings.api.SavingsRepository
import com.ralvivel.shared.savings.api.model.Saving
import com.ralvivel.shared.savings.api.model.SavingConfiguration
import com.ralvivel.shared.savings.api.model.SavingStatus
import com.ralvivel.shared.savings.api.model.WalletConfiguration
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * The screen state (_uiState) and the base class's paymentUiState are kept consistent through
 * setMaxAmount: each wallet change also changes the maximum amount.
 */
internal class InvestmentsAddFundsPaymentViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
    ) : PaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle) {

    /**
     * These lateinit fields are filled by the Dagger call in init, not by the constructor, so
     * reading any of them before that call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var getWalletsUseCase: GetWalletsUseCase

    @Inject
    lateinit var analytics: InvestAnalytics

    @Inject
    lateinit var savingsRepository: SavingsRepository

    private val appContext: Context by lazy { applicationComponent.applicationContext() }

    /**
     * The saving arrives as a JSON string under "SAVING". A missing key gives null, and the screen
     * then shows empty image and subtitle and deposits to an empty saving id. A malformed string
     * throws during construction.
     */
    private val extraSavingDetail = savedStateHandle.get<String>("SAVING")
        ?.let { Json.decodeFromString<Saving>(it) }

    /**
     * This is true only when the stored value is exactly true, so a missing key counts as not a
     * first deposit.
     */
    private val isFirstDeposit = savedStateHandle.get<Boolean>("IS_FIRST_DEPOSIT") == true

    private val _uiState = MutableStateFlow(InvestmentsAddFundsPaymentState())
    val uiState: StateFlow<InvestmentsAddFundsPaymentState> = _uiState.asStateFlow()

    /**
     * The channel is created with no capacity argument, so each send suspends until a collector
     * takes the event. receiveAsFlow hands each event to a single collector.
     */
    private val _events = Channel<PaymentEvents>()
    val events = _events.receiveAsFlow()

    init {
        // Injection must come first, because initUi and setBusinessDaysForInvestTopUp read
        // getWalletsUseCase and sessionVariables.
        DaggerSavingsComponent.factory().create(applicationComponent).inject(this)
        initUi()
        observeReadyState()
        setBusinessDaysForInvestTopUp()
    }

    private fun setBusinessDaysForInvestTopUp() {
        // If the session has no invest config, this falls back to an empty value.
        _uiState.update { state ->
            state.copy(
                businessDaysForInvestTopUp = sessionVariables.config.invest?.businessDaysForInvestTopUp.orEmpty(),
            )
        }
    }

    private fun initUi() {

        // The "created" toast event is sent only when the screen opens right after a first
        // deposit.
        if (isFirstDeposit)
            run(viewModelScope) {
                _events.send(InvestmentsAddFundsPaymentEvents.ShowMoneyBoxCreatedToast)
            }

        // Only the exact product type "MONEY_MARKET_FUND" picks the plans texts. Any other type,
        // or a missing saving, picks the fund texts.
        val isForPlans = extraSavingDetail?.product?.type == "MONEY_MARKET_FUND"
        val title = appContext.getString(
            if (isForPlans) R.string.plans_invest_first_deposit_title
            else R.string.fund_invest_first_deposit_title
        )
        val subtitle = appContext.getString(
            if (isForPlans) R.string.plans_invest_first_deposit_message
            else R.string.fund_invest_first_deposit_message
        )

        _uiState.update { old ->
            old.copy(
                imageUrl = extraSavingDetail?.smallestImageUrl.orEmpty(),
                iconResId = R.drawable.ic_placeholder_interest_saving,
                subtitle = extraSavingDetail?.name.orEmpty(),
                isTaxPayer = extraSavingDetail?.product?.taxWithheld == true,
                isFirstDeposit = isFirstDeposit,
                snackbarTitle = title,
                snackbarDescription = subtitle,
            )
        }

        run(viewModelScope) {
            // Both loading flags stay set until updateWalletSelection clears them after the
            // wallets arrive.
            _uiState.update { it.copy(isLoading = true, isLoadingWallet = true) }

            // Fund method of the recurring deposit configuration, if any
            val fundMethod = extraSavingDetail?.configurations
                ?.firstOrNull { it.type == SavingConfiguration.Type.RECURRING_DEPOSIT }
                ?.settings?.fundMethod

            val wallets = getWalletsUseCase(
                true,
                fundMethod,
            )

            // A wallet that is not the balance and is already marked selected wins. Failing that,
            // the first wallet that is not the balance is used. For [balance, A, B(selected)] the
            // result is B, and for [balance, A, B] it is A. If only balance wallets exist, the id
            // is null and becomes "", which makes updateWalletSelection select the balance.
            val defaultSelectedWalletId = wallets
                .filterNot { it.isBalance }
                .firstOrNull { it.isSelected }
                ?.id
                ?: wallets.firstOrNull { !it.isBalance }?.id
            updateWalletSelection(defaultSelectedWalletId.orEmpty(), wallets)
        }

        run(viewModelScope) {
            // Each new payment state recomputes the max-amount warning, so it follows the amount
            // the user is typing.
            paymentUiState.collect {
                updateMaxAmountDescription(it.isMaxAmountReached)
            }
        }
    }

    private fun observeReadyState() {
        viewModelScope.launch {
            // The coroutine suspends until isReady first emits true, and then runs once. The
            // maximum is then recomputed from the current selection, using the balance for a
            // balance wallet and otherwise the wallet's maxAmount, or 0 when nothing is selected.
            isReady.filter { it == true }.first()
            val selectedWallet = uiState.value.walletList?.firstOrNull { it.isSelected }
            val maxAmount = if (selectedWallet?.isBalance == true) {
                paymentUiState.value.balance
            } else {
                Money(selectedWallet?.maxAmount ?: 0L)
            }
            setMaxAmount(maxAmount)
            _uiState.update { it.copy(isLoading = false) }
            updateMaxAmountDescription(paymentUiState.value.isMaxAmountReached)
        }
    }

    /**
     * Each action maps to analytics and/or one event. Only AddFundsButtonPressed and
     * WalletSelected change state directly.
     */
    fun onUser(action: InvestmentsAddFundsPaymentAction) {
        when (action) {
            InvestmentsAddFundsPaymentAction.AddFundsButtonPressed -> {
                analytics.trackInvestReviewOrderDeposit(isFirstDeposit)
                performAddFunds()
            }

            InvestmentsAddFundsPaymentAction.InfoBoxLearnMoreTapped -> {
                analytics.trackInvestTopUpInfo(OriginPage.INVEST_ADD_FUNDS)
                run(viewModelScope) {
                    _events.send(InvestmentsAddFundsPaymentEvents.OpenLearnMore)
                }
            }

            InvestmentsAddFundsPaymentAction.NavigateBack -> run(viewModelScope) {
                _events.send(InvestmentsAddFundsPaymentEvents.NavigateBack(isFirstDeposit))
            }

            InvestmentsAddFundsPaymentAction.InfoDocumentTapped -> {
                // The subscription-form event is sent only for a product with tax withheld.
                // Otherwise the tap does nothing.
                if (extraSavingDetail != null && extraSavingDetail.product?.taxWithheld == true) run(viewModelScope) {
                    _events.send(
                        InvestmentsAddFundsPaymentEvents.NavigateToDocument(
                            extraSavingDetail.product?.id.orEmpty(),
                            DocumentType.SUBSCRIPTION_FORM,
                        ),
                    )
                }
            }

            is InvestmentsAddFundsPaymentAction.WalletSelected -> {
                val wallets = uiState.value.walletList
                updateWalletSelection(action.walletId.orEmpty(), wallets.orEmpty())
                // The source is looked up after the selection update. A matching selected balance
                // wallet reports BALANCE, and anything else, including no match, reports IBAN.
                analytics.trackInvestTopUpSourceConfirm(
                    OriginPage.INVEST_ADD_FUNDS,
                    OriginFlow.EXISTING_MONEY_BOX,
                    if (uiState.value.walletList?.find { action.walletId == it.id && it.isSelected }?.isBalance == true) ComponentName.BALANCE else ComponentName.IBAN,
                )
            }

            InvestmentsAddFundsPaymentAction.SkipAddFund -> run(viewModelScope) {
                _events.send(InvestmentsAddFundsPaymentEvents.AddFundSkipped)
            }

            InvestmentsAddFundsPaymentAction.DismissDialog -> run(viewModelScope) {
                _events.send(InvestmentsAddFundsPaymentEvents.HideDialog)
            }

            InvestmentsAddFundsPaymentAction.WarningChipPressed -> run(viewModelScope) {
                val isPersonalIban = sessionVariables.isPersonalIbanAlreadyActive()
                // A null answer from the session is treated as false.
                _events.send(InvestmentsAddFundsPaymentEvents.NavigateToBankTransfer(isPersonalIban == true))
            }

            InvestmentsAddFundsPaymentAction.ShowBottomSheet -> {
                analytics.trackInvestTopUpSource(OriginFlow.EXISTING_MONEY_BOX, OriginPage.INVEST_ADD_FUNDS)
            }
        }
    }

    private fun performAddFunds() {
        _uiState.update { state -> state.copy(isLoading = true) }
        // The amount is read before the deposit starts, so the request and the success text use
        // the same value.
        val amount = paymentUiState.value.amount
        run(
            viewModelScope,
            {
                // For example, a selected wallet with id "W1" gives IBAN("W1"), while an id of
                // null or "" gives WALLET.
                val selectedWallet = uiState.value.walletList?.find { it.isSelected }
                // A selected wallet with a non-empty id is sent as IBAN with that id. One with a
                // null or empty id is sent as WALLET, as is a deposit with no selected wallet.
                val fundMethod = selectedWallet?.let { wallet ->
                    wallet.id?.takeIf { it.isNotEmpty() }
                        ?.let { SavingConfiguration.FundMethod(SavingConfiguration.FundMethod.Type.IBAN, it) }
                        ?: SavingConfiguration.FundMethod(SavingConfiguration.FundMethod.Type.WALLET)
                } ?: SavingConfiguration.FundMethod(SavingConfiguration.FundMethod.Type.WALLET)

                val result = savingsRepository.addSavingFunds(
                    extraSavingDetail?.id.orEmpty(),
                    amount.toCents(),
                    amount.currencyCode,
                    fundMethod,
                )
                // Refresh failures are swallowed by runCatching, so a successful deposit is not
                // reported as an error. Top-up details are refreshed only for IBAN deposits.
                runCatching { activeRepository.getProfileMe(true) }
                if (fundMethod.type == SavingConfiguration.FundMethod.Type.IBAN) {
                    runCatching { activeRepository.getTopUpDetails() }
                }
                _uiState.update { it.copy(isLoading = false) }
                // Only SCHEDULED and COMPLETED count as success. Any other status emits
                // PaymentError.
                if (result.status == SavingStatus.SCHEDULED || result.status == SavingStatus.COMPLETED) {
                    _events.send(
                        PaymentResultEvents.PaymentDone(
                            result.transactionId,
                            paymentType = PaymentType.InvestDeposit.mapToNotificationPaymentType(),
                            paymentFrom = PaymentType.InvestDeposit.mapToNotificationPaymentFrom(),
                            bottomSheetTitle = appContext.getString(
                                R.string.invest_add_funds_buy_order_sent, amount.toStringWithDecimals()
                            ),
                        ),
                    )
                } else {
                    _uiState.update { it.copy(isLoading = false) }
                    _events.send(PaymentResultEvents.PaymentError)
                }
            },
            { throwable ->
                _uiState.update { it.copy(isLoading = false) }
                // Only an ApiError carrying SAVING_OPERATION_DENIED_PLAN_NOT_ACTIVE gets its own
                // event. Every other failure, including non-API exceptions, becomes PaymentError.
                if ((throwable as? ApiError)?.wallyError == WallyError.SAVING_OPERATION_DENIED_PLAN_NOT_ACTIVE) {
                    _events.send(InvestmentsAddFundsPaymentEvents.ErrorSavingPlanNotActive)
                } else {
                    _events.send(PaymentResultEvents.PaymentError)
                }
            },
        )
    }

    /**
     * This reads the selection from uiState, so callers must update walletList before calling it.
     */
    internal fun updateMaxAmountDescription(isMaxAmountReached: Boolean) {
        val isBalanceSelected =
            uiState.value.walletList?.firstOrNull { it.isSelected }?.isBalance == true

        // With the balance selected, the function returns early and leaves the previous
        // description as it was.
        if (isBalanceSelected) return

        // The bank-limit warning shows when the limit is reached or the limit is zero. For
        // example, a wallet whose maxAmount is 0 shows the warning with a zero amount even before
        // any input.
        val maxAmountDescription = if (isMaxAmountReached || paymentUiState.value.maxAmount.isZero()) {
            appContext.getString(
                R.string.max_amount_from_bank_warning,
                paymentUiState.value.maxAmount.toStringWithDecimalsIfAny(),
            )
        } else {
            ""
        }

        _uiState.update { state ->
            state.copy(maxAmountDescription = maxAmountDescription)
        }
    }

    /**
     * Updates the wallet selection state based on the user's choice.
     *
     * Updates the selected wallet in the UI and recalculates the maximum
     * transaction amount based on whether the balance or a linked IBAN
     * wallet is selected.
     *
     * @param selectedWalletId Id of the wallet selected by the user.
     * @param wallets Current list of available wallets.
     */
    private fun updateWalletSelection(
        selectedWalletId: String,
        wallets: List<WalletConfiguration>,
    ) {
        // A wallet is marked selected when its id matches, or when the requested id is empty and
        // the wallet is the balance. Duplicate ids would mark several wallets, and a wallet with a
        // null id never matches a non-empty id.
        val updatedWallets = wallets.map { wallet ->
            wallet.copy(
                isSelected = wallet.id == selectedWalletId || (selectedWalletId.isEmpty() && wallet.isBalance),
            )
        }

        // If nothing matched, the first wallet is used for the limit and the title but is not
        // marked selected in walletList.
        val selectedWallet = updatedWallets.firstOrNull { it.isSelected } ?: updatedWallets.firstOrNull()
        val isBalance = selectedWallet?.isBalance == true

        // The limit is the current balance for the balance wallet, and otherwise the wallet's
        // maxAmount, or 0 when there are no wallets.
        setMaxAmount(
            if (isBalance) paymentUiState.value.balance else Money(selectedWallet?.maxAmount ?: 0L),
        )

        // The title reads "From Balance • <balance>" for the balance and "From • <masked IBAN>"
        // otherwise.
        _uiState.update { state ->
            state.copy(
                isLoading = false,
                isLoadingWallet = false,
                walletList = updatedWallets,
                title = if (isBalance) {
                    "${appContext.getString(R.string.generic_key_from)} ${appContext.getString(R.string.balance_title)} • ${
                        paymentUiState.value.balance.toStringWithDecimalsIfAny()
                    }"
                } else {
                    "${appContext.getString(R.string.generic_key_from)} • ${(selectedWallet?.iban)?.mask(4, 2)}"
                },
            )
        }

        // This runs after walletList is stored, because updateMaxAmountDescription reads the
        // selection back from uiState.
        updateMaxAmountDescription(paymentUiState.value.isMaxAmountReached)
    }
}
