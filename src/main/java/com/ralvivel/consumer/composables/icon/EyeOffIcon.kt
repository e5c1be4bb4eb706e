/*
 * Draws a crossed-out eye icon with Compose in two ways. The deprecated OldEyeOffIcon always
 * paints the 16 drawable, tinted by a colour resource, with a description given by the caller.
 * RegularEyeOffIcon and ExtraLargeEyeOffIcon each pass a size to a private helper, which picks the
 * drawable and sets a fixed description.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * @param tint target icon tint color from [R.color.icn_over_background] by default.
 */
@Composable
@Deprecated(
    message = "Use dimension-specific versions instead, e.g. RegularEyeOffIcon(), ExtraLargeEyeOffIcon()",
    replaceWith = ReplaceWith("RegularEyeOffIcon(tint)")
)
fun OldEyeOffIcon(
    modifier: Modifier = Modifier,
    tint: Color = colorResource(R.color.icn_over_background),
    contentDescription: String? = null
) {
    Icon(
        painter = painterResource(R.drawable.ic_eye_off_16),
        contentDescription = contentDescription, // Descrizione per leggibilità da screen reader
        modifier = modifier,
        tint = tint
    )
}

@Composable
fun RegularEyeOffIcon(
    tint: Color = LocalContentColor.current
) {
    // Tint defaults to LocalContentColor, so the icon follows the surrounding content colour
    // instead of the deprecated variant's colour resource.
    EyeOffIcon(tint, IconSize.REGULAR)
}

@Composable
fun ExtraLargeEyeOffIcon(
    tint: Color = LocalContentColor.current
) {
    EyeOffIcon(tint, IconSize.EXTRA_LARGE)
}


@Composable
private fun EyeOffIcon(tint: Color = LocalContentColor.current, size: IconSize) {
    // REGULAR maps to the 16 drawable and EXTRA_LARGE to the 40 drawable. Any other size falls
    // back to the 16 drawable.
    val iconRes = when (size) {
        IconSize.REGULAR -> R.drawable.ic_eye_off_16
        IconSize.EXTRA_LARGE -> R.drawable.ic_eye_off_40
        else -> R.drawable.ic_eye_off_16
    }

    val iconPainter = painterResource(iconRes)

    // The description is fixed, so every size announces the same label, and no modifier is
    // applied.
    Icon(
        painter = iconPainter,
        contentDescription = "Eye Off",
        tint = tint
    )
}


@Preview
@Composable
private fun EyeOffIconPreview() {
    // The preview shows only the deprecated variant, wrapped in SatisTheme.
    SatisTheme {
        OldEyeOffIcon()
    }
}
