/*
 * Draws a tappable row of formatted max-spend text followed by an info icon, or nothing at all
 * when no amount is given. The preview shows it inside the theme with a sample amount.
 */
package com.ralvivel.consumer.profile.presentation.composables.topbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun MaxSpend(
  amount: String? = null,
  onClick: () -> Unit
) {
  // A null amount skips the whole row, so callers can pass the value through without checking it
  // first.
  amount?.let {
    // The whole row, text and icon alike, takes the tap, and no ripple is shown on press.
    Row(
      modifier = Modifier
        .padding(start = dimensionResource(id = R.dimen.spacing_4))
        .clickableWithoutRipple(onClick = { onClick() }),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start
    ) {
      // The amount fills the format argument of the string resource, for example "100" in the
      // preview.
      val text = stringResource(R.string.business_up_max_spend_profile, amount)
      Text(
        modifier = Modifier.maestroTag("business_up_max_spend_profile"),
        text = text,
        style = SatisTheme.typography.bodyMedium
      )
      
      Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_1)))
      
      // With a null content description, accessibility services skip the icon, so only the text is
      // read.
      Icon(
        painter = painterResource(R.drawable.ic_info_circle_16),
        contentDescription = null,
        tint = colorResource(id = R.color.icn_over_background)
      )
    }
  }
}

@Preview
@Composable
private fun MaxSpendPreview() {
  SatisTheme {
    MaxSpend(amount = "100") {}
  }
}
