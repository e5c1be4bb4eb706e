/*
 * Supplies preset tag color sets for confirmed, in-progress and failed transactions, each resolved
 * from color resources whenever it is read.
 */
package com.ralvivel.consumer.composables.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.resources.R

object TransactionTagDefaults {
    /**
     * This is a getter, not a stored value: colorResource only works during composition, so each
     * read must happen inside a composable and resolves against the current resources.
     */
    val confirmColors: TransactionTagColors
        @Composable get() = TransactionTagColors(
            backgroundColor = colorResource(R.color.bg_states_confirm),
            textColor = colorResource(R.color.txt_states_ok),
            iconColor = colorResource(R.color.bg_opt_confirm),
        )

    /**
     * Uses tertiary action background and paragraph text resources instead of state resources.
     */
    val inProgressColors: TransactionTagColors
        @Composable get() = TransactionTagColors(
            backgroundColor = colorResource(R.color.bg_action_tertiary),
            textColor = colorResource(R.color.txt_copy_paragraph),
            iconColor = colorResource(R.color.icn_over_enabled),
        )

    val failedColors: TransactionTagColors
        @Composable get() = TransactionTagColors(
            backgroundColor = colorResource(R.color.bg_action_tertiary),
            textColor = colorResource(R.color.txt_copy_paragraph),
            iconColor = colorResource(R.color.icn_over_enabled),
        )
}
