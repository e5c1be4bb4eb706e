/*
 * Draws an email-letter icon at one of three fixed sizes, tinted with a colour the caller passes
 * or, by default, the ambient content colour. Each of the three public size functions passes an
 * IconSize to one private composable. That composable picks the matching drawable and hands it to
 * Material's Icon. A preview shows all three side by side.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallEmailLetterIcon(color: Color = LocalContentColor.current) {
    EmailLetterIcon(
        color = color,
        size = IconSize.SMALL,
    )
}

@Composable
fun RegularEmailLetterIcon(color: Color = LocalContentColor.current) {
    EmailLetterIcon(
        color = color,
        size = IconSize.REGULAR,
    )
}

@Composable
fun LargeEmailLetterIcon(color: Color = LocalContentColor.current) {
    EmailLetterIcon(
        color = color,
        size = IconSize.LARGE,
    )
}

@Composable
private fun EmailLetterIcon(
    color: Color,
    size: IconSize,
) {
    // Only SMALL and REGULAR are matched by name; LARGE and any other IconSize value fall through
    // to the 48 drawable.
    val iconPainter = when (size) {
        IconSize.SMALL -> painterResource(R.drawable.ic_email_letter_16)
        IconSize.REGULAR -> painterResource(R.drawable.ic_email_letter_24)
        else -> painterResource(R.drawable.ic_email_letter_48)
    }

    // The content description is the same at every size, so accessibility services announce one
    // label. The tint recolours the drawable with color.
    Icon(
        painter = iconPainter,
        contentDescription = "Email Letter Icon",
        tint = color,
    )
}

/**
 * SatisTheme and Surface supply the theme and LocalContentColor, so the icons' default colour
 * resolves as it would inside the app.
 */
@Preview
@Composable
private fun EmailLetterIconPreview() {
    SatisTheme {
        Surface {
            Row(
                modifier = Modifier.padding(vertical = 16.dp, horizontal = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                SmallEmailLetterIcon()
                RegularEmailLetterIcon()
                LargeEmailLetterIcon()
            }
        }
    }
}
