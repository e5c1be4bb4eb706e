/*
 * Drives a screen for setting up a recurring deposit, gathering frequency, day, amount and
 * funding-source choices into a RecurringAmountData draft. On confirm, the draft is encoded to
 * JSON and sent out as a one-off event. Saved state seeds the draft and flags. onUser writes each
 * action into one of three private flows (the draft, the raw amount text and the focus flag), and
 * two combine collectors turn those flows into SettingsRecurringState. The amount collector also
 * writes parsed cents back into the draft, which refreshes the description and button. For
 * interest products, wallets are loaded once, and the chosen wallet decides the fund method and
 * which frequencies are offered.
 */
package com.ralvivel.consumer.invest.presentation.schedule

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.calendar_pickers.DayOfWeek
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.cleanAmount
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.domain.models.RecurringAmountData
import com.ralvivel.consumer.invest.domain.usecase.GetWalletsUseCase
import com.ralvivel.consumer.invest.presentation.InvestAnalytics
import com.ralvivel.consumer.invest.presentation.schedule.models.SettingsRecurringState
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.savings.SavingPlanScheduledRule
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.schedule.models.SettingsRecurringAction
import com.ralvivel.consumer.savings.schedule.models.SettingsRecurringEvent
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.consumer.shared.invest.api.model.DocumentType
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.core.api.models.ComponentName
import com.ralvivel.shared.core.api.models.Frequency
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.savings.api.model.SavingConfiguration.FundMethod
import com.ralvivel.shared.savings.api.model.WalletConfiguration
import java.text.DateFormatSymbols
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json

/**
 * Dependencies are field-injected in init, so the lateinit fields below stay unset until init's
 * first line has run.
 */
internal class SettingsRecurringViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var investRepository: InvestRepository

    @Inject
    lateinit var analytics: InvestAnalytics

    @Inject
    lateinit var getWalletsUseCase: GetWalletsUseCase

    /**
     * Read-only state for the screen, rebuilt from the private flows below by the collectors in
     * setupCollectors.
     */
    private val _uiState = MutableStateFlow(SettingsRecurringState())
    val uiState = _uiState.asStateFlow()

    /**
     * Uses the default rendezvous capacity, so each send suspends until the screen collects the
     * event.
     */
    private val _events = Channel<SettingsRecurringEvent>()
    val events = _events.receiveAsFlow()

    /**
     * The draft that is serialized on confirm; depositUnit holds cents, and 0 means no amount.
     */
    private val settingsRecurringData = MutableStateFlow(RecurringAmountData())

    /**
     * The amount exactly as typed, before any parsing or formatting.
     */
    private val recurringAmount = MutableStateFlow("")

    /**
     * Fed into both collectors so that gaining or losing focus re-runs them.
     */
    private val isRecurringFocused = MutableStateFlow(false)

    private var suggestedScheduledRules: List<SavingPlanScheduledRule> = emptyList()

    /**
     * Lazy so that it is read after injection; falls back to EUR when there is no current profile
     * or account.
     */
    private val userCurrency: String by lazy {
        sessionVariables.profile.current?.account?.currency ?: "EUR"
    }

    private val appContext: Context by lazy { applicationComponent.applicationContext() }

    /**
     * The setup arrives as JSON in saved state, the literal null when there is none yet (as its
     * callers write it), and decoding throws on malformed input.
     */
    private var extraSettingsDetail: RecurringAmountData? =
        savedStateHandle.get<String>("SETUP")?.let { Json.decodeFromString<RecurringAmountData?>(it) }
    /**
     * Null when absent; later reads turn it into an empty product id.
     */
    private var extraId: String? = savedStateHandle["SAVING_PRODUCT_ID"]
    /**
     * Absent or non-Boolean values count as false.
     */
    private var isInterest: Boolean =
        savedStateHandle.get<Boolean>("SAVING_IS_INTEREST") == true

    init {
        // Must come first: the coroutines and helpers below read the injected fields.
        DaggerInvestComponent.factory().create(applicationComponent).inject(this)
        setupCollectors()

        run(viewModelScope) {
            // When no profile product matches extraId, taxWithheld defaults to false.
            val taxWithheld = investRepository.getProfile().products.find { it.id == extraId }?.taxWithheld ?: false
            _uiState.update {
                it.copy(
                    isTaxPayer = taxWithheld,
                    isInterest = isInterest
                )
            }
        }

        // Copies the saved setup into the draft field by field; iban is not copied and is set
        // again on confirm.
        extraSettingsDetail?.let { setup ->
            settingsRecurringData.update { current ->
                current.copy(
                    depositUnit = setup.depositUnit,
                    depositCurrency = setup.depositCurrency,
                    frequency = setup.frequency,
                    timeZone = setup.timeZone,
                    frequencyDayOfWeek = setup.frequencyDayOfWeek,
                    frequencyDayOfMonth = setup.frequencyDayOfMonth,
                    lastDayOfMonth = setup.lastDayOfMonth,
                    fundMethod = setup.fundMethod
                )
            }

            // Turns the saved cents back into display text; the amount collector then parses this
            // text and writes the cents back into the draft.
            recurringAmount.update {
                Money(amountInCents = setup.depositUnit, currencyCode = "EUR")
                    .toStringWithDecimalsIfAny()
            }
        }

        // Only interest products load a wallet list; other products keep walletList null, so
        // confirm keeps the draft's existing fund method.
        if (isInterest) {
            run(
                viewModelScope,
                {
                    _uiState.update {
                        it.copy(
                            isLoading = true,
                            showAllFrequency = extraSettingsDetail?.fundMethod?.type == FundMethod.Type.WALLET
                        )
                    }
                    val wallets = getWalletsUseCase(
                        fundMethod = extraSettingsDetail?.fundMethod
                    )
                    // An empty id when nothing is pre-selected makes updateWalletSelection select
                    // the balance wallets.
                    updateWalletSelection(
                        wallets.find { it.isSelected }?.id.orEmpty(),
                        wallets
                    )
                    _uiState.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                },
                { _, _ ->
                    _uiState.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                    // Handled: the screen leaves its loading state.
                    true
                }
            )
        } else {
            _uiState.update {
                it.copy(
                    showAllFrequency = true
                )
            }
        }

        // Empty when the config has no invest section.
        setBusinessDaysForInvestTopUp()
    }

    private fun setBusinessDaysForInvestTopUp() {
        _uiState.update {
            it.copy(
                businessDaysForInvestTopUp = this.sessionVariables.config.invest?.businessDaysForInvestTopUp.orEmpty()
            )
        }
    }

    private fun setupCollectors() {
        // The focus value is ignored; it is combined only so that the description is rebuilt from
        // whatever amount text the UI state holds at that moment.
        combine(settingsRecurringData, isRecurringFocused) { data, _ ->
            _uiState.update { prev ->
                prev.copy(
                    recurringFrequency = data.frequency,
                    recurringDayOfWeek = data.frequencyDayOfWeek,
                    recurringDayOfMonth = data.frequencyDayOfMonth,
                    recurringDescription = getRecurringDescription(data, prev.recurringAmount),
                    actionButtonEnabled = shouldEnableActionButton(data)
                )
            }
        }.launchIn(viewModelScope)

        // Each new amount or focus value re-parses the text into cents and decides how the field
        // shows it.
        combine(recurringAmount, isRecurringFocused) { amount, isFocused ->
            val updatedDate = amount.takeIf { it.isNotEmpty() }?.let {
                // cleanAmount normalises the typed text before Money parses it in the user's
                // currency.
                Money(amountFromString = it.cleanAmount(), currencyCode = userCurrency)
            }

            // Empty text becomes 0 cents, which keeps the action button disabled.
            settingsRecurringData.update { current ->
                current.copy(
                    depositUnit = updatedDate?.toCents() ?: 0
                )
            }

            // While focused, the raw text is shown so typing is not reformatted mid-entry; on
            // blur, the field shows the formatted value, or nothing if the text was empty.
            _uiState.update { current ->
                current.copy(
                    recurringAmount = if (isFocused) amount else updatedDate?.toStringWithDecimalsIfAny()
                        .orEmpty()
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Single entry point for UI actions; each branch updates one private flow, sends an event or
     * tracks analytics.
     */
    fun onUser(action: SettingsRecurringAction) {
        when (action) {
            is SettingsRecurringAction.RecurringFrequencyEntered -> {
                settingsRecurringData.update { previous ->
                    previous.copy(frequency = action.frequency)
                }
            }

            is SettingsRecurringAction.RecurringAmountEntered -> {
                recurringAmount.update { action.amount }
            }

            is SettingsRecurringAction.RecurringFocusChanged -> {
                isRecurringFocused.update { action.focusState.isFocused }
            }

            is SettingsRecurringAction.DayOfWeekSelected -> {
                settingsRecurringData.update { it.copy(frequencyDayOfWeek = action.day) }
            }

            is SettingsRecurringAction.DayOfMonthSelected -> {
                settingsRecurringData.update {
                    it.copy(
                        frequencyDayOfMonth = action.day,
                        lastDayOfMonth = action.day == 29
                    )
                }
            }

            SettingsRecurringAction.ActionButtonPressed -> {
                run(viewModelScope) {
                    // A selected wallet with no id maps to WALLET, any other to IBAN; with no list
                    // or no selection, the draft keeps its current fund method.
                    val fundMethod = uiState.value.walletList?.find { it.isSelected }?.let {
                        FundMethod(
                            id = it.id.orEmpty(),
                            type = if (it.id.isNullOrEmpty()) {
                                FundMethod.Type.WALLET
                            } else {
                                FundMethod.Type.IBAN
                            }
                        )
                    }
                    // Stamps currency EUR, the device time-zone id and the selected wallet's iban
                    // (empty if none) just before serialising.
                    settingsRecurringData.update { current ->
                        current.copy(
                            depositUnit = current.depositUnit,
                            depositCurrency = "EUR",
                            timeZone = TimeZone.getDefault().id,
                            iban = uiState.value.walletList?.find { it.isSelected }?.iban.orEmpty(),
                            fundMethod = fundMethod ?: current.fundMethod
                        )
                    }
                    // The whole draft leaves as a JSON string; the collector screen decides what
                    // to do with it.
                    _events.send(
                        SettingsRecurringEvent.Success(
                            Json.encodeToString(settingsRecurringData.value)
                        )
                    )
                }
            }

            is SettingsRecurringAction.RecurringTransferChipPressed -> {
                // A position outside the suggestions list is ignored.
                suggestedScheduledRules.getOrNull(action.position)?.let { scheduledRule ->
                    onRecurringChipPressed(scheduledRule)
                }
            }

            is SettingsRecurringAction.WalletSelected -> {
                updateWalletSelection(
                    selectedWalletId = action.walletId.orEmpty(),
                    wallets = uiState.value.walletList.orEmpty()
                )
                // walletList has already been updated above, so this lookup finds the newly
                // selected wallet and reports BALANCE or IBAN from it.
                analytics.trackInvestTopUpSourceConfirm(
                    originPage = OriginPage.INVEST_RECURRING,
                    originFlow = OriginFlow.EXISTING_MONEY_BOX,
                    componentName =
                    if (uiState.value.walletList?.find { it.id == action.walletId && it.isSelected }?.isBalance == true) {
                        ComponentName.BALANCE
                    } else {
                        ComponentName.IBAN
                    }
                )
            }
            is SettingsRecurringAction.InfoDocumentTapped -> {
                run(viewModelScope) {
                    // An absent product id is sent as an empty string.
                    _events.send(SettingsRecurringEvent.NavigateToDocument(
                        productId = extraId.orEmpty(),
                        documentType = DocumentType.SUBSCRIPTION_FORM
                    ))
                }
            }

            SettingsRecurringAction.ClickOnLearnMore -> {
                run(viewModelScope) {
                    _events.send(
                        SettingsRecurringEvent.NavigateToFaq(
                            29570274475165L
                        )
                    )
                }
            }
            // Only tracks analytics; no state changes.
            SettingsRecurringAction.ShowBottomSheet ->  analytics.trackInvestTopUpSource(
                originFlow = OriginFlow.EXISTING_MONEY_BOX,
                originPage = OriginPage.INVEST_RECURRING
            )
        }
    }

    /**
     * Applies a suggested rule: the same numeric frequency field fills both the weekday and the
     * day of month, with defaults DAILY, SUNDAY and day 1 when fields are missing.
     */
    private fun onRecurringChipPressed(scheduledRule: SavingPlanScheduledRule) {
        settingsRecurringData.update { current ->
            current.copy(
                frequency = scheduledRule.frequencyType ?: Frequency.DAILY,
                frequencyDayOfWeek = scheduledRule.frequency?.let { day ->
                    DayOfWeek.from(day)
                } ?: DayOfWeek.SUNDAY,
                frequencyDayOfMonth = scheduledRule.frequency ?: 1
            )
        }
        // Writes text rather than cents, so the amount collector re-parses it into depositUnit; a
        // missing amount becomes 0 cents and so disables the button.
        recurringAmount.update {
            Money(amountInCents = scheduledRule.amountUnit ?: 0, currencyCode = userCurrency).toStringWithoutCurrency()
        }
    }

    /**
     * Returns an empty string when the amount text is empty, the frequency is null, or the
     * frequency is not daily, weekly or monthly.
     */
    private fun getRecurringDescription(
        recurringAmountData: RecurringAmountData,
        amount: String
    ): String {
        if (amount.isEmpty()) return ""
        return recurringAmountData.frequency?.let { frequency ->
            when (frequency) {
                Frequency.DAILY -> {
                    appContext.getString(
                        R.string.saving_scheduled_plan_daily_description_format,
                        amount
                    )
                }

                Frequency.WEEKLY -> {
                    // DateFormatSymbols.weekdays is indexed by Calendar day constants and its
                    // element 0 is empty, so the index must follow that scheme; an index past the
                    // array gives an empty name instead of throwing.
                    appContext.getString(
                        R.string.saving_scheduled_plan_weekly_description_format,
                        amount,
                        DateFormatSymbols.getInstance(Locale.getDefault()).weekdays
                            .getOrNull(recurringAmountData.frequencyDayOfWeek.index)
                            .orEmpty()
                    )
                }

                Frequency.MONTHLY -> {
                    // lastDayOfMonth takes precedence over frequencyDayOfMonth; after picking day
                    // 29, the day number is not shown.
                    if (recurringAmountData.lastDayOfMonth) {
                        appContext.getString(
                            R.string.saving_scheduled_plan_monthly_last_day_format,
                            amount
                        )
                    } else {
                        appContext.getString(
                            R.string.saving_scheduled_plan_monthly_description_format,
                            amount,
                            recurringAmountData.frequencyDayOfMonth.toString()
                        )
                    }
                }

                else -> {
                    ""
                }
            }
        }.orEmpty()
    }

    /**
     * Marks the selected wallet, then derives the fund method and the frequency options from it.
     */
    private fun updateWalletSelection(
        selectedWalletId: String,
        wallets: List<WalletConfiguration>
    ) {
        val updated = wallets.map { wallet ->
            val shouldSelect = when {
                wallet.id == selectedWalletId -> true
                // With an empty id, every balance wallet becomes selected, not just one.
                selectedWalletId.isEmpty() && wallet.isBalance -> true
                else -> false
            }
            wallet.copy(isSelected = shouldSelect)
        }

        // With no selection, the first wallet decides; with an empty list, selectedWallet is null,
        // which yields IBAN with an empty id.
        val selectedWallet = updated.find { it.isSelected } ?: updated.firstOrNull()
        val isBalance = selectedWallet?.isBalance == true

        val fundMethodType = if (isBalance) FundMethod.Type.WALLET else FundMethod.Type.IBAN
        // Balance funding carries no id; it is stored as an empty string.
        val fundMethodId = if (isBalance) null else selectedWallet?.id

        settingsRecurringData.update { current ->
            val resetFrequency =
                if (current.frequency == Frequency.DAILY && !isBalance) null else current.frequency

            current.copy(
                frequency = resetFrequency,
                fundMethod = FundMethod(
                    type = fundMethodType,
                    id = fundMethodId.orEmpty()
                )
            )
        }

        // showAllFrequency follows the source: all frequencies for balance, the reduced set
        // otherwise.
        _uiState.update {
            it.copy(
                walletList = updated,
                showAllFrequency = isBalance
            )
        }
    }

    /**
     * Enabled only when there is a non-zero amount in cents and a chosen frequency; the day fields
     * are not checked.
     */
    private fun shouldEnableActionButton(settingsRecurringData: RecurringAmountData): Boolean {
        return with(settingsRecurringData) {
            depositUnit != 0L &&
                    frequency != null
        }
    }
}
