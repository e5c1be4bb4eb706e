/*
 * Drives the main screen: it turns MainAction calls from the UI into updates of one MainState
 * flow, into one-shot events on three channels (main navigation, QR code pager, bottom tabs), and
 * into MainUiEvent emissions on the shared MainEventBus. Construction injects the dependencies,
 * then sets up the nav bar, the pay button state and the notification observers. Init loads the
 * profile and queues the start-up dialogs, and Resume starts the config and bottom-nav observers
 * once. The shouldShow checks collect start-up dialogs into MainDialogsHandler, and
 * pickDialogToShow shows them one at a time, guarded by isDialogShowing and released by
 * DialogDismissed. The pay button moves between expanded, collapsed and closed through cancellable
 * timer jobs.
 */
package com.ralvivel.consumer.main.presentation.main

import android.app.Activity
import android.R
import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.work.WorkManager
import com.ralvivel.commons.formatPhone
import com.ralvivel.commons.refreshContact
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contact.repository.ContactsDao
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.extensions.isScreenReaderOn
import com.ralvivel.consumer.main.di.DaggerMainComponent
import com.ralvivel.consumer.main.domain.toMainDestination
import com.ralvivel.consumer.main.domain.toMainTabsDestination
import com.ralvivel.consumer.main.presentation.getRoute
import com.ralvivel.consumer.main.presentation.main.composables.PayButtonAction
import com.ralvivel.consumer.main.presentation.main.composables.PayButtonState
import com.ralvivel.consumer.main.presentation.main.models.ExportDocument
import com.ralvivel.consumer.main.presentation.main.models.ExportTransactionState
import com.ralvivel.consumer.main.presentation.main.models.ExportType
import com.ralvivel.consumer.main.presentation.main.models.MainAction
import com.ralvivel.consumer.main.presentation.main.models.MainEvent
import com.ralvivel.consumer.main.presentation.main.models.MainQrCodeEvent
import com.ralvivel.consumer.main.presentation.main.models.MainState
import com.ralvivel.consumer.main.presentation.main.navigation.MainDestination
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodePosition
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeTab
import com.ralvivel.consumer.main.presentation.tabs.models.MainTabsEvent
import com.ralvivel.consumer.main.presentation.tabs.navigation.BottomNavBuilder
import com.ralvivel.consumer.main.presentation.tabs.navigation.MainBottomNavDefaults
import com.ralvivel.consumer.main.presentation.tabs.navigation.MainBottomNavItem
import com.ralvivel.consumer.main.presentation.tabs.navigation.MainTabsDestination
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.profile.AutoRecoveryIdentityReasons
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.dto.profile.UnderageStatusEnum
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentItemPayload
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.payment.ShopPayload
import com.ralvivel.consumer.models.profile.ProfileActivationState
import com.ralvivel.consumer.models.promo.CgmCampaign
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.underage.UnderageConsumer
import com.ralvivel.consumer.models.underage.UnderageRequests
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.main.MainAnalytics
import com.ralvivel.customer.main.UserPermissionManager
import com.ralvivel.customer.main.dialogs.MainDialogType
import com.ralvivel.customer.main.dialogs.MainDialogsHandler
import com.ralvivel.customer.profile.ProfileFlow
import com.ralvivel.customer.setting.Settings
import com.ralvivel.customer.underage.UnderageUtils
import com.ralvivel.customer.usecase.GetHOTPKeysUseCase
import com.ralvivel.customer.utils.calculateExtension
import com.ralvivel.customer.utils.toMillisOrNull
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.config.api.models.MarketingPreferencesLocation
import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.shared.core.api.models.InvestProfile
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.faq.ZendeskHelper
import com.ralvivel.shared.main.api.MainEventBus
import com.ralvivel.shared.main.api.MainInsetsProvider
import com.ralvivel.shared.main.api.MainStartDestinationProvider
import com.ralvivel.shared.main.api.models.MainPage
import com.ralvivel.shared.main.api.models.MainUiEvent
import com.ralvivel.shared.main.ui.toHomeInsets
import com.ralvivel.shared.notificatiions.api.BotpressNotificationsObserver
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.savings.api.SavingsRepository
import com.ralvivel.shared.services.api.ServicesRepository
import com.ralvivel.shared.settings.api.SettingsRepository
import java.io.File
import java.io.FileOutputStream
import java.time.LocalDateTime
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Built with the application component, which supplies the app context and is the parent of the
 * Dagger component that fills the lateinit fields in init; the error handler is passed to
 * BaseViewModel, and the saved state only supplies extraBundleArgs.
 */
class MainViewModel(
  private val applicationComponent: ApplicationComponent,
  activityErrorHandler: (exceptionData: BaseViewModel.ExceptionData) -> Unit,
  savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

  // region Properties

  private val underageUtils: UnderageUtils by lazy {
    // Created on first use and needs appContext, which is itself read lazily from the application
    // component.
    UnderageUtils(appContext)
  }

  /**
   * Single source of UI state; every change goes through update with copy, so writes from
   * different coroutines are applied atomically and none is lost.
   */
  private val _uiState = MutableStateFlow(MainState())
  internal val uiState = _uiState.asStateFlow()

  /**
   * Channel() is rendezvous by default, so send suspends until the screen collects the event, and
   * receiveAsFlow hands each event to only one collector; these are one-shot events, not replayed
   * state.
   */
  private val _events = Channel<MainEvent>()
  val events = _events.receiveAsFlow()

  /**
   * Pager scroll events for the QR code pages; one is sent only when the scrolled position maps to
   * a MainPage.
   */
  private val _qrCodeEvents = Channel<MainQrCodeEvent>()
  internal val qrCodeEvents = _qrCodeEvents.receiveAsFlow()

  /**
   * Carries NavigateToTab requests, kept apart from the main events channel.
   */
  private val _tabsEvents = Channel<MainTabsEvent>()
  val tabsEvents = _tabsEvents.receiveAsFlow()

  /**
   * Holds the dialog queue: the shouldShow checks add types to it, and pickDialogToShow removes
   * each type as it is shown.
   */
  internal val dialogsHandler by lazy {
    MainDialogsHandler()
  }

  private val contactsDao: ContactsDao by lazy {
    // Lazy because it depends on the injected contactsDatabase, which is unset until init runs the
    // injection.
    contactsDatabase.contactsDao()
  }

  /**
   * True while a queued dialog or sheet is on screen; pickDialogToShow does nothing while it is
   * set, and handleDialogDismissed clears it.
   */
  internal var isDialogShowing: Boolean = false

  @Inject
  lateinit var analytics: MainAnalytics

  @Inject
  lateinit var sessionVariables: SessionVariables

  @Inject
  lateinit var preferences: PreferencesDataSource

  @Inject
  lateinit var profileFlow: ProfileFlow

  @Inject
  lateinit var getHOTPKeysUseCase: GetHOTPKeysUseCase

  @Inject
  lateinit var userPermissionManager: UserPermissionManager

  @Inject
  lateinit var settings: Settings

  // Tab currently selected
  internal var currentTab: RootDestination? = null
    /**
     * Only TabDestinationChanged writes it; analytics calls read its name, and it stays null until
     * a tab route is first matched.
     */
    private set

  @Inject
  lateinit var workManager: WorkManager

  @Inject
  lateinit var contactsDatabase: ContactsDatabase

  @Inject
  lateinit var activeRepository: ActiveRepository

  @Inject
  lateinit var activeLocalDataSource: ActiveLocalDataSource

  @Inject
  lateinit var bottomNavBuilder: BottomNavBuilder

  @Inject
  lateinit var mainInsetsProvider: MainInsetsProvider

  // Most recent recovery reasons
  private var recoveryReasons: AutoRecoveryIdentityReasons? = null

  @Inject
  lateinit var botpressNotificationsObserver: BotpressNotificationsObserver

  @Inject
  lateinit var mainStartDestinationProvider: MainStartDestinationProvider

  @Inject
  lateinit var mainEventBus: MainEventBus

  // Documents requested for the guardian
  private var documentsForGuardian: List<UnderageRequests> = emptyList()

  @Inject
  lateinit var settingsRepository: SettingsRepository

  @Inject
  lateinit var savingsRepository: SavingsRepository

  @Inject
  lateinit var profileRepository: ProfileRepository

  @Inject
  lateinit var investRepository: InvestRepository

  /**
   * Timer that showcases the pay button on returning to the tabs; the Stores, QR code and Contacts
   * actions and CollapsePayButton cancel it.
   */
  private var showcasePayButtonJob: Job? = null

  @Inject
  lateinit var servicesRepository: ServicesRepository

  @Inject
  lateinit var configRepository: ConfigRepository

  /**
   * Kept so buildBottomNavItems can wait for the first nav bar setup before it builds items from
   * the combined flows.
   */
  private var setupNavBarJob: Job? = null

  // Set once the resume observers have been started; they keep collecting afterwards.
  private var resumeObserversStarted = false

  /**
   * Only one expand timer lives at a time: expandPayButton cancels the previous job before it
   * starts a new one.
   */
  private var expandPayButtonJob: Job? = null

  var selectedStore: Store? = null

  /**
   * False shows the home tooltips in their new-user form; handleResume sets it from whether the
   * pay button tooltip was shown, and the first showing of the home tooltips sets it to true.
   */
  private var showWayfareTooltipAsUpdate = false

  // Extra information passed via bundle
  internal var extraBundleArgs: Bundle? = savedStateHandle["KEY_EXTRA_BUNDLE"]

  /**
   * Export sheet state; the export branches of pickDialogToShow and retrieveExport set isLoading
   * and isExpired on it, and exportType tells which document it refers to.
   */
  private val _exportTransactionState = MutableStateFlow(ExportTransactionState(true))
  val exportTransactionState = _exportTransactionState.asStateFlow()

  private val appContext: Context by lazy {
    applicationComponent.applicationContext()
  }

  /**
   * Unread notification count, fed both by the Botpress observer and by NotificationReceived
   * actions; the bottom-nav combine reads it to build the items.
   */
  private val notificationsCount = MutableStateFlow(0)

  /**
   * Null until the UI reports a position through UpdatePayButtonPosition.
   */
  private val _payButtonTopInset = MutableStateFlow<Int?>(null)

  internal val payButtonTopInset = _payButtonTopInset.asStateFlow()

  // endregion

  init {
    // Injection must run first: every call below reads lateinit fields that stay unset until
    // inject returns.
    DaggerMainComponent.factory().create(applicationComponent).inject(this)
    observeHomeUiEvents()
    // Stores its job before the bottom-nav observer can start on Resume; that observer waits on
    // the job.
    setupNavBar()
    setupPayButton()
    observeBotpressNotifications()
    // Wayfare counts as active when HOME is one of the configured main navigation tabs.
    _uiState.update { state ->
      state.copy(isWayfareActive = isWayfareActive())
    }
  }

  // region Implementation

  private fun setupPayButton() {
    // A true config value starts the button expanded and anything else starts it collapsed; this
    // is only the starting state, since navigation and timers change it later.
    val payButtonState = when (configRepository.payButtonExpanded()) {
      true -> PayButtonState.EXPANDED
      else -> PayButtonState.COLLAPSED
    }
    _uiState.update {
      it.copy(payButtonState = payButtonState)
    }
  }

  /**
   * Single entry point for every UI action; a branch either updates the state directly or hands
   * its work to run on viewModelScope, whose block may suspend.
   */
  fun onUser(action: MainAction) {
    when (action) {
      MainAction.Init -> handleInit()
      // Forces a fresh profile fetch and pushes the result to profileFlow.
      MainAction.UpdateMe -> viewModelScope.run {
        updateProfileMe(true)
      }

      MainAction.Resume -> handleResume()
      // Each return to the foreground expands the pay button again for five seconds.
      MainAction.OnAppInForeground -> expandPayButton()
      is MainAction.DialogDismissed -> handleDialogDismissed(action.pickNextDialog)
      MainAction.RefreshNotifications -> handleRefreshNotifications()
      is MainAction.NotificationPermissionResult -> handleNotificationPermissionResult(action.isGranted)
      MainAction.GenerateNewExportTransactionTapped -> viewModelScope.run {
        _events.send(MainEvent.NavigateToExportTransaction)
      }
      MainAction.GenerateNewAverageBalanceTapped -> viewModelScope.run {
        _events.send(MainEvent.NavigateToAverageBalance)
      }
      MainAction.GenerateNewAverageInvestBalanceTapped -> viewModelScope.run {
        _events.send(MainEvent.NavigateToAverageInvestBalance)
      }
      MainAction.SetNextPeriodicReviewReminderDate -> viewModelScope.run {
        setNextPeriodicReviewReminder()
      }
      is MainAction.NotificationReceived -> handleNotificationReceived(action.tab, action.button)
      is MainAction.TabItemSelected -> handleTabItemSelected(action.destination, action.isReselection)
      is MainAction.ActivationResultReceived -> handleActivationResultReceived(action.result)
      // The tap is tracked only once a tab is known, but the scanner opens in any case.
      MainAction.ScannerResultReceived -> viewModelScope.run {
        currentTab?.let { analytics.trackQrScannerTap(it) }
        _events.send(MainEvent.NavigateToQrScanner)
      }
      is MainAction.DestinationChanged -> {
        // QR code, contacts and stores hide the pay button; tabs showcase it again
        if (action.route.hasRoute<MainDestination.QrCode>()
          || action.route.hasRoute<MainDestination.Contacts>()
          || action.route.hasRoute<MainDestination.Stores>()
        ) {
          _uiState.update { it.copy(payButtonState = PayButtonState.CLOSE) }
        } else if (action.route.hasRoute<MainDestination.Tabs>()) {
          // Returning to the tabs expands the button for PAY_BUTTON_SHOWCASE_TIMEOUT (7 seconds)
          // and then collapses it; any other route leaves the state untouched.
          showcasePayButton()
        }
      }
      is MainAction.TabDestinationChanged -> {
        // Matches the route by prefix against each nav item's route, and the first match wins; for
        // example, a route that begins with the Home item's route selects the Home tab. An item
        // whose route is null matches any route through orEmpty, and a null route clears
        // currentTab.
        currentTab = action.route?.let { route ->
          uiState.value.bottomNavItems
            .firstOrNull { navItem ->
              route.startsWith(navItem.destination.getRoute().orEmpty())
            }?.tab
        }
      }
      is MainAction.SetRecurringPaymentBottomSheetDismissed -> viewModelScope.run {
        handleRecurringPaymentDismissal(action)
      }
      is MainAction.PayButtonClicked -> handlePayButtonClicked(action.payButtonAction)
      MainAction.CollapsePayButton -> handleCollapsePayButton()
      MainAction.DismissPayButtonTooltip -> handleDismissPayButtonTooltip()
      MainAction.DismissPayButtonAndHomeTooltips -> handleDismissPayButtonAndHomeTooltips()
      is MainAction.ChangePayButtonVisibility -> _uiState.update {
        it.copy(showPayButton = action.show)
      }
      is MainAction.ChangeDestination -> handleChangeDestination(action.dest, action.params)
      MainAction.LoyaltySignupCompleted -> handleLoyaltySignupCompleted()
      is MainAction.PageScrolled -> handlePageScrolled(action.position)
      is MainAction.WindowInsetsApplied -> mainInsetsProvider.setWindowInsets(action.systemBarsInsets.toHomeInsets())
      is MainAction.SetSelectedQrCodeTab -> {
        // PAY_BUTTON leaves both pager tabs unchanged, so the update below writes back the same
        // values.
        var leftQrCodeSelectedTab = _uiState.value.leftQrCodeSelectedTab
        var rightQrCodeSelectedSelectedTab = _uiState.value.rightQrCodeSelectedSelectedTab
        when(action.position) {
          QrCodePosition.MAIN_PAGER_LEFT -> leftQrCodeSelectedTab = action.tab
          QrCodePosition.MAIN_PAGER_RIGHT -> rightQrCodeSelectedSelectedTab = action.tab
          QrCodePosition.PAY_BUTTON -> { /* No action needed */ }
        }
        _uiState.update {
          it.copy(
            leftQrCodeSelectedTab = leftQrCodeSelectedTab,
            rightQrCodeSelectedSelectedTab = rightQrCodeSelectedSelectedTab,
          )
        }
      }

      is MainAction.UpdatePayButtonPosition -> updatePayButtonPositionDebounced(action.value)

      is MainAction.SetSelectedStore -> {
        selectedStore = action.store
      }
    }
  }

  // Only sets the inset when it differs from the current one.
  private fun updatePayButtonPositionDebounced(yOffsetBottom: Int) {
    if (_payButtonTopInset.value != yOffsetBottom) {
      _payButtonTopInset.value = yOffsetBottom
    }
  }

  private fun handleInit() {
    viewModelScope.run {
      // Refresh the contacts only if none are stored yet.
      if (userPermissionManager.hasContact()) {
        // Counted only when the contacts permission is held; zero or fewer stored contacts
        // schedules the contact refresh through WorkManager.
        val contactsCount = contactsDao.getContactsCount()
        if (contactsCount <= 0) {
          workManager.refreshContact()
        }
      }

      // Both coroutines are children of the same scope, so the profile stream is already observed
      // while the initial load runs.
      launch { loadInitialContent() }
      launch { observeInitialUpdates() }
    }
  }

  /** The profile, the offline-code keys and the app language, then the dialogs they unlock. */
  private suspend fun loadInitialContent() {
    updateProfileMe(true)
    getHOTPKeysUseCase(appContext)
    checkLanguage()
    // As the config's collector does: a check while a sheet is open would queue that sheet again
    // (the dialogs' set dropped it when it was shown), to come back once its job is done.
    if (!isDialogShowing) checkDialogsToShow()
  }

  /** Keeps the loyalty tab and state in step with every profile that arrives. */
  private suspend fun observeInitialUpdates() {
    // Nulls are skipped, so nothing runs until a profile exists; the collect does not end by
    // itself and lasts as long as its coroutine.
    activeRepository.profileState.filterNotNull().collect { checkLoyaltyAndAddTabBar(it) }
  }

  @Suppress("LongMethod")
  private fun handleResume() {
    viewModelScope.run {
      // Fetches the remote config only when none is in the session flow yet.
      ensureConfigIsLoaded()

      if (!resumeObserversStarted) {
        resumeObserversStarted = true
        // A second Resume would otherwise add another pair of collectors, each building nav items
        // and queueing dialogs again.
        observeConfigForDialogs()
        observeBottomNavUpdates()
      }

      val profileMeResponse = activeRepository.getProfileMe()
      // Brings the loyalty tab in line with the profile on every resume.
      checkLoyaltyAndAddTabBar(profileMeResponse)

      // Read before any home tooltip is picked, so a user who already saw the pay button tooltip
      // gets the old-user home tooltips.
      showWayfareTooltipAsUpdate = hasPayButtonTooltipBeenShown()

      // Check if the guardianShouldCheckForMoreMinors flag is true.
      if (sessionVariables.guardianShouldCheckForMoreMinors) {
        // The flag is cleared right after the check, so the check runs once each time the flag is
        // raised.
        checkIfGuardianShouldSetRecurringTopUp()
        sessionVariables.guardianShouldCheckForMoreMinors = false
      }

      // Get the charges.
      getCharges()
    }
  }

  /**
   * Public so the screen can report a dismissal. Clearing the flag before picking lets the next
   * queued dialog through; passing false leaves the queue waiting.
   */
  fun handleDialogDismissed(pickNextDialog: Boolean) {
    isDialogShowing = false
    if (pickNextDialog) {
      pickDialogToShow()
    }
  }

  private fun handleRefreshNotifications() {
    viewModelScope.run(
      {
        // Does nothing unless contacts additional info is enabled; an error anywhere below goes to
        // logRefreshNotificationsError.
        if (!sessionVariables.isContactsAdditionalInfoEnabled(appContext)) {
          return@run
        }

        val openedCards = activeRepository.redEnvelopeGetInCoroutines(null).data
        // Only gifts with status CREATED that canOpen count; a null response gives a count of 0
        // and an empty stored list.
        val filteredCards = openedCards?.filter { it.status == "CREATED" && it.canOpen() }

        // Update the gifts count.
        sessionVariables.unopenedGiftCount.emit(
          filteredCards?.count() ?: 0,
        )

        // Resolve the sender name of each gift, then store the unopened gifts.
        filteredCards?.sortedWith(redEnvelopesByAvailabilityDescending)
          ?.map { redEnvelopeResponse ->
            redEnvelopeResponse.apply {
              // Each response is changed in place through apply. The name comes from first name
              // and surname joined by a space, else the local contact name for the actor id, else
              // the formatted phone, else the platform unknown-name string in lower case; for
              // example, name Ann with no surname gives Ann.
              this.name = redEnvelopeResponse.actor.let { actor ->
                listOfNotNull(actor.name, actor.surname)
                  .joinToString(separator = " ")
                  .ifBlank { null }
                  ?: actor.id?.let { id ->
                    contactsDao.getContactByRalvivelId(id)?.localName
                  }
                  ?: actor.phoneNumber.formatPhone()
                  ?: appContext.getString(R.string.unknownName).lowercase()
              }
            }
          }
          .also {
            sessionVariables.unopenedGifts = it?.toMutableList() ?: mutableListOf()
          }

        // Get the current recurring payments.
        activeRepository.getRecurringPayments()
      },
      { logRefreshNotificationsError(it) },
    )
  }

  private fun handleNotificationPermissionResult(permissionOutcome: Boolean) {
    // Stores the outcome as the same strings as the companion constants, which
    // checkNotificationPermission compares against later.
    preferences.notificationPermissionRequested =
      if (permissionOutcome) {
        "NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_APPROVED"
      } else {
        "NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_DENIED"
      }

    analytics.trackUserPushNotificationAllowed(permissionOutcome)
  }

  @Suppress("LongMethod")
  private fun handleTabItemSelected(
    mainTabDestination: MainTabsDestination,
    reselect: Boolean,
  ) {
    viewModelScope.run {
      // Tracking runs in its own async child and is not awaited, so the navigation below does not
      // wait for it.
      async { trackTabSelected(mainTabDestination) }

      // Acts only when the destination is the Loyalty tab.
      updateUserLoyaltyEnrollmentStatus(mainTabDestination)

      // Savings product visibility is recomputed from the current invest state on every tab change
      // except a change to Savings.
      if (mainTabDestination != MainTabsDestination.Savings) {
        val investProfile = investRepository.investState.value

        _uiState.update { mainState ->
          val newMasterActivatedBankTile = shouldShowSavingsProducts(investProfile)
          mainState.copy(showSavingsProducts = newMasterActivatedBankTile)
        }
      }

      // Tapping the open tab again goes out on the shared bus instead of navigating, so the open
      // tab can react itself.
      if (reselect) {
        mainEventBus.emit(
          MainUiEvent.TabItemReselected,
        )
      } else {
        _tabsEvents.send(MainTabsEvent.NavigateToTab(mainTabDestination))
      }
    }
  }

  private fun handleActivationResultReceived(activationResult: ActivityResult) {
    viewModelScope.run {
      // Only a successful activation result returns to the start tab; any other result code does
      // nothing.
      if (activationResult.resultCode == Activity.RESULT_OK) {
        _tabsEvents.send(MainTabsEvent.NavigateToTab(uiState.value.startDestination))
      }
    }
  }

  private fun observeBotpressNotifications() {
    viewModelScope.launch {
      // Pairs the observer's latest value with the local count; the first value of the pair
      // replaces notificationsCount and the second sets the badge. Combine emits a new pair
      // whenever either flow emits.
      combine(
        flow = botpressNotificationsObserver.notificationsReceivedFlow,
        flow2 = notificationsCount,
      ) { notificationsCount, totalUnreadNotificationsCount ->
        notificationsCount to totalUnreadNotificationsCount
      }.collect { (currentUnreadNotificationsCount, newNotificationsCount) ->
        notificationsCount.update { currentUnreadNotificationsCount }
        sessionVariables.updateIncreaseButtonBadgeCount(newNotificationsCount)
      }
    }
  }

  /**
   * Makes the same two writes as the Botpress collector, in the opposite order, for counts
   * delivered by a NotificationReceived action.
   */
  private fun handleNotificationReceived(
    currentUnreadNotificationsCount: Int,
    newNotificationsCount: Int,
  ) {
    sessionVariables.updateIncreaseButtonBadgeCount(newNotificationsCount)
    notificationsCount.update { currentUnreadNotificationsCount }
  }

  /**
   * STORES, QR_CODE and CONTACTS cancel both pay button timers first, so a pending collapse cannot
   * fire during the navigation; PAY restarts the expand timer, and CLOSE only tracks the tap and
   * navigates back.
   */
  private fun handlePayButtonClicked(payButtonAction: PayButtonAction) = run(viewModelScope) {
    when (payButtonAction) {
      PayButtonAction.PAY -> {
        analytics.trackPayTap(currentTab?.name)
        expandPayButton()
      }
      PayButtonAction.STORES -> {
        showcasePayButtonJob?.cancel()
        expandPayButtonJob?.cancel()
        // These four session flags are set to false each time Stores is opened from the pay
        // button.
        sessionVariables.isMealVoucherEnabled = false
        sessionVariables.isBnplEnabled = false
        sessionVariables.isBenefitEnabled = false
        sessionVariables.isCashbackEnabled = false
        analytics.trackStoresTap(currentTab?.name)
        _events.send(MainEvent.NavigateTo(MainDestination.Stores))
      }
      PayButtonAction.QR_CODE -> {
        showcasePayButtonJob?.cancel()
        expandPayButtonJob?.cancel()
        // The last argument records whether the button was expanded at the moment of the tap.
        analytics.trackQrCodeNavigation(
          currentTab?.name,
          true,
          "scan",
          uiState.value.payButtonState == PayButtonState.EXPANDED
        )
        _events.send(
          MainEvent.NavigateTo(
            MainDestination.QrCode(QrCodePosition.PAY_BUTTON, QrCodeTab.SCANNER)
          )
        )
      }
      PayButtonAction.CONTACTS -> {
        showcasePayButtonJob?.cancel()
        expandPayButtonJob?.cancel()
        analytics.trackContactsTap(currentTab?.name)
        _events.send(MainEvent.NavigateTo(MainDestination.Contacts))
      }
      PayButtonAction.CLOSE -> {
        analytics.trackPayExitTap(currentTab?.name)
        _events.send(MainEvent.NavigateBack)
      }
    }
  }

  private fun collapsePayButton() {
    // With a screen reader on, timers and CollapsePayButton leave the button in its current state.
    if (!appContext.isScreenReaderOn()) {
      _uiState.update { it.copy(payButtonState = PayButtonState.COLLAPSED) }
    }
  }

  private fun handleCollapsePayButton() {
    showcasePayButtonJob?.cancel()
    expandPayButtonJob?.cancel()
    collapsePayButton()
  }

  /**
   * Marks the tooltip as shown for good, then releases the dialog slot the tooltip took in
   * pickDialogToShow so the next queued dialog can show.
   */
  private fun handleDismissPayButtonTooltip() {
    _uiState.update { it.copy(showPayButtonTooltip = false) }
    preferences.payButtonTooltipShown = true
    handleDialogDismissed(pickNextDialog = true)
  }

  private fun handleDismissPayButtonAndHomeTooltips() {
    _uiState.update { it.copy(showPayButtonTooltip = false) }
    preferences.payButtonTooltipShown = true
    preferences.homeTooltipsShown = true

    run(viewModelScope) {
      // Removing HOME_TOOLTIPS from the queue keeps it from showing after the user dismissed both
      // tooltips together.
      dialogsHandler.removeDialog(MainDialogType.HOME_TOOLTIPS)
      handleDialogDismissed(pickNextDialog = true)
    }
  }

  /**
   * Queued only while wayfare is active, for users who already saw the pay button tooltip, and
   * only until the sheet is marked shown.
   */
  private suspend fun shouldShowNewChangesBottomSheet() {
    val isNewChangesBottomSheetShown = preferences.newChangesBottomSheetShown
    if (isWayfareActive() && hasPayButtonTooltipBeenShown() && !isNewChangesBottomSheetShown) {
      dialogsHandler.addDialog(MainDialogType.NEW_CHANGES_BOTTOM_SHEET)
    }
  }

  private suspend fun shouldShowPayButtonTooltip() {
    if (!hasPayButtonTooltipBeenShown()) {
      dialogsHandler.addDialog(MainDialogType.PAY_BUTTON_TOOLTIP)
    }
  }

  private suspend fun shouldShowBnplOnboardingBottomSheet() {
    val businessProfile = sessionVariables.profile
    // Needs an active BNPL service and a preference that is still true; picking the sheet clears
    // that preference.
    if (businessProfile.hasBnplServiceActive() && preferences.showBnplOnBoardingBottomSheet) {
      dialogsHandler.addDialog(MainDialogType.BNPL_ONBOARDING)
    }
  }

  private suspend fun shouldShowSatistagOnboardingBottomSheet() {
    val isFeatureActive = configRepository.satistagConfig.isFeatureActive
    val showSatistagOnboardingBottomSheet = preferences.showSatistagOnboardingBottomSheet
    // Picking the sheet clears the preference, so this queues the sheet only until it has been
    // shown once.
    if (showSatistagOnboardingBottomSheet && isFeatureActive) {
      dialogsHandler.addDialog(MainDialogType.SATISTAG_ONBOARDING)
    }
  }

  private suspend fun shouldShowHomeTooltips() {
    val homeTooltipsShown = preferences.homeTooltipsShown
    // Only DismissPayButtonAndHomeTooltips marks the home tooltips as shown.
    if (isWayfareActive() && !homeTooltipsShown) {
      dialogsHandler.addDialog(MainDialogType.HOME_TOOLTIPS)
    }
  }

  private suspend fun shouldShowAccountsTooltips() {
    val accountsTooltipsShown = preferences.accountsTooltipsShown
    if (isWayfareActive() && !accountsTooltipsShown) {
      dialogsHandler.addDialog(MainDialogType.ACCOUNTS_TOOLTIPS)
    }
  }

  private fun hasPayButtonTooltipBeenShown(): Boolean {
    return preferences.payButtonTooltipShown
  }

  private fun isWayfareActive(): Boolean {
    return configRepository.mainNavigationTabs.contains(RootDestination.HOME)
  }

  private fun observeHomeUiEvents() {
    run(viewModelScope) {
      // Hands every bus event to HomeUiEventCollector, which receives this view model; the
      // collection lasts as long as the scope.
      mainEventBus.events.collect(HomeUiEventCollector(this@MainViewModel))
    }
  }

  private fun handleChangeDestination(
    destination: RootDestination,
    params: Map<String, Any>?,
  ) {
    run(viewModelScope) {
      // Native means the config lists the destination as a main tab; otherwise it opens as a
      // screen or falls back to another tab.
      val isNativeTabDestination = configRepository.mainNavigationTabs.contains(destination)
      when (destination) {
        // HOME and ACCOUNTS fall back to the Profile tab when they are not native tabs.
        RootDestination.HOME -> {
          if (isNativeTabDestination) {
            _tabsEvents.send(MainTabsEvent.NavigateToTab(MainTabsDestination.Home))
          } else {
            _tabsEvents.send(MainTabsEvent.NavigateToTab(MainTabsDestination.Profile))
          }
        }
        RootDestination.ACCOUNTS -> {
          if (isNativeTabDestination) {
            _tabsEvents.send(MainTabsEvent.NavigateToTab(MainTabsDestination.Accounts))
          } else {
            _tabsEvents.send(MainTabsEvent.NavigateToTab(MainTabsDestination.Profile))
          }
        }
        RootDestination.SAVINGS -> {
          // Reads an optional Boolean parameter; a missing key or a value that is not a Boolean
          // counts as false.
          val forceShowOnboarding = params?.get("force_show_savings_products") as? Boolean
            ?: false

          // If we force show onboarding, set isAvailableProductsShowed to true
          if (forceShowOnboarding) {
            _uiState.update { it.copy(isAvailableProductsShowed = true) }
          }

          if (isNativeTabDestination) {
            _tabsEvents.send(MainTabsEvent.NavigateToTab(MainTabsDestination.Savings))
          } else {
            // When Savings is not a tab, the flags for the savings screen come from the invest
            // profile, counting only products whose type appears in the config's saving products.
            val profile = investRepository.getProfile()
            val investProductsFiltered =
              profile.products.filter {
                val investSavingsProducts =
                  sessionVariables.config.invest?.savingProducts ?: emptyList()
                investSavingsProducts.contains(it.type)
              }

            // For example, one saving product with status PLAN_CREATED makes hasNoCreatedPlan
            // false and therefore isAvailableProductsShowed false; with no such product, no
            // interest products and no missing data, both are true.
            val hasNoCreatedPlan =
              investProductsFiltered.none {
                it.status ==
                  InvestProduct.Status.PLAN_CREATED
              }

            val isAvailableProductsShowed =
              hasNoCreatedPlan &&
                profile.interestProducts.isEmpty() &&
                profile.requiredMissingData.isEmpty()

            _events.send(
              MainEvent.NavigateToSavings(
                hasNoCreatedPlan,
                isAvailableProductsShowed,
              ),
            )
          }
        }
        RootDestination.INVITES -> {
          if (isNativeTabDestination) {
            _tabsEvents.send(MainTabsEvent.NavigateToTab(MainTabsDestination.Invite))
          } else {
            _events.send(MainEvent.NavigateToInvite)
          }
        }
        RootDestination.LOYALTY -> {
          // Also true for users not eligible for the program; anyone else gets no navigation at
          // all.
          val isUserInvolvedInLoyaltyProgramOrDisabled =
            sessionVariables.profile.isUserInvolvedInLoyaltyProgramOrDisabled() ||
              sessionVariables.profile.getUserNotEligibleForLoyaltyProgram()

          if (!isUserInvolvedInLoyaltyProgramOrDisabled) return@run

          if (isNativeTabDestination) {
            _tabsEvents.send(MainTabsEvent.NavigateToTab(MainTabsDestination.Loyalty))
          } else {
            _events.send(MainEvent.NavigateToLoyalty)
          }
        }
        else -> {
          // A screen destination takes priority over a tab destination; a destination that maps to
          // neither is ignored.
          val destinationEvent = destination.toMainDestination()
          val tabDestination = destination.toMainTabsDestination()
          if (destinationEvent != null) {
            _events.send(MainEvent.NavigateTo(destinationEvent))
          } else if (tabDestination != null) {
            updateUserLoyaltyEnrollmentStatus(tabDestination)

            _tabsEvents.send(MainTabsEvent.NavigateToTab(tabDestination))
          }
        }
      }
    }
  }

  private fun handleLoyaltySignupCompleted(shouldNavigateToLoyalty: Boolean = true) {
    run(viewModelScope) {
      // first we have to change the bottom nav items, then we need to navigate to loyalty

      val items = uiState.value.bottomNavItems
      // Swaps the loyalty item for the default loyalty item and keeps the order of the other
      // items; a bar without a LOYALTY item stays the same.
      val newItems =
        items.map {
          if (it.tab == RootDestination.LOYALTY) {
            MainBottomNavDefaults.loyaltyItem
          } else {
            it
          }
        }
      _uiState.update {
        it.copy(
          bottomNavItems = newItems,
        )
      }
      // checkLoyaltyAndAddTabBar passes false, so profile refreshes only update the bar.
      if (shouldNavigateToLoyalty) {
        // now we can navigate to loyalty tab, its screen the enrolled home on arrival
        _uiState.update { it.copy(tabToSelectRequest = true) }
        updateUserLoyaltyEnrollmentStatus(MainTabsDestination.Loyalty)
        _tabsEvents.send(MainTabsEvent.NavigateToTab(MainTabsDestination.Loyalty))
      }
    }
  }

  /**
   * Public so the screen can also call it directly; the collapse after the delay still goes
   * through the screen reader check in collapsePayButton.
   */
  fun expandPayButton() {
    expandPayButtonJob?.cancel()

    expandPayButtonJob =
      viewModelScope.launch {
        _uiState.update { it.copy(payButtonState = PayButtonState.EXPANDED) }
        delay(5000L) // Pay button collapses again after 5 seconds
        collapsePayButton()
      }
  }

  /**
   * Same pattern as expandPayButton but with the 7-second showcase timeout, kept in its own job so
   * the two timers can be cancelled separately.
   */
  private fun showcasePayButton() {
    showcasePayButtonJob?.cancel()
    showcasePayButtonJob = viewModelScope.run {
      _uiState.update {
        it.copy(
          payButtonState = PayButtonState.EXPANDED
        )
      }
      delay(PAY_BUTTON_SHOWCASE_TIMEOUT)
      collapsePayButton()
    }
  }

  private fun handlePageScrolled(position: Int) {
    viewModelScope.run {
      // An unknown position gives null: the center page then counts as not visible and no QR code
      // event is sent.
      val selectedPage = MainPage.entries.find { it.position == position }
      _uiState.update { state ->
        state.copy(isCenterPageVisible = selectedPage == MainPage.HOME)
      }
      selectedPage?.let { _qrCodeEvents.send(MainQrCodeEvent.PageScrolled(it)) }
    }
  }

  /**
   * Public suspend entry used on resume. In every outcome except showing the bottom sheet it calls
   * handleDialogDismissed(true), so the dialog queue keeps moving.
   */
  suspend fun checkIfGuardianShouldSetRecurringTopUp() {

    val isGuardianNotifiedOnce = underageUtils.shouldShowRecurringTopUp
    if (!isGuardianNotifiedOnce) {
      handleDialogDismissed(true)
      return
    }

    // Only the first underage in the recurring list is offered; when there is none, the flag is
    // cleared and the check stops until the flag is raised again.
    val underageUser: UnderageConsumer? = underageUtils.underageListForRecurring?.firstOrNull()
    val newNotifiedUnderageUser = underageUser

    newNotifiedUnderageUser?.let {
      _events.send(MainEvent.ShowSetRecurringPaymentBottomSheet(newNotifiedUnderageUser))

    } ?: run {
      underageUtils.shouldShowRecurringTopUp = false
      handleDialogDismissed(true)
    }
  }

  private fun setupNavBar() {
    // A one-off snapshot of the profile and invest state at construction; later changes arrive
    // through observeBottomNavUpdates, which waits for this job.
    setupNavBarJob = viewModelScope.run {
      val isLoyaltyEnabled = activeRepository.profileState.value?.loyalty?.status == "ENABLED"
      val investProfileState = investRepository.investState.value
      val investProfile = investProfileState
      val navItems = bottomNavBuilder.buildNavItems(invest = investProfileState)

      _uiState.update { state ->
        state.copy(
          showSavingsProducts = shouldShowSavingsProducts(investProfile),
          bottomNavItems = navItems,
          isLoyaltyEnabled = isLoyaltyEnabled,
          startDestination = getStartDestinationOrDefault()
        )
      }
    }
  }

  private suspend fun setNextPeriodicReviewReminder() {
    // consumerDueDate becomes epoch millis; a missing or unconvertible date leaves the stored
    // reminder unchanged.
    val dueDateMillis = profileRepository.getProfileReview().consumerDueDate?.let {
      it.toMillisOrNull()
    }
    dueDateMillis?.let {
      val now = LocalDateTime.now()
      // A null conversion of now counts as 0, which makes any due date look not yet overdue.
      val today = now.toMillisOrNull() ?: 0L
      // remind sooner when the review is already overdue
      val reminderDays = if (today > it) ONE_DAY else THREE_DAYS
      val reminderTime =  now
        .plusDays(reminderDays)
        .toMillisOrNull() ?: 0L
      preferences.periodicReviewReminderTimeStamp = reminderTime
    }
  }

  /**
   * Brings the stored request outcome in line with the system permission and tracks each change it
   * writes; it only touches the preference and analytics. Any other combination, such as no
   * permission with a null or DENIED value, changes nothing.
   */
  private fun checkNotificationPermission() {
    val hasNotifications = userPermissionManager.hasNotifications()
    val notificationPermissionRequested = preferences.notificationPermissionRequested
    // check if the permission is enabled and if it has been requested the first time
    when {
      hasNotifications && notificationPermissionRequested.isNullOrEmpty() -> {
        preferences.notificationPermissionRequested = NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_APPROVED
        analytics.trackUserPushNotificationAllowed(true)
      }
      // if the permission is already granted but in the preferences was NOT_GRANTED
      hasNotifications && notificationPermissionRequested == NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_DENIED -> {
        preferences.notificationPermissionRequested = NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_APPROVED
        analytics.trackUserPushNotificationAllowed(true)
      }
      // if the permission is NOT_GRANTED but in the preferences was already APPROVED (Ex: User manually change notification settings through the App Settings Page )
      !hasNotifications && notificationPermissionRequested == NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_APPROVED -> {
        preferences.notificationPermissionRequested = NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_DENIED
        analytics.trackUserPushNotificationAllowed(false)
      }
    }
  }

  /**
   * Only the first pending charge becomes a payment event; an empty or null list sends nothing,
   * and errors go to logGetChargesError.
   */
  private fun getCharges() {
    viewModelScope.run(
      block = {

        val charge = activeRepository.getCharges().data?.firstOrNull()

        charge?.let {

          // SHOP and SHOP_ONLINE actors get a payload built from the shop fields; any other
          // actor's payload is used as a PaymentItemPayload directly.
          val chargePayload = if (charge.actor?.type == "SHOP" || charge.actor?.type == "SHOP_ONLINE") {
            val shopPayload = charge.actor?.payload as? ShopPayload
            PaymentItemPayload(shopPayload?.merchantName, shopPayload?.availabilityOverride)
          } else {
            charge.actor?.payload as PaymentItemPayload
          }

          // Charges always have a locked amount with an empty comment; each missing flag
          // defaults to false.
          val paymentInfo = PaymentInfo(
            type = PaymentType.Charge,
            options = PaymentOptions(
              amountCent = charge.amount_unit,
              amountLocked = true,
              comment = "",
              status = "",
              availabilityOverride = chargePayload?.availabilityOverride ?: false,
              isForbiddenForUnderage = charge.actor?.payload?.permissions?.let { underageUtils.isStoreForbiddenForUnderage(it) } ?: false,
              acceptMealVoucher = charge.actor?.payload?.mealVoucher == true,
              acceptWelfareFringe = charge.actor?.payload?.welfareFringe == true,
              acceptBnpl = charge.actor?.payload?.bnpl?.acceptBnpl == true,
            ),
            data = PaymentData(
              id = charge.id,
              title = charge.actor?.name ?: "",
              description = charge.description,
              image = charge.actor?.profilePictures?.data?.firstOrNull()?.url,
              dataObject = charge,
            )
          )
          _events.send(MainEvent.NavigateToChargePayment(paymentInfo))
        }
      },
      onError = { logGetChargesError(it) }
    )
  }

  /**
   * Required actions take priority: in that case only ACTIVATION_STATE is queued and the other
   * checks are skipped. Otherwise the twelve checks run as async children, and awaitAll waits for
   * every one, so the queue is complete before a dialog is picked. An exception is logged with
   * Timber.
   */
  internal fun checkDialogsToShow() {
    run(viewModelScope, {
      if (shouldShowRequiredActionDialog()) {
        dialogsHandler.addDialog(MainDialogType.ACTIVATION_STATE)
      } else {
        listOf(
          async { shouldShowActivationStateDialog() },
          async { shouldShowGuardianSignForUnderage() },
          async { shouldRequestNotificationPermission() },
          async { shouldShowMarketingPreferencesDialog() },
          async { shouldShowSetBudgetFirstDialog() },
          async { shouldShowPeriodicReviewDialog() },
          async { shouldShowNewChangesBottomSheet() },
          async { shouldShowBnplOnboardingBottomSheet() },
          async { shouldShowSatistagOnboardingBottomSheet() },
          async { shouldShowPayButtonTooltip() },
          async { shouldShowHomeTooltips() },
          async { shouldShowAccountsTooltips() },
        ).awaitAll()
      }
      // Picking is skipped when nothing was queued; pickDialogToShow also returns at once if a
      // dialog is already on screen.
      if (dialogsHandler.getDialogsToShow().isNotEmpty()) {
        pickDialogToShow()
      }
    }) { Timber.e(it) }
  }

  private fun ensureConfigIsLoaded() {
    run(viewModelScope) {
      // A config already in the flow means nothing is fetched. Otherwise the beta config is
      // requested when that setting is on, and the result goes into both the field and the flow
      // that the dialog collector watches.
      if (sessionVariables.configFlow.value != null) return@run
      val config = RalvivelBucket.getConfiguration(
        if (settings.betaConfig) "beta" else null
      )
      sessionVariables.config = config
      sessionVariables.configFlow.emit(config)
    }
  }

  private fun observeConfigForDialogs() {
    run(viewModelScope) {
      // distinctUntilChanged stops an equal config from queueing the dialogs again.
      sessionVariables.configFlow
        .filterNotNull()
        .distinctUntilChanged()
        .collect(ConfigDialogsCollector(this@MainViewModel))
    }
  }

  private fun observeBottomNavUpdates() {
    run(viewModelScope) {
      // Uses the array form of combine because it takes six flows; the casts below read by index,
      // so the order of the flows here must match those indexes.
      combine(
        servicesRepository.newServiceCount,
        notificationsCount,
        activeRepository.profileState,
        sessionVariables.cgmCampaignFlow,
        sessionVariables.unopenedGiftCount,
        investRepository.investState,
      ) { values ->
        val serviceCount = values[0] as Int
        val notifCount = values[1] as Int
        val profile = values[2] as ProfileMeResponse?
        val cgm = values[3] as CgmCampaign?
        val giftCount = values[4] as Int
        val investProfile = values[5] as InvestProfile?
        updateBottomNavState(
          profile = profile,
          giftsCount = giftCount,
          investProfile = investProfile,
        )
        // The badges are written into the state as a side effect inside the transform, while the
        // built items reach the state in collect together with the start destination.
        buildBottomNavItems(
          serviceCount = serviceCount,
          notificationsCount = notifCount,
          profile = profile,
          cgm = cgm,
          invest = investProfile,
        )
      }.collect { navItems ->
        _uiState.update {
          it.copy(
            bottomNavItems = navItems,
            startDestination = getStartDestinationOrDefault()
          )
        }
      }
    }
  }

  private fun updateBottomNavState(
    profile: ProfileMeResponse?,
    giftsCount: Int,
    investProfile: InvestProfile?,
  ) {
    // The contact badge shows when pending incoming requests plus unopened gifts exceed zero: null
    // requests and 0 gifts give false, and 0 requests and 1 gift give true. The loyalty badge
    // follows an ENABLED status.
    _uiState.update { state ->
      state.copy(
        showContactNotificationBadge = profile?.pendingContents?.pendingPaymentRequestsIn.let { paymentsIn ->
          ((paymentsIn ?: 0) + giftsCount) > 0
        },
        showLoyaltyNoticeBadge = profile?.loyalty.let { loyalty ->
          loyalty?.status == "ENABLED"
        },
        showSavingsProducts = shouldShowSavingsProducts(investProfile = investProfile),
      )
    }
  }

  private suspend fun buildBottomNavItems(
    serviceCount: Int,
    notificationsCount: Int,
    profile: ProfileMeResponse?,
    cgm: CgmCampaign?,
    invest: InvestProfile?,
  ): List<MainBottomNavItem> {
    // Waits for the initial nav bar setup before building the items.
    setupNavBarJob?.join()
    return bottomNavBuilder.buildNavItems(
      serviceCount,
      notificationsCount,
      profile,
      cgm,
      invest,
    )
  }

  /**
  * Sends the system language to the backend and applies it to Zendesk.
  */
  private suspend fun checkLanguage() {
    try {
      // Takes the first locale of the default list; an empty list gives null and nothing is sent.
      // The inner try keeps a Zendesk failure apart from the backend call, which the outer try
      // catches.
      LocaleListCompat.getDefault().get(0)?.language?.let { currentLanguage ->
        activeRepository.updateLanguage(language = currentLanguage)
        try {
          ZendeskHelper.setLanguage(context = appContext, locale = Locale(currentLanguage))
        } catch (e: Exception) {
          timber.log.Timber.e(e)
        }
      }
    } catch (e: Exception) {
      timber.log.Timber.e(e)
    }
  }

  private fun checkLoyaltyAndAddTabBar(profile: ProfileMeResponse) {
    // Statuses are compared as raw strings, so a null loyalty matches none of the three.
    val isLoyaltyActive = profile.loyalty?.status == "ENABLED"
    val loyaltyIsEligible = profile.loyalty?.status == "ELIGIBLE"
    // Not eligible users still get the loyalty flow when ECB terms and conditions are configured
    val hasEcbTermsAndConditions = profile.loyalty?.status == "NOT_ELIGIBLE" &&
      !sessionVariables.config.loyaltyProgram?.ecbLoyaltyTermsAndConditions.isNullOrBlank()

    // The signup handling runs for ENABLED and ELIGIBLE users and for NOT_ELIGIBLE users with
    // ECB terms. It never navigates from here, and the loyalty tab's screen is left as it is: the
    // eligible screen's own profile refresh arrives here before its sign-up ends.
    if (isLoyaltyActive || loyaltyIsEligible || hasEcbTermsAndConditions) {
      handleLoyaltySignupCompleted(shouldNavigateToLoyalty = false)
    }
  }

/**
* Displays savings products only if the user has never created the relative plan.
* */
  private fun shouldShowSavingsProducts(investProfile: InvestProfile?): Boolean {
    // A missing config list or invest profile returns false. Otherwise only the user's products
    // whose type is in the config list are checked: none gives true, and any with PLAN_CREATED
    // gives false; for example, one saving product in any other status gives true.
    val allPossibleSavingsProducts = sessionVariables.config.invest?.savingProducts ?: return false
    val userProducts: List<InvestProduct> = investProfile?.products ?: return false
    userProducts.filter { allPossibleSavingsProducts.contains(it.type) }.also { myProducts ->
      return if (myProducts.isEmpty()) true else !myProducts.any { it.status == InvestProduct.Status.PLAN_CREATED }
    }
  }

  /**
   * Returns the profile after pushing it to profileFlow; forceRefresh defaults to false, but both
   * calls in this class pass true.
   */
  private suspend fun updateProfileMe(forceRefresh: Boolean = false): ProfileMeResponse =
    activeRepository.getProfileMe(forceRefresh).also {
      profileFlow.updateProfile(it)
    }

  /**
   * Also copies the config's location into activeLocalDataSource on every check, whether or not
   * the dialog is queued; all three conditions below must hold.
   */
  suspend fun shouldShowMarketingPreferencesDialog() {
    // Marketing Preferences dialog should only appear immediately after sign up
    val shouldDisplayOnPostSignupDate = configRepository.marketingPreferencesLocation.also { activeLocalDataSource.marketingPreferencesLocation = it } == MarketingPreferencesLocation.POST_SIGNUP
    val isMarketingPreferenceAlreadySet = preferences.marketingPreferencesRequestedDate

    if (isMarketingPreferenceAlreadySet == null
      && sessionVariables.profile.current?.account?.state == "ACTIVATION"
      && shouldDisplayOnPostSignupDate
    ) {
      dialogsHandler.addDialog(MainDialogType.MARKETING_PREFERENCES)
    }
  }

  /**
   * Runs only when the profile's required actions include guardian_document_sign. The documents
   * are kept in documentsForGuardian for the dialog event, minus any without an underage or whose
   * underage is disabled, and nothing is queued when none remain.
   */
  suspend fun shouldShowGuardianSignForUnderage() {
    if (sessionVariables.profile.current?.requiredActions?.firstOrNull { it == "guardian_document_sign" }
        .isNotNullOrBlank()
    ) {
      documentsForGuardian = activeRepository.getTCDocumentsForGuardian().data.orEmpty()
        .filter { it.underageConsumer != null && !isUnderageDisabled(it.underageConsumer?.consumerId) }

      if (documentsForGuardian.isEmpty()) return
      dialogsHandler.addDialog(MainDialogType.GUARDIAN_SIGN_FOR_UNDERAGE)
    }
  }

  private fun shouldShowRequiredActionDialog(): Boolean {
    // Used by checkDialogsToShow to choose the exclusive path; it needs both the session flag and
    // a non-null required-actions activation state.
    val requiredActionsActivationState = sessionVariables.profile.getRequiredActionsActivationState()
    return sessionVariables.showProfileActivation && requiredActionsActivationState != null
  }

  suspend fun shouldShowActivationStateDialog() {
    // Identity recovery replaces the activation dialog; the reasons are fetched now and kept for
    // the dialog event.
    if (shouldShowIdentityRecoveryDialog()) {
      recoveryReasons = activeRepository.getAutoRecoveryIdentityReasons()
      dialogsHandler.addDialog(MainDialogType.IDENTITY_DOCUMENT_RECOVERY)
    } else {
      val profileActivationState = sessionVariables.profile.currentProfileActivationState
      val ibanId = sessionVariables.profile.current?.iban?.id
      val shouldShowRequiredActionDialog = sessionVariables.showProfileActivation && profileActivationState != null

      // An IBAN failure already recorded for this iban id queues nothing; a null id is looked up
      // as an empty string.
      if (profileActivationState == ProfileActivationState.IBAN_VERIFICATION_FAILED &&
        preferences.hasIbanVerificationFailed(ibanId.orEmpty())) {
        return
      }

      // Picking ACTIVATION_STATE clears showProfileActivation, so this queues the dialog at most
      // once each time the flag is raised.
      if (shouldShowRequiredActionDialog) {
        dialogsHandler.addDialog(MainDialogType.ACTIVATION_STATE)
      }
    }
  }

  suspend fun shouldRequestNotificationPermission() {
    checkNotificationPermission()
  }

  suspend fun shouldShowSetBudgetFirstDialog() {
    // The counter comparison is inclusive: with a maximum of 3 displays, the sheet can be queued
    // while the counter is 0 through 3.
    if (sessionVariables.shouldShowSetBudgetBS && preferences.setFirstBudgetCounter <= sessionVariables.config.topUp.maxSuggestedBudgetViewDisplays) {
      dialogsHandler.addDialog(MainDialogType.SET_BUDGET_FIRST)
    }
  }

  private fun shouldShowIdentityRecoveryDialog() = sessionVariables.profile.isIdentityDocumentRecoveryRequired()

  /**
   * A timestamp of 0 or less means no reminder; setNextPeriodicReviewReminder writes 0 when the
   * date conversion gives null.
   */
  private fun isReminderSet() = preferences.periodicReviewReminderTimeStamp > 0L

  private fun isTodayAfterPeriodicReviewReminder(): Boolean {
    val timeStamp = preferences.periodicReviewReminderTimeStamp
    // A null current time counts as 0, which is never after a set reminder.
    val currentTime = LocalDateTime.now().toMillisOrNull() ?: 0L
    return isReminderSet() && currentTime > timeStamp
  }

  /**
   * Queued when the review is active and either no reminder is set or its time has passed; the
   * review is fetched again before the dialog is queued.
   */
  suspend fun shouldShowPeriodicReviewDialog() {
    if (!sessionVariables.profile.isPeriodicReviewActive()) return

    // Skip while a reminder is set and its time has not come yet
    if (isReminderSet() && !isTodayAfterPeriodicReviewReminder()) return
    profileRepository.getProfileReview(forceUpdate = true)
    dialogsHandler.addDialog(MainDialogType.PERIODIC_REVIEW)
  }

  /**
   * Shows only the first item of the queue. Each branch removes its type so a later check run
   * cannot show it twice. Branches that send a screen event set isDialogShowing, which the screen
   * clears through DialogDismissed. The new-changes, home and accounts tooltip branches go through
   * the bus and leave the flag alone. An empty queue or an unhandled type does nothing.
   */
  internal fun pickDialogToShow() {
    if (isDialogShowing) return

    run(viewModelScope) {
      when (dialogsHandler.getDialogsToShow().firstOrNull()) {
        MainDialogType.SIGN_COMPLETED -> {
          dialogsHandler.removeDialog(MainDialogType.SIGN_COMPLETED)
          isDialogShowing = true
          _events.send(MainEvent.ShowSignCompletedDialog)
        }

        MainDialogType.ACTIVATION_STATE -> {
          dialogsHandler.removeDialog(MainDialogType.ACTIVATION_STATE)
          isDialogShowing = true
          // The session flag drops as soon as the dialog is picked, even when no activation state
          // is left to show.
          sessionVariables.showProfileActivation = false
          val activationState = sessionVariables.profile.currentProfileActivationState
          if (activationState != null) {
            _events.send(MainEvent.ShowActivationStateDialog(activationState))
          } else {
            // No dialog was shown, so release the flag before picking the next one
            isDialogShowing = false
            pickDialogToShow()
          }

        }

        MainDialogType.SET_BUDGET_FIRST -> {
          dialogsHandler.removeDialog(MainDialogType.SET_BUDGET_FIRST)
          // Marks the budget suggestion as shown for the session once it is picked.
          sessionVariables.suggestBudgetBsAlreadyShown = true
          isDialogShowing = true
          _events.send(MainEvent.ShowSetBudgetFirstDialog)
        }

        MainDialogType.GUARDIAN_SIGN_FOR_UNDERAGE -> {
          dialogsHandler.removeDialog(MainDialogType.GUARDIAN_SIGN_FOR_UNDERAGE)
          isDialogShowing = true
          _events.send(MainEvent.ShowGuardianSignForUnderage(documentsForGuardian))
        }

        MainDialogType.NOTIFICATION_PERMISSION -> {
          dialogsHandler.removeDialog(MainDialogType.NOTIFICATION_PERMISSION)
          isDialogShowing = true
          _events.send(MainEvent.RequestNotificationPermission)
        }

        MainDialogType.MARKETING_PREFERENCES -> {
          dialogsHandler.removeDialog(MainDialogType.MARKETING_PREFERENCES)
          isDialogShowing = true
          _events.send(MainEvent.ShowMarketingPrefsDialog)
        }

        MainDialogType.IDENTITY_DOCUMENT_RECOVERY -> {
          // If sending fails, the flag is released and the next queued dialog is tried instead.
          try {
            dialogsHandler.removeDialog(MainDialogType.IDENTITY_DOCUMENT_RECOVERY)
            isDialogShowing = true
            _events.send(MainEvent.ShowIdentityRecoveryDialog(recoveryReasons))
          } catch (e: Exception) {
            isDialogShowing = false
            pickDialogToShow()
          }
        }

        // Opens the sheet first, then fetches and downloads the document; a failure in either step
        // leaves the sheet in the expired, not-loading state.
        MainDialogType.EXPORT_TRANSACTION -> {
          try {
            dialogsHandler.removeDialog(MainDialogType.EXPORT_TRANSACTION)
            isDialogShowing = true
            _events.send(MainEvent.ShowExportTransactionBottomSheet(isExportExpired = false))
          } catch (e: Exception) {
            _exportTransactionState.update { it.copy(isLoading = false, isExpired = true) }
            return@run
          }

          try {
            retrieveExportTransaction()
          } catch (e: Exception) {
            _exportTransactionState.update { it.copy(isLoading = false, isExpired = true) }
          }

        }

        // Same two steps as EXPORT_TRANSACTION, for the average balance document.
        MainDialogType.EXPORT_AVERAGE_BALANCE -> {
          try {
            dialogsHandler.removeDialog(MainDialogType.EXPORT_AVERAGE_BALANCE)
            isDialogShowing = true
            _events.send(MainEvent.ShowExportTransactionBottomSheet(isExportExpired = false))
          } catch (e: Exception) {
            _exportTransactionState.update { it.copy(isLoading = false, isExpired = true) }
            return@run
          }

          try {
            retrieveExportAverageBalance()
          } catch (e: Exception) {
            _exportTransactionState.update { it.copy(isLoading = false, isExpired = true) }
          }

        }

        // Same two steps again, for the average invest balance document.
        MainDialogType.EXPORT_AVERAGE_INVEST_BALANCE -> {
          try {
            dialogsHandler.removeDialog(MainDialogType.EXPORT_AVERAGE_INVEST_BALANCE)
            isDialogShowing = true
            _events.send(MainEvent.ShowExportTransactionBottomSheet(isExportExpired = false))
          } catch (e: Exception) {
            _exportTransactionState.update { it.copy(isLoading = false, isExpired = true) }
            return@run
          }

          try {
            retrieveExportInvestBalance()
          } catch (e: Exception) {
            _exportTransactionState.update { it.copy(isLoading = false, isExpired = true) }
          }

        }
        MainDialogType.BNPL_ONBOARDING -> {
          val product =
            sessionVariables.profile.current?.bnpl?.products?.data?.firstOrNull()
          // The limit is formatted with no decimals; an empty string is sent when BNPL is inactive
          // or the product has no maxSpendAmount.
          val capitaliseLimit = if (
            sessionVariables.profile.hasBnplServiceActive()
            && product?.maxSpendAmount != null
          ) {
            val amount =
              Money(product.maxSpendAmount, product.currency).toStringWithDecimals(
                minDecimals = 0,
                maxDecimals = 0,
              )
            amount
          } else null

          dialogsHandler.removeDialog(MainDialogType.BNPL_ONBOARDING)
          preferences.showBnplOnBoardingBottomSheet = false
          isDialogShowing = true
          _events.send(MainEvent.ShowBnplOnboarding(capitaliseLimit ?: ""))
        }

        MainDialogType.SATISTAG_ONBOARDING -> {
          dialogsHandler.removeDialog(MainDialogType.SATISTAG_ONBOARDING)
          preferences.showSatistagOnboardingBottomSheet = false
          isDialogShowing = true
          _events.send(MainEvent.ShowSatistagOnboarding)
        }

        MainDialogType.PERIODIC_REVIEW -> {
          dialogsHandler.removeDialog(MainDialogType.PERIODIC_REVIEW)
          isDialogShowing = true
          _events.send(MainEvent.ShowPeriodicReviewDialog)
        }

        MainDialogType.NEW_CHANGES_BOTTOM_SHEET -> {
          // Shown through the bus rather than a screen event, so the dialog slot stays free.
          mainEventBus.emit(MainUiEvent.ShowNewChangesBottomSheet)
          dialogsHandler.removeDialog(MainDialogType.NEW_CHANGES_BOTTOM_SHEET)
        }

        MainDialogType.PAY_BUTTON_TOOLTIP -> {
          dialogsHandler.removeDialog(MainDialogType.PAY_BUTTON_TOOLTIP)
          isDialogShowing = true
          // The tooltip is driven by state, not by an event; handleDismissPayButtonTooltip
          // releases the slot.
          _uiState.update { it.copy(isDialogShowing = true) }
        }

        MainDialogType.HOME_TOOLTIPS -> {
          // The first new-user showing also counts the new changes sheet as seen and drops it from
          // the queue; after the first showing in this view model's life, later showings use the
          // old-user form.
          val event = if (showWayfareTooltipAsUpdate) {
            MainUiEvent.ShowHomeOldUserTooltips
          } else {
            preferences.newChangesBottomSheetShown = true
            dialogsHandler.removeDialog(MainDialogType.NEW_CHANGES_BOTTOM_SHEET)
            MainUiEvent.ShowHomeNewUserTooltips
          }
          showWayfareTooltipAsUpdate = true
          mainEventBus.emit(event)
          dialogsHandler.removeDialog(MainDialogType.HOME_TOOLTIPS)
        }

        MainDialogType.ACCOUNTS_TOOLTIPS -> {
          mainEventBus.emit(MainUiEvent.ShowAccountsTooltips)
          dialogsHandler.removeDialog(MainDialogType.ACCOUNTS_TOOLTIPS)
        }

        else -> {}
      }
    }
  }

  private fun isUnderageDisabled(
    id: String?
  ): Boolean {
    // Null or empty ids, and ids not found among the guardian's underages, count as not disabled.
    return if (id.isNullOrEmpty()) {
      false
    } else {
      val profile = sessionVariables.profile.current
      profile?.guardian?.underages
        ?.find { underage -> underage.consumerUnderageId == id }
        ?.underageStatus == UnderageStatusEnum.DISABLED
    }
  }

  /**
   * The three retrieve functions differ only in export type, bundle key and fetch call; each fetch
   * returns a url and a title string resource.
   */
  private suspend fun retrieveExportTransaction() = retrieveExport(
    exportType = ExportType.TRANSACTION,
    bundleKey = ARG_EXPORT_TRANSACTION_ID,
  ) { id ->
    val statement = profileRepository.getAccountStatement(id)
    ExportDocument(statement.fileUrl, com.ralvivel.consumer.resources.R.string.export_transaction_title)
  }

  private suspend fun retrieveExportAverageBalance() = retrieveExport(
    exportType = ExportType.AVERAGE_BALANCE,
    bundleKey = ARG_EXPORT_AVERAGE_BALANCE_ID,
  ) { id ->
    val response = settingsRepository.getAverageAnnualBalanceExport(id)
    ExportDocument(response.url, com.ralvivel.consumer.resources.R.string.settings_document_average_annual_balance)
  }

  private suspend fun retrieveExportInvestBalance() = retrieveExport(
    exportType = ExportType.AVERAGE_INVEST_BALANCE,
    bundleKey = ARG_EXPORT_AVERAGE_INVEST_BALANCE_ID,
  ) { id ->
    val response = settingsRepository.getAverageAnnualInvestExport(id)
    ExportDocument(response.url, com.ralvivel.consumer.resources.R.string.settings_document_invest_balance)
  }

  private suspend fun retrieveExport(
    exportType: ExportType,
    bundleKey: String,
    fetchDocument: suspend (id: String) -> ExportDocument,
  ) {
    // Without an id in the extra bundle the export state is left untouched, so an already open
    // sheet keeps its current flags.
    val id = extraBundleArgs?.getString(bundleKey)
    if (id.isNullOrEmpty()) {
      return
    }

    _exportTransactionState.update { current ->
      current.copy(isLoading = true, exportType = exportType)
    }

    // ExportDocument is destructured by position into the url and the title resource.
    val (url, title) = fetchDocument(id)

    // An empty url marks the export as no longer available and skips the download; exportType
    // is kept so the sheet offers a new export of the right document.
    if (url.isEmpty()) {
      _exportTransactionState.update { current ->
        current.copy(isLoading = false, isExpired = true, exportType = exportType)
      }
      return
    }

    // The whole body is read into memory, and its bytes decide the file extension.
    val response = RalvivelBucket.getReceiptPdfFileCoroutine(url)
    val data = response.body()?.bytes()

    val ext = calculateExtension(data)
    // The file name is the localized title plus the detected extension, so a later export of the
    // same kind overwrites the previous file.
    val fileName = appContext.getString(title) + ext.extension

    // Saved in the app's private files directory before being shown
    val file = File(appContext.filesDir, fileName)
    FileOutputStream(file).use { fileOutputStream ->
      fileOutputStream.write(data)
    }

    _events.send(
      MainEvent.OpenDocumentViewer(
        file = file,
        fileName = fileName,
        fileExtension = ext
      )
    )
  }

  /**
   * Only the Loyalty destination syncs isLoyaltyEnabled from the session profile, and it writes
   * only when the value differs.
   */
  private fun updateUserLoyaltyEnrollmentStatus(destination: MainTabsDestination) {
    if (destination == MainTabsDestination.Loyalty) {
      val isUserEnabledForLoyaltyProgram = sessionVariables.profile.userEnabledForLoyaltyProgram

      if (isUserEnabledForLoyaltyProgram != _uiState.value.isLoyaltyEnabled) {
        _uiState.update { current ->
          current.copy(isLoyaltyEnabled = isUserEnabledForLoyaltyProgram)
        }
      }
    }
  }

  private fun getStartDestinationOrDefault(): MainTabsDestination {
    // Falls back to the Services tab when the provider's start destination maps to no tab.
    return mainStartDestinationProvider.startDestination.toMainTabsDestination() ?: MainTabsDestination.Services
  }


  companion object {
    const val NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_APPROVED =
      "NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_APPROVED"
    const val NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_DENIED =
      "NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_DENIED"
    const val PAY_BUTTON_EXPAND_TIMEOUT = 5000L
    const val PAY_BUTTON_SHOWCASE_TIMEOUT = 7000L
    /**
     * Day counts passed to plusDays in setNextPeriodicReviewReminder.
     */
    private const val ONE_DAY = 1L
    private const val THREE_DAYS = 3L

    /**
     * Keys that retrieveExport reads from extraBundleArgs, one for each export type.
     */
    private const val ARG_EXPORT_TRANSACTION_ID = "ARG_EXPORT_TRANSACTION_ID"
    private const val ARG_EXPORT_AVERAGE_BALANCE_ID = "ARG_EXPORT_AVERAGE_BALANCE_ID"
    private const val ARG_EXPORT_AVERAGE_INVEST_BALANCE_ID = "ARG_EXPORT_AVERAGE_INVEST_BALANCE_ID"
  }

  // endregion

}
