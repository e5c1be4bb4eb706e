package com.ralvivel.consumer.invest.presentation.request_tax_code

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.composables.icon.QuestionMarkIcon
import com.ralvivel.consumer.resources.R

/**
 * Holds composable lambdas as vals on one object, so each is created once and shared rather than
 * rebuilt per use.
 */
internal object ComposableSingletonsRequestTaxCodeScreenKt {
  // Question mark icon tinted with the primary icon colour.
  internal val `lambda$-1583530418`: @Composable () -> Unit = {
    QuestionMarkIcon(colorResource(R.color.icon_color_primary))
  }

  // Screen content with no-op callbacks and without the third description.
  internal val `lambda$69577170`: @Composable () -> Unit = {
    RequestTaxCodeScreenContent({}, {}, showThirdDescription = false)
  }
}
