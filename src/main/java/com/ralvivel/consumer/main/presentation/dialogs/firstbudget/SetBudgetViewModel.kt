/*
 * Loads the user's currency, the allowed top-up amounts and an enabled budget bonus, and publishes
 * them through a StateFlow that the UI observes. User actions go through onUser. Each action
 * either updates that state, submits the chosen amount as a top-up, or sends a one-off event
 * through a channel. The bonus and tiers are filled by a coroutine that runs in parallel with
 * loading the options and is not awaited. An item selected before that coroutine finishes builds
 * its promo message from an empty tier list and a null bonus.
 */
package com.ralvivel.consumer.main.presentation.dialogs.firstbudget

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.main.di.DaggerMainComponent
import com.ralvivel.consumer.main.presentation.dialogs.firstbudget.model.SetBudgetAction
import com.ralvivel.consumer.main.presentation.dialogs.firstbudget.model.SetBudgetEvent
import com.ralvivel.consumer.main.presentation.dialogs.firstbudget.model.SetBudgetUiState
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.LocaleUtils
import com.ralvivel.consumer.models.TopUpDetailsResponse
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.loyalty.api.LoyaltyRepository
import com.ralvivel.shared.loyalty.api.models.BudgetBonus
import com.ralvivel.shared.loyalty.ui.models.UserBudgetInfo
import com.ralvivel.shared.loyalty.ui.utils.getPromoColors
import com.ralvivel.shared.loyalty.ui.utils.getPromoMessage
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID
import com.ralvivel.consumer.models.TopUpRestore
import javax.inject.Inject

internal class SetBudgetViewModel(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * Stays null when the user is not enabled for the loyalty extra or no bonus is both ENABLED
     * and of the BUDGET feature.
     */
    private var bonus: BudgetBonus? = null

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var loyaltyRepository: LoyaltyRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var analytics: SetBudgetFirstAnalytics

    /**
     * Declared above init, so it already exists when initData writes to it.
     */
    private val _uiState: MutableStateFlow<SetBudgetUiState> = MutableStateFlow(SetBudgetUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * A channel with default capacity suspends send until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<SetBudgetEvent>()
    val events = _events.receiveAsFlow()

    //
    // Data
    //
    private var currency: String = "EUR"
    /**
     * Filled by getBudgetOptions, and the promotion messages fall back to empty strings when there
     * is no promotion config.
     */
    private var budgetOptions: List<Long> = listOf()
    private var promotionMessage: String = ""
    private var promotionMessageDefault: String = ""
    private var tiers = listOf<BudgetBonus.Tier>()

    init {
        // Injection must run before initData, because initData reads the lateinit repositories.
        DaggerMainComponent.factory().create(applicationComponent).inject(this)
        initData()
    }

    private fun isUserInvolvedInLoyaltyExtra(): Boolean {
        // Only the exact string "ENABLED" counts, and a missing profile or loyalty data yields
        // false.
        return sessionVariables.profile.current?.loyalty?.bonusFeatures?.budgetStatus == "ENABLED"
    }

    private fun initData() {
        // The profile is fetched first for its currency, then top-up details and the default value
        // load concurrently. Bonuses load in their own child coroutine. On failure the error is
        // reported, and after one second the sheet is told to dismiss.
        run(viewModelScope, action = {
            val profile = activeRepository.getProfileMe()
            currency = profile.account?.currency ?: "EUR"
            val topUpDetails = async { activeRepository.getTopUpDetails() }
            launch { getBonuses() }
            val defaultTopUp = async { configRepository.defaultTopUpValue }
            budgetOptions = getBudgetOptions(topUpDetails.await(), defaultTopUp.await())

            _uiState.update {
                it.copy(
                    budgetOptionsValue = budgetOptions,
                    currency = currency,
                )
            }
        }, onError = { error ->
            activityErrorHandler(ExceptionData(error))
            delay(1000)
            _events.send(SetBudgetEvent.DismissBS)
        })
    }

    internal suspend fun getBonuses() {
        if (!sessionVariables.profile.isUserEnabledForLoyaltyExtra()) return
        // Falls back to "WEEKLY" when the account has no frequency.
        val frequency = sessionVariables.profile.current?.account?.topUpBalanceFrequency ?: "WEEKLY"
        // Only the first matching bonus is kept, and any later matches are ignored.
        this.bonus = loyaltyRepository.getBudgetBonuses(frequency).firstOrNull {
            it.status == BudgetBonus.BonusStatusEnum.ENABLED && it.feature == BudgetBonus.BonusFeatureEnum.BUDGET
        }
        // Sorted ascending by lowerThreshold, and empty when there is no bonus.
        this.tiers = (this.bonus?.tiers.orEmpty()).sortedBy { it.lowerThreshold }
    }

    fun onUser(action: SetBudgetAction) {
        when (action) {
            is SetBudgetAction.ConfirmBudget -> {
                run(viewModelScope, {
                    // Each confirmation sends a fresh random UUID, so two taps produce two
                    // different identifiers.
                    activeRepository.setTopUpCoroutines(
                        UUID.randomUUID().toString(),
                        action.amount,
                        currency,
                        TopUpRestore(),
                    )
                    // The dialog is hidden and the toast event sent only after the top-up call
                    // returns.
                    _uiState.update { it.copy(showConfirmationDialog = false) }
                    _events.send(SetBudgetEvent.ShowConfirmationToast)
                }, onError = { error ->
                    _uiState.update { it.copy(showConfirmationDialog = false) }
                    activityErrorHandler(ExceptionData(error))
                })
            }
            is SetBudgetAction.AmountBeenChosen -> {
                // Only records the amount; the button state and selectedIndex change in
                // OnItemSelected.
                _uiState.update { it.copy(selectedValue = action.amount) }
            }
            is SetBudgetAction.ShowConfirmationDialog -> {
                analytics.trackSetBudgetConfirm(SetBudgetFirstAnalytics.Origin.ACTIVATION_BOTTOMSHEET)
                _uiState.update { it.copy(showConfirmationDialog = true) }
            }
            is SetBudgetAction.HideConfirmationDialog -> {
                _uiState.update { it.copy(showConfirmationDialog = false) }
            }

            is SetBudgetAction.OnItemSelected -> {
                // A missing promotion threshold or topUpMax is treated as 0 when choosing colors
                // and building the message.
                val threshold = sessionVariables.config.topUp.promotionV2?.threshold ?: 0L
                val isUserInvolvedInLoyaltyExtra = isUserInvolvedInLoyaltyExtra()
                val topUpMax = sessionVariables.profile.current?.account?.topUpMax ?: 0L
                val color = getPromoColors(isUserInvolvedInLoyaltyExtra, threshold, topUpMax, action.selected)

                val context = applicationComponent.applicationContext()
                val userBudgetInfo = UserBudgetInfo(
                    isLoyaltyBanner = isUserInvolvedInLoyaltyExtra(),
                    amount = action.selected,
                    isIncreaseBudgetItem = false,
                    tiers = tiers,
                    bonus = bonus,
                    amazonPromotionMessage = promotionMessage,
                    amazonPromotionMessageDefault = promotionMessageDefault,
                    country = getSelectedCountry().orEmpty(),
                    maxTopUp = sessionVariables.profile.current?.account?.topUpMax ?: 0L,
                    promotionThreshold = threshold,
                )
                val message = getPromoMessage(context, userBudgetInfo)
                _uiState.update {
                    it.copy(
                        isButtonEnabled = action.selected != 0L,
                        selectedIndex = action.selectedIndex,
                        promoMessage = message,
                        showPromotionBox = true,
                        promoColors = color,
                    )
                }
            }
            is SetBudgetAction.OnBSDismissed -> {
                // Only reports analytics; no state changes.
                analytics.trackBottomSheetDismiss()
            }
        }
    }

    private fun getBudgetOptions(topUpDetails: TopUpDetailsResponse, defaultTopUpAmount: Long): List<Long> {
        // Configured values above this cap are dropped, and the cap itself is always added as an
        // option.
        val limits = topUpDetails.iban_to_wallet_scheduled.max_amount_unit
        val excluded = sessionVariables.config.topUp.excludedTopUpValues
        val budgetOptions = sessionVariables.config.topUp.values
            .filter { it <= limits }
            .filter { !excluded.contains(it) }
            .toMutableList()
        // A positive repository default wins, otherwise the config default applies, and both are
        // capped at the limit. For example, a limit of 300, a repository value of 0 and a config
        // default of 400 give 300.
        val defaultValue =
            minOf(limits, if (defaultTopUpAmount > 0) defaultTopUpAmount else sessionVariables.config.topUp.defaultTopUp)
        budgetOptions.add(defaultValue) // default value
        budgetOptions.add(limits)

        val promotionV2 = sessionVariables.config.topUp.promotionV2
        // The device language is tried first, then "en", then an empty string.
        promotionMessage = promotionV2?.valueMessage?.get(LocaleUtils.getLanguageIso6391())
            ?: promotionV2?.valueMessage?.get("en")
            ?: ""
        promotionMessageDefault = promotionV2?.valueMessageDefault?.get(LocaleUtils.getLanguageIso6391())
            ?: promotionV2?.valueMessageDefault?.get("en")
            ?: ""

        // Sorting before distinct collapses the duplicates that arise when the default or the
        // limit is already in the list. For example, values [50,100,200] with a limit of 150 and a
        // default of 100 filter to [50,100], become [50,100,100,150] after the appends and sort,
        // and end as [50,100,150] with the default at index 1.
        budgetOptions.sort()
        val distinctOptions = budgetOptions.distinct()
        val defaultPreselected = distinctOptions.indexOf(defaultValue)
        _uiState.update { it.copy(selectedIndex = if (defaultPreselected == -1) 0 else defaultPreselected) }
        return distinctOptions
    }

    fun getSelectedCountry(): String? {
        // Delegates to the loyalty repository, and OnItemSelected turns a null result into an
        // empty string.
        return loyaltyRepository.getSelectedCountry()
    }
}
