/*
 * Drives a multi-step flow that creates a saving plan: it collects a name and image, a goal
 * amount, a recurring transfer and a funding wallet, then creates the saving and its
 * configuration. Screens report user input through onUser. The input is folded into the shared
 * plan state flow, and a set of collectors turns plan changes into the single uiState seen by the
 * screens. One-off navigation and dialog requests go out on the events channel. The step order
 * comes from the current destination's nextDestination chain, and the last step calls createPlan.
 */
package com.ralvivel.consumer.savings.presentation.creation

import android.content.Context
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.calendar_pickers.DayOfWeek
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.or
import com.ralvivel.consumer.extensions.cleanAmount
import com.ralvivel.consumer.invest.domain.models.SavingPlan
import com.ralvivel.consumer.invest.domain.usecase.CreateSavingConfigurationUseCase
import com.ralvivel.consumer.invest.domain.usecase.CreateSavingUseCase
import com.ralvivel.consumer.invest.domain.usecase.GetWalletsUseCase
import com.ralvivel.consumer.invest.domain.usecase.UpdateSavingImageUseCase
import com.ralvivel.consumer.invest.presentation.InvestAnalytics
import com.ralvivel.consumer.invest.presentation.utils.getSpareChangeDescription
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.savings.SavingPlanScheduledRule
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.savings.presentation.creation.models.SavingCreationAction
import com.ralvivel.consumer.savings.presentation.creation.models.SavingCreationEvent
import com.ralvivel.consumer.savings.presentation.creation.models.SavingCreationState
import com.ralvivel.consumer.savings.presentation.creation.navigation.InterestSavingCreationDestination
import com.ralvivel.consumer.savings.presentation.creation.navigation.RegularSavingCreationDestination
import com.ralvivel.consumer.savings.presentation.creation.navigation.SavingCreationDestination
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.consumer.shared.invest.api.model.DocumentType
import com.ralvivel.consumer.shared.invest.api.model.InvestConfiguration
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.core.api.models.ComponentName
import com.ralvivel.shared.core.api.models.Frequency
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import com.ralvivel.shared.savings.api.model.Saving
import com.ralvivel.shared.savings.api.model.WalletConfiguration
import java.io.File
import java.text.DateFormatSymbols
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Dependencies are field-injected in init through the savings component rather than through this
 * constructor. Only the application component, the error handler and saved navigation arguments
 * come in directly.
 */
internal class SavingCreationViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var analytics: InvestAnalytics

    @Inject
    lateinit var createSavingConfigurationUseCase: CreateSavingConfigurationUseCase

    @Inject
    lateinit var createSavingUseCase: CreateSavingUseCase

    @Inject
    lateinit var getWalletsUseCase: GetWalletsUseCase

    @Inject
    lateinit var investRepository: InvestRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var updateSavingImageUseCase: UpdateSavingImageUseCase

    /**
     * Null when the caller passed no product type. Every comparison against product type strings
     * then falls to its "other product" branch.
     */
    private val productType: String? = savedStateHandle["PRODUCT_TYPE"]
    private val extraSavingProductId: String = savedStateHandle["SAVING_PRODUCT_ID"] ?: "LIQUIDITY_PLAN"
    /**
     * True only when the argument was explicitly true. A missing or false value both give false.
     */
    private val extraSavingFirstDeposit: Boolean = savedStateHandle.get<Boolean>("SAVING_FIRST_DEPOSIT") == true
    private val extraName: String? = savedStateHandle["SAVING_NAME"]
    private val extraGoal: Long? = savedStateHandle["SAVING_GOAL"]
    private val extraRule: SavingPlanScheduledRule? = savedStateHandle["PLAN_RULES"]

    /**
     * Single immutable screen state. Collectors and handlers only change it through update, so
     * concurrent copy calls do not lose fields.
     */
    private val _uiState = MutableStateFlow(SavingCreationState())
    val uiState: StateFlow<SavingCreationState> = _uiState.asStateFlow()

    /**
     * Rendezvous channel consumed as a flow. Each event goes to one collector, and send suspends
     * until the screen collects it. This is why every send runs inside a coroutine.
     */
    private val _events = Channel<SavingCreationEvent>()
    val events: Flow<SavingCreationEvent> = _events.receiveAsFlow()

    private val appContext: Context by lazy { applicationComponent.applicationContext() }
    /**
     * Lazy because sessionVariables is only injected in init, which runs after the property
     * initializers. An eager read here would hit an uninitialized lateinit. Falls back to EUR when
     * there is no profile or account currency.
     */
    private val userCurrency by lazy { sessionVariables.profile.current?.account?.currency ?: "EUR" }
    /**
     * One content URI for a fixed file in the app's files directory, shared by the camera and the
     * cropper so the cropper opens the photo the camera just wrote. The authority string must
     * match a FileProvider declared in the manifest.
     */
    private val imageUri by lazy {
        FileProvider.getUriForFile(
            appContext,
            "com.ralvivel.customer.fileprovider",
            File(appContext.filesDir, SAVING_IMAGE_FILE_NAME),
        )
    }

    /**
     * Working copy of the plan being built. Handlers, the goal and recurring collectors and the
     * wallet selection all write here, and createPlan reads it at the end.
     */
    internal val plan = MutableStateFlow(SavingPlan())

    /**
     * Filled by getSuggestions. GoalChipPressed and RecurringTransferChipPressed look chips up
     * here by position, so the order must match the suggestion strings shown in uiState.
     */
    private var suggestedGoalAmounts = emptyList<Money>()
    private val defaultSuggestedGoalAmounts = listOf(10_000L, 20_000L, 30_000L, 50_000L)
    private var suggestedScheduledRules = emptyList<SavingPlanScheduledRule>()
    /**
     * Lazy for the same reason as userCurrency: it needs the injected session currency.
     */
    private val defaultSuggestedScheduledRules: List<SavingPlanScheduledRule> by lazy {
        listOf(
            SavingPlanScheduledRule(Frequency.DAILY, null, false, null, 500, userCurrency),
            SavingPlanScheduledRule(Frequency.WEEKLY, 2, false, null, 1_500, userCurrency),
        )
    }

    /**
     * LIQUIDITY_PLAN starts at the regular flow's name and image step. Every other product,
     * including a null type, starts directly at the interest flow's recurring step.
     */
    val startDestination: SavingCreationDestination by lazy {
        if (productType == "LIQUIDITY_PLAN") RegularSavingCreationDestination.NameAndImage else InterestSavingCreationDestination.Recurring
    }
    /**
     * Null until the first NavDestinationChanged. While null, the action and skip buttons do
     * nothing.
     */
    private val currentDestination = MutableStateFlow<SavingCreationDestination?>(null)
    /**
     * Held so that a second action-button press is ignored while the first one's work is still
     * active.
     */
    private var createPlanJob: Job? = null
    /**
     * Raw text as typed for goal and recurring amounts. The collectors parse it into Money on the
     * plan and decide whether the raw or formatted text is displayed.
     */
    private val goal = MutableStateFlow("")
    private val isGoalFocused = MutableStateFlow(false)
    private val recurring = MutableStateFlow("")
    private val isRecurringFocused = MutableStateFlow(false)
    private var createdSaving: Saving? = null

    /**
     * Injection must run first because every later step reads injected members. The remaining
     * steps fill suggestions, start the collectors, load the profile-driven plan defaults and load
     * wallets.
     */
    init {
        DaggerSavingsComponent.factory().create(applicationComponent).inject(this)
        setupUi()
        getSuggestions()
        setupCollectors()
        initPlan()
        getWallet()
        setBusinessDaysForInvestTopUp()
    }

    /**
     * LIQUIDITY_PLAN and MONEY_MARKET_FUND share one title, and all other products use the fund
     * creation title.
     */
    private fun setupUi() {
        run(viewModelScope) {
            _uiState.update {
                it.copy(
                    topBarTitle = if (productType == "LIQUIDITY_PLAN" || productType == "MONEY_MARKET_FUND")
                        appContext.getString(R.string.plans_invest_creation_title)
                    else
                        appContext.getString(R.string.fund_creation_title),
                )
            }
        }
    }

    private fun setBusinessDaysForInvestTopUp() {
        val businessDaysForInvestTopUp = sessionVariables.config.invest?.businessDaysForInvestTopUp.orEmpty()
        _uiState.update { it.copy(businessDaysForInvestTopUp = businessDaysForInvestTopUp) }
    }

    /**
     * Marks the wallet list as loading, fetches it, and preselects the wallet already flagged
     * isSelected. When none is flagged, the empty id makes updateWalletSelection pick balance
     * wallets. The error lambda only clears the loading flag.
     */
    private fun getWallet() {
        run(
            viewModelScope,
            {
                _uiState.update { it.copy(isLoadingWallet = true) }
                val walletConfiguration = getWalletsUseCase()
                updateWalletSelection(walletConfiguration.firstOrNull { it.isSelected }?.id.orEmpty(), walletConfiguration)
                _uiState.update { it.copy(isLoadingWallet = false) }
            },
            { _ -> _uiState.update { it.copy(isLoadingWallet = false) } },
        )
    }

    private fun setupCollectors() {
        // Mirrors the plan into uiState. The two focus flows are ignored as values but still
        // re-run the mapping when focus changes. The recurring description uses the amount text
        // already in uiState, not the plan's Money.
        combine(plan, isGoalFocused, isRecurringFocused, currentDestination) { plan, _, _, currentDestination ->
            _uiState.update {
                it.copy(
                    title = plan.title,
                    image = plan.image,
                    recurringFrequency = plan.recurringFrequency,
                    recurringDayOfWeek = plan.recurringDayOfWeek,
                    recurringDayOfMonth = plan.recurringDayOfMonth,
                    recurringDescription = getRecurringDescription(plan, it.recurringAmount),
                    cashbackChecked = plan.cashback,
                    spareChangeChecked = plan.spareChange,
                    actionButtonEnabled = shouldEnableActionButton(plan, currentDestination),
                )
            }
        }.launchIn(viewModelScope)

        // An empty field clears the plan goal to null, which disables the goal step's button.
        // While focused the user's raw text is shown. On blur the parsed Money is shown formatted,
        // so typing "1000" and leaving the field replaces the text with the formatted amount.
        combine(goal, isGoalFocused) { goal, isFocused ->
            val money = if (goal.isNotEmpty()) Money(goal.cleanAmount(), userCurrency) else null
            plan.update { it.copy(goal = money) }
            _uiState.update { it.copy(goal = if (isFocused) goal else money?.toStringWithDecimalsIfAny().orEmpty()) }
        }.launchIn(viewModelScope)

        // Same pattern as the goal: it parses into plan.recurringAmount and switches between raw
        // and formatted text on focus.
        combine(recurring, isRecurringFocused) { recurring, isFocused ->
            val money = if (recurring.isNotEmpty()) Money(recurring.cleanAmount(), userCurrency) else null
            plan.update { it.copy(recurringAmount = money) }
            _uiState.update { it.copy(recurringAmount = if (isFocused) recurring else money?.toStringWithDecimalsIfAny().orEmpty()) }
        }.launchIn(viewModelScope)
    }

    /**
     * Loads the invest profile and applies values passed in navigation. A preset goal is written
     * to the goal text flow so the goal collector parses it like typed input. A preset rule goes
     * through the same path as a pressed chip.
     */
    private fun initPlan() {
        run(viewModelScope) {
            val profile = investRepository.getProfile()
            plan.update { it.copy(currency = userCurrency) }
            extraName?.let { name -> plan.update { it.copy(title = name) } }
            extraGoal?.let { goal ->
                val money = Money(goal, userCurrency)
                this@SavingCreationViewModel.goal.value = money.toStringWithoutCurrency()
            }
            extraRule?.let { rule -> onRecurringChipPressed(rule) }
            // The tax-payer flag comes from the profile product whose id matches the saving
            // product id, and it is false when no product matches. The progress bar only shows for
            // LIQUIDITY_PLAN.
            _uiState.update {
                it.copy(
                    showCashbackToggle = !sessionVariables.profile.isUserInvolvedInLoyaltyProgram(),
                    showProgressBar = productType == "LIQUIDITY_PLAN",
                    isTaxPayer = profile.products.find { product -> product.id == extraSavingProductId }?.taxWithheld ?: false,
                    spareChangeTitle = if (productType == "LIQUIDITY_PLAN") appContext.getString(R.string.saving_spare_change_plan_name) else appContext.getString(R.string.investment_details_savings_spare_change),
                    spareChangeDescription = getSpareChangeDescription(appContext),
                )
            }
        }
    }

    /**
     * Single entry point for screen input. Most branches either update plan or the text flows, or
     * send an event from a new coroutine.
     */
    fun onUser(action: SavingCreationAction) {
        // Picking day 29 also sets the last-day-of-month flag, so the description switches to the
        // last-day wording.
        when (action) {
            is SavingCreationAction.TitleEntered -> plan.update { it.copy(title = action.title) }
            is SavingCreationAction.ImageSelected -> plan.update { it.copy(image = action.bitmap) }
            is SavingCreationAction.CameraPermissionGranted -> viewModelScope.launch { _events.send(SavingCreationEvent.OpenFrontFacingCamera(imageUri)) }
            is SavingCreationAction.SavingPhotoTaken -> viewModelScope.launch { _events.send(SavingCreationEvent.OpenImageCropper(imageUri)) }
            is SavingCreationAction.ChooseImagePressed -> viewModelScope.launch { _events.send(SavingCreationEvent.OpenPhotoGallery) }
            is SavingCreationAction.CreateIconPressed -> viewModelScope.launch { _events.send(SavingCreationEvent.ShowCreateIconDialog) }
            is SavingCreationAction.TakePhotoPressed -> viewModelScope.launch { _events.send(SavingCreationEvent.OpenFrontFacingCamera(imageUri)) }
            is SavingCreationAction.GoalAmountEntered -> goal.value = action.amount
            is SavingCreationAction.GoalFocusChanged -> isGoalFocused.value = action.focusState.isFocused
            is SavingCreationAction.GoalChipPressed -> suggestedGoalAmounts.getOrNull(action.position)?.let { goal.value = it.toStringWithoutCurrency() }
            is SavingCreationAction.RecurringAmountEntered -> recurring.value = action.amount
            is SavingCreationAction.RecurringFocusChanged -> isRecurringFocused.value = action.focusState.isFocused
            is SavingCreationAction.RecurringFrequencyEntered -> plan.update { it.copy(recurringFrequency = action.frequency) }
            is SavingCreationAction.RecurringTransferChipPressed -> suggestedScheduledRules.getOrNull(action.position)?.also { onRecurringChipPressed(it) }
            is SavingCreationAction.DayOfMonthSelected -> plan.update { it.copy(recurringDayOfMonth = action.day, recurringLastDayOfMonth = action.day == 29) }
            is SavingCreationAction.DayOfWeekSelected -> plan.update { it.copy(recurringDayOfWeek = action.day) }
            is SavingCreationAction.ActionButtonPressed -> viewModelScope.launch { onActionButtonPressed(action.override) }
            is SavingCreationAction.SkipButtonPressed -> viewModelScope.launch { onSkipButtonPressed() }
            is SavingCreationAction.NavDestinationChanged -> {
                // Unknown routes map to null and are ignored, and a repeat of the current
                // destination is dropped. Progress is position divided by the flow's page count:
                // in the four-page regular flow, position 2 gives 0.5. The back button shows from
                // position 2 on, and skip only shows on the interest recurring step.
                toSavingCreationDestination(action.destination)?.takeIf { it != currentDestination.value }?.let {
                    currentDestination.value = it
                    val numberOfPages = if (productType == "LIQUIDITY_PLAN") REGULAR_SAVING_PAGE_COUNT else INTEREST_SAVING_PAGE_COUNT
                    _uiState.update { screen ->
                        screen.copy(
                            progress = it.position / numberOfPages,
                            showBackButton = it.position > 1,
                            showSkipButton = it == InterestSavingCreationDestination.Recurring,
                        )
                    }
                }
            }
            is SavingCreationAction.CashbackCheckedChange -> plan.update { it.copy(cashback = action.checked) }
            is SavingCreationAction.SpareChangeCheckedChange -> {
                // MONEY_MARKET_FUND is tracked under the interest flow, and any other product
                // under funds.
                val originFlow = if (productType == "MONEY_MARKET_FUND") OriginFlow.INTEREST else OriginFlow.FUNDS
                analytics.trackInvestSpareChangeToggle(componentName = productType, originFlow = originFlow, componentValue = if (action.checked) 1 else 0)
                plan.update { it.copy(spareChange = action.checked) }
            }
            is SavingCreationAction.ExitIconPressed -> {
                // Exactly one of the three flags is true for any product type, and null counts as
                // a funds plan.
                analytics.trackInvestExit(
                    isRegularPlan = productType == "LIQUIDITY_PLAN",
                    isMoneyMarketFund = productType == "MONEY_MARKET_FUND",
                    isFundsPlans = productType != "LIQUIDITY_PLAN" && productType != "MONEY_MARKET_FUND",
                )
                run(viewModelScope) { _events.send(SavingCreationEvent.Exit) }
            }
            is SavingCreationAction.InfoDocumentTapped,
            is SavingCreationAction.SpareChangeInfoDocumentTapped,
            -> run(viewModelScope) { _events.send(SavingCreationEvent.NavigateToDocument(extraSavingProductId, DocumentType.SUBSCRIPTION_FORM)) }
            is SavingCreationAction.WalletSelected -> {
                // The wallet is reselected inside the current list before tracking, so the
                // balance-or-IBAN check below reads the updated selection.
                updateWalletSelection(action.walletId.orEmpty(), _uiState.value.walletList.orEmpty())
                analytics.trackInvestTopUpSourceConfirm(
                    originPage = OriginPage.INVEST_ADD_FUNDS,
                    originFlow = OriginFlow.CREATE_MONEY_BOX,
                    componentName = if (_uiState.value.walletList.orEmpty().find { it.id == action.walletId && it.isSelected }?.isBalance == true) ComponentName.BALANCE else ComponentName.IBAN,
                )
            }
            is SavingCreationAction.ClickOnLearnMore -> run(viewModelScope) {
                // The FAQ template depends on whether the configured saving products contain this
                // product type. When that configuration is missing, the second id is used.
                val templateId = sessionVariables.config.invest?.savingProducts?.let {
                    if (it.contains(productType)) 29_570_274_475_165 else 31_532_112_866_845
                } ?: 31_532_112_866_845
                _events.send(SavingCreationEvent.NavigateToFaq(templateId))
            }
            is SavingCreationAction.ShowBottomSheet -> {
                analytics.trackInvestTopUpSource(originFlow = OriginFlow.EXISTING_MONEY_BOX, originPage = OriginPage.INVEST_RECURRING)
            }
        }
    }

    /**
     * Uses the configured goal amounts and scheduled rules, with the defaults through the or
     * extension. Each rule is rendered as a temporary plan so its chip text comes from the same
     * getRecurringDescription used for the live plan. A rule without an amount uses 0.
     */
    private fun getSuggestions() {
        val savingPlansConfiguration = sessionVariables.config.savingPlans
        suggestedGoalAmounts = savingPlansConfiguration?.suggestedTargetAmounts.or(defaultSuggestedGoalAmounts).map { Money(it, userCurrency) }
        suggestedScheduledRules = savingPlansConfiguration?.suggestedScheduledConfigurations.or(defaultSuggestedScheduledRules)
        val recurringSuggestions = suggestedScheduledRules.map {
            getRecurringDescription(
                SavingPlan(recurringFrequency = it.frequencyType, recurringDayOfWeek = it.frequency?.let { frequency -> DayOfWeek.from(frequency) } ?: DayOfWeek.SUNDAY, recurringDayOfMonth = it.frequency ?: 1),
                Money(it.amountUnit ?: 0L, userCurrency).toStringWithDecimalsIfAny(),
            )
        }
        _uiState.update {
            it.copy(
                goalSuggestions = suggestedGoalAmounts.map { amount -> amount.toStringWithDecimalsIfAny() },
                recurringSuggestions = recurringSuggestions,
            )
        }
    }

    /**
     * Maps a navigation destination to the flow's typed destination by route type. Routes outside
     * both flows give null.
     */
    private fun toSavingCreationDestination(navDestination: NavDestination): SavingCreationDestination? =
        when {
            navDestination.hasRoute<RegularSavingCreationDestination.NameAndImage>() -> RegularSavingCreationDestination.NameAndImage
            navDestination.hasRoute<RegularSavingCreationDestination.Goal>() -> RegularSavingCreationDestination.Goal
            navDestination.hasRoute<RegularSavingCreationDestination.Recurring>() -> RegularSavingCreationDestination.Recurring
            navDestination.hasRoute<RegularSavingCreationDestination.Methods>() -> RegularSavingCreationDestination.Methods
            navDestination.hasRoute<InterestSavingCreationDestination.Goal>() -> InterestSavingCreationDestination.Goal
            navDestination.hasRoute<InterestSavingCreationDestination.Recurring>() -> InterestSavingCreationDestination.Recurring
            navDestination.hasRoute<InterestSavingCreationDestination.SpareChange>() -> InterestSavingCreationDestination.SpareChange
            else -> null
        }

    /**
     * Returns at once while an earlier press is still running. Otherwise it tracks the step, then
     * either sends NavigateNext or, on the last step, stores the override flag and creates the
     * plan.
     */
    private fun onActionButtonPressed(override: Boolean) {
        val job = createPlanJob
        if (job != null && job.isActive) return
        createPlanJob = run(viewModelScope) {
            val currentDestination = currentDestination.value ?: return@run
            when (currentDestination) {
                InterestSavingCreationDestination.Goal -> analytics.trackInvestCreationNext(OriginPage.GOAL, OriginFlow.INTEREST)
                RegularSavingCreationDestination.Goal -> analytics.trackInvestCreationNext(OriginPage.GOAL, OriginFlow.LIQUIDITY)
                RegularSavingCreationDestination.NameAndImage -> analytics.trackInvestCreationNext(OriginPage.NAME_AND_ICON, OriginFlow.LIQUIDITY)
                RegularSavingCreationDestination.Recurring -> analytics.trackInvestCreationNext(OriginPage.RECURRING, OriginFlow.LIQUIDITY)
                else -> analytics.trackFundsCreationNext(OriginPage.RECURRING, OriginFlow.FUNDS, productType)
            }
            // send returns Unit, so the elvis branch runs only when there is no next destination.
            // That branch is launched through run in the outer coroutine's scope.
            currentDestination.nextDestination?.let { nextDestination ->
                _events.send(SavingCreationEvent.NavigateNext(nextDestination))
            } ?: run(this) {
                // Last step: store the override flag and create the saving
                plan.update { it.copy(override = override) }
                createPlan()
            }
        }
    }

    /**
     * Clears whatever the skipped step would have set, then navigates to the next step if there is
     * one. Methods and SpareChange clear nothing. apply runs the plan reset after the tracking
     * call.
     */
    private suspend fun onSkipButtonPressed() {
        val currentDestination = currentDestination.value ?: return
        when (currentDestination) {
            RegularSavingCreationDestination.NameAndImage -> analytics.trackInvestCreationSkip(OriginPage.NAME_AND_ICON, OriginFlow.LIQUIDITY).apply { plan.update { it.copy(title = "", image = null) } }
            RegularSavingCreationDestination.Goal -> analytics.trackInvestCreationSkip(OriginPage.GOAL, OriginFlow.LIQUIDITY).apply { plan.update { it.copy(goal = null) } }
            InterestSavingCreationDestination.Goal -> analytics.trackInvestCreationSkip(OriginPage.GOAL, OriginFlow.INTEREST).apply { plan.update { it.copy(goal = null) } }
            RegularSavingCreationDestination.Recurring -> analytics.trackInvestCreationSkip(OriginPage.RECURRING, OriginFlow.LIQUIDITY).apply { plan.update { it.copy(recurringAmount = null, recurringFrequency = null) } }
            RegularSavingCreationDestination.Methods -> Unit
            InterestSavingCreationDestination.Recurring -> {
                // Tracked as interest only when the configured saving products contain this type.
                // A missing configuration counts as funds.
                val isInterestProduct = sessionVariables.config.invest?.savingProducts?.contains(productType)
                analytics.trackInvestCreationSkip(OriginPage.RECURRING, if (isInterestProduct == true) OriginFlow.INTEREST else OriginFlow.FUNDS, productType)
                plan.update { it.copy(recurringAmount = null, recurringFrequency = null) }
            }
            InterestSavingCreationDestination.SpareChange -> Unit
        }
        currentDestination.nextDestination?.let { nextDestination -> _events.send(SavingCreationEvent.NavigateNext(nextDestination)) }
    }

    /**
     * Gates the action button per step. The name needs a non-empty title, the goal needs an amount
     * above zero, and recurring needs both an amount above zero and a frequency. Every other step,
     * and a null destination, is enabled.
     */
    private fun shouldEnableActionButton(plan: SavingPlan, destination: SavingCreationDestination?): Boolean =
        when (destination) {
            RegularSavingCreationDestination.NameAndImage -> !plan.title.isNullOrEmpty()
            RegularSavingCreationDestination.Goal, InterestSavingCreationDestination.Goal -> plan.goal?.isMoreThanZero() == true
            RegularSavingCreationDestination.Recurring, InterestSavingCreationDestination.Recurring -> plan.recurringAmount?.isMoreThanZero() == true && plan.recurringFrequency != null
            else -> true
        }

    /**
     * An empty amount gives an empty description. Weekly names the day from the platform's
     * localized weekday array, where getOrNull turns an out-of-range index into an empty name
     * instead of throwing. A null or unhandled frequency also gives an empty string.
     */
    private fun getRecurringDescription(plan: SavingPlan, amount: String): String {
        if (amount.isEmpty()) return ""
        return when (plan.recurringFrequency) {
            Frequency.DAILY -> appContext.getString(R.string.saving_scheduled_plan_daily_description_format, amount)
            Frequency.WEEKLY -> appContext.getString(R.string.saving_scheduled_plan_weekly_description_format, amount, DateFormatSymbols.getInstance(Locale.getDefault()).weekdays.getOrNull(plan.recurringDayOfWeek.index).orEmpty())
            Frequency.MONTHLY -> if (plan.recurringLastDayOfMonth) appContext.getString(R.string.saving_scheduled_plan_monthly_last_day_format, amount) else appContext.getString(R.string.saving_scheduled_plan_monthly_description_format, amount, plan.recurringDayOfMonth.toString())
            else -> ""
        }
    }

    /**
     * The rule's frequency number feeds both the weekday and the month day. When it is null, the
     * plan gets SUNDAY and day 1; the daily default rule, for example, has no number. Writing the
     * amount text lets the recurring collector parse it as if typed.
     */
    private fun onRecurringChipPressed(rule: SavingPlanScheduledRule) {
        plan.update { it.copy(recurringFrequency = rule.frequencyType, recurringDayOfWeek = rule.frequency?.let { frequency -> DayOfWeek.from(frequency) } ?: DayOfWeek.SUNDAY, recurringDayOfMonth = rule.frequency ?: 1) }
        recurring.value = Money(rule.amountUnit ?: 0L, userCurrency).toStringWithoutCurrency()
    }

    /**
     * With override unset it creates the saving and takes its id. With override set it reuses the
     * plan's existing id. It then uploads the image if any, saves the configuration and reloads
     * the profile before sending the result event.
     */
    internal suspend fun createPlan() {
        try {
            _uiState.update { it.copy(isLoading = true) }
            if (!plan.value.override) {
                createdSaving = createSavingUseCase(extraSavingProductId, plan.value.title)
                plan.update { it.copy(id = createdSaving?.id.orEmpty()) }
            }
            plan.value.image?.let { updateSavingImageUseCase(plan.value.id, it) }
            // The third argument is true for every product other than LIQUIDITY_PLAN.
            createSavingConfigurationUseCase(plan.value.id, plan.value, productType != "LIQUIDITY_PLAN")
            investRepository.getProfile(true)
            // The payment event carries the created saving as JSON. It gets an empty string when
            // no saving was created in this view model.
            if (extraSavingFirstDeposit) {
                _events.send(SavingCreationEvent.NavigateToPayment(createdSaving?.let { Json.encodeToString(it) }.orEmpty()))
            } else {
                _events.send(SavingCreationEvent.NavigateBack)
            }
        } catch (exception: Exception) {
            // The loading flag is only cleared here, and on success it stays set while the
            // navigation event is handled. A duplicate configuration rule opens a dedicated
            // dialog. Any other error goes to the activity error handler.
            Timber.e(exception)
            _uiState.update { it.copy(isLoading = false) }
            if (exception is ApiError && exception.wallyError == WallyError.SAVING_DUPLICATE_CONFIGURATION_RULE) {
                _events.send(SavingCreationEvent.ShowDuplicateSavingDialog)
            } else {
                activityErrorHandler.invoke(ExceptionData(exception))
            }
        }
    }

    /**
     * Marks the wallet with the given id as selected. An empty id marks every balance wallet
     * instead. When nothing matches, the first wallet backs the funding method but none is flagged
     * in the list.
     */
    private fun updateWalletSelection(selectedWalletId: String, walletList: List<WalletConfiguration>) {
        val walletConfiguration = walletList.map { it.copy(isSelected = it.id == selectedWalletId || (selectedWalletId.isEmpty() && it.isBalance)) }
        val selectedWallet = walletConfiguration.find { it.isSelected } ?: walletConfiguration.firstOrNull()
        val isBalance = selectedWallet?.isBalance == true
        // A balance wallet funds from the wallet with an empty id. Any other wallet funds by IBAN
        // with that wallet's id.
        val selectedMethod = InvestConfiguration.FundMethod(
            type = if (isBalance) InvestConfiguration.FundMethod.Type.WALLET else InvestConfiguration.FundMethod.Type.IBAN,
            id = (if (isBalance) null else selectedWallet?.id).orEmpty(),
        )
        plan.update {
            // Daily transfers are kept only with a balance wallet. Choosing an IBAN wallet while
            // DAILY is set clears the frequency, which disables the recurring button until a new
            // frequency is chosen.
            val frequency = if (it.recurringFrequency == Frequency.DAILY && !isBalance) {
                null
            } else {
                it.recurringFrequency
            }
            it.copy(recurringFrequency = frequency, fundMethod = selectedMethod)
        }
        _uiState.update { it.copy(walletList = walletConfiguration) }
    }

    companion object {
        const val SAVING_IMAGE_FILE_NAME = "saving.jpg"
        /**
         * Page counts are floats so that position divided by count gives a fractional progress
         * instead of integer division.
         */
        const val INTEREST_SAVING_PAGE_COUNT = 1f
        const val REGULAR_SAVING_PAGE_COUNT = 4f
        const val DEFAULT_SPARE_CHANGE_AMOUNT = 130L
    }
}
