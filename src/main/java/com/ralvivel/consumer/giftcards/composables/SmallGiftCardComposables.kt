/*
 * Renders SmallGiftCard with customImage set to true and a click callback that does nothing.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.runtime.Composable

val SmallGiftCardPreview: @Composable () -> Unit = {
    SmallGiftCard(
        shopName = "",
        customImage = true,
        onClick = {},
    )
}
