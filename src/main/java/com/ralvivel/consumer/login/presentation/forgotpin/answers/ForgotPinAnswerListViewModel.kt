/*
 * Keeps the forgot-PIN answer-list screen state in a StateFlow that the UI reads through uiState,
 * and only onUser changes it. Init copies the question's name and answers into the state.
 * AnswerClicked writes a separate selectedAnswer flow, and a collector started in init copies that
 * value into the state.
 */
package com.ralvivel.consumer.login.presentation.forgotpin.answers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.login.domain.models.SurveyAnswer
import com.ralvivel.customer.appbase.di.ApplicationComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

public class ForgotPinAnswerListViewModel(
  public val applicationComponent: ApplicationComponent,
  activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
  savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {
  private val _uiState: MutableStateFlow<ForgotPinAnswerListState> = MutableStateFlow(ForgotPinAnswerListState())
  public val uiState: StateFlow<ForgotPinAnswerListState> = _uiState.asStateFlow()
  /**
   * MutableStateFlow skips equal values, so clicking the answer that is already selected emits
   * nothing and leaves the state unchanged.
   */
  private val selectedAnswer: MutableStateFlow<SurveyAnswer?> = MutableStateFlow(null)

  init {
    // The next button is enabled only once an answer is selected
    selectedAnswer.onEach { answer ->
      _uiState.update { it.copy(selectedAnswer = answer, nextButtonEnabled = answer != null) }
    }.launchIn(viewModelScope)
  }

  public fun onUser(action: ForgotPinAnswerListAction) {
    when (action) {
      is ForgotPinAnswerListAction.Init -> _uiState.update {
        // Only title and answers change, so a repeated Init keeps the current selection and the
        // next button state.
        it.copy(title = action.surveyQuestion.name, answers = action.surveyQuestion.answers)
      }
      is ForgotPinAnswerListAction.AnswerClicked -> selectedAnswer.update { action.surveyAnswer }
    }
  }
}
