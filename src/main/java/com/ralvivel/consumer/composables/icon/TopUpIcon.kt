/*
 * Draws the top-up drawable as a Material icon. The public regular variant fixes the size to
 * REGULAR and forwards its color and modifier to a private helper. The helper picks a drawable by
 * size and tints it.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun RegularTopUpIcon(
    color: Color = LocalContentColor.current,
    modifier: Modifier = Modifier,
) {
    // The size is fixed here, so callers cannot choose it. Color defaults to the LocalContentColor
    // in effect at the call site.
    TopUpIcon(color = color, size = IconSize.REGULAR, modifier = modifier)
}

/******************************************************************************
 **************** Internal Functions
 *****************************************************************************/

@Composable
private fun TopUpIcon(
    color: Color = LocalContentColor.current,
    size: IconSize = IconSize.REGULAR,
    modifier: Modifier = Modifier,
) {
    // Every branch loads ic_top_up_24, so the size argument does not change the drawn image. Any
    // IconSize other than REGULAR falls to the else branch and gets the same 24 drawable.
    val painter = when (size) {
        IconSize.REGULAR -> painterResource(R.drawable.ic_top_up_24)
        else -> painterResource(R.drawable.ic_top_up_24)
    }
    // The tint color is applied over the drawable, and the fixed content description is what
    // accessibility services announce.
    Icon(
        painter = painter, contentDescription = "Top Up Icon", modifier = modifier, tint = color
    )
}

/******************************************************************************
 **************** DEVELOPER PREVIEW
 *****************************************************************************/

@Preview
@Composable
private fun WalletToBankFailedIconPreview() {
    SatisTheme {

    }
}
