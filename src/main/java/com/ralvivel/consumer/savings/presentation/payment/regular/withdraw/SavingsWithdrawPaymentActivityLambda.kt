/*
 * Top-level composable lambda whose whole content is a single SmallSavingsFeatureIcon call, taking
 * no parameters.
 */
package com.ralvivel.consumer.savings.presentation.payment.regular.withdraw

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.composables.icon.SmallSavingsFeatureIcon

val SavingsWithdrawPaymentActivityLambda: @Composable () -> Unit = @Composable {
    SmallSavingsFeatureIcon()
}
