package com.ralvivel.consumer.main.presentation.main

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.work.WorkManager
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contact.repository.ContactsDao
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.main.di.DaggerMainComponent
import com.ralvivel.consumer.main.presentation.main.models.ExportTransactionState
import com.ralvivel.consumer.main.presentation.main.models.MainEvent
import com.ralvivel.consumer.main.presentation.main.models.MainQrCodeEvent
import com.ralvivel.consumer.main.presentation.main.models.MainState
import com.ralvivel.consumer.main.presentation.tabs.models.MainTabsEvent
import com.ralvivel.consumer.main.presentation.tabs.navigation.BottomNavBuilder
import com.ralvivel.consumer.models.dto.profile.AutoRecoveryIdentityReasons
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.underage.UnderageRequests
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.main.MainAnalytics
import com.ralvivel.customer.main.UserPermissionManager
import com.ralvivel.customer.main.dialogs.MainDialogsHandler
import com.ralvivel.customer.profile.ProfileFlow
import com.ralvivel.customer.setting.Settings
import com.ralvivel.customer.underage.UnderageUtils
import com.ralvivel.customer.usecase.GetHOTPKeysUseCase
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.main.api.MainEventBus
import com.ralvivel.shared.main.api.MainInsetsProvider
import com.ralvivel.shared.main.api.MainStartDestinationProvider
import com.ralvivel.shared.notificatiions.api.BotpressNotificationsObserver
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.savings.api.SavingsRepository
import com.ralvivel.shared.services.api.ServicesRepository
import com.ralvivel.shared.settings.api.SettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class MainViewModel(
  private val applicationComponent: ApplicationComponent,
  activityErrorHandler: (exceptionData: BaseViewModel.ExceptionData) -> Unit,
  savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

  // region Properties

  private val underageUtils: UnderageUtils by lazy {
    // Lazy, so the reference to appContext, declared further down, is resolved on first use rather
    // than during property initialization.
    UnderageUtils(appContext)
  }

  /**
   * StateFlow keeps only the latest state and replays it to new collectors, unlike the event
   * channels.
   */
  private val _uiState = MutableStateFlow(MainState())
  val uiState = _uiState.asStateFlow()

  /**
   * A rendezvous Channel: send suspends until a collector takes the event. Through receiveAsFlow
   * each event reaches only one collector, and events are not replayed to later collectors.
   */
  private val _events = Channel<MainEvent>()
  val events = _events.receiveAsFlow()

  private val _qrCodeEvents = Channel<MainQrCodeEvent>()
  val qrCodeEvents = _qrCodeEvents.receiveAsFlow()

  private val _tabsEvents = Channel<MainTabsEvent>()
  val tabsEvents = _tabsEvents.receiveAsFlow()

  private val dialogsHandler by lazy {
    MainDialogsHandler()
  }

  /**
   * Kept lazy because contactsDatabase is only injected in init; an eager initializer would run
   * before injection and throw.
   */
  private val contactsDao: ContactsDao by lazy {
    contactsDatabase.contactsDao()
  }

  private var isDialogShowing: Boolean = false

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
  private var currentTab: RootDestination? = null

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

  private var showcasePayButtonJob: Job? = null

  @Inject
  lateinit var servicesRepository: ServicesRepository

  @Inject
  lateinit var configRepository: ConfigRepository

  private var setupNavBarJob: Job? = null

  private var expandPayButtonJob: Job? = null

  var selectedStore: Store? = null

  private var showWayfareTooltipAsUpdate = false

  // Extra information passed via bundle
  private var extraBundleArgs: Bundle? = savedStateHandle["KEY_EXTRA_BUNDLE"]

  private val _exportTransactionState = MutableStateFlow(ExportTransactionState(true))
  val exportTransactionState = _exportTransactionState.asStateFlow()

  /**
   * Lazy, so the context is fetched from the component only when first needed.
   */
  private val appContext: Context by lazy {
    applicationComponent.applicationContext()
  }

  /**
   * Starts at 0 until a count is emitted.
   */
  private val notificationsCount = MutableStateFlow(0)

  /**
   * Starts as null, so "no inset known yet" stays distinct from an inset of 0.
   */
  private val _payButtonTopInset = MutableStateFlow<Int?>(null)

  private val payButtonTopInset = _payButtonTopInset.asStateFlow()

  // endregion

  init {
    // Injection must run first: the calls below and the lazy properties read the lateinit fields,
    // and reading one before injection throws UninitializedPropertyAccessException.
    DaggerMainComponent.factory().create(applicationComponent).inject(this)
    observeHomeUiEvents()
    setupNavBar()
    setupPayButton()
    observeBotpressNotifications()
    // Runs after injection and the setup calls, so the initial state already reflects the Wayfare
    // flag before any collector reads it.
    _uiState.update { state ->
      state.copy(wayfareActive = isWayfareActive())
    }
  }

  // region Implementation

  companion object {
    const val NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_APPROVED =
      "NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_APPROVED"
    const val NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_DENIED =
      "NOTIFICATION_PERMISSION_WAS_REQUESTED_AND_DENIED"
    const val PAY_BUTTON_EXPAND_TIMEOUT = 5000L
    const val PAY_BUTTON_SHOWCASE_TIMEOUT = 7000L
  }

  // endregion

}
