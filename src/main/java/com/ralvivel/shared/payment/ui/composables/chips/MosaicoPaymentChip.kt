/*
 * Builds a small action chip for a payment amount with a leading icon supplied by the caller. The
 * warning flag picks one of two ChipColors palettes, which SmallActionChip uses for the
 * background, text and icon. Before the caller's modifier is passed on, content-size animation is
 * added to it.
 */
package com.ralvivel.shared.payment.ui.composables.chips

import androidx.compose.animation.animateContentSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.chip.ChipColors
import com.ralvivel.consumer.composables.chip.SmallActionChip
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun MosaicoPaymentChip(
    icon: @Composable () -> Unit,
    title: String,
    modifier: Modifier = Modifier,
    warning: Boolean = false,
    onClick: () -> Unit = {}
) {
    // A true warning gives a filled alert background with warning text and icon colors. Otherwise
    // the background is transparent, so only the ghost-style text and the secondary icon color
    // show.
    val chipColors = if (warning) {
        ChipColors(
            backgroundColor = colorResource(R.color.bg_states_alert),
            textColor = colorResource(R.color.text_color_warning_bold),
            iconColor = colorResource(R.color.icon_color_warning)
        )
    } else {
        ChipColors(
            backgroundColor = Color.Transparent,
            textColor = colorResource(R.color.action_color_ghost_elements),
            iconColor = colorResource(R.color.icon_color_secondary)
        )
    }
    // animateContentSize is chained after the caller's modifier, so the chip animates when its
    // measured size changes, for example when a longer title widens it.
    SmallActionChip(
        text = title,
        colors = chipColors,
        modifier = modifier.animateContentSize(),
        onClick = onClick,
        startIcon = icon
    )
}

@Preview
@Composable
private fun PreviewMosaicoPaymentChip() {
    SatisTheme {
        MosaicoPaymentChip(
            icon = {
                Icon(painter = painterResource(id = R.drawable.ic_mosaico), contentDescription = "")
            },
            title = "EUR 450,43",
            warning = true,
            onClick = {}
        )
    }
}
