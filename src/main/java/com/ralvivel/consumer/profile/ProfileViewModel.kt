/*
 * Runs the profile screen. Actions come in through onUser and are turned into three outputs:
 * ProfileState values on a shared flow that replays the latest one, a ProfileUiState held in a
 * state flow, and one-time ProfileEvent navigation messages on a channel. init injects the
 * dependencies through DaggerProfileComponent before any of them is read, and fills the header
 * from the cached profile. Each Resume cancels the previous collectors kept in
 * resumeCollectorJobs, starts them again and reloads transactions from the first page. Paging goes
 * through loadTransactions, which ignores requests while a load is running, and the profile,
 * savings and flexben data are loaded side by side by loadProfileDataInParallel.
 */
package com.ralvivel.consumer.profile

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.ralvivel.bnpl.api.BnplAnalytics
import com.ralvivel.bnpl.api.BnplRepository
import com.ralvivel.commons.getCgmCampaign
import com.ralvivel.commons.getContactFlow
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contentcard.ContentCardsLifecycleObserver
import com.ralvivel.consumer.contentcard.models.ContentCardLocation
import com.ralvivel.consumer.data.isBenefitSuggestionAvailable
import com.ralvivel.consumer.data.isMVSuggestionAvailable
import com.ralvivel.consumer.models.AcknowledgeImageRequest
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.dto.profile.UnderageRelationshipStatus
import com.ralvivel.consumer.models.dto.profile.UnderageStatusEnum
import com.ralvivel.consumer.models.giftcards.RedeemMode
import com.ralvivel.consumer.models.images.getSmallestImage
import com.ralvivel.consumer.models.payment.GiftCardPayload
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.models.profile.ProfileActivationState
import com.ralvivel.consumer.models.promo.CgmCampaign
import com.ralvivel.consumer.models.underage.UnderageRequests
import com.ralvivel.consumer.payment.domain.PaymentRepository
import com.ralvivel.consumer.profile.di.DaggerProfileComponent
import com.ralvivel.consumer.profile.models.ProfileAction
import com.ralvivel.consumer.profile.models.ProfileEvent
import com.ralvivel.consumer.profile.models.ProfileState
import com.ralvivel.consumer.profile.models.ProfileUiState
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.consumer.transactions.presentation.BaseTransactionViewModel
import com.ralvivel.consumer.transactions.presentation.toFlexbenTransaction
import com.ralvivel.consumer.transactions.presentation.toGiftCardTransactionDetailUI
import com.ralvivel.consumer.transactions.presentation.toInvestTransactionDetail
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.underage.UnderageAnalytics
import com.ralvivel.customer.underage.UnderageUtils
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase
import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.shared.core.api.models.InviteCampaign
import com.ralvivel.shared.core.api.models.InviteCampaign.CampaignType
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.api.models.FlexbenCredit
import com.ralvivel.shared.flexben.api.models.FlexbenProfile
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction
import com.ralvivel.shared.invest.ui.extensions.highestAPY
import com.ralvivel.shared.main.api.MainEventBus
import com.ralvivel.shared.main.api.models.MainUiEvent
import com.ralvivel.shared.main.ui.MainIntents
import com.ralvivel.shared.notificatiions.api.BotpressNotificationsObserver
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.Profile
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusUserUseCase
import com.ralvivel.shared.settings.api.SettingsRepository
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

internal class ProfileViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) :
    BaseTransactionViewModel(applicationComponent, activityErrorHandler) {

    /**
     * With replay = 1, a collector that subscribes late (for example a recreated fragment) gets
     * the last ProfileState at once. Unlike a StateFlow, an equal state emitted twice reaches
     * collectors twice. It is internal rather than private, so other code in the module that is
     * handed this instance can emit into it.
     */
    internal val _state = MutableSharedFlow<ProfileState>(replay = 1)
    val state = _state.asSharedFlow()

    /**
     * Every change goes through update { copy(...) }, which reads and writes in one atomic step,
     * so coroutines that change different fields at the same time do not overwrite each other.
     */
    private val _uiState = MutableStateFlow(ProfileUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * The default Channel is a rendezvous channel, so send suspends until the UI collects.
     * receiveAsFlow hands each event to one collector exactly once, which keeps a navigation event
     * from being repeated when the screen subscribes again.
     */
    internal val _events = Channel<ProfileEvent>()
    val events = _events.receiveAsFlow()

    @Inject
    @Named("CurrentCountry")
    lateinit var currentCountry: String

    @Inject
    lateinit var bnplRepository: BnplRepository

    @Inject
    lateinit var investRepository: InvestRepository

    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var paymentRepository: PaymentRepository

    @Inject
    lateinit var mainEventBus: MainEventBus

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var botpressNotificationsObserver: BotpressNotificationsObserver

    @Inject
    lateinit var isRalvivelPlusUserUseCase: IsRalvivelPlusUserUseCase

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var analytics: ProfileAnalytics

    @Inject
    lateinit var bnplAnalytics: BnplAnalytics

    @Inject
    lateinit var underageAnalytics: UnderageAnalytics

    /**
     * This is read from the session cache on every access and is null until a profile has been
     * loaded; onVerifyButtonClicked treats null as having no required actions.
     */
    private val currentProfile: ProfileMeResponse?
        get() = sessionVariables.profile.current

    /**
     * When this is true and none of the known required actions matched, onVerifyButtonClicked
     * sends NavToMarket and does not look at the activation state.
     */
    internal var hasUnknownRequiredAction = false

    /**
     * The getter always reads from preferences, and the setter writes to both the field and
     * preferences, so the flag lasts beyond this view model.
     */
    var profileTutorialShown: Boolean = false
        get() = preferences.profileTutorialShown
        set(value) {
            field = value
            preferences.profileTutorialShown = value
        }

    var profileTooltipExportTransactionShown: Boolean = false
        get() = preferences.profileTooltipExportTransactionShown
        set(value) {
            field = value
            preferences.profileTooltipExportTransactionShown = value
        }

    @Inject
    lateinit var getLoyaltyTopBarStateUseCase: GetLoyaltyTopBarStateUseCase

    /**
     * Only getUnderageDocuments fills this, and only for a guardian with documents to sign. While
     * it is empty, the guardian_document_sign branch of the verify button sends nothing.
     */
    private var underageRequests = emptyList<UnderageRequests>()

    /**
     * The lazy delegate builds UnderageUtils from appContext on first use, not while the view
     * model is constructed.
     */
    private val underageUtils by lazy { UnderageUtils(appContext) }

    @Inject
    lateinit var contentCardsObserver: ContentCardsLifecycleObserver

    /**
     * This holds the last transactions load. loadTransactions checks isActive on it to ignore
     * overlapping requests.
     */
    private var loadTransactionsJob: Job? = null

    /**
     * Each observe or collect call run on Resume adds its Job here, and the next Resume cancels
     * and clears them all. Without that, every resume would add another subscriber to each flow.
     */
    private val resumeCollectorJobs = mutableListOf<Job>()

    internal var transactionsFirstLoaded: Boolean = false

    init {
        // Injection has to run first, because the next lines call isRalvivelPlusUserUseCase and
        // contentCardsObserver, which are injected fields.
        DaggerProfileComponent.factory()
            .create(applicationComponent)
            .inject(this)

        // This shows the name and picture of the cached profile before any network call. A null
        // profile leaves both as empty strings.
        updateProfileUi(activeRepository.profileState.value)
        checkRalvivelPlusSubscription()
        contentCardsObserver.init(ContentCardLocation.FIRST_TAB)
    }

    fun onUser(action: ProfileAction) {
        when (action) {
            // Loading is emitted first. loadProfileDataInParallel rethrows the first savings or
            // flexben error, so onError emits Error and reports it. In that case the underage
            // documents are not fetched, because that call comes after.
            ProfileAction.Init -> {
                viewModelScope.run(
                    block = {
                        _state.emit(ProfileState.Loading)
                        loadProfileDataInParallel(true)
                        getUnderageDocuments()
                    },
                    onError = { error ->
                        _state.emit(ProfileState.Error(error))
                        activityErrorHandler(BaseViewModel.ExceptionData(error))
                    }
                )
            }
            // The old collectors are cancelled and cleared before the new ones start, and each
            // observe call then adds its own Job. clearCache = true makes the list start again
            // from the first page, and getSavingsProfile(false) does not force a refresh.
            ProfileAction.Resume -> {
                viewModelScope.run { getSavingsProfile(false) }
                checkRalvivelPlusSubscription()
                resumeCollectorJobs.forEach { it.cancel() }
                resumeCollectorJobs.clear()
                collectContacts()
                collectNotificationsCount()
                observeHomeUiEvents()
                observeProfileState()
                observeCgmCampaign()
                observeFlexben()
                loadTransactions(showLoading = true, clearCache = true)
            }
            // When the cache reports no more pages, no request is made. A request made while a
            // load is running is dropped inside loadTransactions.
            ProfileAction.LoadMore -> {
                if (sessionVariables.cachedTransactions.hasMore) {
                    loadTransactions(showLoading = true)
                }
            }
            is ProfileAction.Refresh -> {
                // reloadBalance becomes forceRefresh for the profile, savings and flexben loads.
                // loadTransactions starts its own job, so its failures go to
                // LoadTransactionsErrorHandler and not to this onError.
                viewModelScope.run(
                    block = {
                        _state.emit(ProfileState.Loading)
                        loadProfileDataInParallel(action.reloadBalance)
                        loadTransactions(showLoading = true, clearCache = true)
                    },
                    onError = { error ->
                        _state.emit(ProfileState.Error(error))
                        activityErrorHandler(BaseViewModel.ExceptionData(error))
                    }
                )
            }
            ProfileAction.PinSuccessful -> pinEntered()
            is ProfileAction.RefreshProfile -> {
                viewModelScope.run {
                    // On success, refreshProfile follows this with SetProfileData.
                    _state.emit(ProfileState.RequiredBannerLoading)
                    refreshProfile()
                }
            }
            ProfileAction.GrantContactsSavingPermissions -> {
                // The flag is set only after grantConsentDetails returns, so a grant that was
                // already stored skips the network call. onError clears the flag, so the next
                // attempt calls the server again.
                viewModelScope.run(
                    block = {
                        if (!preferences.hasAlreadyGrantedContactsSaving) {
                            activeRepository.grantConsentDetails()
                            preferences.hasAlreadyGrantedContactsSaving = true
                        }
                    },
                    onError = { preferences.hasAlreadyGrantedContactsSaving = false }
                )
            }

            is ProfileAction.UpdateProfilePicture -> uploadProfilePicture(action.uri)
            ProfileAction.VerifyButtonClicked -> {
                viewModelScope.run {
                    onVerifyButtonClicked()
                }
            }
            ProfileAction.ContactButtonClicked -> {
                viewModelScope.run {
                    onContactButtonClicked()
                }
            }
            ProfileAction.SavingsCardPressed -> {
                viewModelScope.run {
                    analytics.trackProfileBoxTapped("Savings")
                    val investProfile = investRepository.getProfile()
                    // Only the products of a configured saving type are kept. With none kept,
                    // none{} is true, so choices are shown whenever no kept product has status
                    // PLAN_CREATED.
                    val shouldShowChoices =
                        (investProfile.products.filter { product ->
                            (sessionVariables.config.invest?.savingProducts
                                ?: emptyList()).contains(product.type)
                        }).none { it.status == InvestProduct.Status.PLAN_CREATED }

                    // The empty state is shown only when choices are shown, there are no interest
                    // products and no required data is missing. For example, with no kept
                    // products, no interest products and no missing data, both flags are true.
                    val showSavingsEmptyStateAction =
                        shouldShowChoices && investProfile.interestProducts.isEmpty() && investProfile.requiredMissingData.isEmpty()
                    _events.send(
                        ProfileEvent.NavToSavings(
                            shouldShowChoices,
                            showSavingsEmptyStateAction
                        )
                    )
                }
            }
            is ProfileAction.TransactionClicked -> showTransactionBottomSheetOrDialog(action.transaction)
            // The chatBotSupport setting decides between the help bottom sheet and the help
            // centre; analytics is tracked only on the help-centre path.
            ProfileAction.MenuHelpClicked -> viewModelScope.run {
                _events.send(
                    if (configRepository.chatBotSupport) ProfileEvent.ShowHelpBottomSheet
                    else {
                        analytics.trackMenuHelpCenter()
                        ProfileEvent.NavigateToHelp
                    }
                )
            }
            ProfileAction.ExportTransactionsTapped -> viewModelScope.run {
                analytics.trackExportTransactionDownloadClicked()
                _events.send(ProfileEvent.NavigateToExportTransactions)
            }
            // The checks run in order: a frozen or blocked credit wins over a tax-code mismatch,
            // and either of them wins over normal navigation. NavToFlexben gets true when the
            // profile is not ENROLLED.
            ProfileAction.FlexbenCardPressed -> viewModelScope.run {
                val profile = flexbenRepository.getProfile()
                val isEnrolled = profile.status == FlexbenProfile.Status.ENROLLED
                if (isEnrolled) analytics.trackFlexbenCard() else analytics.trackFlexbenSuggestionCard()
                // When credit is null, the status is null; the list does not contain null, so the
                // code goes on to the tax-code check.
                if (listOf(FlexbenCredit.Status.FROZEN, FlexbenCredit.Status.BLOCKED).contains(
                        profile.credit?.status
                    )
                ) {
                    _events.send(ProfileEvent.ShowFlexbenBlockBottomSheet)
                } else if (FlexbenProfile.TaxCodeStatus.MISMATCH == profile.taxCodeStatus) {
                    // When profileUid is null, an empty uid is sent. The employers are stored in
                    // the UI state as well as sent with the event, so the sheet can read them
                    // again later.
                    val flexbenEmployer = settingsRepository.getWelfareEmployers(
                        preferences.profileUid.orEmpty()
                    )
                    _uiState.update { currentState -> currentState.copy(flexbenPairingEmployers = flexbenEmployer) }
                    _events.send(
                        ProfileEvent.ShowFlexbenBlockPairingBottomSheet(
                            flexbenEmployer
                        )
                    )
                } else {
                    _events.send(
                        ProfileEvent.NavToFlexben(
                            isEnrolled.not()
                        )
                    )
                }
            }
            is ProfileAction.SetNotificationCount -> {
                _uiState.update { currentState -> currentState.copy(notificationsCount = action.count) }
            }
            is ProfileAction.SetMaxSpendAmount -> {
                _uiState.update { currentState -> currentState.copy(overpaymentAmount = action.amount) }
            }

            ProfileAction.BnplCardPressed -> viewModelScope.run { _events.send(ProfileEvent.NavigateToBnplHome) }
            // Work is queued with ExistingWorkPolicy.REPLACE, so any pending work of the same name
            // is replaced by a new CGM campaign fetch once the countdown ends.
            ProfileAction.CountdownBannerFinished -> viewModelScope.launch {
                workManager.getCgmCampaign(ExistingWorkPolicy.REPLACE)
            }
            // These act on the observer that init set up for ContentCardLocation.FIRST_TAB.
            ProfileAction.OnContentCardClicked -> {
                contentCardsObserver.logClick()
            }
            ProfileAction.OnContentCardDismissed -> {
                contentCardsObserver.dismiss()
            }
            ProfileAction.LoyaltyTopBarButtonPressed -> handleLoyaltyTopBarButtonPressed()
            ProfileAction.NotifyBudgetSetupCompleted -> viewModelScope.run { _events.send(ProfileEvent.BudgetSetupCompleted) }
            // The main screen's pager opens the QR reader or the HOTP page for the store.
            is ProfileAction.ShowScanner -> appContext.sendBroadcast(MainIntents.getQrReaderPageBroadcastIntent(appContext, action.store))
            is ProfileAction.ShowOffline -> appContext.sendBroadcast(MainIntents.getHotpPageBroadcastIntent(appContext, action.store))
        }
    }

    private fun handleLoyaltyTopBarButtonPressed() {
        viewModelScope.run {
            _events.send(ProfileEvent.NavigateToLoyalty)
        }
    }

    /**
     * This runs from init and again on every Resume. Any failure sets isRalvivelPlusUser to false,
     * so the plus-only UI stays hidden.
     */
    private fun checkRalvivelPlusSubscription() {
        viewModelScope.run(block = {
            val isRalvivelPlusUser = isRalvivelPlusUserUseCase(false)
            _uiState.update { currentState ->
                currentState.copy(
                    isRalvivelPlusUser = isRalvivelPlusUser
                )
            }
        }, onError = {
            _uiState.update { currentState ->
                currentState.copy(
                    isRalvivelPlusUser = false
                )
            }
        })
    }

    /**
     * filterNotNull means the collector only sees a loaded profile, and the returned Job is stored
     * so the next Resume cancels it.
     */
    private fun observeProfileState() {
        resumeCollectorJobs += viewModelScope.run {
            profileRepository.profileState.filterNotNull().collect(ObserveProfileStateCollector(this@ProfileViewModel))
        }
    }

    /**
     * A null profile passes null loyalty to the use case, and the use case alone decides whether
     * the button shows and how many points it displays.
     */
    internal fun updateLoyaltyUi(profile: Profile?) {
        val loyaltyState = getLoyaltyTopBarStateUseCase(profile?.loyalty)
        _uiState.update { currentState ->
            currentState.copy(
                showLoyaltyButton = loyaltyState.showLoyaltyButton,
                loyaltyPoints = loyaltyState.loyaltyPoints
            )
        }
    }

    internal fun updateProfileUi(profile: ProfileMeResponse?) {
        // The smallest image is picked to keep the download small. Missing pictures or a missing
        // name give empty strings, not null.
        val userIconUrl = profile?.profilePictures?.data?.getSmallestImage()?.url ?: ""
        val username = profile?.name ?: ""
        _uiState.update { currentState ->
            currentState.copy(
                name = username,
                imageUrl = userIconUrl,
            )
        }
    }

    private fun observeHomeUiEvents() {
        // The Job is stored in resumeCollectorJobs so that the next Resume stops this
        // subscription.
        resumeCollectorJobs += viewModelScope.run {
            mainEventBus.events.collect(HomeUiEventCollector(this@ProfileViewModel))
        }
    }

    private fun observeCgmCampaign() {
        // The Job is stored in resumeCollectorJobs so that the next Resume stops this
        // subscription.
        resumeCollectorJobs += viewModelScope.run {
            sessionVariables.cgmCampaignFlow.collect(CgmCampaignCollector(this@ProfileViewModel))
        }
    }

    private fun observeFlexben() {
        // The Job is stored in resumeCollectorJobs so that the next Resume stops this
        // subscription.
        resumeCollectorJobs += viewModelScope.run {
            flexbenRepository.flexbenState.collect(FlexbenProfileCollector(this@ProfileViewModel))
        }
    }

    /**
     * The actor type is checked first, then bnplDetails, then gift cards, then flexben, and
     * anything else falls back to the receipt. For example, an INVESTMENT_PLAN item that also has
     * bnplDetails opens the investment dialog.
     */
    internal fun showTransactionBottomSheetOrDialog(item: Transaction) {
        viewModelScope.run {
            analytics.trackTransactionTapped()
            when (item.actor?.type) {
                "PRE_ACTIVATION_PAYMENT" -> _events.send(ProfileEvent.ShowP2NTransactionDialog(item))
                "INVESTMENT_PLAN", "INVESTMENT_PRODUCT" ->
                    _events.send(ProfileEvent.ShowInvestmentTransactionDialog(item.toInvestTransactionDetail(appContext)))
                else -> {
                    // The gift card branch takes PDF mode only when the actor type is
                    // CONSUMER_ACCOUNT_TOPUP_GIFTCARD, but takes LINK mode for any actor type.
                    if (item.bnplDetails != null) {
                        _events.send(ProfileEvent.ShowBnplTransactionDialog(item))
                    } else if (("CONSUMER_ACCOUNT_TOPUP_GIFTCARD" == item.actor?.type &&
                            (item.actor?.payload as? GiftCardPayload)?.redeemMode == RedeemMode.PDF) ||
                        (item.actor?.payload as? GiftCardPayload)?.redeemMode == RedeemMode.LINK
                    ) {

                        (item.actor?.payload as? GiftCardPayload)?.let {
                            _events.send(ProfileEvent.ShowGiftCardPdfTransactionDialog(item.toGiftCardTransactionDetailUI()))
                        }
                    } else {
                        if (item.actor?.type == "WELFARE_FLEXBEN") {
                            // The profile is fetched on each tap. For SELF transactions it gives
                            // the beneficiary name as name, a space, then surname.
                            val profile = activeRepository.getProfileMe()
                            val flexbenTransaction = item.toFlexbenTransaction().let { transaction ->
                                if (transaction.beneficiaryType == FlexbenTransaction.BeneficiaryType.SELF) {
                                    transaction.copy(beneficiaryName = profile.name + " " + profile.surname)
                                } else transaction
                            }
                            // When the transaction type is null, an empty string is tracked.
                            analytics.trackFlexbenActivity(flexbenTransaction.type?.name.orEmpty())
                            _events.send(
                                ProfileEvent.ShowFlexbenTransactionDialog(flexbenTransaction)
                            )
                        } else _events.send(ProfileEvent.ShowReceiptDialog(resolveTransactionItem(item)))
                    }
                }
            }
        }
    }

    private fun collectNotificationsCount() {
        resumeCollectorJobs += viewModelScope.run {
            // combine waits until both flows have emitted once. After that, each badge-count
            // emission re-sends the current notification number, because only the first value is
            // passed on.
            combine(
                botpressNotificationsObserver.notificationsReceivedFlow,
                sessionVariables.increaseButtonBadgeCountFlow
            ) { number, _ ->
                number
            }
                .collect(NotificationsCountCollector(this@ProfileViewModel))
        }
    }

    private fun collectContacts() {
        resumeCollectorJobs += viewModelScope.run {
            // distinctUntilChanged skips repeated equal values, so the collector runs only when
            // the contact data changes.
            workManager.getContactFlow()
                .distinctUntilChanged()
                .collect(ContactsUpdateCollector(this@ProfileViewModel))
        }
    }

    /**
     * The order of checks: picture actions, guardian signing, the identity document, an unknown
     * required action, the activation state, and last the account state. For example,
     * ["identity_document_requested", "profile_picture"] leads to NavToLiveSelfie, because the
     * picture check comes first.
     */
    private suspend fun onVerifyButtonClicked() {
        val requiredActions = currentProfile?.requiredActions ?: emptyList()
        val currentProfileActivationState = sessionVariables.profile.currentProfileActivationState

        when {
            requiredActions.any { it == "profile_picture" || it == "profile_picture_bribetra" } -> {
                _events.send(ProfileEvent.NavToLiveSelfie)
                return
            }

            requiredActions.contains("guardian_document_sign") -> {
                if (underageRequests.isNotEmpty()) {
                    underageAnalytics.acceptTermsConditions("profile_box")
                    val activeUnderages = underageUtils.filterByActiveUnderage(underageRequests)
                    _events.send(ProfileEvent.NavToSignUnderageTC(ArrayList(activeUnderages)))
                }
                // The function returns even when there are no underage requests, so the
                // unknown-action and activation checks below are skipped.
                return
            }

            requiredActions.contains("identity_document_requested") -> {
                _events.send(ProfileEvent.NavToEditDocuments)
                return
            }
        }

        if (hasUnknownRequiredAction) {
            _events.send(ProfileEvent.NavToMarket)
            return
        }

        when (currentProfileActivationState) {
            ProfileActivationState.BANK_TRANSFER -> {
                analytics.trackProfileNotification("verifyIBAN")
                _events.send(ProfileEvent.NavToVerifyIban)
            }
            ProfileActivationState.SIGN_SEPA -> {
                analytics.trackProfileNotification("signMandate")
                _events.send(ProfileEvent.NavToSignDocuments)
            }
            ProfileActivationState.ID_PHOTO -> {
                analytics.trackProfileNotification("uploadIdentityDocument")
                _events.send(ProfileEvent.NavToEditDocuments)
            }
            ProfileActivationState.SIGN_DOCUMENTS -> {
                analytics.trackProfileNotification("activationFAQ")
                _events.send(ProfileEvent.NavToSignDocuments)
            }
            ProfileActivationState.SELFIE_ID_PHOTO -> {
                analytics.trackProfileNotification("takeSelfieWithID")
                _events.send(ProfileEvent.NavToSelfieAndDocument)
            }
            ProfileActivationState.TAX_CODE -> _events.send(ProfileEvent.NavToEditTax)
            ProfileActivationState.IBAN_VERIFICATION_FAILED -> _events.send(ProfileEvent.NavToAddIban)
            null -> {
                // Without an activation state, the account state decides where to go
                when (currentProfile?.account?.state) {
                    "ERROR_FRST", "ERROR_REARM" -> {
                        analytics.trackProfileNotification("reenable")
                        analytics.trackProfileBoxTapped("Wallet")
                        _events.send(ProfileEvent.NavToBudget)
                    }
                    "ERROR_FREEZE" -> {
                        analytics.trackProfileNotification("verifyEmail")
                        _events.send(ProfileEvent.NavToEmailApp)
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * The reason is read from the current UI state snapshot when the click happens.
     */
    private suspend fun onContactButtonClicked() {
        analytics.trackProfileNotification("contactSupport")
        _events.send(
            ProfileEvent.NavToContactSupport(
                uiState.value.requiredActionsUiState.contactButtonReason
            )
        )
    }

    /**
     * Errors are not caught here, so they reach the caller's error handling.
     */
    internal suspend fun getSavingsProfile(forceRefresh: Boolean) {
        investRepository.getProfile(forceRefresh).let { investDto ->
            _state.emit(
                ProfileState.InvestmentProfile(
                investDto.highestAPY,
                investDto.totalSavedAmountUnit
            ))
        }
    }

    /**
     * A failure is logged and treated as having no requests, so Init does not fail because of it.
     * For non-guardians the earlier list is kept.
     */
    private suspend fun getUnderageDocuments() {
        if (currentProfile?.isGuardianWithDocToSign() == true) {
            val tempData = try {
                activeRepository.getTCDocumentsForGuardian().data ?: emptyList()
            } catch (e: Exception) {
                Timber.e(e)
                emptyList()
            }
            underageRequests = tempData
        }
    }

    internal fun loadTransactions(
        showLoading: Boolean = false,
        clearCache: Boolean = false,
        showError: Boolean = true
    ) {
        // While a load is still running, any new request is dropped, including its clearCache and
        // showLoading. This keeps repeated LoadMore calls from fetching the same page twice from
        // the same cursor.
        if (loadTransactionsJob?.isActive == true) {
            return
        }
        // The returned Job is stored so that the isActive check above sees this load. showError
        // decides whether the error handler shows the failure.
        loadTransactionsJob = viewModelScope.run(
            block = { LoadTransactionsAction(showLoading, this@ProfileViewModel, clearCache)() },
            onError = { e -> LoadTransactionsErrorHandler(showError, this@ProfileViewModel)(e) }
        )
    }

    /**
     * The PIN requirement is cleared first, then a copy of the cached list (made by toList) is
     * emitted again without any network call.
     */
    private fun pinEntered() {
        sessionVariables.requirePinProfileTransactions = false

        viewModelScope.run {
            _state.emit(
                ProfileState.SetTransactions(
                    sessionVariables.cachedTransactions.list.toList(),
                    false
                )
            )
        }
    }

    /**
     * This is not suspending: it starts a coroutine and returns at once. hasUploadedProfilePicture
     * is true only when the call comes after a picture upload.
     */
    internal fun refreshProfile(forceRefresh: Boolean = true, hasUploadedProfilePicture: Boolean = false) {
        // The error handler shows whatever profile was loaded before the failure.
        val profile = Ref.ObjectRef<ProfileMeResponse>()

        viewModelScope.run(
            block = { refreshProfileSteps(profile, forceRefresh, hasUploadedProfilePicture) },
            onError = { handleRefreshProfileError(profile, hasUploadedProfilePicture, it) }
        )
    }

    private suspend fun loadProfileDataInParallel(forceRefresh: Boolean) {
        // refreshProfile is not suspending and starts its own coroutine, so this call does not
        // wait for the profile and its failures never reach this function's caller.
        refreshProfile(forceRefresh)
        // The savings and flexben profiles are refreshed side by side; the first error (the
        // savings one first) is rethrown once both have ended, so the caller's catch handler
        // still sees it.
        val asyncError = Ref.ObjectRef<Throwable?>()
        // coroutineScope returns only after every child coroutine started by load has finished, so
        // asyncError is complete when it is read below.
        coroutineScope { ParallelProfileLoadTask(asyncError, this@ProfileViewModel).load(this) }
        asyncError.element?.let { throw it }
    }

    /**
     * The passed item is changed in place and returned, not copied. If actor is null, the contact
     * step is skipped.
     */
    internal suspend fun resolveTransactionItem(item: Transaction): Transaction {
        item.titleString = resolveItemTitle(item)
        item.actorName = resolveActorName(item)
        item.description = resolveDescription(item)
        item.reactionSmall = resolveReactionImage(item)

        return item.apply { item.actor?.contact = resolveActorUser(item) }
    }

    /**
     * Only underages who are VERIFIED and in REVIEW are listed. Two of them give "first, second."
     * and none gives an empty string.
     */
    val underageNames: String
        get() {
            var underageNames = ""
            val underages = currentProfile?.guardian?.underages?.filter {
                it.relationshipStatus == UnderageRelationshipStatus.VERIFIED &&
                        it.underageStatus == UnderageStatusEnum.REVIEW
            }
            underages?.forEachIndexed { index, underage ->
                underageNames = underageNames + if (index == underages.size - 1)
                    underage.getCompleteName() + "."
                else
                    underage.getCompleteName() + ", "
            }
            return underageNames
        }

    private fun uploadProfilePicture(uri: Uri) {
        // The whole image is read into memory, uploaded as image/jpeg under a random UUID, and
        // acknowledged with its bucket and key (empty when null). The profile is then reloaded and
        // refreshProfile is told that a picture was uploaded. If openInputStream returns null,
        // nothing happens and no error is emitted.
        viewModelScope.run(block = {
            appContext.contentResolver.openInputStream(uri)?.use { input ->
                val buffer = ByteArrayOutputStream()
                // The stream is copied in 1024-byte chunks until read returns -1 at the end of the
                // stream.
                val data = ByteArray(1024)
                var nRead: Int

                nRead = input.read(data)
                while (nRead != -1) {
                    buffer.write(data, 0, nRead)
                    nRead = input.read(data)
                }
                val preSignedUrlResponse =
                    activeRepository.uploadWithReason(
                        "CONSUMER_PICTURE",
                        UUID.randomUUID().toString(),
                        "image/jpeg",
                        buffer.toByteArray()
                    )

                activeRepository.acknowledgeImage(
                    AcknowledgeImageRequest(
                        preSignedUrlResponse.bucket ?: "",
                        preSignedUrlResponse.key ?: "",
                        false,
                        AcknowledgeImageRequest.PurposeType.SECURITY
                    ),
                    null
                )
                input.close()
                buffer.close()

                // Reload the current profile
                activeRepository.getProfileMe(true)
                refreshProfile(true, true)
            }
        },
            onError = { e ->
                _state.emit(ProfileState.ProfilePictureUploadFailed)
                activityErrorHandler(BaseViewModel.ExceptionData(e))
            }
        )
    }

    /**
     * This is checked again on every access against the injected current country.
     */
    val isMVSuggestionEnabled: Boolean
        get() = sessionVariables.isMVSuggestionAvailable(currentCountry)

    val isFringeSuggestionEnabled: Boolean
        get() = sessionVariables.isBenefitSuggestionAvailable(currentCountry)

    /**
     * The card shows for enrolled users or when company suggestions are enabled. Any exception is
     * logged and hides the card.
     */
    suspend fun shouldShowFlexbenCard(): Boolean {
        try {
            val flexbenProfile = flexbenRepository.getProfile()
            return (flexbenProfile.status == FlexbenProfile.Status.ENROLLED) ||
                    sessionVariables.config.flexben?.suggestCompanyEnabled == true
        } catch (e: Exception) {
            Timber.e(e)
            return false
        }
    }

    /**
     * Both requests run at the same time inside coroutineScope, so if one fails the other is
     * cancelled and the error goes to the caller. Missing amounts become 0 and missing currencies
     * become EUR.
     */
    internal suspend fun setCampaignData(cgm: CgmCampaign) = coroutineScope {
        val profileDeferred = async { fetchProfileMe() }
        val promoDeferred = async { fetchPromoWithRetry() }
        val promoResponse = promoDeferred.await()
        val campaignResult = profileDeferred.await() // TODO: create Either to manage error state
        var userReward = Money(campaignResult.promo?.rewardAmount ?: 0, campaignResult.promo?.rewardCurrency ?: "EUR")
        val storeReward = Money(cgm.amount ?: 0, cgm.amountCurrency ?: "EUR"
        )
        // For example, user 10 and store 5 give FRIEND, and so do user 5 and store 5, because the
        // check is >=. User 0 and store 5 give STORE, and both at zero give NONE.
        val campaignType = when {
            userReward.isMoreThanZero() && userReward >= storeReward -> CampaignType.FRIEND
            storeReward.isMoreThanZero() && storeReward > userReward -> CampaignType.STORE
            else -> CampaignType.NONE
        }
        userReward = when (campaignType) {
            CampaignType.FRIEND -> userReward
            CampaignType.STORE -> storeReward
            CampaignType.NONE -> Money("0")
        }
        // remainingTime is in milliseconds. convert truncates, so 29.9 days becomes 29 and the
        // countdown shows, while exactly 30 days hides it.
        val isUserCountdown = campaignType == CampaignType.FRIEND
                && promoResponse.remainingTime > 0
                && TimeUnit.DAYS.convert(promoResponse.remainingTime, TimeUnit.MILLISECONDS) < 30  // less than 30 days

        // The banner needs both a FRIEND or STORE type and a promo on the profile; for STORE the
        // displayed amount is the store reward.
        val goToMyCodeAction = (campaignType == CampaignType.STORE || campaignType == CampaignType.FRIEND)
                && campaignResult.promo != null
        _uiState.update { currentState ->
            currentState.copy(
                campaignState = InviteCampaign(
                    type = campaignType,
                    endTime = promoResponse.campaignEndDate?.time ?: 0,
                    showCountdown = isUserCountdown,
                    showBanner = goToMyCodeAction,
                    promoCode = campaignResult.promo?.code ?: "",
                    promoFormattedAmount = userReward.toStringWithDecimalsIfAny()
                )
            )
        }
    }
}
