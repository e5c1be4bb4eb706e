/*
 * Holds three composable lambdas, each rendering PaymentChipsRow with its own fixed
 * PaymentChipsUiState over the theme background with 8 dp padding. The lambdas share no state and
 * can be invoked in any order.
 */
package com.ralvivel.shared.payment.ui.composables.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.theme.SatisTheme

// Shared composable lambdas used by the payment chips row.
internal object `ComposableSingletons$PaymentChipsRowKt` {

  /**
   * Shows the price "+50" with isPriceRed set, plus the additional price line carrying the fee
   * text.
   */
  internal val `lambda$_652126908`: @Composable () -> Unit = {
    PaymentChipsRow(
      state = PaymentChipsUiState(
        price = "+50",
        isPriceRed = true,
        showAdditionalPrice = true,
        additionalPriceText = "Fee €0.50",
      ),
      modifier = Modifier.background(SatisTheme.colorScheme.background).padding(8.0.dp),
    )
  }

  /**
   * Turns on the refund chip with "€30" as its text.
   */
  internal val `lambda$_988027732`: @Composable () -> Unit = {
    PaymentChipsRow(
      state = PaymentChipsUiState(
        showRefundChip = true,
        refundPriceText = "€30",
      ),
      modifier = Modifier.background(SatisTheme.colorScheme.background).padding(8.0.dp),
    )
  }

  /**
   * Turns on the received chip with "€500" as its text.
   */
  internal val `lambda$1950714232`: @Composable () -> Unit = {
    PaymentChipsRow(
      state = PaymentChipsUiState(
        showReceivedChip = true,
        receivedPriceText = "€500",
      ),
      modifier = Modifier.background(SatisTheme.colorScheme.background).padding(8.0.dp),
    )
  }
}
