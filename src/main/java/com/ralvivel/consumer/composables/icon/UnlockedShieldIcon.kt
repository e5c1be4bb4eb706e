/*
 * Draws the unlocked-shield drawable as a Material icon with a fixed accessibility description,
 * tinted by the given color, which defaults to the surrounding LocalContentColor.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R

@Composable
fun UnlockedShieldIcon(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current,
) {
    // The drawable is fixed, and there is no size parameter to pick another variant.
    val painter = painterResource(R.drawable.ic_unlocked)
    Icon(
        painter = painter,
        contentDescription = "Unlocked Shield Icon",
        modifier = modifier,
        tint = color
    )
}
