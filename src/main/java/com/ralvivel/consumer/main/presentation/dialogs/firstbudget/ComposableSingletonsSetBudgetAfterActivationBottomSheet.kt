/*
 * Holds one shared composable lambda, created once under a fixed key, that draws the rounded
 * loyalty icon so callers reuse it across compositions.
 */
package com.ralvivel.consumer.main.presentation.dialogs.firstbudget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ralvivel.shared.loyalty.ui.composables.RoundedLoyaltyIcon

object `ComposableSingletons$SetBudgetAfterActivationBottomSheetKt` {
    internal val `lambda$-1539384950`: @Composable () -> Unit =
        composableLambdaInstance(-1539384950, false, @Composable {
            RoundedLoyaltyIcon()
        }) as @Composable () -> Unit
}
