/*
 * Renders the cards top-up icon, taking its tint, image and accessible label from resources when
 * composed.
 */
package com.ralvivel.consumer.settings.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.resources.R

internal object PaymentsTopUpCardsItemKt {
    
    @Composable
    fun invoke() {
        // The tint uses the same primary icon color as the other top-up icons, so all of them stay
        // visually consistent with no styling of their own.
        Icon(
            tint = colorResource(id = R.color.icon_color_primary),
            painter = painterResource(id = R.drawable.ic_fidelity_card_24),
            contentDescription = stringResource(R.string.settings_cards_title)
        )
    }
}
