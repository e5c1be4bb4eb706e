/*
 * Draws a full-width, rounded row on the elevated surface colour, with the check-balance label on
 * the left and an arrow icon on the right. Tapping anywhere on the row calls onClick. The caller's
 * modifier comes first in the chain, so any sizing or spacing the caller adds sits outside the
 * built-in styling.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
fun CheckBalanceButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Order matters here: clip comes before background so the fill takes the rounded shape, and
    // the click handler comes before padding so the padded area can be tapped too.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.spacing_2)))
                .background(colorResource(R.color.surface_color_elevated))
                .clickableWithoutRipple(onClick = { onClick() })
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_4),
                    vertical = dimensionResource(R.dimen.spacing_6),
                ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width the icon leaves free, so a long label wraps
        // instead of pushing the icon off the row.
        Text(
            text = stringResource(R.string.gift_card_amazon_check_balance),
            modifier = Modifier
                .weight(1f)
                .maestroTag("gift_cards_check_balance_button"),
            color = colorResource(R.color.text_color_title),
            style = SatisTheme.typography.mosaicoBodyBaseSemibold,
        )
        // A null contentDescription keeps screen readers from announcing the icon, since the label
        // text already describes the action.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_narrow_up_16),
            contentDescription = null,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun CheckBalanceButtonPreview() {
    SatisTheme {
        CheckBalanceButton(onClick = {})
    }
}
