/*
 * Draws a closed-lock icon whose drawable depends on IconSize. The Small, Regular and Large
 * wrappers route to the private LockCloseIcon, and each defaults its tint to
 * LocalContentColor.current unless a color is passed.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallLockCloseIcon(color: Color = LocalContentColor.current) = LockCloseIcon(
    color = color,
    size = IconSize.SMALL,
)

@Composable
fun RegularLockCloseIcon(color: Color = LocalContentColor.current) = LockCloseIcon(
    color = color,
    size = IconSize.REGULAR,
)

@Composable
fun LargeLockCloseIcon(color: Color = LocalContentColor.current) = LockCloseIcon(
    color = color,
    size = IconSize.LARGE,
)

/**
 * Being private, it is reached only through the three wrappers, so only SMALL, REGULAR and LARGE
 * arrive here.
 */
@Composable
private fun LockCloseIcon(color: Color, size: IconSize) {
    Icon(
        painter = when (size) {
            // The drawable suffix follows the size: SMALL gets the 12 asset and REGULAR the 16
            // asset. The else branch serves LARGE, and any other IconSize, with the 24 asset.
            IconSize.SMALL -> painterResource(id = R.drawable.ic_lock_closed_12)
            IconSize.REGULAR -> painterResource(id = R.drawable.ic_lock_closed_16)
            else -> painterResource(id = R.drawable.ic_lock_closed_24)
        },
        contentDescription = "Lock Icon",
        tint = color,
    )
}

@Preview
@Composable
private fun LockCloseIconPreview() {
    SatisTheme {
    }
}
