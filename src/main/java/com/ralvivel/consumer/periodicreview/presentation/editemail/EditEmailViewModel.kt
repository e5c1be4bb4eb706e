/*
 * Backs the edit-email screen. Compose-observable state holds the typed email, its validity,
 * loading and bottom-sheet flags. Each UI action either rewrites that state or sends a one-shot
 * navigation event through a channel. Init must come first: it loads the profile review and starts
 * mirroring the countdown timer's running flag. OnNextClick reads that flag together with
 * lastOtpEmail to decide whether activeRepository.changeEmail is called before moving on to
 * confirmation.
 */
package com.ralvivel.consumer.periodicreview.presentation.editemail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.base.BaseViewModel.ExceptionData
import com.ralvivel.consumer.periodicreview.di.DaggerPeriodicReviewComponent
import com.ralvivel.consumer.periodicreview.presentation.editemail.EditEmailAction.Init
import com.ralvivel.consumer.periodicreview.presentation.editemail.EditEmailAction.OnBackClick
import com.ralvivel.consumer.periodicreview.presentation.editemail.EditEmailAction.OnContactUsBottomSheetCancelClick
import com.ralvivel.consumer.periodicreview.presentation.editemail.EditEmailAction.OnContactUsClick
import com.ralvivel.consumer.periodicreview.presentation.editemail.EditEmailAction.OnEmailChange
import com.ralvivel.consumer.periodicreview.presentation.editemail.EditEmailAction.OnHelpClick
import com.ralvivel.consumer.periodicreview.presentation.editemail.EditEmailAction.OnNeedHelpClick
import com.ralvivel.consumer.periodicreview.presentation.editemail.EditEmailAction.OnNextClick
import com.ralvivel.consumer.periodicreview.presentation.editemail.EditEmailEvent.NavigateBack
import com.ralvivel.consumer.periodicreview.presentation.editemail.EditEmailEvent.NavigateToConfirmEmail
import com.ralvivel.consumer.periodicreview.presentation.editemail.EditEmailEvent.NavigateToContactUs
import com.ralvivel.consumer.periodicreview.presentation.editemail.EditEmailEvent.NavigateToHelpCenter
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.core.api.timer.CountdownTimer
import com.ralvivel.shared.core.api.validators.PatternValidator
import com.ralvivel.shared.profile.api.ProfileRepository
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class EditEmailViewModel @Inject constructor(
  applicationComponent: ApplicationComponent,
  activityErrorHandler: (ExceptionData) -> Unit,
  savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

  @Inject
  lateinit var activeRepository: ActiveRepository

  @Inject
  @Named("email")
  lateinit var emailPatternValidator: PatternValidator

  @Inject
  lateinit var otpTimer: CountdownTimer

  @Inject
  lateinit var profileRepository: ProfileRepository

  /**
   * Email that changeEmail last completed for; stays null until the first send succeeds.
   */
  private var lastOtpEmail: String? = null

  /**
   * Backed by Compose snapshot state, so composables reading state recompose on every copy
   * assigned here.
   */
  private val stateHolder = mutableStateOf(EditEmailState())
  var state: EditEmailState
    get() = stateHolder.value
    private set(value) {
      stateHolder.value = value
    }

  /**
   * Default rendezvous channel: send suspends until the screen collects, and receiveAsFlow hands
   * each event to a single collector.
   */
  private val _events = Channel<EditEmailEvent>()
  val events: Flow<EditEmailEvent> = _events.receiveAsFlow()
  /**
   * Kept so observeTimerState can cancel the previous collector before starting another.
   */
  private var timerJob: Job? = null

  private fun observeTimerState() {
    // Without this, a repeated Init would leave two collectors writing isTimerRunning.
    timerJob?.cancel()
    timerJob = viewModelScope.launch {
      otpTimer.state.collectLatest { timerState ->
        state = state.copy(
          isTimerRunning = timerState.isRunning
        )
      }
    }
  }

  private fun getProfileReviews() {
    run(viewModelScope, {
      state = state.copy(
        isLoading = true
      )
      // isLoading stays true while this call suspends; the trailing handler clears it if the block
      // throws.
      val profileReview = profileRepository.getProfileReview()
      state = state.copy(
        isLoading = false,
        profileReview = profileReview
      )
    }) {
      state = state.copy(
        isLoading = false
      )
    }
  }

  /**
   * Any exception from changeEmail propagates to OnNextClick's handler, which clears loading and
   * reports it.
   */
  private suspend fun sendOtp(
    email: String
  ) {
    activeRepository.changeEmail(
      email = email
    )
  }

  fun onAction(
    action: EditEmailAction
  ) = when (action) {
    // Each call starts another fetch and replaces the timer collector.
    Init -> {
      getProfileReviews()
      observeTimerState()
      Unit
    }

    is OnEmailChange -> {
      val email = action.value.lowercase()
      state = state.copy(
        emailValue = email,
        isEmailValid = emailPatternValidator.matches(email)
      )
    }

    OnNeedHelpClick -> {
      state = state.copy(
        showContactUsBottomSheet = true
      )
    }

    OnContactUsBottomSheetCancelClick -> {
      state = state.copy(
        showContactUsBottomSheet = false
      )
    }

    is OnNextClick -> run(viewModelScope, {
      state = state.copy(
        isLoading = true
      )
      val email = action.email
      // Send verification code
      if (!state.isTimerRunning || email != lastOtpEmail) {
        // While the countdown runs, no new code is requested for the same email, but the user is
        // still sent on to the confirmation step to enter the code already sent.
        sendOtp(
          email = email
        )
        // Recorded only after changeEmail returns, so a failed send leaves the old value and the
        // next click tries again.
        lastOtpEmail = email
      }
      // Navigate to confirm email
      _events.send(
        NavigateToConfirmEmail(
          email = email
        )
      )
      // Because the channel send waits for a collector, loading clears only after the screen has
      // taken the navigation event.
      state = state.copy(
        isLoading = false
      )
    }) { throwable ->
      state = state.copy(
        isLoading = false
      )
      // The error reaches the activity-level handler after local loading state is reset.
      activityErrorHandler.invoke(
        ExceptionData(
          exception = throwable
        )
      )
    }

    // Wrapped in run because send is a suspending call and needs a coroutine.
    OnBackClick -> run(viewModelScope) {
      _events.send(NavigateBack)
    }

    OnContactUsClick -> run(viewModelScope) {
      _events.send(NavigateToContactUs)
    }

    OnHelpClick -> run(viewModelScope) {
      _events.send(NavigateToHelpCenter)
    }
  }

  init {
    // Fills the lateinit fields. It runs after the property initializers, and nothing reads those
    // fields before onAction is called.
    DaggerPeriodicReviewComponent
      .factory()
      .create(
        appComponent = applicationComponent
      )
      .inject(this)
  }

}
