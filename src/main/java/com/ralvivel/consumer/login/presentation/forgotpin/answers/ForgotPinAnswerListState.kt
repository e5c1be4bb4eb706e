/*
 * Immutable answer-list screen state; the defaults describe an empty screen with no selection and
 * the next button disabled.
 */
package com.ralvivel.consumer.login.presentation.forgotpin.answers

import com.ralvivel.consumer.login.domain.models.SurveyAnswer

public data class ForgotPinAnswerListState(
  public val title: String = "",
  public val answers: List<SurveyAnswer> = emptyList(),
  public val selectedAnswer: SurveyAnswer? = null,
  public val nextButtonEnabled: Boolean = false
)
