/*
 * Drives the fund plan detail screen. The fund comes from the navigation route, either decoded
 * from a JSON payload or fetched by plan id. It is mapped into the single UiFundPlanDetail state,
 * and the funding wallets and the first transactions are then loaded into that state. User actions
 * all arrive through onUser. Each action updates uiState, calls the repository or a use case, or
 * sends a one-off navigation event through the events channel. investFund is the shared working
 * copy that every action reads, and it is replaced whenever configurations change or a refresh
 * succeeds. isDetailsChanged records whether a change was saved and is reported when the user
 * navigates back.
 */
package com.ralvivel.consumer.invest.presentation.fund_plans_details

import androidx.lifecycle.viewModelScope
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.appbar.HeaderPopupOption
import com.ralvivel.consumer.composables.calendar_pickers.DayOfWeek
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.domain.FundSetConfigurationUseCase
import com.ralvivel.consumer.invest.domain.usecase.GetWalletsUseCase
import com.ralvivel.consumer.invest.presentation.InvestAnalytics
import com.ralvivel.consumer.invest.presentation.toTransactionDetail
import com.ralvivel.consumer.invest.presentation.toTransactionInfo
import com.ralvivel.consumer.invest.presentation.toUiFundsDetail
import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.FundPlanDetailsAction
import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.FundPlanDetailsEvent
import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.FundRecurringAmountData
import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.UiFundPlanDetail
import com.ralvivel.consumer.invest.presentation.navigation.InvestDestination
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.consumer.shared.invest.api.model.Invest
import com.ralvivel.consumer.shared.invest.api.model.InvestConfiguration
import com.ralvivel.consumer.shared.invest.api.model.InvestTransaction
import com.ralvivel.consumer.shared.invest.api.model.InvestTransactionDetail
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.utils.toFormattedString
import com.ralvivel.shared.core.api.models.Frequency
import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.savings.api.model.SavingConfiguration
import com.ralvivel.shared.savings.api.model.WalletConfiguration
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Gets its collaborators partly through the constructor and partly through field injection, which
 * init performs from a DaggerInvestComponent built on applicationComponent; savedStateHandle
 * supplies the typed navigation route.
 */
class FundPlanDetailsViewModel @Inject constructor(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Every change goes through update with copy, so coroutines writing different fields each
     * apply their change to the latest state instead of overwriting each other.
     */
    private val _uiState = MutableStateFlow(UiFundPlanDetail())
    val uiState: StateFlow<UiFundPlanDetail> = _uiState.asStateFlow()

    /**
     * With the default rendezvous capacity, each send suspends until the screen collects it, and
     * receiveAsFlow hands every event to only one collector.
     */
    internal val _events = Channel<FundPlanDetailsEvent>()
    val events: Flow<FundPlanDetailsEvent> = _events.receiveAsFlow()

    /**
     * Decoded once from the saved state; it carries either a serialized fund in fundDetailsJson or
     * only a planId to fetch.
     */
    private var fundDetail: InvestDestination.FundPlanDetails = savedStateHandle.toRoute()
    /**
     * Stays null until init resolves the fund; actions read it with safe calls, so an action
     * before loading sends empty ids or null payloads.
     */
    internal var investFund: Invest? = null
    /**
     * Keeps the raw models so TransactionClicked can map a tapped id back to the full transaction;
     * replaced on every getTransactions call.
     */
    private var transactions = listOf<InvestTransaction>()
    val appContext: Context by lazy { applicationComponent.applicationContext() }
    /**
     * The fixed popup menu shown by MoreOptionsClicked: a settings entry and a documents entry.
     */
    private val options = listOf(
        HeaderPopupOption(null, HeaderPopupOption.Type.SETTINGS),
        HeaderPopupOption(null, HeaderPopupOption.Type.DOCUMENTS)
    )


    /**
     * Set only after a spare change toggle or a periodic deposit is saved successfully, and passed
     * along with NavigateBackPressed.
     */
    private var isDetailsChanged = false

    /**
     * These lateinit fields are filled by inject in init; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var investRepository: InvestRepository

    @Inject
    lateinit var analytics: InvestAnalytics

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var getWalletsUseCase: GetWalletsUseCase

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var setConfigurationsUseCase: FundSetConfigurationUseCase

    init {
        // Must run before the load block below, which already uses investRepository and
        // preferences.
        DaggerInvestComponent.factory()
            .create(applicationComponent).inject(this)
        // The JSON payload wins over planId. For example, an empty fundDetailsJson with planId
        // "p1" shows loading and fetches by id, while both empty resolve to null and send
        // NavigateBack(false).
        viewModelScope.run({
            investFund = if (fundDetail.fundDetailsJson.isNotEmpty()) {
                Json.decodeFromString(Invest.serializer(), fundDetail.fundDetailsJson)
            } else if (fundDetail.planId.isNotEmpty()) {
                // Loading is shown only on the fetch path, because decoding the JSON payload needs
                // no network call.
                _uiState.update { it.copy(isLoading = true) }
                investRepository.getFundById(fundDetail.planId)
            } else {
                null
            }
            investFund?.let { invest ->
                _uiState.update {
                    // The mapping replaces the whole state, and amountsVisible is added from
                    // preferences because the mapping only receives the bank suggestion flag.
                    invest.toUiFundsDetail(
                        preferences.showRecurringBankSuggestionWidgetFunds
                    ).copy(
                        amountsVisible = preferences.fundPlanAmountsVisible
                    )
                }
                // Set explicitly after the replacement, because that replacement does not carry
                // over the isLoading flag set before the fetch.
                _uiState.update { it.copy(isLoading = false) }
                // Both calls read investFund, so they start only once it is known; each launches
                // its own coroutine.
                updateWallet()
                getTransactions()
            } ?: _events.send(FundPlanDetailsEvent.NavigateBack(false))
        }, {
            // Runs when the block fails, for example on a decoding error or a failed fetch, and
            // leaves the screen the same way as a missing fund.
            _events.send(FundPlanDetailsEvent.NavigateBack(false))
        })
    }

    /**
     * Finds the funding method of the RECURRING_DEPOSIT configuration and converts it to the
     * savings model that GetWalletsUseCase takes. It then selects the wallet that the result
     * already flags as selected. Without a recurring deposit the use case receives a null
     * fundMethod, and with no flagged wallet an empty id falls back to the balance wallet.
     */
    private fun updateWallet() {
        viewModelScope.run(block = {
            _uiState.update { it.copy(isLoadingWallet = true) }
            val method = investFund?.configurations
                ?.find { it.type == InvestConfiguration.Type.RECURRING_DEPOSIT }
                ?.settings
                ?.fundMethod

            val walletList = getWalletsUseCase(
                fundMethod = method?.let { m ->
                    SavingConfiguration.FundMethod(
                        type = when (m.type) {
                            // Each invest type maps to the savings type of the same name; a
                            // missing type stays null rather than getting a default.
                            InvestConfiguration.FundMethod.Type.IBAN -> SavingConfiguration.FundMethod.Type.IBAN
                            InvestConfiguration.FundMethod.Type.WALLET -> SavingConfiguration.FundMethod.Type.WALLET
                            null -> null
                        },
                        id = m.id
                    )
                }
            )
            updateWalletSelection(
                selectedWalletId = walletList.firstOrNull { it.isSelected }?.id.orEmpty(),
                walletList = walletList
            )
        })
    }

    /**
     * Marks the wallet used as funding source for recurring deposits and updates the recurring amount data.
     *
     * Selection logic:
     * - If a specific wallet ID is provided, that wallet is selected
     * - If no wallet ID is provided, the balance wallet is selected by default
     *
     * @param selectedWalletId The ID of the wallet to select, or empty string to use the default balance wallet.
     * @param walletList The complete list of available wallets (balance and external accounts).
     */
    private fun updateWalletSelection(
        selectedWalletId: String,
        walletList: List<WalletConfiguration>
    ) {
        // With wallets A (balance) and B, the id "B" selects only B, and an empty id selects only
        // A. An id that is in no wallet selects nothing, which the fallback below handles.
        val updatedList = walletList.map { wallet ->
            wallet.copy(
                isSelected = if (wallet.id != selectedWalletId) {
                    selectedWalletId.isEmpty() && wallet.isBalance
                } else {
                    true
                }
            )
        }

        // Falls back to the first wallet when no flag matched; an empty list gives null, so the
        // data gets an empty iban and an IBAN method with an empty id.
        val selectedWallet = updatedList.firstOrNull { it.isSelected } ?: updatedList.firstOrNull()
        // A balance wallet is stored as a WALLET fund method and every other wallet as IBAN.
        val isBalance = selectedWallet?.isBalance == true

        // The earlier schedule is read first so that only iban and fundMethod change here. Without
        // an earlier amount the defaults are 0 EUR, weekly on Sunday, day 1.
        val recurringAmount = uiState.value.recurringAmount
        _uiState.update {
            it.copy(
                isLoadingWallet = false,
                recurringAmount = FundRecurringAmountData(
                    depositUnit = recurringAmount?.depositUnit ?: 0L,
                    depositCurrency = recurringAmount?.depositCurrency ?: "EUR",
                    frequency = recurringAmount?.frequency ?: Frequency.WEEKLY,
                    frequencyDayOfWeek = recurringAmount?.frequencyDayOfWeek
                        ?: DayOfWeek.SUNDAY,
                    frequencyDayOfMonth = recurringAmount?.frequencyDayOfMonth ?: 1,
                    lastDayOfMonth = recurringAmount?.lastDayOfMonth ?: false,
                    iban = selectedWallet?.iban.orEmpty(),
                    fundMethod = SavingConfiguration.FundMethod(
                        type = if (isBalance) SavingConfiguration.FundMethod.Type.WALLET
                        else SavingConfiguration.FundMethod.Type.IBAN,
                        id = selectedWallet?.id.orEmpty()
                    )
                )
            )
        }
    }

    /**
     * Loads the first transactions of the fund and maps each into display info using the
     * application context. Success and failure both clear showLoadingTransaction and isRefresh,
     * which is how a Refresh ends its indicator.
     */
    private fun getTransactions() {
        viewModelScope.run({
            _uiState.update { it.copy(showLoadingTransaction = true) }
            transactions =
                investRepository.getFirstTransactions(investFund?.id.orEmpty())
            _uiState.update {
                it.copy(
                    transactions = transactions.map { transaction -> transaction.toTransactionInfo(appContext, false) },
                    showLoadingTransaction = false,
                    isRefresh = false
                )
            }
        }, {
            _uiState.update { it.copy(showLoadingTransaction = false, isRefresh = false) }
        })
    }

    /**
     * Every branch records its analytics call first, then changes state or sends an event.
     * Branches that only toggle menu or visibility flags update the state directly without a
     * coroutine.
     */
    fun onUser(action: FundPlanDetailsAction) {
        when (action) {
            FundPlanDetailsAction.AboutFundPlanClicked -> {
                // The product is serialized with the nullable serializer, so a missing product is
                // sent as the JSON literal null instead of failing.
                analytics.trackInvestFundExplore(investFund?.product?.type, OriginFlow.FUNDS)
                viewModelScope.run {
                    _events.send(
                        FundPlanDetailsEvent.NavigateToFundPlanDetails(
                            Json.encodeToString(InvestProduct.serializer().nullable, investFund?.product)
                        )
                    )
                }
            }

            is FundPlanDetailsAction.RecurringDepositClicked -> {
                // Choosing the bank suggestion dismisses it for good by clearing the preference
                // and hiding the widget. Both paths pass the current recurringAmount, so the
                // editor opens with the saved schedule.
                if (action.recurringBank) {
                    analytics.trackSetRecurringDepositFromBank(investFund?.product?.type)
                    preferences.showRecurringBankSuggestionWidgetFunds = false
                    _uiState.update { it.copy(showRecurringBankDeposit = false) }
                } else {
                    analytics.trackSetRecurringDeposit(false, investFund?.product?.type)
                }
                viewModelScope.run {
                    _events.send(
                        FundPlanDetailsEvent.NavigateToRecurringDeposit(
                            config = _uiState.value.recurringAmount,
                            isInterest = false,
                            id = investFund?.product?.id.orEmpty()
                        )
                    )
                }
            }

            is FundPlanDetailsAction.SwitchSpareChange -> {
                // The toggle value is reported as 1 for on and 0 for off.
                analytics.trackInvestSpareChangeToggle(
                    componentName = investFund?.product?.type?.lowercase(),
                    originFlow = OriginFlow.FUNDS,
                    componentValue = if (action.value) 1 else 0
                )
                // Only the SPARE_CHANGE type is sent, and the use case returns the full updated
                // configuration list, which replaces the fund's list so later saves build on it.
                // On failure spareChangeEnabled is left as it was, so the switch shows the
                // previous value.
                viewModelScope.run(
                    block = {
                        _uiState.update { it.copy(isLoadingSpareChange = true) }
                        val investId = investFund?.id.orEmpty()
                        val investConfig = InvestConfiguration(
                            type = InvestConfiguration.Type.SPARE_CHANGE
                        )
                        val configuration = setConfigurationsUseCase(
                            savingId = investId,
                            currentConfiguration = investConfig,
                            active = action.value,
                            configurations = investFund?.configurations.orEmpty()
                        )
                        investFund = investFund?.copy(configurations = configuration)
                        _uiState.update { it.copy(spareChangeEnabled = action.value, isLoadingSpareChange = false) }
                        isDetailsChanged = true
                    },
                    onError = { e ->
                        Timber.e(e)
                        _uiState.update { it.copy(isLoadingSpareChange = false) }
                    }
                )
            }

            FundPlanDetailsAction.FaqClicked -> {
                analytics.trackInvestFundInfo(
                    originPage = OriginPage.DETAIL_PAGE,
                    componentName = investFund?.product?.type
                )
                viewModelScope.run {
                    // The FAQ category id is a fixed value that does not depend on the fund.
                    _events.send(
                        FundPlanDetailsEvent.NavigateToFaqCategory(categoryId = 30427465746973L)
                    )
                }
            }

            is FundPlanDetailsAction.PeriodicConfigurationSet -> {
                // applyFundSetConfiguration suspends on the use case, so it has to run inside a
                // coroutine.
                viewModelScope.run { applyFundSetConfiguration(action) }
            }

            is FundPlanDetailsAction.LearnMoreLinkClicked -> {
                viewModelScope.run { _events.send(FundPlanDetailsEvent.NavigateToLearnMoreLink) }
            }

            is FundPlanDetailsAction.ProgressWidgetClicked -> {
                // The fund is serialized only when present; otherwise the destination receives a
                // null argument.
                viewModelScope.run {
                    _events.send(
                        FundPlanDetailsEvent.NavigateToSettingsOpenGoal(
                            investFund?.let { Json.encodeToString(Invest.serializer(), it) }
                        )
                    )
                }
            }

            is FundPlanDetailsAction.SeeAllTransactionsClicked -> {
                analytics.trackInvestTransactionSummarySeeAll(
                    false,
                    investFund?.product?.type
                )
                // Totals come from the fund itself, with 0 and "EUR" as defaults when it has not
                // loaded.
                viewModelScope.run(block = {
                    _events.send(
                        FundPlanDetailsEvent.NavigateToListTransactions(
                            savingId = investFund?.id.orEmpty(),
                            name = action.name,
                            totalAmount = investFund?.amountUnit ?: 0,
                            totalCurrency = investFund?.currency ?: "EUR",
                            isRegularPlan = false,
                            productType = investFund?.product?.type
                        )
                    )
                })
            }

            is FundPlanDetailsAction.TransactionClicked -> {
                analytics.trackInvestTransactionView(false, false, investFund?.product?.type)
                viewModelScope.run {
                    // The lookup uses the cached list; an unknown id leaves a null detail, and
                    // ShowDetailTransactions is still sent.
                    val transaction = transactions.find { it.id == action.transactionId }
                    _uiState.update {
                        it.copy(selectedTransactionDetail = transaction?.toTransactionDetail())
                    }
                    _events.send(FundPlanDetailsEvent.ShowDetailTransactions)
                }
            }

            FundPlanDetailsAction.GroupedTransactionsClicked -> {
                analytics.trackInvestMultipleTransactionsFromInterest(investFund?.product?.type)
                viewModelScope.run { _events.send(FundPlanDetailsEvent.NavigateToGroupedTransactions(investFund?.id.orEmpty())) }
            }

            FundPlanDetailsAction.HidePopupOptions -> {
                _uiState.update { it.copy(showPopupMenuOptions = false) }
            }

            FundPlanDetailsAction.AddMoneyButtonPressed -> {
                analytics.trackInvestAdd(OriginPage.FUND_PLAN, investFund?.product?.type)
                // The on-screen name is copied into investFund before serializing, so the
                // destination sees the name shown on this screen.
                investFund = investFund?.copy(name = uiState.value.name)
                viewModelScope.run {
                    _events.send(
                        FundPlanDetailsEvent.NavigateToAddMoney(
                            Json.encodeToString(Invest.serializer().nullable, investFund),
                            false
                        )
                    )
                }
            }

            FundPlanDetailsAction.WithdrawButtonPressed -> {
                analytics.trackInvestWithDraw(isRegularPlan = false, isFundPlans = true)
                // As with adding money, the displayed name is written back to investFund before
                // the fund is sent.
                investFund = investFund?.copy(name = uiState.value.name)
                viewModelScope.run {

                    _events.send(
                        FundPlanDetailsEvent.NavigateToWithdrawMoney(
                            Json.encodeToString(Invest.serializer().nullable, investFund),
                            false
                        )
                    )
                }
            }

            is FundPlanDetailsAction.ViewOrderConfirmationClicked -> {
                // The spinner set here is cleared by downloadReceipt on both success and failure;
                // downloadReceipt starts its own coroutine.
                viewModelScope.run {
                    _uiState.update { it.copy(isLoading = true) }
                    downloadReceipt(action.transaction)
                }
            }

            FundPlanDetailsAction.OrderFailedClicked -> {
                viewModelScope.run {
                    _events.send(FundPlanDetailsEvent.NavigateToOrderFailed)
                }
            }

            is FundPlanDetailsAction.SettingsClicked -> {
                if (action.trackAutomations) {
                    analytics.tracInvestAutomationsManage()
                }
                analytics.trackInvestSettingsClicked(investFund?.product?.type)
                viewModelScope.run {
                    _events.send(
                        FundPlanDetailsEvent.NavigateToSettings(
                            Json.encodeToString(Invest.serializer().nullable, investFund)
                        )
                    )
                }
            }

            is FundPlanDetailsAction.Refresh -> {
                viewModelScope.run {
                    _uiState.update { it.copy(isRefresh = true) }
                    // If the fetch returns null, the old state and fund stay as they are. The
                    // state is replaced, with amountsVisible reapplied from preferences, and
                    // isRefreshing is cleared afterwards by getTransactions.
                    investRepository.getFundById(investFund?.id.orEmpty())?.let { fund ->
                        _uiState.update {
                            fund.toUiFundsDetail(
                                preferences.showRecurringBankSuggestionWidgetFunds
                            ).copy(
                                amountsVisible = preferences.fundPlanAmountsVisible
                            )
                        }
                        investFund = fund
                    }
                    // Wallets and transactions reload even when the fetch returned null, using the
                    // fund that is already stored.
                    updateWallet()
                    getTransactions()
                }
            }

            is FundPlanDetailsAction.MoreOptionsClicked -> {
                analytics.trackInvestContextMenu(investFund?.product?.type)
                // Opening the menu also sets the option list, so the popup always shows the fixed
                // settings and documents entries.
                _uiState.update { it.copy(showPopupMenuOptions = true, popupOptions = options) }
            }

            FundPlanDetailsAction.ClosePopup -> {
                viewModelScope.run {
                    _uiState.update { it.copy(showPopupMenuOptions = false) }
                }
            }

            FundPlanDetailsAction.NavigateBackPressed -> {
                analytics.trackInvestFundBack(investFund?.product?.type)
                // Tells the destination whether a configuration was saved during this visit.
                viewModelScope.run { _events.send(FundPlanDetailsEvent.NavigateBack(isDetailsChanged)) }
            }

            FundPlanDetailsAction.DocumentsClicked -> {
                analytics.trackInvestDocuments(investFund?.product?.type)
                viewModelScope.run { sendNavigateToDocuments() }
            }

            FundPlanDetailsAction.ToggleAmountVisibility -> {
                // Persisting the flag lets init and Refresh apply the same visibility the next
                // time the state is rebuilt.
                val newVisibility = !_uiState.value.amountsVisible
                _uiState.update { it.copy(amountsVisible = newVisibility) }
                preferences.fundPlanAmountsVisible = newVisibility
            }
        }
    }

    /**
     * Saves the periodic deposit set by the user as the fund's RECURRING_DEPOSIT configuration and
     * shows it. The last day of the month is sent as "LAST" instead of a day number; any fund
     * method other than the wallet, including a missing one, is sent as IBAN.
     */
    private suspend fun applyFundSetConfiguration(action: FundPlanDetailsAction.PeriodicConfigurationSet) {
        // The action's configuration may be null, so every field below falls back to a default.
        // For example, lastDayOfMonth true sends "LAST" and day 15 sends "15", while the weekday
        // is sent as the enum name, such as "SUNDAY".
        val data = action.configuration
        val investConfig = InvestConfiguration(
            type = InvestConfiguration.Type.RECURRING_DEPOSIT,
            settings = InvestConfiguration.Settings(
                depositAmountUnit = data?.depositUnit ?: 0,
                depositCurrency = data?.depositCurrency.orEmpty(),
                frequency = data?.frequency,
                frequencyWeekDay = data?.frequencyDayOfWeek?.name,
                frequencyMonthDay = if (data?.lastDayOfMonth == true) "LAST" else data?.frequencyDayOfMonth.toString(),
                timezone = data?.timeZone.orEmpty(),
                fundMethod = InvestConfiguration.FundMethod(
                    id = data?.fundMethod?.id.orEmpty(),
                    type = if (data?.fundMethod?.type == SavingConfiguration.FundMethod.Type.WALLET) {
                        InvestConfiguration.FundMethod.Type.WALLET
                    } else {
                        InvestConfiguration.FundMethod.Type.IBAN
                    }
                )
            )
        )

        // Always saved as active. The use case receives the existing list, and its result replaces
        // the fund's configurations.
        val configurations = setConfigurationsUseCase(
            savingId = investFund?.id.orEmpty(),
            currentConfiguration = investConfig,
            active = true,
            configurations = investFund?.configurations ?: emptyList()
        )
        investFund = investFund?.copy(configurations = configurations)

        // The displayed recurring deposit is rebuilt from the submitted data. The bank suggestion
        // shows only while its preference is on and the deposit is funded from the wallet.
        _uiState.update { state ->
            state.copy(
                showRecurringDeposit = true,
                recurringAmount = FundRecurringAmountData(
                    depositUnit = data?.depositUnit ?: 0,
                    depositCurrency = data?.depositCurrency ?: "EUR",
                    frequency = data?.frequency ?: Frequency.WEEKLY,
                    frequencyDayOfWeek = data?.frequencyDayOfWeek ?: DayOfWeek.SUNDAY,
                    frequencyDayOfMonth = data?.frequencyDayOfMonth ?: 1,
                    lastDayOfMonth = data?.lastDayOfMonth ?: false,
                    iban = data?.iban.orEmpty(),
                    fundMethod = data?.fundMethod
                ),
                showRecurringBankDeposit = preferences.showRecurringBankSuggestionWidgetFunds &&
                    data?.fundMethod?.type == SavingConfiguration.FundMethod.Type.WALLET
            )
        }
        // Marks the screen as changed so that NavigateBackPressed reports it.
        isDetailsChanged = true
    }

    /**
     * Sends the product id and the fund id, each empty when the fund or product is missing.
     */
    private suspend fun sendNavigateToDocuments() {
        _events.send(
            FundPlanDetailsEvent.NavigateToDocuments(
                investFund?.product?.id.orEmpty(),
                investFund?.id.orEmpty()
            )
        )
    }

    /**
     * Asks the repository for the receipt URL of the payment id and downloads the PDF through
     * RalvivelBucket. The file is saved in the app's files directory under a localized title built
     * from the transaction type and the formatted insert date. FileOutputStream truncates, so a
     * receipt with the same title replaces the earlier file.
     */
    private fun downloadReceipt(
        transaction: InvestTransactionDetail
    ) {
        viewModelScope.run({
            val receiptUrl = investRepository.getTransactionReceiptUrl(
                transactionId = transaction.transactionPaymentId
            )
            val response = RalvivelBucket.getReceiptPdfFileCoroutine(receiptUrl)

            val fileName = appContext.getString(
                R.string.transaction_receipt_file_title,
                transaction.type,
                transaction.insertDate?.toFormattedString()
            )
            // filesDir is app-private storage, and the name ends in ".pdf" so the file can be
            // opened by type.
            val file = File(applicationComponent.applicationContext().filesDir, "$fileName.pdf")
            // use closes the stream even if the write throws.
            FileOutputStream(file).use {
                it.write(response.body()?.bytes())
            }
            // The spinner is cleared only after the file is written, just before the screen is
            // sent to the confirmation.
            _uiState.update {
                it.copy(isLoading = false)
            }
            _events.send(FundPlanDetailsEvent.NavigateToOrderConfirmation(file, fileName))
        }, {
            // On any failure the spinner started by ViewOrderConfirmationClicked is cleared, and
            // no navigation event is sent.
            _uiState.update {
                it.copy(isLoading = false)
            }
        })
    }
}
