/*
 * Drives the home tab's state and its one-off navigation events. Screen actions come in through
 * onUser, and each one updates the single HomeUiState flow, sends a HomeEvent through a rendezvous
 * channel, records analytics or launches work in viewModelScope. After Init, collectors on the
 * profile, the main event bus, the notification count, the content cards and the invite campaign
 * keep the state current. Each profile they receive reloads the header, wallet cards and required
 * actions, and also the recent transactions until they have loaded once. Dependencies are injected
 * in the init block and have to be in place before any action is handled. The helpers at the end
 * map the profile's BNPL status onto the BNPL module's status.
 */
package com.ralvivel.consumer.home.presentation

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.canhub.cropper.CropImageView
import com.ralvivel.bnpl.api.BnplAnalytics
import com.ralvivel.bnpl.api.BnplRepository
import com.ralvivel.commons.getCgmCampaign
import com.ralvivel.consumer.contentcard.ContentCardsLifecycleObserver
import com.ralvivel.consumer.contentcard.models.ContentCardLocation
import com.ralvivel.consumer.contentcard.models.ContentCardUiState
import com.ralvivel.consumer.extensions.getParcelableSafe
import com.ralvivel.consumer.home.analytics.HomeAnalytics
import com.ralvivel.consumer.home.analytics.toOriginFlow
import com.ralvivel.consumer.home.analytics.toTargetFlow
import com.ralvivel.consumer.home.data.HomeRepository
import com.ralvivel.consumer.home.di.DaggerHomeComponent
import com.ralvivel.consumer.home.domain.GetInviteCampaignStateUseCase
import com.ralvivel.consumer.home.presentation.mappers.BnplCardInput
import com.ralvivel.consumer.home.presentation.mappers.WalletCardMapper
import com.ralvivel.consumer.home.presentation.mappers.toHomeEvent
import com.ralvivel.consumer.home.presentation.models.CardElementType
import com.ralvivel.consumer.home.presentation.models.HomeAction
import com.ralvivel.consumer.home.presentation.models.HomeEvent
import com.ralvivel.consumer.home.presentation.models.HomeTooltip
import com.ralvivel.consumer.home.presentation.models.HomeUiState
import com.ralvivel.consumer.models.AcknowledgeImageRequest
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.WalletType
import com.ralvivel.consumer.models.WelfareItem
import com.ralvivel.consumer.models.bnpl.BnplStatus
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.payment.domain.PaymentRepository
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.transactions.domain.GetTransactionSummaryUseCase
import com.ralvivel.consumer.transactions.presentation.BaseTransactionViewModel
import com.ralvivel.consumer.transactions.presentation.TransactionClickResolver
import com.ralvivel.consumer.transactions.presentation.TransactionsAnalytics
import com.ralvivel.consumer.transactions.presentation.mapper.TransactionUiMapper
import com.ralvivel.consumer.transactions.presentation.model.RecentTransactionsUiState
import com.ralvivel.consumer.transactions.presentation.model.TransactionEvent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.underage.UnderageUtils
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase
import com.ralvivel.customer.usecase.required_actions.GetRequiredActionNavigationUseCase
import com.ralvivel.customer.usecase.required_actions.GetRequiredActionsUseCase
import com.ralvivel.customer.usecase.required_actions.RequiredActionNavigation
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.InviteCampaign
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.api.models.FlexbenCredit
import com.ralvivel.shared.flexben.api.models.FlexbenProfile
import com.ralvivel.shared.main.api.MainEventBus
import com.ralvivel.shared.main.api.models.MainUiEvent
import com.ralvivel.shared.notificatiions.api.BotpressNotificationsObserver
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.Profile
import com.ralvivel.shared.profile.domain.getSmallestImage
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusUserUseCase
import com.ralvivel.shared.settings.api.SettingsRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * The home tab: header, wallet carousel, required actions, banners and the latest transactions.
 * Built by DefaultViewModelFactory with (ApplicationComponent, error handler, SavedStateHandle);
 * the transaction members come from BaseTransactionViewModel, the rest from DaggerHomeComponent.
 */
class HomeViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseTransactionViewModel(applicationComponent, activityErrorHandler) {

    /**
     * Starts in the loading state, so the first frame shows a loader; loadHomeData clears
     * isLoading once the first profile has been worked through.
     */
    private val _uiState = MutableStateFlow(HomeUiState(isLoading = true))
    val uiState = _uiState.asStateFlow()

    /**
     * With a rendezvous channel, send suspends until the screen's collector takes the event, so
     * nothing is buffered; an event sent while nobody collects waits inside its coroutine.
     * receiveAsFlow hands each event to a single collector.
     */
    private val _events = Channel<HomeEvent>(Channel.RENDEZVOUS)
    val events: Flow<HomeEvent> = _events.receiveAsFlow()

    /**
     * Filled by DaggerHomeComponent in the init block; reading any of these lateinit fields before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var getLoyaltyTopBarStateUseCase: GetLoyaltyTopBarStateUseCase
    @Inject lateinit var flexbenRepository: FlexbenRepository
    @Inject lateinit var homeRepository: HomeRepository
    @Inject lateinit var preferences: PreferencesDataSource
    @Inject lateinit var mainEventBus: MainEventBus
    @Inject lateinit var contentCardsObserver: ContentCardsLifecycleObserver
    @Inject lateinit var workManager: WorkManager
    @Inject lateinit var botpressNotificationsObserver: BotpressNotificationsObserver
    @Inject lateinit var transactionClickResolver: TransactionClickResolver
    @Inject lateinit var getTransactionSummaryUseCase: GetTransactionSummaryUseCase
    @Inject lateinit var getInviteCampaignStateUseCase: GetInviteCampaignStateUseCase
    @Inject lateinit var homeAnalytics: HomeAnalytics
    @Inject lateinit var bnplAnalytics: BnplAnalytics
    @Inject lateinit var transactionsAnalytics: TransactionsAnalytics
    @Inject lateinit var getRequiredActionsUseCase: GetRequiredActionsUseCase
    @Inject lateinit var getRequiredActionNavigationUseCase: GetRequiredActionNavigationUseCase
    @Inject lateinit var isRalvivelPlusUserUseCase: IsRalvivelPlusUserUseCase
    @Inject lateinit var paymentRepository: PaymentRepository
    @Inject lateinit var bnplRepository: BnplRepository
    @Inject internal lateinit var walletCardMapper: WalletCardMapper
    @Inject lateinit var profileRepository: ProfileRepository
    @Inject lateinit var transactionUiMapper: TransactionUiMapper
    @Inject lateinit var settingsRepository: SettingsRepository

    /**
     * Built the first time it is used rather than while the view model is constructed.
     */
    private val underageUtils by lazy { UnderageUtils(appContext) }

    /** The last five transactions shown, so a click can be matched to its transaction. */
    private var fullTransactionList: List<Transaction> = emptyList()
    /**
     * Set only after a successful transaction load; until then every loadHomeData call tries the
     * load again, with the loading row shown.
     */
    private var transactionsFirstLoaded = false
    /**
     * The transaction load in progress, kept so that loadTransactions can cancel it or skip a
     * duplicate request.
     */
    private var loadTransactionsJob: Job? = null
    /**
     * Guards init() so its collectors are launched a single time.
     */
    private var initialized = false

    /** The content card as the observer gives it, before the required actions hide it. */
    private var contentCards = ContentCardUiState()

    init {
        // Injection has to come first, because the next line already reads the injected
        // contentCardsObserver.
        DaggerHomeComponent.factory().create(applicationComponent).inject(this)
        // Ties the observer to the first-tab placement; init() collects its uiState later.
        contentCardsObserver.init(ContentCardLocation.FIRST_TAB)
    }

    /**
     * Single entry point for screen actions. Branches that need I/O launch a coroutine or send
     * through sendEvent, so the caller returns at once; the others only touch uiState or
     * analytics.
     */
    @Suppress("CyclomaticComplexMethod")
    fun onUser(action: HomeAction) {
        when (action) {
            HomeAction.Init -> init()
            HomeAction.Resume -> {
                // The plus status is checked again on every return to the screen, just as the
                // transactions are reloaded.
                checkRalvivelPlusSubscription()
                // From the server each time, as the account tab's list does, so a payment made
                // on another screen is listed on return.
                loadTransactions(showLoading = false, clearCache = true)
            }
            is HomeAction.Refresh -> performRefresh(showRefreshLoader = true, action.reloadTransactions)
            HomeAction.NavigateToSettings -> {
                homeAnalytics.trackSettingsEntryTap()
                sendEvent(HomeEvent.NavigateToSettings)
            }
            HomeAction.LoyaltyTopBarButtonClicked -> sendEvent(HomeEvent.NavigateToLoyalty)
            is HomeAction.SetNotificationCount -> _uiState.update { it.copy(notificationsCount = action.count) }

            HomeAction.TransactionSeeAllClicked -> {
                homeAnalytics.trackTransactionsSeeAll()
                // A profile that has not loaded yet counts as not enabled.
                val isUserEnabled = profileRepository.profileState.value?.isEnabled == true
                // The configRepository flag decides whether the legacy list or the current
                // transaction list opens.
                sendEvent(
                    if (configRepository.legacyTransactionListEnabled) HomeEvent.NavToLegacyTransactionList(isUserEnabled)
                    else HomeEvent.NavToTransactionList(isUserEnabled),
                )
            }
            // The list's last row asks for the PIN that unlocks transactions older than 90 days.
            HomeAction.TransactionLoadMoreClicked -> sendEvent(HomeEvent.LaunchPinCheck)
            HomeAction.PinUnlockSuccess -> {
                // The session's PIN requirement is cleared first; the reload then reads from the
                // server with the loading row shown.
                sessionVariables.requirePinProfileTransactions = false
                loadTransactions(showLoading = true, clearCache = true)
            }
            is HomeAction.TransactionClicked -> fullTransactionList.firstOrNull { it.id == action.transactionId }
                ?.let { transaction -> run(viewModelScope) { openTransaction(transaction) } }
            // A transaction that can't be loaded is not opened; nothing else is shown.
            is HomeAction.TransactionDeeplinkReceived -> action.transactionId?.let { id ->
                run(viewModelScope, action = { openTransaction(paymentRepository.getTransaction(id)) }, onError = { Timber.e(it) })
            }

            is HomeAction.CarouselSwipedLeft ->
                homeAnalytics.trackHomeCarouselSwipeLeft(action.origin.toOriginFlow, action.target.toTargetFlow)
            is HomeAction.CarouselSwipedRight ->
                homeAnalytics.trackHomeCarouselSwipeRight(action.origin.toOriginFlow, action.target.toTargetFlow)
            is HomeAction.CardViewed -> homeAnalytics.trackHomeCardViewed(action.walletType.toTargetFlow)
            is HomeAction.CardClicked -> {
                homeAnalytics.trackHomeCardTapped(action.walletType.toTargetFlow)
                // The tap is tracked before navigation; openWallet picks the destination from the
                // wallet type.
                openWallet(action.walletType)
            }
            is HomeAction.CardElementClicked -> onCardElementClicked(action.walletType, action.elementType)

            HomeAction.ContentCardClicked -> {
                contentCardsObserver.logClick()
                // The link comes from the content card held in the current uiState.
                sendEvent(HomeEvent.NavigateToContentCard(_uiState.value.contentCardUiState.externalUrl))
            }
            // Only the observer is told about the dismissal; uiState changes through the
            // collection in init() when the observer's own state changes.
            HomeAction.ContentCardDismissed -> contentCardsObserver.dismiss()
            // Both banners open the same invite sheet and are tracked as the same event.
            HomeAction.InviteBannerClicked, HomeAction.CountdownBannerClicked -> {
                homeAnalytics.trackInvitationBanner()
                sendEvent(HomeEvent.ShowInviteBottomSheet)
            }
            // When the countdown ends, the campaign is requested again through WorkManager with
            // the REPLACE policy, which replaces existing unique work of the same name.
            HomeAction.CountdownBannerFinished -> workManager.getCgmCampaign(ExistingWorkPolicy.REPLACE)

            HomeAction.HideNewChangesBottomSheet -> {
                // The sheet is hidden in the state at once, and the shown flag is then stored in
                // the background.
                _uiState.update { it.copy(showNewChangesBottomSheet = false) }
                run(viewModelScope) { homeRepository.setNewChangesShown() }
            }
            HomeAction.NextTooltip -> {
                // Drops the tooltip on screen. For example, with two tooltips one is left and the
                // state is updated; with one, nothing is left and the journey ends, which also
                // prompts the next dialog.
                val next = _uiState.value.tooltips.drop(1)
                if (next.isEmpty()) endTooltipsJourney() else _uiState.update { it.copy(tooltips = next) }
            }
            HomeAction.EndTooltipsJourney -> endTooltipsJourney()
            HomeAction.NotifyBudgetSetupCompleted -> sendEvent(HomeEvent.BudgetSetupCompleted)

            // The verify step fetches the profile, so it runs in a coroutine.
            HomeAction.RequiredActionsVerifyClicked -> run(viewModelScope) { onRequiredActionsVerify() }
            HomeAction.RequiredActionsContactClicked -> {
                homeAnalytics.trackProfileNotification("contactSupport")
                // The support reason is taken from the required-actions state currently shown.
                sendEvent(HomeEvent.NavToContactSupport(_uiState.value.requiredActionsUiState.contactButtonReason))
            }
            HomeAction.RequiredActionsActivationFaqClicked -> {
                homeAnalytics.trackProfileNotification("activationFAQ")
                sendEvent(HomeEvent.NavToActivationFaq)
            }
            is HomeAction.FaceCameraResultReceived -> onFaceCameraResult(action.result)
            is HomeAction.ImageCropperResultReceived -> onImageCropped(action.result)
            is HomeAction.UnderageSignDocResultReceived -> if (action.result.resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK signing refreshes. invokeOnCompletion runs whenever the refresh
                // job ends, even through failure or cancellation, and then offers a recurring
                // top-up if one applies.
                performRefresh(showRefreshLoader = false).invokeOnCompletion {
                    if (underageUtils.shouldShowRecurringTopUp) showNextRecurringPaymentBottomSheet()
                }
            }
            // The check is repeated after each dismissal, so another sheet opens while
            // shouldShowRecurringTopUp stays true.
            HomeAction.RecurringPaymentBottomSheetDismissed -> if (underageUtils.shouldShowRecurringTopUp) {
                showNextRecurringPaymentBottomSheet()
            }
        }
    }

    /** Starts the collections once, however often the screen enters composition again. */
    private fun init() {
        if (initialized) return
        initialized = true
        // Every non-null profile emission goes through loadHomeData.
        run(viewModelScope) { profileRepository.profileState.filterNotNull().collect { loadHomeData(it) } }
        // Bus events are handled one after another in onMainUiEvent.
        run(viewModelScope) { mainEventBus.events.collect { onMainUiEvent(it) } }
        run(viewModelScope) {
            // Each received count overwrites the badge, the same field that SetNotificationCount
            // writes.
            botpressNotificationsObserver.notificationsReceivedFlow.collect { count ->
                _uiState.update { it.copy(notificationsCount = count) }
            }
        }
        run(viewModelScope) {
            // The observer's card is stored as it arrives, before the required-actions rule is
            // applied.
            contentCardsObserver.uiState.collect { cards ->
                contentCards = cards
                // The card is published through visibleContentCard. For example, showContentCard
                // true while required actions are visible becomes false, and it shows again once
                // they are gone.
                _uiState.update { it.copy(contentCardUiState = visibleContentCard(it.requiredActionsUiState.isVisible)) }
            }
        }
        run(viewModelScope) {
            // Each non-null campaign is turned into the banner state by the use case.
            sessionVariables.cgmCampaignFlow.filterNotNull().collect { campaign ->
                getInviteCampaignStateUseCase(campaign)
                    .onSuccess { inviteCampaign -> _uiState.update { it.copy(campaignState = inviteCampaign) } }
                    .onFailure { e ->
                        Timber.e(e, "Failed to get invite campaign state")
                        // On failure the error goes to the activity handler, and the next line
                        // resets the campaign state to a default InviteCampaign.
                        activityErrorHandler(ExceptionData(e))
                        _uiState.update { it.copy(campaignState = InviteCampaign()) }
                    }
            }
        }
        // The plus status is also checked once at start, apart from the check inside every
        // loadHomeData.
        checkRalvivelPlusSubscription()
        // A fetch starts only when no profile is held yet.
        if (profileRepository.profileState.value == null) run(viewModelScope) { profileRepository.getProfile() }
    }

    /** The content card shows only while no required action takes its place. */
    private fun visibleContentCard(requiredActionsVisible: Boolean) =
        contentCards.copy(showContentCard = contentCards.showContentCard && !requiredActionsVisible)

    /**
     * Each event gets its own coroutine, so callers never suspend on the rendezvous send.
     */
    private fun sendEvent(event: HomeEvent) = run(viewModelScope) { _events.send(event) }

    /**
     * Refreshes the home data. The spinner is turned on only when asked, but it is cleared when
     * the job completes, whatever the outcome.
     */
    private fun performRefresh(showRefreshLoader: Boolean, reloadTransactions: Boolean = true): Job {
        if (showRefreshLoader) _uiState.update { it.copy(isRefreshing = true) }
        // Asks the content cards for a refresh before the profile reload starts.
        contentCardsObserver.requestRefresh()
        // The returned Job lets callers wait: onImageCropped joins it, and the underage flow
        // chains its work on the job's completion.
        return run(viewModelScope) {
            // The profile is forced fresh, and forceRefresh is passed down so the FlexBen profile
            // is refetched too.
            val profile = profileRepository.getProfile(forceRefresh = true)
            loadHomeData(profile, forceRefresh = true)
            // A pull to refresh can leave the transactions alone; otherwise they are read from the
            // server without the loading row.
            if (reloadTransactions) loadTransactions(showLoading = false, clearCache = true)
        }.also { job -> job.invokeOnCompletion { _uiState.update { it.copy(isRefreshing = false) } } }
    }

    /**
     * Rebuilds the home sections from a profile in a fixed order: header, plus status, loyalty,
     * wallet cards, required actions and transactions, and only then is isLoading cleared.
     */
    private suspend fun loadHomeData(profile: Profile, forceRefresh: Boolean = false) {
        updateHeaderData(profile)
        checkRalvivelPlusSubscription()
        val loyaltyState = getLoyaltyTopBarStateUseCase(profile.loyalty)
        _uiState.update {
            it.copy(
                showLoyaltyButton = loyaltyState.showLoyaltyButton,
                loyaltyPoints = loyaltyState.loyaltyPoints,
                isSatistagFeatureActive = configRepository.satistagConfig.isFeatureActive,
            )
        }
        // forceRefresh is false here when the call comes from the profile collector.
        loadWalletCards(profile, forceRefresh)
        loadRequiredActions()
        // Only until the first successful load; later reloads come from Resume, Refresh and the
        // PIN unlock.
        if (!transactionsFirstLoaded) loadTransactions(showLoading = true)
        _uiState.update { it.copy(isLoading = false) }
    }

    /**
     * The header shows the smallest profile picture, the name and the spending limit: the
     * overload exposure for business-up profiles, the plain availability otherwise, zero at least.
     */
    private fun updateHeaderData(profile: Profile) {
        // overpaymentAmount stays null when the profile has no availability figure for the chosen
        // branch.
        _uiState.update {
            it.copy(
                imageUrl = profile.profilePictures.getSmallestImage()?.url.orEmpty(),
                name = profile.name,
                overpaymentAmount = maxSpendMoney(profile)?.toStringWithDecimals(),
                isUserUnderage = profile.isEnabledUnderage,
            )
        }
    }

    /**
     * Runs in its own coroutine; if the use case fails, the user counts as not plus.
     */
    private fun checkRalvivelPlusSubscription() = run(
        viewModelScope,
        action = {
            val isPlus = isRalvivelPlusUserUseCase(false)
            _uiState.update { it.copy(isRalvivelPlusUser = isPlus) }
        },
        onError = { _uiState.update { it.copy(isRalvivelPlusUser = false) } },
    )

    private suspend fun loadWalletCards(profile: Profile, forceRefresh: Boolean) {
        // A FlexBen failure is logged and becomes null, so no FlexBen item is built while the
        // other cards still load.
        val flexbenProfile = runCatching { flexbenRepository.getProfile(forceRefresh) }
            .onFailure { Timber.e(it, "Failed to fetch FlexBen profile") }
            .getOrNull()
        // balanceMoney is null when the profile has no account.
        val cards = walletCardMapper.mapToWalletCards(
            isUserUnderage = profile.isEnabledUnderage,
            maxSpendMoney = maxSpendMoney(profile),
            balanceMoney = profile.account?.let { Money(it.balance, it.currency) },
            welfareProducts = welfareProducts(profile, flexbenProfile),
            bnplInput = bnplCardInput(profile),
        )
        _uiState.update {
            // The hide/show map is read from the repository again on every load, so a stored
            // choice survives a reload.
            it.copy(walletCards = cards, walletAmountsVisibleMap = homeRepository.getWalletAmountVisibilityMap())
        }
    }

    /** The spending limit: the overload exposure for business-up profiles, the availability otherwise. */
    private fun maxSpendMoney(profile: Profile): Money? {
        // For example, a business-up profile with maxExposure 5000 uses 5000 even if
        // maxAvailability differs; a profile without business-up uses maxAvailability.
        val exposure = if (profile.isBusinessUpEnabled) profile.availability?.overload?.maxExposure
        else profile.availability?.maxAvailability
        // Negative values are clamped: -1500 becomes 0. The amount is in the account currency, or
        // EUR when there is no account; with no figure at all the result is null.
        return exposure?.let { Money(it.coerceAtLeast(0), profile.account?.currency ?: "EUR") }
    }

    /**
     * Builds up to three items. Meal vouchers and benefits are added whenever the profile has them
     * and are active only when enrolled; FlexBen is added only when enrolled. The list is then
     * sorted with the type comparator that wraps the active comparator.
     */
    private fun welfareProducts(profile: Profile, flexbenProfile: FlexbenProfile?): List<WelfareItem> = buildList {
        profile.mealVoucher?.let {
            add(
                WelfareItem(
                    type = WelfareItem.Type.MEAL_VOUCHERS,
                    money = Money(it.totalAvailableAmount, it.currency),
                    isActive = it.status == Profile.MealVoucherStatus.ENROLLED,
                ),
            )
        }
        profile.welfareFringe?.let {
            add(
                WelfareItem(
                    type = WelfareItem.Type.BENEFITS,
                    money = Money(it.totalAvailableAmount, it.currency),
                    isActive = it.status == Profile.WelfareFringeStatus.ENROLLED,
                ),
            )
        }
        // An enrolled FlexBen profile without credit still gets an item, with null money.
        if (flexbenProfile?.status == FlexbenProfile.Status.ENROLLED) {
            add(
                WelfareItem(
                    type = WelfareItem.Type.FLEXBEN,
                    money = flexbenProfile.credit?.let { Money(it.availableAmountUnit, it.currency ?: "EUR") },
                    isActive = true,
                ),
            )
        }
    }.sortedWith(WelfareTypeComparator(WelfareActiveComparator()))

    /**
     * The BNPL card stands for a profile that has BNPL and does not hide it; the amount left to pay
     * is fetched only for the statuses that have one.
     */
    private suspend fun bnplCardInput(profile: Profile): BnplCardInput? {
        // No BNPL data, or a status of null, means no card.
        val bnpl = profile.bnpl ?: return null
        val status = bnpl.status?.toLegacyBnplStatus() ?: return null
        // A hidden status also gives no card.
        if (status == BnplStatus.HIDDEN) return null
        // Only the first product is read; without one, the currency falls back to EUR.
        val product = bnpl.products.firstOrNull()
        val currency = product?.currency ?: "EUR"
        // needsLeftToPayFetch is true only for HIDDEN and IN_PROGRESS, and HIDDEN has already
        // returned, so only IN_PROGRESS calls the eligibility endpoint. If that call fails,
        // leftToPay is null and the card is still built.
        val leftToPay = if (status.needsLeftToPayFetch) {
            runCatching { Money(bnplRepository.getBnplEligibilityInfo().totalRemainingInstallmentsAmount, currency) }
                .onFailure { Timber.e(it, "Failed to fetch the BNPL amount left to pay") }
                .getOrNull()
        } else {
            null
        }
        // Without a product, the max spend is 0 in EUR.
        return BnplCardInput(
            maxSpendMoney = Money(product?.maxSpendAmount ?: 0L, currency),
            status = status,
            description = null,
            leftToPay = leftToPay,
        )
    }

    private suspend fun loadRequiredActions() {
        // The profile is fetched fresh. A failure or a null result returns early and leaves the
        // previous required-actions state and content card as they were.
        val requiredActions = runCatching { getRequiredActionsUseCase(activeRepository.getProfileMe()) }
            .onFailure { Timber.e(it, "Failed to load the required actions") }
            .getOrNull() ?: return
        // The content card is recomputed in the same update, so a visible required action hides
        // it.
        _uiState.update {
            it.copy(
                requiredActionsUiState = requiredActions,
                contentCardUiState = visibleContentCard(requiredActions.isVisible),
            )
        }
    }

    private fun loadTransactions(showLoading: Boolean, clearCache: Boolean = false) {
        // A load from the server takes the place of a running one (init's reads the cached page).
        if (loadTransactionsJob?.isActive == true) if (clearCache) loadTransactionsJob?.cancel() else return
        // The loading row is shown only when asked; otherwise the current rows stay on screen
        // until the new ones arrive.
        if (showLoading) {
            _uiState.update { it.copy(transactionsUiState = it.transactionsUiState.copy(isLoading = true)) }
        }
        // Stored so that the next call can see whether a load is still running.
        loadTransactionsJob = run(viewModelScope) {
            getTransactionSummaryUseCase(clearCache = clearCache)
                .onSuccess { summary ->
                    fullTransactionList = summary.transactions.take(5)
                    // The mapper is told whether the satistag feature is active.
                    val showSatistag = configRepository.satistagConfig.isFeatureActive
                    val transactions = fullTransactionList.map { transaction ->
                        transactionUiMapper.map(transaction, appContext, sessionVariables, showSatistag)
                    }
                    _uiState.update {
                        it.copy(
                            transactionsUiState = RecentTransactionsUiState(
                                recentTransactions = transactions,
                                isLoading = false,
                                showPinUnlockButton = summary.shouldShowPinButton,
                            ),
                        )
                    }
                    // Set only after the state has been published, so the initial load keeps
                    // retrying until a success.
                    transactionsFirstLoaded = true
                }
                .onFailure {
                    // On failure the previous rows stay, and only the loading flag is cleared.
                    _uiState.update { it.copy(transactionsUiState = it.transactionsUiState.copy(isLoading = false)) }
                }
        }
    }

    /**
     * Resolves a tapped transaction into an event and sends it directly, since this already runs
     * inside a coroutine.
     */
    private suspend fun openTransaction(transaction: Transaction) {
        transactionsAnalytics.trackTransactionTapped()
        // For a receipt dialog, the transaction is passed through the base class's
        // resolveTransaction before it is sent; every other event goes out as the resolver
        // returned it.
        val event = when (val resolved = transactionClickResolver(transaction)) {
            is TransactionEvent.ShowReceiptDialog -> TransactionEvent.ShowReceiptDialog(resolveTransaction(resolved.transaction))
            else -> resolved
        }
        _events.send(HomeEvent.HandleTransactionEvent(event))
    }

    private fun openWallet(walletType: WalletType) {
        when (walletType) {
            // Balance and max-spend cards open the same balance screen.
            WalletType.BALANCE, WalletType.MAX_SPEND -> sendEvent(HomeEvent.NavigateToBalance)
            WalletType.BNPL -> sendEvent(HomeEvent.NavigateToBnpl)
            WalletType.MEAL_VOUCHER -> sendEvent(HomeEvent.NavigateToMealVouchers)
            WalletType.BENEFITS -> sendEvent(HomeEvent.NavigateToBenefits)
            // FlexBen first needs a profile fetch to choose its screen, so it runs in a coroutine.
            WalletType.FLEXBEN -> run(viewModelScope) { openFlexben() }
            WalletType.DISCOVER_WELFARE -> sendEvent(HomeEvent.NavigateToDiscoverWelfare)
        }
    }

    /** A frozen or blocked credit wins over a tax-code mismatch; otherwise flexben opens. */
    private suspend fun openFlexben() {
        // Fetched without forcing a refresh.
        val flexbenProfile = flexbenRepository.getProfile()
        when {
            // A credit of null matches neither status and falls through to the next checks.
            flexbenProfile.credit?.status in listOf(FlexbenCredit.Status.FROZEN, FlexbenCredit.Status.BLOCKED) ->
                _events.send(HomeEvent.ShowFlexbenBlockBottomSheet)
            flexbenProfile.taxCodeStatus == FlexbenProfile.TaxCodeStatus.MISMATCH -> {
                // Employers are loaded for the stored profile uid; they are kept in the state and
                // also carried by the sheet event.
                val employers = settingsRepository.getWelfareEmployers(preferences.profileUid.orEmpty())
                _uiState.update { it.copy(flexbenPairingEmployers = employers) }
                _events.send(HomeEvent.ShowFlexbenBlockPairingBottomSheet(employers))
            }
            else -> _events.send(HomeEvent.NavigateToFlexben)
        }
    }

    private fun onCardElementClicked(walletType: WalletType, elementType: CardElementType) {
        val targetFlow = walletType.toTargetFlow
        when (elementType) {
            CardElementType.VISIBILITY -> {
                // A card with no stored entry counts as visible, so its first tap hides it: absent
                // gives true, negated to false, and that is tracked as 0.
                val visible = !(_uiState.value.walletAmountsVisibleMap[walletType] ?: true)
                homeAnalytics.trackHomeCardChip(targetFlow, ComponentLabel.HIDE_UNHIDE, if (visible) 1 else 0)
                // The state is updated at once; the choice is then stored under the wallet type's
                // enum name.
                _uiState.update { it.copy(walletAmountsVisibleMap = it.walletAmountsVisibleMap + (walletType to visible)) }
                run(viewModelScope) { homeRepository.setWalletAmountVisibility(walletType.name, visible) }
            }
            // Balance adds money, meal voucher and BNPL open stores, and any other wallet opens
            // its own screen.
            CardElementType.ACTION -> when (walletType) {
                WalletType.BALANCE -> {
                    homeAnalytics.trackHomeCardChip(targetFlow, ComponentLabel.ADD_MONEY)
                    addMoney()
                }
                WalletType.MEAL_VOUCHER, WalletType.BNPL -> {
                    homeAnalytics.trackHomeCardChip(targetFlow, ComponentLabel.FIND_STORE)
                    sendEvent(HomeEvent.NavigateToStores)
                }
                else -> {
                    homeAnalytics.trackHomeCardChip(targetFlow, ComponentLabel.EXPLORE)
                    openWallet(walletType)
                }
            }
            CardElementType.INFO -> when (walletType) {
                WalletType.BALANCE -> {
                    homeAnalytics.trackHomeCardChip(targetFlow, ComponentLabel.MAX_SPEND)
                    val profile = profileRepository.profileState.value
                    // With no overload fee, the fee text is empty.
                    val fee = profile?.availability?.overload?.fee
                    sendEvent(
                        HomeEvent.ShowMaxSpendInfo(
                            fee = fee?.let { Money(it.amount, profile?.account?.currency ?: "EUR").toStringWithDecimals() }.orEmpty(),
                            isBuActive = profile?.isBusinessUpEnabled == true,
                        ),
                    )
                }
                WalletType.BNPL -> {
                    // A FAILED profile status is tracked as a failed instalment, anything else as
                    // left to pay; both open BNPL.
                    val failed = profileRepository.profileState.value?.bnpl?.status == Profile.BnplStatus.FAILED
                    homeAnalytics.trackHomeCardChip(
                        targetFlow,
                        if (failed) ComponentLabel.BNPL_INSTALMENT_FAILED else ComponentLabel.BNPL_LEFT_TO_PAY,
                    )
                    sendEvent(HomeEvent.NavigateToBnpl)
                }
                else -> openWallet(walletType)
            }
        }
    }

    /** Opens the instant top-up for the user's own account, after the top-up details are known. */
    private fun addMoney() {
        // The add-money button shows a loader until the coroutine below completes, whatever the
        // outcome.
        _uiState.update { it.copy(isAddMoneyLoading = true) }
        run(viewModelScope) {
            // Top-up details are fetched only when the session does not hold them yet.
            if (sessionVariables.topUpDetails == null) activeRepository.getTopUpDetails()
            // The payment target is the current user as a contact.
            val contact = sessionVariables.profile.currentUserAsContact
            val paymentInfo = PaymentInfo(
                type = PaymentType.InstantTopUp,
                options = PaymentOptions(),
                data = PaymentData(
                    id = contact.ralvivelId.orEmpty(),
                    title = appContext.getString(R.string.generic_instant_topup),
                    description = appContext.getString(R.string.instant_top_up_text),
                    dataObject = contact,
                ),
            )
            _events.send(HomeEvent.NavigateToAddMoney(paymentInfo))
        }.invokeOnCompletion { _uiState.update { it.copy(isAddMoneyLoading = false) } }
    }

    private suspend fun onRequiredActionsVerify() {
        // The profile is fetched fresh, and the guardian document requests are filtered to the
        // active underage ones before the navigation is chosen.
        val profile = activeRepository.getProfileMe()
        val navigation = getRequiredActionNavigationUseCase(
            profile,
            underageUtils.filterByActiveUnderage(_uiState.value.requiredActionsUiState.guardianDocumentRequests),
        )
        // The selfie keeps the button loading until the camera and the upload are done.
        if (navigation == RequiredActionNavigation.NavToLiveSelfie) setRequiredActionsLoading(true)
        // A navigation that maps to no event sends nothing.
        navigation.toHomeEvent()?.let { _events.send(it) }
    }

    private fun setRequiredActionsLoading(loading: Boolean) = _uiState.update {
        it.copy(requiredActionsUiState = it.requiredActionsUiState.copy(verifyButtonLoading = loading))
    }

    /** The selfie camera hands back the photo's uri, which goes to the cropper. */
    private fun onFaceCameraResult(result: ActivityResult) {
        when (result.resultCode) {
            // The photo uri is read from the result extra of the camera intent; it may be null.
            Activity.RESULT_OK -> sendEvent(HomeEvent.LaunchImageCropper(result.data?.getParcelableSafe("result", Uri::class.java)))
            // A cancelled camera clears the loader; any other result code leaves the state as it
            // is.
            Activity.RESULT_CANCELED -> setRequiredActionsLoading(false)
        }
    }

    /** Uploads the cropped photo as the profile picture, then reloads the home. */
    private fun onImageCropped(result: CropImageView.CropResult) {
        val uri = result.uriContent
        // A failed crop, or one without a uri, clears the loader and stops.
        if (!result.isSuccessful || uri == null) {
            setRequiredActionsLoading(false)
            return
        }
        // The image is read into memory, uploaded as JPEG under a random UUID, and acknowledged
        // for the security purpose. The code then waits for a full refresh before clearing the
        // loader, and any failure clears the loader and reports to the activity handler.
        run(viewModelScope, action = {
            val content = appContext.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return@run
            val upload = activeRepository.uploadWithReason("CONSUMER_PICTURE", UUID.randomUUID().toString(), "image/jpeg", content)
            activeRepository.acknowledgeImage(
                AcknowledgeImageRequest(upload.bucket ?: "", upload.key ?: "", false, AcknowledgeImageRequest.PurposeType.SECURITY),
                null,
            )
            performRefresh(showRefreshLoader = false).join()
            setRequiredActionsLoading(false)
        }, onError = { e ->
            setRequiredActionsLoading(false)
            activityErrorHandler(ExceptionData(e))
        })
    }

    private fun showNextRecurringPaymentBottomSheet() {
        // Only the first entry is offered; nothing is shown when the list is null or empty.
        underageUtils.underageListForRecurring?.firstOrNull()?.let {
            sendEvent(HomeEvent.ShowRecurringPaymentBottomSheet(it))
        }
    }

    private suspend fun onMainUiEvent(event: MainUiEvent) {
        // Each handled event is applied and then cleared from the bus; other events are ignored.
        when (event) {
            MainUiEvent.ShowNewChangesBottomSheet -> {
                _uiState.update { it.copy(showNewChangesBottomSheet = true) }
                mainEventBus.clear()
            }
            // New users are shown the loyalty tooltip alone, still as step 2 of 2.
            MainUiEvent.ShowHomeNewUserTooltips -> {
                showTooltips(listOf("2" to loyaltyTooltip()))
                mainEventBus.clear()
            }
            MainUiEvent.ShowHomeOldUserTooltips -> {
                // Existing users get the avatar as step 1 and loyalty as step 2.
                showTooltips(listOf("1" to HomeTooltip.AVATAR, "2" to loyaltyTooltip()))
                mainEventBus.clear()
            }
            else -> {}
        }
    }

    private fun showTooltips(steps: List<Pair<String, HomeTooltip>>) {
        // Enrollment decides which title and message pair fills the loyalty tooltip.
        val enrolled = loyaltyTooltip() == HomeTooltip.LOYALTY_ENABLED
        // Each label is built with the step number and a fixed total of 2, and tooltipTotalCount
        // is the number of steps. New users therefore get a count of 1 with a single "2" label.
        _uiState.update {
            it.copy(
                loyaltyTooltipTitle = appContext.getString(
                    if (enrolled) R.string.wayfare_home_tooltip_loyalty_enrolled_title
                    else R.string.wayfare_home_tooltip_loyalty_not_enrolled_title,
                ),
                loyaltyTooltipMessage = appContext.getString(
                    if (enrolled) R.string.wayfare_home_tooltip_loyalty_enrolled_message
                    else R.string.wayfare_home_tooltip_loyalty_not_enrolled_message,
                ),
                tooltips = steps.map { (step, tooltip) -> appContext.getString(R.string.tooltip_n_of_n, step, "2") to tooltip },
                tooltipTotalCount = steps.size,
            )
        }
    }

    /**
     * Without a loaded profile, the eligible variant is used.
     */
    private fun loyaltyTooltip() =
        if (profileRepository.profileState.value?.isLoyaltyEnabled == true) HomeTooltip.LOYALTY_ENABLED
        else HomeTooltip.LOYALTY_ELIGIBLE

    /** Hides the tooltips at once, then lets the main screen pick its next dialog. */
    private fun endTooltipsJourney() {
        // The state is cleared first so the tooltips vanish at once; the bus emit and the shown
        // flag follow in the background.
        _uiState.update { it.copy(tooltips = emptyList()) }
        run(viewModelScope) {
            mainEventBus.emit(MainUiEvent.PickNextDialog)
            homeRepository.setTooltipsShown()
        }
    }
}

/**
 * Returns true if the BNPL status requires fetching the left-to-pay amount.
 * Onboarding, completed and failed statuses do not.
 */
internal val BnplStatus.needsLeftToPayFetch: Boolean
    get() = this != BnplStatus.ONBOARDING && this != BnplStatus.COMPLETED && this != BnplStatus.FAILED

/**
 * Maps the five profile statuses one to one. The when has no else, so adding a status to the
 * source enum stops compilation until it is mapped here.
 */
internal fun Profile.BnplStatus.toLegacyBnplStatus(): BnplStatus =
    when (this) {
        Profile.BnplStatus.HIDDEN -> BnplStatus.HIDDEN
        Profile.BnplStatus.ONBOARDING -> BnplStatus.ONBOARDING
        Profile.BnplStatus.COMPLETED -> BnplStatus.COMPLETED
        Profile.BnplStatus.IN_PROGRESS -> BnplStatus.IN_PROGRESS
        Profile.BnplStatus.FAILED -> BnplStatus.FAILED
    }
