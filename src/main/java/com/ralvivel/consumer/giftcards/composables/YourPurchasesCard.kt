/*
 * Draws a full-width card holding one row: a leading icon, a text label and a trailing chevron.
 * The caller passes a tap handler and may pass a modifier, and the preview shows the card inside
 * the app theme with a handler that does nothing.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun YourPurchasesCard(
  modifier: Modifier = Modifier,
  onClick: () -> Unit
) {
  // The caller's modifier comes first in the chain, so whatever it sets is applied before the
  // width and tap handling added here.
  SatisCard(
    modifier = modifier
      .fillMaxWidth()
      .clickableWithoutRipple {
        onClick()
      },
    containerColor = colorResource(R.color.surface_color_elevated),
    borderColor = Color.Transparent
  ) {
    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Both icons pass a null content description, so screen readers skip them and read only the
      // label.
      Icon(
        modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing_4)),
        painter = painterResource(R.drawable.ic_files),
        contentDescription = null
      )

      Text(
        text = stringResource(R.string.gift_cards_your_purchases),
        modifier = Modifier.weight(1f),
        style = SatisTheme.typography.mosaicoBodyBaseSemibold,
        color = colorResource(R.color.content_and_iconography_primary)
      )

      Icon(
        painter = painterResource(R.drawable.ic_chevron_right),
        tint = colorResource(R.color.content_and_iconography_secondary),
        contentDescription = null
      )
    }
  }
}

@Preview
@Composable
private fun YourPurchasesCardPreview() {
  SatisTheme {
    // The empty trailing lambda fills the onClick parameter.
    YourPurchasesCard {}
  }
}
