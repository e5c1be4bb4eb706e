/*
 * Draws a copy-to-clipboard glyph as a Material3 Icon, tinted with a caller-given color and
 * labelled for accessibility. RegularCopyClipboardIcon fixes the size to IconSize.REGULAR and
 * forwards to the private composable. That composable selects the painter and passes it to Icon.
 * Previews show the regular icon inside SatisTheme in light and dark modes.
 */
package com.ralvivel.consumer.composables.icon

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * A regular copy clipboard icon.
 *
 *  @param color
 *  - By default, it will be the current [LocalContentColor].
 *
 *  Size: [IconSize.REGULAR].
 */
@Composable
fun RegularCopyClipboardIcon(color: Color = LocalContentColor.current) =
    CopyClipboardIcon(
        color = color,
        iconSize = IconSize.REGULAR,
    )

@Composable
private fun CopyClipboardIcon(
    color: Color,
    iconSize: IconSize,
) {
    // Only REGULAR is named here, and else catches every other IconSize with the same drawable, so
    // the size does not change the image.
    val painter = when (iconSize) {
        IconSize.REGULAR ->
            painterResource(id = R.drawable.ic_copy_clipboard_16)
        else ->
            painterResource(id = R.drawable.ic_copy_clipboard_16)
    }

    // A non-null content description lets screen readers announce this icon, unlike the decorative
    // contacts book icon.
    Icon(
        painter = painter,
        contentDescription = "Copy Clipboard Icon",
        tint = color
    )
}

/**
 * The paired Preview annotations differ only in uiMode, so the tint can be checked on both light
 * and dark backgrounds.
 */
@Preview(
    name = "Copy Clipboard Icon",
    showSystemUi = true,
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
@Preview(
    name = "Copy Clipboard Icon",
    showSystemUi = true,
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Composable
private fun CopyClipboardIconPreview() {
    SatisTheme {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(1.dp)
        ) {
            // Relies on the default color parameter, so the tint comes from the LocalContentColor
            // in effect inside SatisTheme.
            RegularCopyClipboardIcon()
        }
    }
}
