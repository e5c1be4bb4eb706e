/*
 * Renders the bank top-up icon, resolving its tint, image and label from resources each time it is
 * composed.
 */
package com.ralvivel.consumer.settings.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.resources.R

internal object PaymentsTopUpBankItemKt {
    
    @Composable
    fun invoke() {
        // The label is also the screen-reader text, and a non-null description keeps accessibility
        // services from skipping the icon.
        Icon(
            tint = colorResource(id = R.color.icon_color_primary),
            painter = painterResource(id = R.drawable.ic_bank_still_24),
            contentDescription = stringResource(R.string.settings_banks_topup_title)
        )
    }
}
