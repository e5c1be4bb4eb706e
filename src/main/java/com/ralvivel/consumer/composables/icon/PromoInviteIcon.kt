/*
 * Draws a promo-invite drawable as a Material3 Icon in one of two sizes. The two public
 * composables only pick an IconSize and pass the colour on to the private PromoInviteIcon, which
 * chooses the drawable and applies the tint. A preview shows both sizes side by side.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The default colour is read from LocalContentColor at the call site, so the icon matches the
 * surrounding content unless a colour is passed.
 */
@Composable
fun SmallPromoInviteIcon(color: Color = LocalContentColor.current) {
    PromoInviteIcon(color, IconSize.SMALL)
}

@Composable
fun RegularPromoInviteIcon(color: Color = LocalContentColor.current) {
    PromoInviteIcon(color, IconSize.REGULAR)
}

@Composable
private fun PromoInviteIcon(color: Color, size: IconSize) {
    // SMALL selects the 16 drawable, while REGULAR and any other IconSize value fall back to the
    // 24 one.
    val painter = when (size) {
        IconSize.SMALL -> painterResource(R.drawable.ic_promo_invite_16)
        IconSize.REGULAR -> painterResource(R.drawable.ic_promo_invite_24)
        else -> painterResource(R.drawable.ic_promo_invite_24)
    }

    // The fixed content description is what accessibility services announce for this icon.
    Icon(
        painter = painter,
        contentDescription = "Promo Invite Icon",
        tint = color,
    )
}

@Preview
@Composable
private fun PromoInviteIconPreview() {
    SatisTheme {
        Column(
            modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row {
                SmallPromoInviteIcon()
                SmallPromoInviteIcon(color = Color.Blue)
            }
            Row {
                RegularPromoInviteIcon()
                RegularPromoInviteIcon(color = Color.Blue)
            }
        }
    }
}
