/*
 * Actions the answer-list screen sends to its view model: Init supplies the question to show, and
 * AnswerClicked supplies the chosen answer.
 */
package com.ralvivel.consumer.login.presentation.forgotpin.answers

import com.ralvivel.consumer.login.domain.models.SurveyAnswer
import com.ralvivel.consumer.login.domain.models.SurveyQuestion

public sealed interface ForgotPinAnswerListAction {
  public data class Init(public val surveyQuestion: SurveyQuestion) : ForgotPinAnswerListAction
  public data class AnswerClicked(public val surveyAnswer: SurveyAnswer) : ForgotPinAnswerListAction
}
