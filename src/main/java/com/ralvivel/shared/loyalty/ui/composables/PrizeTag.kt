/*
 * Draws a rounded, pill-shaped tag for one loyalty prize, with every color, the label and the
 * locked state taken from a HomeLoyaltyPrizesConfig. An outer Box paints the app's default
 * background, a Surface tinted with the config's background color sits on it, and a Row inside
 * places the content left to right. When isInitial is false the row shows "+ text" followed by
 * LoyaltyIcon. When it is true the row shows only a padlock.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.sp

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.ui.config.HomeLoyaltyPrizesConfig

@Composable
fun PrizeTag(homeLoyaltyPrizesConfig: HomeLoyaltyPrizesConfig, modifier: Modifier = Modifier) {
    // The caller's modifier goes to the Surface, not this Box. The Box draws bg_app_default in the
    // same rounded shape, so any transparency in the config color shows the app background rather
    // than what lies behind the tag.
    Box(
        modifier = Modifier.background(
            color = colorResource(R.color.bg_app_default),
            shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_full)),
        )
    ) {
        Surface(
            modifier,
            shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_full)),
            color = colorResource(homeLoyaltyPrizesConfig.backgroundColor)
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (!homeLoyaltyPrizesConfig.isInitial) {
                    // Only start padding is set here, because the icon that follows supplies the
                    // trailing spacing. A text of "50" renders as "+ 50", and the font size is
                    // forced to 15sp over the style's own size.
                    Text(
                        modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_1_5)),
                        text = "+ ${homeLoyaltyPrizesConfig.text}",
                        textAlign = TextAlign.Center,
                        style = SatisTheme.typography.displayPaymentSmall.copy(
                            color = colorResource(id = homeLoyaltyPrizesConfig.textColor),
                            fontSize = 15.sp
                        ),
                    )
                }
                // Locked prizes show a padlock instead of the loyalty icon
                if (homeLoyaltyPrizesConfig.isInitial) {
                    // Padding goes on every side because the padlock is the only child in the
                    // locked case.
                    Icon(
                        modifier = Modifier.padding(dimensionResource(R.dimen.spacing_1)),
                        painter = painterResource(R.drawable.ic_lock_closed_16),
                        contentDescription = "",
                        tint = colorResource(id = homeLoyaltyPrizesConfig.textColor)
                    )
                } else {
                    // The icon gets the same text color as the label, so both match the config.
                    LoyaltyIcon(color = colorResource(id = homeLoyaltyPrizesConfig.textColor))
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun PrizeTagPreview() {
    SatisTheme {

    }
}
