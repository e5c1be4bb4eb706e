/*
 * Backs a budget-picker screen. On creation it injects its repositories, reads the edit and BNPL
 * flags from saved state, and loads top-up details, the profile and the IBAN list in parallel to
 * build the budget options and the initial selection. User actions enter through onUser, which
 * updates one StateFlow of screen state and sends one-shot navigation and bottom-sheet events
 * through a Channel. Confirming a positive amount stores the budget, tracks it and refreshes the
 * profile; confirming zero opens a sheet that proposes a lower option or other rules instead. The
 * private fields filled by initData (currency, first-top-up flags, previous amount and index,
 * bonus, tiers) hold their defaults until that load finishes, and later actions read them.
 */
package com.ralvivel.consumer.budget.presentation.set_budget

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.budget.BudgetAnalytics
import com.ralvivel.consumer.budget.di.DaggerBudgetComponent
import com.ralvivel.consumer.budget.presentation.set_budget.models.ManageBudgetBottomSheetUi
import com.ralvivel.consumer.budget.presentation.set_budget.models.SetBudgetAction
import com.ralvivel.consumer.budget.presentation.set_budget.models.SetBudgetEvent
import com.ralvivel.consumer.budget.presentation.set_budget.models.SetBudgetUiState
import com.ralvivel.consumer.composables.banner.model.BonusDefaultsColor
import com.ralvivel.consumer.composables.banner.model.BudgetBonusBannerColors
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.LocaleUtils
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.TopUpDetailsResponse
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.budget.ui.models.ItemValue
import com.ralvivel.shared.budget.ui.models.TopUpItemType
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.loyalty.api.LoyaltyRepository
import com.ralvivel.shared.loyalty.api.models.BudgetBonus
import com.ralvivel.shared.loyalty.ui.models.UserBudgetInfo
import com.ralvivel.shared.loyalty.ui.utils.getPromoColors
import com.ralvivel.shared.loyalty.ui.utils.getPromoMessage
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.UUID
import javax.inject.Inject
import kotlin.time.Duration.Companion.days

/**
 * SavedStateHandle key for the edit-mode flag. When the key is absent, isEdit stays false.
 */
private const val IS_EDIT_PARAM = "isEdit"

/**
 * applicationComponent is used twice: it builds the budget Dagger component in init, and it
 * supplies the application context for every string resource the screen formats.
 */
class SetBudgetViewModel(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {
    /**
     * The lateinit dependencies below are filled by inject(this) in init. Reading any of them
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var budgetAnalytics: BudgetAnalytics

    @Inject
    lateinit var loyaltyRepository: LoyaltyRepository

    /**
     * Starts in the loading state, so the screen shows loading until initData publishes the
     * options.
     */
    private val _uiState = MutableStateFlow(
        SetBudgetUiState(
            isLoading = true,
        ),
    )
    val uiState: StateFlow<SetBudgetUiState> = _uiState.asStateFlow()

    /**
     * A default Channel is a rendezvous channel, so send suspends until a collector receives. For
     * that reason every send below runs inside a coroutine. receiveAsFlow hands each event to only
     * one collector.
     */
    private val _events = Channel<SetBudgetEvent>()
    val events: Flow<SetBudgetEvent> = _events.receiveAsFlow()

    /**
     * Amount of the budget already in place. It is null for users setting their first budget.
     * isNewAmountSettable uses it to keep the confirm button disabled when the same amount is
     * picked again.
     */
    private var previousAmountSet: Long? = null
    /**
     * Index of the initially selected option. Confirming a zero budget uses it to propose the
     * option one step below.
     */
    private var previousAmountIndex: Int? = null
    /**
     * Default top-up read from configRepository in initData. getBudgetOptions treats null or 0 as
     * unset and falls back to the session config default.
     */
    private var cachedDefaultAmountForFirebase: Long? = null
    /**
     * Stays "EUR" until the profile loads. It is used for Money formatting, setTopUpCoroutines and
     * analytics.
     */
    private var cachedCurrency: String = "EUR"
    /**
     * Mirrors the saved-state flag and is also written into the UI state.
     */
    private var isEdit = false
    /**
     * True when the account state is "BUDGET_FRST". It selects the default amount, relaxes
     * isNewAmountSettable and is reported to analytics.
     */
    private var isFirstTopUp: Boolean = false
    /**
     * Read from the profile once in initData and never updated afterwards. It decides whether back
     * navigation leaves at once or shows the quit sheet.
     */
    private var hasEverSetBudget: Boolean = false

    // Loyalty Extra elements
    private var bonus: BudgetBonus? = null
    /**
     * Read from the "from_bnpl" saved-state key. It only adds an analytics call when the budget is
     * confirmed.
     */
    private var isFromBnpl: Boolean = false
    /**
     * Lazy, so sessionVariables is read on first use, after injection in init, rather than during
     * construction.
     */
    private val promotion by lazy { sessionVariables.config.topUp.promotionV2 }
    /**
     * Message map keyed by two-letter language code. The lookup falls back to the English entry,
     * then to an empty string.
     */
    private val promotionMessage by lazy {
        promotion
            ?.valueMessage
            ?.get(LocaleUtils.languageIso6391)
            ?: promotion?.valueMessage?.get("en")
            ?: ""
    }
    /**
     * Same fallback chain as promotionMessage, applied to the default message map.
     */
    private val promotionMessageDefault by lazy {
        promotion
            ?.valueMessageDefault
            ?.get(LocaleUtils.languageIso6391)
            ?: promotion?.valueMessageDefault?.get("en")
            ?: ""
    }
    /**
     * Bonus tiers in ascending lowerThreshold order. The list stays empty unless getBonuses finds
     * an enabled budget bonus.
     */
    private var tiers: List<BudgetBonus.Tier> = listOf()

    /**
     * Injection must come first, because the saved-state handling and initData already depend on
     * injected repositories.
     */
    init {
        DaggerBudgetComponent
            .factory()
            .create(applicationComponent)
            .inject(this)

        savedStateHandle.get<Boolean>(IS_EDIT_PARAM)?.let {
            isEdit = it
        }

        savedStateHandle.get<Boolean>("from_bnpl")?.let {
            isFromBnpl = it
        }

        // Publishes the edit flag before loading completes, so the screen can reflect edit mode
        // while it loads.
        _uiState.update { it.copy(isEdit = isEdit) }

        initData()
    }

    /**
     * True only when the profile's budget bonus status equals "ENABLED". A missing profile,
     * loyalty block or status gives false.
     */
    private fun isUserInvolvedInLoyaltyExtra() = sessionVariables.profile.current?.loyalty
        ?.bonusFeatures
        ?.budgetStatus == "ENABLED"

    /**
     * The three requests run concurrently with async and are awaited in a fixed order. The fields
     * below are assigned only after all three return.
     */
    private fun initData() {
        run(viewModelScope) {
            val deferredTopUpDetails = async { activeRepository.getTopUpDetails() }
            val deferredProfileDetails = async { activeRepository.getProfileMe(false) }
            val deferredIbans = async { getAllIban() }

            val topUpDetails = deferredTopUpDetails.await()
            val profileDetails = deferredProfileDetails.await()
            val ibans = deferredIbans.await()

            // These fields must be set before getBudgetOptions, which reads
            // cachedDefaultAmountForFirebase and cachedCurrency directly.
            cachedDefaultAmountForFirebase = configRepository.defaultTopUpValue
            cachedCurrency = profileDetails.account?.currency ?: "EUR"
            isFirstTopUp = profileDetails.account?.state == "BUDGET_FRST"
            hasEverSetBudget = profileDetails.account?.hasEverSetBudget ?: false

            // Load bonus
            getBonuses()

            // Builds the option list and returns the index of the amount that should start
            // selected.
            val (budgetOptions, defaultBudgetIndex) =
                getBudgetOptions(
                    topUpDetails,
                    hasEverSetBudget,
                    isFirstTopUp,
                )

            previousAmountIndex = defaultBudgetIndex

            // The default index always points at a TopUpItem, because the amount list contains
            // that amount and the increase item can only be appended after it. That makes the cast
            // hold. For new users the value stays null, so any amount counts as a change.
            previousAmountSet =
                if (isFirstTopUp || !hasEverSetBudget) {
                    null
                } else {
                    (budgetOptions[defaultBudgetIndex] as TopUpItemType.TopUpItem).itemValue.amountCent
                }

            // ibanActive is the listed IBAN whose id matches the scheduled IBAN. It becomes null
            // when nothing matches or the scheduled IBAN has no id. Any open bottom sheet is
            // cleared.
            _uiState.update { currentState ->
                currentState.copy(
                    isLoading = false,
                    isEdit = isEdit,
                    ibanActive =
                        ibans.firstOrNull {
                            it.id ==
                                topUpDetails.iban_to_wallet_scheduled.iban
                                    ?.id
                        },
                    ibanList = ibans,
                    budgetWheel =
                        currentState.budgetWheel.copy(
                            budgetOptionsValue = budgetOptions,
                            selectedIndex = defaultBudgetIndex,
                            isButtonEnabled = true,
                            promotionThreshold = promotion?.threshold ?: 0L,
                            showPromoMessage = shouldShowPromoMessage(),
                        ),
                    manageBudgetBottomSheetUi = null,
                )
            }
        }
    }

    /**
     * Shows the promo for users outside the loyalty program, and also for users enabled for
     * loyalty extra.
     */
    private fun shouldShowPromoMessage(): Boolean = !sessionVariables.profile.isUserInvolvedInLoyaltyProgram() ||
        sessionVariables.profile.isUserEnabledForLoyaltyExtra()

    /**
     * Single entry point for screen actions. Navigation-only actions just send the matching event
     * from a new coroutine.
     */
    fun onUser(action: SetBudgetAction) {
        when (action) {
            SetBudgetAction.InfoButtonPressed -> {
                viewModelScope.launch {
                    _events.send(SetBudgetEvent.NavigateToInfo)
                }
            }

            SetBudgetAction.EditIbanPressed -> {
                viewModelScope.launch {
                    _events.send(SetBudgetEvent.ShowSelectIban)
                }
            }

            is SetBudgetAction.ShowWarning -> {
                viewModelScope.launch {
                    _events.send(SetBudgetEvent.ShowWarning(action.iban))
                }
            }

            is SetBudgetAction.IbanSelected -> {
                updateIban(action.iban.id)
            }

            is SetBudgetAction.BudgetSelected -> {
                // Picking an amount enables the button only when isNewAmountSettable allows it.
                // The increase-request item is always enabled.
                val isStandardSelectable =
                    when (action.budget) {
                        is TopUpItemType.TopUpItem -> {
                            isNewAmountSettable(action.budget.value)
                        }

                        is TopUpItemType.RequestTopUpIncrease -> {
                            true
                        }
                    }

                // The increase item has no amount, so 1 is used for colour selection. With a
                // threshold of 0 that gives the "on" colours, unless loyalty extra applies.
                val value =
                    when (action.budget) {
                        is TopUpItemType.TopUpItem -> action.budget.value
                        is TopUpItemType.RequestTopUpIncrease -> 1L
                    }

                val promoText =
                    when (action.budget) {
                        is TopUpItemType.TopUpItem -> action.budget.itemValue.promoText
                        is TopUpItemType.RequestTopUpIncrease -> action.budget.promoText
                    }

                _uiState.update { currentState ->
                    currentState.copy(
                        budgetWheel =
                            currentState.budgetWheel.copy(
                                isButtonEnabled = isStandardSelectable,
                                selectedValue = action.budget,
                                promoColors = getPromoBannerColors(value),
                                promoMessage = promoText,
                            ),
                    )
                }
            }

            // Acts on the selection already stored in the state, not on the action, so it needs a
            // prior BudgetSelected.
            SetBudgetAction.BudgetSelectedConfirmed -> {
                if (isFromBnpl) {
                    budgetAnalytics.trackSetBudgetFromBnpl()
                }

                // If selected budget is TopUpItem, set budget if amount > 0. Else, open a bottom sheet
                // proposing a lower budget or a 0€ budget.

                // Otherwise, request a budget increase
                when (val budget = uiState.value.budgetWheel.selectedValue) {
                    is TopUpItemType.RequestTopUpIncrease -> {
                        viewModelScope.launch {
                            _events.send(SetBudgetEvent.RequestBudgetIncrease)
                        }
                        return
                    }

                    is TopUpItemType.TopUpItem -> {
                        // Any positive amount is saved at once.
                        if (budget.value > 0) {
                            return confirmBudget(budget.value)
                        }

                        // Reached when confirming zero. If the initial index is 2 or more, the
                        // option one below it is proposed. For example, an initial index of 3
                        // proposes the option at index 2. Indexes 0 and 1, or a missing index,
                        // fall through to the change-rules sheet.
                        if ((previousAmountIndex ?: -1) >= 2) {
                            val index = (previousAmountIndex ?: 0) - 1
                            val previousBudget =
                                uiState.value.budgetWheel.budgetOptionsValue
                                    .getOrNull(index)
                                    .let { it as? TopUpItemType.TopUpItem }
                                    ?.value

                            if (previousBudget != null) {
                                val sheetContent =
                                    manageBudgetBottomSheetEditBudget(
                                        budgetProposal = previousBudget,
                                        budgetProposalIndex = index,
                                    )

                                _uiState.update { currentState ->
                                    currentState.copy(
                                        manageBudgetBottomSheetUi = sheetContent,
                                    )
                                }

                                // Ask user to lower the budget to the previous option or set it to zero.
                                viewModelScope.launch { _events.send(SetBudgetEvent.ShowQuitBottomSheet) }
                            } else {
                                // The proposed index holds no TopUpItem, so zero is confirmed
                                // directly.
                                confirmBudget(budget.value)
                            }
                        } else {
                            // Ask user to change the frequency or set a zero budget.
                            _uiState.update { currentState ->
                                currentState.copy(
                                    manageBudgetBottomSheetUi = manageBudgetBottomSheetEditRules,
                                )
                            }

                            viewModelScope.launch { _events.send(SetBudgetEvent.ShowQuitBottomSheet) }
                        }
                    }

                    // Nothing is selected yet, so there is nothing to confirm.
                    null -> {}
                }
            }

            // Re-enables confirm without calling isNewAmountSettable.
            SetBudgetAction.EnableBudgetButton -> {
                _uiState.update { currentState ->
                    currentState.copy(
                        budgetWheel =
                            currentState.budgetWheel.copy(
                                isButtonEnabled = true,
                            ),
                    )
                }
            }

            SetBudgetAction.DoLaterFromQuitBottomSheetPressed -> {
                viewModelScope.launch {
                    _events.send(SetBudgetEvent.NavigateBack)
                }
            }

            SetBudgetAction.SetBudgetFromQuitBottomSheetPressed -> {
                viewModelScope.launch {
                    _events.send(SetBudgetEvent.HideBottomSheet)
                }
            }

            // Uses hasEverSetBudget as loaded in initData. Users who had never set a budget see
            // the quit sheet; others simply navigate back.
            SetBudgetAction.BackNavigationRequested -> {
                viewModelScope.launch {
                    if (!hasEverSetBudget) {
                        // If user HAS never set budget and is requesting a back action,
                        // build a bottom sheet that asks to quit.
                        _uiState.update { currentState ->
                            currentState.copy(
                                manageBudgetBottomSheetUi = manageBudgetBottomSheetSetBudget,
                            )
                        }

                        // Show quit bottom sheet
                        _events.send(SetBudgetEvent.ShowQuitBottomSheet)
                    } else {
                        // User can leave from here, because already set a budget
                        _events.send(SetBudgetEvent.NavigateBack)
                    }
                }
            }

            is SetBudgetAction.SetBudgetProgrammatically -> {
                // amountIndex is a list position, not an amount. Only selectedIndex changes, and
                // only a TopUpItem at that position is confirmed. An out-of-range index or the
                // increase item changes the index and stops.
                viewModelScope.launch {
                    _uiState.update { currentState ->
                        currentState.copy(
                            budgetWheel =
                                currentState.budgetWheel.copy(
                                    selectedIndex = action.amountIndex,
                                ),
                        )
                    }

                    val value = uiState.value.budgetWheel.budgetOptionsValue.getOrNull(action.amountIndex)

                    if (value != null) {
                        (value as? TopUpItemType.TopUpItem)?.let {
                            confirmBudget(
                                it.value,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the user is enabled for loyalty extra. It keeps the first bonus that is
     * both ENABLED and a BUDGET feature, using the account's top-up frequency and defaulting to
     * "WEEKLY".
     */
    private suspend fun getBonuses() {
        if (!sessionVariables.profile.isUserEnabledForLoyaltyExtra()) {
            return
        }

        val frequency = sessionVariables.profile.current?.account?.topUpBalanceFrequency ?: "WEEKLY"
        bonus =
            loyaltyRepository
                .getBudgetBonuses(frequency)
                .find { bonus ->
                    bonus.status == BudgetBonus.BonusStatusEnum.ENABLED &&
                        bonus.feature == BudgetBonus.BonusFeatureEnum.BUDGET
                }

        tiers = bonus?.tiers.orEmpty().sortedBy { it.lowerThreshold }

        getFooterDisclaimer(
            limitationPerMonth = bonus?.limitations?.maximumMonthlyPayments ?: 0,
        )

        // The footer shows the bonus's monthly payment limit, or 0 when no bonus or limit exists.
        _uiState.update { currentState ->
            currentState.copy(
                budgetWheel =
                    currentState.budgetWheel.copy(
                        disclaimerFooterText =
                            getFooterDisclaimer(
                                limitationPerMonth = bonus?.limitations?.maximumMonthlyPayments ?: 0,
                            ),
                    ),
            )
        }
    }

    /**
     * The first matching branch wins. Loyalty-extra users get the limit disclaimer. Users outside
     * the loyalty program get the gift-card restriction text with the selected country, or an
     * empty country. Everyone else gets an empty string.
     */
    private fun getFooterDisclaimer(limitationPerMonth: Long): String =
        when {
            sessionVariables.profile.isUserEnabledForLoyaltyExtra() -> {
                applicationComponent.applicationContext().getString(
                    R.string.loyalty_extra_budget_picker_disclaimer,
                    limitationPerMonth.toString(),
                )
            }

            !sessionVariables.profile.isUserInvolvedInLoyaltyProgram() -> {
                val userLocationCountry = loyaltyRepository.getSelectedCountry().orEmpty()
                applicationComponent.applicationContext().getString(
                    R.string.amazon_gift_cards_restrictions_footer,
                    userLocationCountry,
                )
            }

            else -> ""
        }

    /**
     * Fetches one page of IBANs. With no startingAfter it starts a new list; otherwise the page is
     * appended to the ibanList already in the UI state. A null data field yields an empty list.
     * The shown calls pass no cursor, so only the first page is loaded.
     */
    private suspend fun getAllIban(startingAfter: String? = null): List<MultiIbanResponse> =
        activeRepository
            .getMultiIban(startingAfter)
            .data
            ?.let {
                if (startingAfter == null) {
                    mutableListOf<MultiIbanResponse>()
                } else {
                    uiState.value.ibanList.toMutableList()
                }.apply {
                    addAll(it)
                }.toList()
            } ?: listOf()

    /**
     * Sequence: show loading and hide the sheet, call changeIban, then refetch the list. isLoading
     * is cleared only after the refetch completes.
     */
    private fun updateIban(ibanId: String) {
        run(viewModelScope) {
            // Show loading and hide bottom sheet
            _uiState.update { it.copy(isLoading = true) }
            _events.send(SetBudgetEvent.HideBottomSheet)

            // Request the IBAN change
            activeRepository.changeIban(ibanId)

            // Refetch IBANs to get the updated list
            val updatedIbans = getAllIban()

            // ibanActive becomes null when the refreshed list no longer contains the requested id.
            _uiState.update {
                it.copy(
                    isLoading = false,
                    ibanList = updatedIbans,
                    ibanActive = updatedIbans.find { iban -> iban.id == ibanId }
                )
            }
        }
    }

    /**
     * Parse list of budget options and the initial selected index.
     *
     * @param topUpDetails Data containing the maximum budget amount.
     *
     * @return Pair where first element is the budget options.
     * Second is index of the element of the list that should be initially selected.
     */
    private fun getBudgetOptions(
        topUpDetails: TopUpDetailsResponse,
        hasEverSetBudget: Boolean?,
        isFirstTopUp: Boolean,
    ): Pair<List<TopUpItemType>, Int> {
        // Every option is capped by this maximum. The maximum itself is always added as an option.
        val maxOptionValue = topUpDetails.iban_to_wallet_scheduled.max_amount_unit

        val configOptions =
            sessionVariables.config.topUp.values
                .filter { it <= maxOptionValue }

        // A default of 0 is treated as unset, so the session config default is used instead.
        val defaultAmountDetailsApi = (cachedDefaultAmountForFirebase ?: 0)

        // New users get the default amount capped at the maximum. For example, a maximum of 3000
        // and a default of 5000 give 3000. Existing users get the current amount from
        // sessionVariables.topUpDetails, not from the freshly fetched details, or 0 when it is
        // missing.
        val currentAmountIfExists =
            if (isFirstTopUp || hasEverSetBudget == false) {
                minOf(
                    maxOptionValue,
                    defaultAmountDetailsApi.takeIf { it > 0L }
                        ?: sessionVariables.config.topUp.defaultTopUp,
                )
            } else {
                sessionVariables.topUpDetails
                    ?.iban_to_wallet_scheduled
                    ?.configuration
                    ?.current_amount_unit ?: 0L
            }

        // Example: config values 500, 1000, 2000 and 5000 with a maximum of 3000 and a current
        // amount of 1500. The list becomes 500, 1000, 1500, 2000, 3000, and the default index is
        // 2. distinct removes the duplicate when the current amount or the maximum already appears
        // among the config values.
        val amountList =
            (configOptions + currentAmountIfExists + maxOptionValue)
                .distinct()
                .sortedBy { it }

        val defaultSelectedValueIndex = amountList.indexOf(currentAmountIfExists)

        // Each item's position equals its index in the sorted list. Promo text and colours are
        // computed per amount.
        val amounts =
            amountList
                .mapIndexed { index, cents ->
                    TopUpItemType.TopUpItem(
                        value = cents,
                        itemValue =
                            ItemValue(
                                position = index,
                                amountCent = cents,
                                currency = cachedCurrency,
                                promoText =
                                    getPromoMessage(
                                        context = applicationComponent.applicationContext(),
                                        userBudgetInfo =
                                            UserBudgetInfo(
                                                isLoyaltyBanner = isUserInvolvedInLoyaltyExtra(),
                                                amount = cents,
                                                isIncreaseBudgetItem = false,
                                                tiers = tiers,
                                                bonus = bonus,
                                                amazonPromotionMessage = promotionMessage,
                                                amazonPromotionMessageDefault = promotionMessageDefault,
                                                country = loyaltyRepository.getSelectedCountry().orEmpty(),
                                                maxTopUp = maxOptionValue,
                                                promotionThreshold = promotion?.threshold ?: 0L,
                                            ),
                                    ),
                                promoColors =
                                    getPromoColors(
                                        isLoyalty = isUserInvolvedInLoyaltyExtra(),
                                        promotionThreshold = promotion?.threshold ?: 0,
                                        maxTopUp = sessionVariables.profile.current?.account?.topUpMax ?: 0,
                                        value = cents,
                                    ),
                            ),
                    )
                }.toMutableList<TopUpItemType>()

        // Appended last, with position equal to the current list size. Its promo text uses the
        // largest amount in the list.
        if (shouldAddTopUpIncreaseItem(topUpDetails)) {
            amounts.add(
                TopUpItemType.RequestTopUpIncrease(
                    position = amounts.size,
                    promoText =
                        getPromoMessage(
                            context = applicationComponent.applicationContext(),
                            userBudgetInfo =
                                UserBudgetInfo(
                                    isLoyaltyBanner = isUserInvolvedInLoyaltyExtra(),
                                    amount = amounts.lastOrNull().let { it as? TopUpItemType.TopUpItem }?.itemValue?.amountCent ?: 0L,
                                    isIncreaseBudgetItem = true,
                                    tiers = tiers,
                                    bonus = bonus,
                                    amazonPromotionMessage = promotionMessage,
                                    amazonPromotionMessageDefault = promotionMessageDefault,
                                    country = loyaltyRepository.getSelectedCountry().orEmpty(),
                                    maxTopUp = maxOptionValue,
                                    promotionThreshold = promotion?.threshold ?: 0L,
                                ),
                        ),
                    promoColors =
                        if (isUserInvolvedInLoyaltyExtra()) {
                            BonusDefaultsColor.loyaltyPromoColors
                        } else {
                            BonusDefaultsColor.defaultPromoOnColors
                        },
                ),
            )
        }

        // Because the increase item is added after the amounts, the default index still points
        // into the amount range.
        return amounts to
            defaultSelectedValueIndex
    }

    /**
     * Offers the increase item only when all three hold: the account can pay, the maximum is below
     * 200000, and more time has passed since the last increase than the configured number of days.
     * For example, 7 days is 604800000 ms. With no configured days the gap is 0, so any positive
     * elapsed time passes.
     */
    private fun shouldAddTopUpIncreaseItem(topUpDetails: TopUpDetailsResponse): Boolean {
        val lastIncrease = loyaltyRepository.getTimeBudgetIncreasedInMilliseconds()
        val topUpValues = sessionVariables.config.topUp
        val minDays =
            (topUpValues.minDaysBetweenBudgetIncreaseRequests?.days?.inWholeMilliseconds ?: 0L)

        val finalValue =
            topUpDetails.iban_to_wallet_scheduled.max_amount_unit < 200000 &&
                System.currentTimeMillis() - lastIncrease > minDays

        return sessionVariables.profile.current?.account?.canPay == true && finalValue
    }

    /**
     * A new UUID is generated on every call, so each confirmation is sent as a distinct request.
     * isLoading is set but not cleared here. After saving, the profile is refetched, then
     * BudgetUpdated is sent.
     */
    private fun confirmBudget(selectedBudget: Long) {
        run(viewModelScope) {
            _uiState.update { currentState ->
                currentState.copy(
                    isLoading = true,
                )
            }

            activeRepository.setTopUpCoroutines(
                idempotentToken = UUID.randomUUID().toString(),
                topUpUnit = selectedBudget,
                currency = cachedCurrency,
            )

            budgetAnalytics.trackNewBudget(
                amount = selectedBudget,
                currency = cachedCurrency,
                isBudgetFirst = isFirstTopUp,
            )

            activeRepository.getProfileMe(true)

            _events.send(SetBudgetEvent.BudgetUpdated)
        }
    }

    /**
     * Loyalty-extra users always get the loyalty colours. Otherwise the threshold splits the
     * colours: with a threshold of 1000, an amount of 1500 gets the "on" colours and 500 gets the
     * "off" colours.
     */
    private fun getPromoBannerColors(value: Long): BudgetBonusBannerColors {
        val minimum = promotion?.threshold ?: 0L
        return when {
            sessionVariables.profile.isUserEnabledForLoyaltyExtra() ->
                BonusDefaultsColor.loyaltyPromoColors

            value >= minimum -> BonusDefaultsColor.defaultPromoOnColors

            else -> BonusDefaultsColor.defaultPromoOffColors
        }
    }

    /**
     * Rules are checked in order. First, an account that cannot change its top-up and has already
     * set one is refused. Error states "ERROR_REARM" and "ERROR_FRST" accept any amount.
     * First-budget users must pick a new amount, and it must be positive unless zero is enabled in
     * config. Everyone else must just pick an amount different from previousAmountSet. For
     * example, with a previous amount of 2000, 2000 is refused and 3000 is accepted.
     */
    private fun isNewAmountSettable(newAmount: Long): Boolean {
        val account = sessionVariables.profile.current?.account
        val canChangeTopUp = account?.canChangeTopUp == true
        val hasNeverSetTopUp = account?.hasEverSetBudget == false || isFirstTopUp

        return when {
            !canChangeTopUp && !hasNeverSetTopUp -> false

            account?.state == "ERROR_REARM" || account?.state == "ERROR_FRST" -> true

            account?.state == "BUDGET_FRST" || hasEverSetBudget.not() -> {
                previousAmountSet.let { it == null || newAmount != it } &&
                    (newAmount > 0 || sessionVariables.config.topUp.isZeroEnabledInBudgetFirst)
            }

            else -> previousAmountSet.let { it == null || newAmount != it }
        }
    }

    /**
     * Quit-confirmation sheet. Its primary button hides the sheet so the user stays to set a
     * budget; its secondary button navigates back.
     */
    private val manageBudgetBottomSheetSetBudget =
        ManageBudgetBottomSheetUi.SetBudgetDoLater(
            title = R.string.wallet_topup_picker_dismiss_confirmation_title,
            subtitle = R.string.wallet_topup_picker_dismiss_confirmation_message,
            primaryButtonLabel = R.string.wallet_topup_picker_dismiss_confirmation_button_setbudget_title,
            secondaryButtonLabel = R.string.wallet_topup_picker_dismiss_confirmation_button_later_title,
            onPrimaryButtonClick = { onUser(SetBudgetAction.SetBudgetFromQuitBottomSheetPressed) },
            onSecondaryButtonClick = { onUser(SetBudgetAction.DoLaterFromQuitBottomSheetPressed) },
        )

    /**
     * Built once when construction reaches this declaration, after init, so the zero amount is
     * formatted with whatever cachedCurrency holds at that moment. The secondary button passes
     * index 0, so it confirms the option at the start of the list.
     */
    private val manageBudgetBottomSheetEditRules =
        ManageBudgetBottomSheetUi.EditBudgetChangeRules(
            formattedBudgetToZero = Money(0L, cachedCurrency).toStringWithDecimalsIfAny(),
            title = R.string.there_are_other_ways_to_manage_your_budget_title,
            subtitle = R.string.there_are_other_ways_to_manage_your_budget_subtitle,
            primaryButtonLabel = R.string.button_change_frequency_title_for_friction,
            secondaryButtonLabel = R.string.button_set_zero_budget_title_for_friction,
            onPrimaryButtonClick = {
                viewModelScope.launch {
                    _events.send(SetBudgetEvent.NavigateToChangeRules)
                }
            },
            onSecondaryButtonClick = { onUser(SetBudgetAction.SetBudgetProgrammatically(0)) },
        )

    /**
     * Proposal sheet. The primary button selects and confirms the proposed index. The secondary
     * button selects and confirms index 0, the lowest option in the sorted list.
     */
    private fun manageBudgetBottomSheetEditBudget(
        budgetProposal: Long,
        budgetProposalIndex: Int,
    ) = ManageBudgetBottomSheetUi.EditBudgetChangeBudget(
        formattedBudgetProposal = Money(budgetProposal, cachedCurrency).toStringWithDecimalsIfAny(),
        formattedBudgetToZero = Money(0L, cachedCurrency).toStringWithDecimalsIfAny(),
        title = R.string.there_are_other_ways_to_manage_your_budget_title,
        subtitle = R.string.lower_budget_to_amount_subtitle_for_friction,
        primaryButtonLabel = R.string.button_change_budget_title_for_friction,
        secondaryButtonLabel = R.string.button_set_zero_budget_title_for_friction,
        onPrimaryButtonClick = {
            onUser(
                SetBudgetAction.SetBudgetProgrammatically(budgetProposalIndex),
            )
        },
        onSecondaryButtonClick = { onUser(SetBudgetAction.SetBudgetProgrammatically(0)) },
    )
}
