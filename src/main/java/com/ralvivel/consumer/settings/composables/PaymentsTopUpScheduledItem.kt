/*
 * Renders the scheduled-payments top-up icon, with its tint, image and label read from resources
 * during composition.
 */
package com.ralvivel.consumer.settings.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.resources.R

internal object PaymentsTopUpScheduledItemKt {
    
    @Composable
    fun invoke() {
        // It has no size or modifier, so its size and placement come from the Icon defaults and
        // the enclosing layout. The label uses the scheduled-payments title string as its
        // screen-reader text.
        Icon(
            tint = colorResource(id = R.color.icon_color_primary),
            painter = painterResource(id = R.drawable.ic_clock_recurring_24),
            contentDescription = stringResource(
                R.string.settings_scheduled_payments_title
            )
        )
    }
}
