/*
 * Draws the outlined shopping bag icon tinted with the on-dark icon color.
 */
package com.ralvivel.consumer.main.presentation.main.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.composables.icon.RegularShoppingBagOutlinedIcon
import com.ralvivel.consumer.resources.R

@Composable
internal fun ShoppingBagIconContent() {
    // Uses the same resources R color as the contacts and QR code icons.
    RegularShoppingBagOutlinedIcon(
        colorResource(R.color.icon_color_onDark)
    )
}
