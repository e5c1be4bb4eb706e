/*
 * Drives the screen where the user confirms a new email address with a one-time code, holding all
 * UI data in one Compose state object and sending one-off navigation and UI events through a
 * channel. The Init action reads the email from the navigation route, loads the profile review and
 * mirrors the countdown timer into state. Typing a code that matches the otp pattern starts
 * verification right away, and a resend restarts the timer before asking for a new code. Failures
 * clear the loading flag and go to the activity's error handler.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmemail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.periodicreview.di.DaggerPeriodicReviewComponent
import com.ralvivel.consumer.periodicreview.presentation.PeriodicReviewDestination
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.core.api.timer.CountdownTimer
import com.ralvivel.shared.core.api.validators.PatternValidator
import com.ralvivel.shared.profile.api.ProfileRepository
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ConfirmEmailViewModel @Inject constructor(
	applicationComponent: ApplicationComponent,
	activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
	val savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

	private var email: String? = null
	/**
	 * Kept so a repeated Init cancels the earlier timer collection instead of running two
	 * collectors that both write state.
	 */
	private var timerJob: Job? = null

	/**
	 * Only this class assigns it, always through copy, so each action changes just the fields it
	 * names.
	 */
	var state by mutableStateOf(ConfirmEmailState())
		private set

	init {
		DaggerPeriodicReviewComponent.factory()
			.create(applicationComponent)
			.inject(this)
	}

	@Inject
	@Named("otp")
	lateinit var otpPatternValidator: PatternValidator

	@field:Inject
	lateinit var profileRepository: ProfileRepository

	@field:Inject
	lateinit var activeRepository: ActiveRepository

	@Inject
	lateinit var otpTimer: CountdownTimer

	/**
	 * A default Channel suspends each send until the UI collects it, and receiveAsFlow hands each
	 * event to a single collector.
	 */
	private val _events = Channel<ConfirmEmailEvent>()
	val events = _events.receiveAsFlow()

	internal fun onAction(action: ConfirmEmailAction) {
		when (action) {
			is ConfirmEmailAction.OnOtpChanged -> {
				// Every edit is stored, but only a value matching the otp pattern triggers
				// verification, with no separate submit step; each further matching edit starts
				// another attempt.
				val isValid = otpPatternValidator.matches(action.otp)
				state = state.copy(otpValue = action.otp)
				if (isValid) {
					updateEmail()
				}
			}

			ConfirmEmailAction.OnContactUsBottomSheetCancelClick -> {
				state = state.copy(showContactUsBottomSheet = false)
			}

			ConfirmEmailAction.OnNeedHelpClick -> {
				state = state.copy(showContactUsBottomSheet = true)
			}

			ConfirmEmailAction.OnResendOtpClick -> {
				state = state.copy(showResendOtpDialog = true)
			}

			ConfirmEmailAction.OnConfirmResendOpt -> run(viewModelScope, {
				// The timer starts before the request, so the failure branch stops it again.
				otpTimer.start()
				state = state.copy(showResendOtpDialog = false, isLoading = true)
				sendOtp()
				state = state.copy(isLoading = false)
			}) { throwable ->
				state = state.copy(isLoading = false)
				activityErrorHandler(BaseViewModel.ExceptionData(throwable))
				otpTimer.stop()
			}

			ConfirmEmailAction.OnHideResendOtpDialog -> {
				state = state.copy(showResendOtpDialog = false)
			}

			// Order matters: the route email must be in state before anything later reads
			// state.email.
			ConfirmEmailAction.Init -> {
				initializeEmail()
				getProfileReview()
				observeTimerState()
			}

			ConfirmEmailAction.OnHelpClick -> run(viewModelScope) {
				_events.send(ConfirmEmailEvent.NavigateToHelpCenter)
			}

			ConfirmEmailAction.OnContactUsClick -> run(viewModelScope) {
				_events.send(ConfirmEmailEvent.NavigateToContactUs)
			}

			ConfirmEmailAction.OnBackClick -> run(viewModelScope) {
				_events.send(ConfirmEmailEvent.NavigateBack)
			}

			ConfirmEmailAction.OnOpenEmailClick -> run(viewModelScope) {
				_events.send(ConfirmEmailEvent.OpenEmail)
			}
		}
	}

	private fun initializeEmail() {
		val routeEmail = savedStateHandle.toRoute<PeriodicReviewDestination.ConfirmEmail>().email
		email = routeEmail
		// A null route email leaves the state's default email in place.
		if (routeEmail != null) {
			state = state.copy(email = routeEmail)
		}
	}

	private fun observeTimerState() {
		timerJob?.cancel()
		timerJob = viewModelScope.launch {
			// Each emission overwrites both fields; timerValue holds whole seconds, so 90.7 s shows
			// as "90".
			otpTimer.state.collectLatest { timerState ->
				state = state.copy(
					isTimerRunning = timerState.isRunning,
					timerValue = timerState.elapsedTime.inWholeSeconds.toString(),
				)
			}
		}
	}

	private fun getProfileReview() {
		run(viewModelScope, {
			state = state.copy(isLoading = true)
			val review = profileRepository.getProfileReview()
			state = state.copy(isLoading = false, profileReview = review)
		}) { throwable ->
			state = state.copy(isLoading = false)
			activityErrorHandler(BaseViewModel.ExceptionData(throwable))
		}
	}

	private fun updateEmail() {
		run(viewModelScope, {
			_events.send(ConfirmEmailEvent.DismissKeyBoard)
			state = state.copy(isLoading = true)
			// The code is verified first, and the profile review is only updated if that succeeds;
			// profileReview must already have been loaded by Init for the !! below.
			activeRepository.verifyEmail(state.otpValue)
			profileRepository.updateProfileReviewEmail(
				state.profileReview!!.id,
				state.email
			)
			// The countdown is reset only once both calls have succeeded.
			otpTimer.resetTimer()
			_events.send(ConfirmEmailEvent.OnEditSuccess)
			state = state.copy(isLoading = false)
		}) { throwable ->
			state = state.copy(isLoading = false)
			activityErrorHandler(BaseViewModel.ExceptionData(throwable))
		}
	}

	private suspend fun sendOtp() {
		// A resend requests the email change again for the current state email.
		activeRepository.changeEmail(state.email)
	}
}
