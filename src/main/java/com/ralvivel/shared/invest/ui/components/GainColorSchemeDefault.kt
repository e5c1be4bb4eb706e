/*
 * Supplies three ready GainColorScheme sets, for profit, neutral and loss, each built by resolving
 * color resources during composition.
 */
package com.ralvivel.shared.invest.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.resources.R

object GainColorSchemeDefault {
    /**
     * Text, icon and currency all share one positive color, and only the background differs.
     */
    val profitColors: GainColorScheme
        @Composable
        get() = GainColorScheme(
            backgroundColor = colorResource(R.color.bg_states_confirm),
            textColor = colorResource(R.color.text_color_positive),
            iconColor = colorResource(R.color.text_color_positive),
            currencyColor = colorResource(R.color.text_color_positive),
        )

    /**
     * Unlike profitColors, the icon takes its own resource, while text and currency share one.
     */
    val neutralColors: GainColorScheme
        @Composable
        get() = GainColorScheme(
            backgroundColor = colorResource(R.color.bg_action_tertiary),
            textColor = colorResource(R.color.txt_states_ok),
            iconColor = colorResource(R.color.icn_over_enabled),
            currencyColor = colorResource(R.color.txt_states_ok),
        )

    val lossColors: GainColorScheme
        @Composable
        get() = GainColorScheme(
            backgroundColor = colorResource(R.color.bg_action_secondary),
            textColor = colorResource(R.color.txt_copy_paragraph),
            iconColor = colorResource(R.color.icn_over_secondary),
            currencyColor = colorResource(R.color.txt_copy_paragraph),
        )
}
