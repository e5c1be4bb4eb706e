/*
 * Draws a contacts book outline as a Material3 Icon, tinted with a color the caller gives. The
 * public regular variant fixes the size to IconSize.REGULAR and forwards to a private composable.
 * That composable picks a painter for the size and hands it to Icon. Previews render the regular
 * variant in light and dark modes.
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
 * A regular contacts book outlined icon.
 *
 *  @param color
 *  - By default, it will be the current [LocalContentColor].
 *
 *  Size: [IconSize.REGULAR].
 */
@Composable
fun RegularContactsBookOutlinedIcon(color: Color = LocalContentColor.current) =
    ContactsBookOutlinedIcon(
        color = color,
        iconSize = IconSize.REGULAR,
    )

/**
 * Turns the requested size into a painter and draws it with the given tint. The content
 * description is null, so accessibility services treat the icon as decorative.
 */
@Composable
private fun ContactsBookOutlinedIcon(
    color: Color,
    iconSize: IconSize,
) {
    // Every branch loads the same drawable, including else for any other IconSize, so the size
    // argument does not change the image drawn.
    val painter = when (iconSize) {
        IconSize.SMALL ->
            painterResource(id = R.drawable.ic_contacts_book_outlined_24)
        IconSize.REGULAR ->
            painterResource(id = R.drawable.ic_contacts_book_outlined_24)
        else ->
            painterResource(id = R.drawable.ic_contacts_book_outlined_24)
    }

    Icon(
        painter = painter,
        contentDescription = null,
        tint = color
    )
}

/**
 * The two Preview annotations render this function once with night mode off and once with it on.
 */
@Preview(
    name = "Contacts Book Outlined Icon",
    showSystemUi = true,
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
@Preview(
    name = "Contacts Book Outlined Icon",
    showSystemUi = true,
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Composable
private fun ContactsBookIconOutlinedPreview() {
    SatisTheme {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(1.dp)
        ) {
            // Called with no argument, so the tint is the default LocalContentColor, read inside
            // the theme wrapper.
            RegularContactsBookOutlinedIcon()
        }
    }
}
