/*
 * Keeps one shared composable lambda, stored once as a value, that draws the left-arrow icon.
 */
package com.ralvivel.consumer.savings.presentation.sharing

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.composables.icon.ArrowLeftIcon

object ComposableSingletons {

  object SavingDetailsShareActivityKt {
    internal val lambda_571332745: @Composable () -> Unit =
        @Composable { ArrowLeftIcon() }

  }

}
