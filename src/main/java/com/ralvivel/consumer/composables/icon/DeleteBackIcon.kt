/*
 * Delete-back icon composables in three sizes: each public wrapper fixes an IconSize and forwards
 * its modifier and tint to one private function, which picks the drawable and draws it as a tinted
 * Material Icon.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The default tint is LocalContentColor as read at the caller's composition, so the icon follows
 * the surrounding content color unless a color is passed.
 */
@Composable
fun SmallDeleteBackIcon(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) {
    DeleteBackIcon(modifier, color, IconSize.SMALL)
}

@Composable
fun RegularDeleteBackIcon(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) {
    DeleteBackIcon(modifier, color, IconSize.REGULAR)
}

@Composable
fun LargeDeleteBackIcon(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) {
    DeleteBackIcon(modifier, color, IconSize.LARGE)
}

/**
 * Only the drawable depends on size; no size modifier is added here, so the drawn size is left to
 * the painter and the caller's modifier.
 */
@Composable
private fun DeleteBackIcon(
    modifier: Modifier = Modifier,
    color: Color,
    size: IconSize
) {
    val icon =
        when (size) {
            IconSize.SMALL -> painterResource(R.drawable.ic_delete_back_16)
            IconSize.REGULAR -> painterResource(R.drawable.ic_delete_back_24)
            // Larger sizes reuse the 24dp drawable
            else -> painterResource(R.drawable.ic_delete_back_24)
        }
    // Every size gets the same fixed content description, and tint recolors the painter with the
    // given color.
    Icon(
        painter = icon,
        contentDescription = "Delete Back Icon",
        modifier = modifier,
        tint = color
    )
}

@Preview
@Composable
private fun DeleteBackPreview() {
    // Shows all three sizes in one row, each padded 20dp, with the default tint taken from
    // LocalContentColor inside SatisTheme.
    SatisTheme {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            SmallDeleteBackIcon(
                modifier = Modifier
                    .padding(20.dp)
            )
            RegularDeleteBackIcon(
                modifier = Modifier
                    .padding(20.dp)
            )
            LargeDeleteBackIcon(
                modifier = Modifier
                    .padding(20.dp)
            )
        }
    }
}
