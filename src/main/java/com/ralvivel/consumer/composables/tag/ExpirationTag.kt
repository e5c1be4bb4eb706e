/*
 * Renders a small rounded label that shows how much time remains before something expires, given a
 * count of days. ExpirationTag draws the pill-shaped surface around padded, single-line text, and
 * setDaysLeftText chooses a days string or a months string based on the count. A preview renders
 * three sample counts in the light theme.
 */
package com.ralvivel.consumer.composables.tag

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ExpirationTag(daysLeft: Long, modifier: Modifier = Modifier) {
    // The corner radius resource and padding are the same as ExpiredTag's, so the two tags share
    // an outline and differ only in their colors.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_1)),
        color = colorResource(R.color.bg_action_disabled)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_1_5),
                    vertical = dimensionResource(R.dimen.spacing_0_5)
                )
        ) {
            // Wrapping is off and only one line is allowed, so a long localized string is cut off
            // with an ellipsis instead of making the tag taller.
            Text(
                text = setDaysLeftText(daysLeft),
                softWrap = false,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = SatisTheme.typography.labelLarge.copy(
                    color = colorResource(R.color.txt_copy_title),
                    fontWeight = FontWeight.SemiBold,
                ),
            )
        }
    }
}

// Beyond 60 days the remaining time is shown in whole months (30 days each).
@Composable
private fun setDaysLeftText(daysLeft: Long): String {
    return if (daysLeft > 60) {
        // Integer division truncates, so 61 days gives 2 months and 365 gives 12, while exactly 60
        // days stays in the days branch. Zero or negative counts also fall through to the days
        // branch unchanged.
        val monthsLeft = daysLeft / 30
        stringResource(R.string.gift_cards_months_left, monthsLeft.toString())
    } else {
        stringResource(R.string.gift_cards_days_left, daysLeft.toString())
    }
}

@Preview
@Composable
private fun ExpirationTagPreview() {
    SatisTheme(darkTheme = false) {
        // The first two counts take the days branch and the third takes the months branch.
        ExpirationTag(daysLeft = 59L)
        ExpirationTag(daysLeft = 2L)
        ExpirationTag(daysLeft = 365L)
    }
}
