/*
 * Renders the shopping benefits drawable as a Material 3 Icon in small and regular variants. Two
 * public wrappers fix IconSize.SMALL or IconSize.REGULAR, pass the caller's tint and call the
 * public ShoppingBenefitsIcon. That composable picks the 16 or 24 drawable and draws it with a
 * fixed content description. A light/dark preview renders both sizes over black squares of the
 * matching size.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallShoppingBenefitsIcon(
    tint: Color = LocalContentColor.current,
) {
    ShoppingBenefitsIcon(
        tint = tint,
        size = IconSize.SMALL
    )
}

@Composable
fun RegularShoppingBenefitsIcon(
    tint: Color = LocalContentColor.current,
) {
    ShoppingBenefitsIcon(
        tint = tint,
        size = IconSize.REGULAR
    )
}

@Composable
fun ShoppingBenefitsIcon(
    tint: Color,
    size: IconSize,
) {
    // SMALL maps to the 16 drawable, while REGULAR and any other IconSize fall back to the 24
    // drawable.
    val painter = when (size) {
        IconSize.SMALL -> painterResource(R.drawable.ic_shopping_benefits_16)
        IconSize.REGULAR -> painterResource(R.drawable.ic_shopping_benefits_24)
        else -> painterResource(R.drawable.ic_shopping_benefits_24)
    }
    // The literal description is exposed to accessibility services, so screen readers announce
    // this icon instead of skipping it.
    Icon(
        painter = painter,
        contentDescription = "Shopping Benefits Icon",
        tint = tint,
    )
}

@PreviewLightDark
@Composable
private fun RocketIconPreview() {
    SatisTheme {
        listOf(
            IconSize.SMALL,
            IconSize.REGULAR
        ).fastForEach {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .width(120.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The black square is 16.dp for SMALL and 24.dp otherwise, matching the size
                    // of the chosen drawable, and the white icon is drawn on top of it inside the
                    // centred Box.
                    Box(
                        modifier = Modifier
                            .size(if (it == IconSize.SMALL) 16.dp else 24.dp)
                            .background(color = Color.Black),
                    )
                    ShoppingBenefitsIcon(
                        tint = Color.White,
                        size = it
                    )
                }
            }
        }
    }
}
