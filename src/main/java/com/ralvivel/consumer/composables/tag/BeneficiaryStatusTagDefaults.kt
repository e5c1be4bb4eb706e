/*
 * Supplies ready-made colour sets for the confirm, in-progress and failed tag states, each read
 * from colour resources. The getters are composable, so they can only be read inside composition.
 * Each read builds a new colour set from the current resources rather than returning a stored one.
 */
package com.ralvivel.consumer.composables.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.resources.R

object BeneficiaryStatusTagDefaults {

    /**
     * Each state uses its own background, text and icon resources, and no resource is shared
     * between states.
     */
    val confirmColors: BeneficiaryStatusTagColors
        @Composable
        get() = BeneficiaryStatusTagColors(
            backgroundColor = colorResource(id = R.color.bg_states_confirm),
            textColor = colorResource(id = R.color.txt_states_ok),
            iconColor = colorResource(id = R.color.bg_opt_confirm)
        )

    val inProgressColors: BeneficiaryStatusTagColors
        @Composable
        get() = BeneficiaryStatusTagColors(
            backgroundColor = colorResource(id = R.color.bg_action_tertiary),
            textColor = colorResource(id = R.color.txt_copy_paragraph),
            iconColor = colorResource(id = R.color.icn_over_enabled)
        )

    val failedColors: BeneficiaryStatusTagColors
        @Composable
        get() = BeneficiaryStatusTagColors(
            backgroundColor = colorResource(id = R.color.bg_states_alert),
            textColor = colorResource(id = R.color.txt_states_alert),
            iconColor = colorResource(id = R.color.icn_over_alert)
        )
}
