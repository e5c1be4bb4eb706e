package com.ralvivel.shared.payment.ui.composables.chips

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.composables.icon.RegularInfoCircleIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

// Shared composable lambdas used by the payment chip.
internal object `ComposableSingletons$PaymentChipKt` {

  /**
   * Runs in RowScope, so the label, spacer and info icon sit side by side. The spacing_1 width
   * sets the gap between the text and the icon.
   */
  internal val `lambda$_1455720930`: @Composable RowScope.() -> Unit = {
    Text(
      text = "Test chip",
      style = SatisTheme.typography.mosaicoBodyXsSemibold.copy(color = colorResource(R.color.txt_copy_title)),
    )
    Spacer(
      modifier = Modifier.width(dimensionResource(R.dimen.spacing_1)),
    )
    RegularInfoCircleIcon()
  }

  /**
   * No text or click handler is passed here, so the visible label comes only from the rightContent
   * row above.
   */
  internal val `lambda$_1801295260`: @Composable () -> Unit = {
    PaymentChip(
      color = colorResource(R.color.bg_action_tertiary),
      contentColor = colorResource(R.color.icn_over_background),
      content = `lambda$_1455720930`,
    )
  }
}
