package com.ralvivel.shared.payment.ui.composables.chips

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.composables.icon.SmallBalanceFeatureIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

// Shared composable lambdas used by the Mosaico payment chips.
internal object `ComposableSingletons$MosaicoPaymentChipKt` {

  /**
   * Trailing icon handed to the chip below as its rightContent.
   */
  internal val `lambda$1921176039`: @Composable () -> Unit = {
    SmallBalanceFeatureIcon()
  }

  internal val `lambda$1337186928`: @Composable () -> Unit = {
    Text(
      text = "Test navigation chip",
      style = SatisTheme.typography.mosaicoBodyXsSemibold,
    )
  }

  /**
   * The click handler is empty, so tapping does nothing. The trailing icon is the shared lambda
   * above, held once in this object and reused.
   */
  internal val `lambda$1337735392`: @Composable () -> Unit = {
    Chip(
      onClick = {},
      text = "Test navigation chip",
      backgroundColor = colorResource(R.color.graphic_additional_2),
      rightContent = `lambda$1921176039`,
    )
  }
}
