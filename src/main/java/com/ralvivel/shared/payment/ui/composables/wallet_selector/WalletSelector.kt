/*
 * Draws a compact row with a wallet icon, a title built from the wallet type's label and an
 * optional down chevron, and makes it tappable only when a click handler is given. The preview
 * renders three wallet types, shifting each one further down with offsets.
 */
package com.ralvivel.shared.payment.ui.composables.wallet_selector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.icon.SmallChevronDownIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
public fun WalletSelector(walletType: PaymentWalletType, modifier: Modifier = Modifier, showChevron: Boolean = false, onClick: (() -> Unit)? = null) {
  // With no onClick the plain Modifier is used, so the row has no click handling at all; a given
  // handler is attached without a ripple.
  val clickModifier = onClick?.let{ Modifier.clickableWithoutRipple(onClick = onClick)}
    ?: Modifier
  // The caller's modifier comes first, then the click modifier, then padding, so the padded area
  // is still part of the tap target.
  Row(
    modifier
    .then(clickModifier)
    .padding(horizontal = dimensionResource(R.dimen.spacing_4), vertical = dimensionResource(R.dimen.spacing_1)),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    PaymentWalletIcon(
      walletType = walletType,
      iconColor = colorResource(R.color.icon_color_primary)
    )
    Spacer(Modifier.width(dimensionResource(R.dimen.spacing_1)))
    // The wallet's own label string is resolved first and then passed as the argument of the
    // shared title format string.
    Text(
      text = stringResource(R.string.primary_wallet_in_use_button_title, stringResource(walletType.labelResId)),
      color = colorResource(R.color.text_color_title),
      style = SatisTheme.typography.mosaicoBodyXsSemibold
    )
    // The chevron and its spacer are added only when showChevron is true.
    if (showChevron) {
      Spacer(Modifier.width(dimensionResource(R.dimen.spacing_1)))
      SmallChevronDownIcon(
        color = colorResource(R.color.icon_color_primary)
      )
    }
  }
}

@Composable
@Preview
private fun WalletSelectorBalancePreview() {
  SatisTheme {
    Row {
      // The modifiers are 0dp, 80dp and 80+80=160dp, so the three selectors, which the Row places
      // side by side, are also staggered downwards.
      val offset = Modifier.offset(0.dp, 80.dp)

      WalletSelector(
        walletType = PaymentWalletType.Balance,
        modifier = Modifier.offset(0.dp, 0.dp)
      )

      WalletSelector(
        walletType = PaymentWalletType.MealVoucher,
        modifier = offset
      )

      WalletSelector(
        walletType = PaymentWalletType.WelfareFringe,
        modifier = offset.offset(0.dp, 80.dp),
        showChevron = true
      )
    }
  }
}
