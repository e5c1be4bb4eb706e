package com.ralvivel.consumer.login.presentation.forgotpin.answers

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.login.domain.models.SurveyAnswer

/**
 * Holds one shared instance of the sample content, so it is not rebuilt on each composition.
 * Nothing is selected, so next stays disabled.
 */
public object `ComposableSingletons$ForgotPinAnswerListScreenKt` {
  // Sample content for the answer list screen, with no-op action handlers
  internal val `lambda$2044797089`: @Composable () -> Unit = {
    ForgotPinBankListScreenContent(
      ForgotPinAnswerListState(
        "What bank account is associated with your Ralvivel account?",
        listOf(
          SurveyAnswer("1", "Fineco - Online Banking"),
          SurveyAnswer("2", "Banca Intesa San Paolo"),
          SurveyAnswer("3", "Banca Monte Dei Paschi Di Siena"),
          SurveyAnswer("4", "Altro")
        ),
        nextButtonEnabled = false
      ),
      {},
      {}
    )
  }
}
