/*
 * Routes the app at launch. On Init it starts tracing and reads the auth status, then sends one
 * navigation event into a channel that the screen collects as a flow. The DH status leads to the
 * root check or the DH screen, and an active status leads to a pushed deep link or to login. The
 * login result then either finishes the screen or chooses the main screen's tab. Injected fields
 * are filled in init, so the lazy values that read preferences and session config must not be
 * touched before that.
 */
package com.ralvivel.customer.main.startup

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.viewIntent
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.data.UnlockToInAppTracer
import com.ralvivel.consumer.extensions.isScreenReaderOn
import com.ralvivel.customer.analytics.Analytics
import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.CheckRootHelper
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.newpayment.SCACounter
import com.ralvivel.customer.setting.Settings
import com.ralvivel.shared.auth.api.AuthRepository
import com.ralvivel.shared.auth.api.models.AuthStatus
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.main.api.MainStartDestinationProvider
import com.ralvivel.shared.notificatiions.api.BotpressNotificationsObserver
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class StartupViewModel(
  internal val applicationComponent: ApplicationComponent,
  activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
  savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

  @Inject lateinit var activeRepository: ActiveRepository
  @Inject lateinit var analyticsTracker: AnalyticsTracker
  @Inject lateinit var authRepository: AuthRepository
  @Inject lateinit var botpressNotificationsObserver: BotpressNotificationsObserver
  @Inject lateinit var mainStartDestinationProvider: MainStartDestinationProvider
  @Inject lateinit var sessionVariables: SessionVariables
  @Inject lateinit var unlockToInAppTracer: UnlockToInAppTracer
  @Inject lateinit var settings: Settings
  @Inject lateinit var preferences: PreferencesDataSource
  @Inject lateinit var scaCounter: SCACounter

  /**
   * These values are read once from the saved state and are null when the key is absent.
   */
  private val pushUri: String? = savedStateHandle["openUri"]
  private val argTab: RootDestination? = savedStateHandle["ARG_TAB"]
  private val argSource: String? = savedStateHandle["ARG_SOURCE"]

  /**
   * A default Channel has no buffer, so each send suspends until the collector takes the event.
   * receiveAsFlow hands every event to a single collector.
   */
  internal val _events = Channel<StartupEvent>()
  internal val events: Flow<StartupEvent> = _events.receiveAsFlow()

  val appContext: Context by lazy {
    applicationComponent.applicationContext()
  }

  /**
   * Only the day of the month is kept, and it is computed once per view model.
   */
  private val actualDay: Int by lazy {
    val actualDate = Calendar.getInstance()
    actualDate.time = Date(System.currentTimeMillis())
    actualDate[DAY_OF_MONTH]
  }

  /**
   * Only the day of the month is compared. A tab opened on 5 March still matches on 5 April if the
   * stored flag is still true.
   */
  private val isAlreadyOpenTab: Boolean by lazy {
    val lastAccessToTab = Calendar.getInstance()
    lastAccessToTab.time = Date(preferences.lastOpenTabService)
    actualDay == lastAccessToTab[DAY_OF_MONTH] && preferences.alreadyOpenTabService
  }

  init {
    // Injection must run first because the two calls below read injected fields.
    applicationComponent.inject(this)
    analyticsTracker.fireEvent("screen_reader") {
      it.putBoolean("is_active", appContext.isScreenReaderOn())
    }
    botpressNotificationsObserver.setNotifications(preferences.botpressUnReadMessageCounter)
  }

  /**
   * For example, with config days {1, 15}, today being the 15th and no matching opening recorded,
   * this is true.
   */
  private val showServicesTab: Boolean by lazy {
    sessionVariables.config.daysToShowServicesTab.contains(actualDay) && !isAlreadyOpenTab
  }

  // --------------------
  // Lifecycle
  // --------------------

  fun onUser(action: StartupAction) {
    when (action) {
      StartupAction.Init -> {
        Analytics(appContext)
        unlockToInAppTracer.tracer.start()
        checkAuthStatus()
      }
      is StartupAction.LoginResultReceived -> run(viewModelScope) {
        // Any result other than RESULT_OK, including a cancel, records the auto-close time and
        // finishes the screen.
        if (action.resultCode != Activity.RESULT_OK) {
          // Login canceled
          activeRepository.setAutoClose(System.currentTimeMillis())
          _events.send(StartupEvent.Finish)
        } else {
          // Login succeed
          (applicationComponent.applicationContext() as? App)?.backgroundCallbacks?.clearPinRequirement()
          scaCounter.resetValues()
          openMainScreen()
        }
      }
    }
  }

  // --------------------
  // Session Helpers
  // --------------------

  /**
   * Opens the main screen on the requested tab, on the services tab or on the default start destination
   */
  private suspend fun openMainScreen() {
    // Priority order: the explicit tab first, then the services tab on a configured day, then the
    // default destination with a flag saying whether a source was passed.
    if (argTab != null) {
      _events.send(StartupEvent.OpenMainScreen(argTab))
    } else if (showServicesTab) {
      // Setting this flag before sending makes a later call on the same day skip the services tab.
      preferences.alreadyOpenTabService = true
      _events.send(StartupEvent.OpenMainScreen(RootDestination.SERVICES))
    } else {
      _events.send(StartupEvent.OpenMainScreen(mainStartDestinationProvider.startDestination, !argSource.isNullOrEmpty()))
    }
    // The timestamp is updated on every branch, so isAlreadyOpenTab compares against the last time
    // the main screen opened.
    preferences.lastOpenTabService = System.currentTimeMillis()
  }

  // Auth
  private fun checkAuthStatus() {
    // If anything in this block throws, the exception goes to the activity's handler and the
    // screen is finished.
    run(viewModelScope, {
      when (authRepository.authStatus) {
        AuthStatus.DH -> {
          if (CheckRootHelper.isDeviceRooted() && settings.showRootDialog) {
            _events.send(StartupEvent.OpenCheckRootScreen)
          } else {
            _events.send(StartupEvent.OpenDhScreen)
          }
        }
        AuthStatus.ACTIVE -> {
          // The repository is initialized before any navigation event for the active status is
          // sent.
          authRepository.initialize()

          var opened = false
          if (!pushUri.isNullOrEmpty()) {
            // The pushed value becomes a URI with the wallet scheme; it opens only if some
            // activity resolves it, otherwise login opens.
            val intent = viewIntent(Uri.parse("wallet:$pushUri"))
            if (intent.resolveActivity(appContext.packageManager) != null) {
              _events.send(StartupEvent.OpenScreen(intent))
              opened = true
            }
          }

          // Login is the fallback when there is no pushed URI or when nothing resolves it.
          if (!opened) {
            _events.send(StartupEvent.OpenLoginScreen)
          }
        }
      }
    }, { exception ->
      activityErrorHandler(BaseViewModel.ExceptionData(exception))
      _events.send(StartupEvent.Finish)
    })
  }
}
