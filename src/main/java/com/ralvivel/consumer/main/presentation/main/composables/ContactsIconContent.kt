/*
 * Draws the outlined contacts-book icon tinted with the on-dark icon color.
 */
package com.ralvivel.consumer.main.presentation.main.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.composables.icon.RegularContactsBookOutlinedIcon
import com.ralvivel.consumer.resources.R

/**
 * The contacts icon of the expanded pay button.
 */
@Composable
internal fun ContactsIconContent() {
    // Uses the same on-dark color, from the shared resources R, as the QR code and shopping bag
    // icons.
    RegularContactsBookOutlinedIcon(
        colorResource(R.color.icon_color_onDark)
    )
}
