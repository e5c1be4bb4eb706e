/*
 * Draws the balance feature drawable at one of three sizes, tinted with a color the caller
 * chooses. The Small, Regular and Large wrappers each fix an IconSize and pass on their color,
 * which defaults to the current content color, to BalanceFeatureIcon. That function picks the
 * drawable for the size and draws it with Icon. A preview shows all three in a row inside the app
 * theme.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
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

@Composable
fun SmallBalanceFeatureIcon(
    color: Color = LocalContentColor.current,
) {
    BalanceFeatureIcon(
        color = color,
        size = IconSize.SMALL,
    )
}

@Composable
fun RegularBalanceFeatureIcon(
    color: Color = LocalContentColor.current,
) {
    BalanceFeatureIcon(
        color = color,
        size = IconSize.REGULAR,
    )
}

@Composable
fun LargeBalanceFeatureIcon(
    color: Color = LocalContentColor.current,
) {
    BalanceFeatureIcon(
        color = color,
        size = IconSize.LARGE,
    )
}

@Composable
fun BalanceFeatureIcon(
    color: Color,
    size: IconSize,
) {
    // SMALL and REGULAR are matched by name; every other IconSize, LARGE included, falls to else
    // and gets the largest drawable.
    val iconResource = when (size) {
        IconSize.SMALL -> R.drawable.ic_balance_feature_16
        IconSize.REGULAR -> R.drawable.ic_balance_feature_24
        else -> R.drawable.ic_balance_feature_40
    }

    Icon(
        painter = painterResource(id = iconResource),
        contentDescription = "Balance Feature Icon",
        tint = color,
    )
}

@Preview
@Composable
private fun BalanceFeatureIconPreview() {
    SatisTheme {
        Surface {
            Row {
                SmallBalanceFeatureIcon()

                // Spacers of equal width keep the three previewed sizes apart so each one can be
                // compared.
                Spacer(modifier = Modifier.width(12.dp))

                RegularBalanceFeatureIcon()

                Spacer(modifier = Modifier.width(12.dp))

                LargeBalanceFeatureIcon()
            }
        }
    }
}
