/*
 * Renders the welfare top-up icon, drawing its tint, image and label from resources each time it
 * is composed.
 */
package com.ralvivel.consumer.settings.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.resources.R

internal object PaymentsTopUpWelfareItemKt {
    
    @Composable
    fun invoke() {
        // The welfare link title doubles as the accessible description, so screen readers announce
        // this icon with the same wording as its entry.
        Icon(
            tint = colorResource(id = R.color.icon_color_primary),
            painter = painterResource(id = R.drawable.ic_arrow_right_left_24),
            contentDescription = stringResource(R.string.settings_welfare_link_title)
        )
    }
}
