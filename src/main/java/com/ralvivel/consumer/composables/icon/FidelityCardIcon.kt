/*
 * Renders a fidelity card icon in two sizes. The two public composables pass their tint and an
 * IconSize to one private composable, which picks a drawable resource by size and draws it through
 * the Material3 Icon. Only drawing happens here, with no state and no call order to keep.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The tint defaults to the LocalContentColor in effect where the icon is placed, so it matches
 * nearby content unless a caller passes a color.
 */
@Composable
fun SmallFidelityCardIcon(tint: Color = LocalContentColor.current) {
    FidelityCardIcon(tint, IconSize.SMALL)
}

@Composable
fun RegularFidelityCardIcon(tint: Color = LocalContentColor.current) {
    FidelityCardIcon(tint, IconSize.REGULAR)
}

@Composable
private fun FidelityCardIcon(tint: Color, size: IconSize) {
    // SMALL picks the _16 drawable and REGULAR picks the _24 drawable. Any other IconSize value
    // also falls back to the _24 drawable.
    val painter = when (size) {
        IconSize.SMALL -> painterResource(id = R.drawable.ic_fidelity_card_16)
        IconSize.REGULAR -> painterResource(id = R.drawable.ic_fidelity_card_24)
        else -> painterResource(id = R.drawable.ic_fidelity_card_24)
    }

    // The content description is the same fixed English string for both sizes and every tint.
    Icon(
        painter = painter,
        contentDescription = "Fidelity Card Icon",
        tint = tint
    )
}

/**
 * Shows both sizes in black, side by side, 16.dp apart, inside the app theme and a Surface.
 */
@Preview
@Composable
private fun FidelityCardIconPreview() {
    SatisTheme {
        Surface {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                FidelityCardIcon(tint = Color.Black, size = IconSize.SMALL)
                Spacer(modifier = Modifier.width(16.dp))
                FidelityCardIcon(tint = Color.Black, size = IconSize.REGULAR)
            }
        }
    }
}
