/*
 * Drives a PIN-recovery flow built on a server-side survey, holding the current survey and
 * question between calls. Init injects repositories and loads the last survey, and each server
 * response, whether it comes from a fetch, an answer, a selfie upload or a poll, goes back through
 * handleSurvey. handleSurvey either pushes a navigation event, sets an error on the loader state,
 * or keeps polling. Resending the PIN starts a countdown that locks the retry button in
 * finishState until it ends.
 */
package com.ralvivel.consumer.login.presentation.forgotpin

import android.app.Activity
import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.formatWaitSeconds
import com.ralvivel.consumer.login.domain.mapper.toSurvey
import com.ralvivel.consumer.login.domain.models.Survey
import com.ralvivel.consumer.login.domain.models.SurveyQuestion
import com.ralvivel.consumer.login.presentation.di.DaggerStartUpComponent
import com.ralvivel.consumer.login.presentation.forgotpin.finish.ForgotPinFinishState
import com.ralvivel.consumer.login.presentation.forgotpin.loader.ForgotPinDeniedException
import com.ralvivel.consumer.login.presentation.forgotpin.loader.ForgotPinLoaderState
import com.ralvivel.consumer.login.presentation.forgotpin.loader.ForgotPinUnknownException
import com.ralvivel.consumer.login.presentation.forgotpin.loader.ForgotPinWrongAnswerException
import com.ralvivel.consumer.login.presentation.forgotpin.models.ForgotPinAction
import com.ralvivel.consumer.login.presentation.forgotpin.models.ForgotPinEvent
import com.ralvivel.consumer.login.presentation.forgotpin.models.ForgotPinState
import com.ralvivel.consumer.models.AntiHammeringDataError
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.auth.OldAuthRepository
import com.ralvivel.customer.utils.fromJsonUtc
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.ui.errors.ApiError
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * User input arrives through onUser, UI reacts to the events, loaderState and finishState streams,
 * and the countdown timer is cancelled in onCleared.
 */
class ForgotPinViewModel(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: ((exceptionData: BaseViewModel.ExceptionData) -> Unit),
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    // -- START Injected properties --
    @Inject
    lateinit var authRepository: OldAuthRepository

    @Inject
    lateinit var configRepository: ConfigRepository
    // -- END Injected properties --

    // -- START Private properties --
    private var countAntiHammeringDownTimer: CountDownTimer? = null
    private var currentQuestion: SurveyQuestion? = null
    private var currentSurvey: Survey? = null
    /**
     * Lock length in seconds: it is multiplied by 1000 to get the timer's milliseconds, and 0
     * means no lock is running.
     */
    private var lockExpireIn: Long = 0
    /**
     * Replay of 3 means a new collector receives up to the three most recent emitted states.
     */
    private val _state = MutableSharedFlow<ForgotPinState>(replay = 3)
    val state: SharedFlow<ForgotPinState> = _state.asSharedFlow()
    /**
     * Created with no capacity argument, so send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<ForgotPinEvent>()
    val events: Flow<ForgotPinEvent> = _events.receiveAsFlow()
    private val _loaderState = MutableStateFlow<ForgotPinLoaderState>(ForgotPinLoaderState.Loading)
    val loaderState: StateFlow<ForgotPinLoaderState> = _loaderState.asStateFlow()
    private val _finishState = MutableStateFlow(ForgotPinFinishState())
    val finishState: StateFlow<ForgotPinFinishState> = _finishState.asStateFlow()
    /**
     * Lazy, so the path under the app's files directory is only built when the completed-selfie
     * branch checks it.
     */
    private val file: File by lazy { File(applicationComponent.applicationContext().filesDir, "selfie.jpg") }
    // -- END Private properties --

    init {
        // Must run before getSurvey, because authRepository is lateinit and would throw if read
        // before injection.
        DaggerStartUpComponent.factory().create(applicationComponent).inject(this)

        getSurvey()
    }

    // -- START ForgotPinViewModel contract --
    fun onUser(action: ForgotPinAction) {
        when (action) {
            ForgotPinAction.Finish -> finishPressed()
            ForgotPinAction.ResendPin -> resendPin()
            is ForgotPinAction.Answer -> answerQuestion(action)
            ForgotPinAction.LiveSelfieUploaded -> sendSelfie()
            is ForgotPinAction.ContactUsButtonPressed -> contactUsPressed(action.messageHeader)
            ForgotPinAction.HelpButtonPressed -> helpPressed()
            ForgotPinAction.InsertPinButtonPressed -> insertPinPressed()
        }
    }
    // -- END ForgotPinViewModel contract --

    // -- START private functions --
    private fun getSurvey() {
        // Uses the last survey if it is still OPENED or CREATION, or if its result is SUCCESS;
        // otherwise it clears it and fetches again. For example, a CLOSED survey with FAILURE, or
        // no survey at all, is cleared and then looked up once more.
        run(viewModelScope, {
            val lastSurvey = getLastSurvey()
            // safeguard //
            val survey = when (lastSurvey?.state) {
                Survey.State.OPENED,
                Survey.State.CREATION -> lastSurvey
                else -> if (lastSurvey?.result == Survey.Result.SUCCESS) lastSurvey else {
                    authRepository.clearLastSurvey()
                    getLastSurvey()
                }
            }
            handleSurvey(survey)
        }) {
            handleError(it)
        }
    }

    /**
     * Takes only the first survey in the list and stores it in currentSurvey as a side effect.
     */
    private suspend fun getLastSurvey(): Survey? {
        val token: String = authRepository.getSurveyTokenOrCreate()
        return authRepository.getSurveyList(token).data?.firstOrNull()?.toSurvey().also {
            currentSurvey = it
        }
    }

    /**
     * Called inside run blocks, so its IllegalStateException throws reach that block's failure
     * handler. currentQuestion is set before any state check so later answers use this survey's
     * question.
     */
    private suspend fun handleSurvey(survey: Survey?) {
        if (survey == null) {
            authRepository.clearLastSurvey()
            _loaderState.value = ForgotPinLoaderState.Error(ForgotPinDeniedException())
            return
        }
        currentQuestion = survey.question
        val question = currentQuestion
        when (survey.state) {
            // Still being created: pollSurvey fetches again after a delay and re-enters here,
            // looping until the state changes.
            Survey.State.CREATION -> {
                _loaderState.value = ForgotPinLoaderState.Loading
                pollSurvey(survey.id)
            }

            Survey.State.OPENED -> {
                if (question == null) {
                    authRepository.clearLastSurvey()
                    _loaderState.value = ForgotPinLoaderState.Error(ForgotPinDeniedException())
                    return
                }
                handleOpenedSurvey(survey)
            }

            Survey.State.CLOSED -> {
                when (survey.result) {
                    Survey.Result.SUCCESS -> _events.send(ForgotPinEvent.NavigateToRecoveryCompleted)
                    // A wrong answer does not clear the stored survey, unlike DENIED and the
                    // unknown-state branch.
                    Survey.Result.FAILURE -> _loaderState.value = ForgotPinLoaderState.Error(ForgotPinWrongAnswerException())
                    Survey.Result.DENIED -> {
                        authRepository.clearLastSurvey()
                        _loaderState.value = ForgotPinLoaderState.Error(ForgotPinDeniedException())
                    }

                    else -> throw IllegalStateException("Survey [${survey.id}] > Tips: ${survey.result}")
                }
            }

            else -> {
                authRepository.clearLastSurvey()
                _loaderState.value = ForgotPinLoaderState.Error(ForgotPinDeniedException())
            }
        }
    }

    /**
     * Routes an open survey by question type. A PICTURE question needs a URL while ASSIGNED, and a
     * missing URL is reported as an unknown error.
     */
    private suspend fun handleOpenedSurvey(survey: Survey) {
        val question = survey.question
        when (question?.type) {
            SurveyQuestion.Type.MULTIPLE_CHOICE -> _events.send(ForgotPinEvent.NavigateToBankList(survey.question))
            SurveyQuestion.Type.PICTURE -> when (question.status) {
                SurveyQuestion.Status.ASSIGNED -> {
                    val url = currentQuestion?.url ?: ""
                    if (url.isEmpty()) {
                        handleError(null)
                        return
                    }
                    _events.send(ForgotPinEvent.NavigateToLiveSelfie(question.usePassiveLiveliness, url))
                }

                SurveyQuestion.Status.COMPLETED -> {
                    // The selfie has been accepted, so the local copy is no longer needed.
                    if (file.exists()) file.delete()
                    _events.send(ForgotPinEvent.NavigateToSelfieCompleted)
                }

                else -> throw IllegalStateException("Survey [${survey.id}] > QuestionStatus: ${question.type.name}/${question.status?.name}")
            }

            else -> throw IllegalStateException("Survey [${survey.id}] > QuestionType: ${question?.type?.name}")
        }
    }

    /**
     * Missing survey or question ids are sent as empty strings. The response replaces
     * currentSurvey and is routed again through handleSurvey.
     */
    private fun answerQuestion(action: ForgotPinAction.Answer) {
        run(viewModelScope, {
            authRepository.sendSurveyAnswer(
                surveyId = currentSurvey?.id ?: "",
                questionId = currentQuestion?.id ?: "",
                answerId = action.answer.id,
                answerText = action.answer.name
            ).also {
                currentSurvey = it.toSurvey()
                handleSurvey(currentSurvey)
            }
        }) { e -> handleError(e) }
    }

    private fun sendSelfie() {
        run(viewModelScope, {
            val survey = currentSurvey
            val question = currentQuestion
            // Without a survey or question it returns without a request and without changing any
            // state.
            if (survey == null || question == null) return@run
            authRepository.sendSurveyAnswer(
                surveyId = survey.id ?: "",
                questionId = question.id ?: "",
                answerId = question.answers?.firstOrNull()?.id ?: "",
                answerText = question.url ?: ""
            ).also {
                currentSurvey = it.toSurvey()
                handleSurvey(currentSurvey)
            }
        }) {
            handleError(it)
        }
    }

    /**
     * Each poll waits 3 seconds in its own run block. Any failure becomes a denied error directly,
     * without handleError, so the stored survey is not cleared.
     */
    private fun pollSurvey(surveyId: String) {
        run(viewModelScope, {
            delay(3000L)
            authRepository.getSurvey(surveyId).also {
                currentSurvey = it.toSurvey()
                handleSurvey(currentSurvey)
            }
        }, {
            _loaderState.value = ForgotPinLoaderState.Error(ForgotPinDeniedException())
        })
    }

    /**
     * Kotlin's run scope function executes this block at once on the caller's thread; no coroutine
     * is launched. A null exception becomes ForgotPinUnknownException.
     */
    private fun handleError(exception: Throwable?, resetSurvey: Boolean = true) {
        viewModelScope.run {
            // Only an ApiError may reset the survey. //
            if (exception is ApiError && resetSurvey)
                authRepository.clearLastSurvey()

            // Updating loader state. /
            _loaderState.value = ForgotPinLoaderState.Error(exception ?: ForgotPinUnknownException())
        }
    }

    private fun resendPin() {
        run(viewModelScope, {
            // Exceptions from the resend call are caught here and go to checkAntiHammering instead
            // of handleError, so they never reset the survey or set a loader error.
            try {
                val survey = currentSurvey ?: return@run
                authRepository.resendSurveyPin(
                    surveyId = survey.id
                )
                // A successful resend starts the default 60-second lock.
                startAntiHammeringTimer(null)
            } catch (exception: Exception) {
                checkAntiHammering(exception)
            }
        }) {
            handleError(it)
        }
    }

    /**
     * Only an ApiError carrying anti-hammering JSON starts a lock, using the server's
     * lockExpireIn. Other errors, or a lock of 0 or less, leave the button state as it is.
     */
    private fun checkAntiHammering(error: Throwable?) {
        if (error !is ApiError) {
            return
        }
        error.wltInfo?.data?.fromJsonUtc(AntiHammeringDataError::class.java)?.let {
            lockExpireIn = it.lockExpireIn
            if (lockExpireIn > 0) {
                startAntiHammeringTimer(error)
            }
        }
    }

    private fun startAntiHammeringTimer(error: Throwable?) {
        // Without an error from the server, fall back to a default lock of 60 seconds //
        if (error == null) lockExpireIn = 60
        // Cancelling first keeps a single timer running, so two countdowns never write competing
        // labels.
        countAntiHammeringDownTimer?.cancel()
        // For example, 60 seconds gives a 60000 ms countdown with a tick each 1000 ms.
        countAntiHammeringDownTimer = object : CountDownTimer(lockExpireIn * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                var fishState: ForgotPinFinishState
                // Whole seconds remaining, e.g. 59500 ms becomes 59. The server-lock case uses the
                // "too many retries" wording.
                val text = millisUntilFinished.div(1000).formatWaitSeconds().let {
                    if (error == null) applicationComponent.applicationContext().getString(R.string.generic_retry_time, it)
                    else applicationComponent.applicationContext().getString(R.string.generic_too_many_retry_time, it)
                }
                // The compareAndSet loop retries on the latest value, so a concurrent change to
                // other finishState fields is not lost.
                do {
                    fishState = _finishState.value
                } while (!_finishState.compareAndSet(fishState, fishState.copy(retryButtonText = text, retryButtonEnabled = false)))
            }

            override fun onFinish() {
                var fishState: ForgotPinFinishState
                lockExpireIn = 0
                do {
                    fishState = _finishState.value
                } while (
                    !_finishState.compareAndSet(fishState, fishState.copy(applicationComponent.applicationContext().getString(R.string.signup_phone_resend), true))
                )
            }
        }
        countAntiHammeringDownTimer?.start()
    }

    override fun onCleared() {
        // Stops the timer so it no longer writes to finishState after the ViewModel is cleared.
        countAntiHammeringDownTimer?.cancel()
        super.onCleared()
    }
    // -- END private functions --

    // -- START Actions
    private fun finishPressed() = viewModelScope.launch {
        // RESULT_OK only for a survey that is CLOSED with SUCCESS. No survey, or any other state
        // or result, gives RESULT_CANCELED.
        val result = currentSurvey?.let { if (it.result == Survey.Result.SUCCESS && it.state == Survey.State.CLOSED) Activity.RESULT_OK else Activity.RESULT_CANCELED } ?: Activity.RESULT_CANCELED
        _events.send(ForgotPinEvent.Finish(result))
    }

    private fun contactUsPressed(messageHeader: String) = viewModelScope.launch {
        // The config flag chooses the chat bot; otherwise general support opens with the given
        // header.
        if (configRepository.chatBotSupport)
            _events.send(ForgotPinEvent.NavigateToChatBot)
        else
            _events.send(ForgotPinEvent.NavigateToGeneralSupport(messageHeader))
    }

    private fun helpPressed() = viewModelScope.launch {
        _events.send(ForgotPinEvent.ShowHelpBottomSheet)
    }

    private fun insertPinPressed() = viewModelScope.launch {
        // Always reports RESULT_OK, whatever the survey's state.
        _events.send(ForgotPinEvent.Finish(Activity.RESULT_OK))
    }
    // -- END Actions contract --
}
