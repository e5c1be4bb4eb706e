/*
 * Composable that draws a SatisDivider for the top bar, with its color chosen by whether the plan
 * is regular.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.resources.R

/**
 * isRegularPlan is fixed for each instance, so a change of plan type needs a new instance.
 */
internal class SavingDetailsTopBarDivider(private val isRegularPlan: Boolean) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        SatisDivider(
            color = if (isRegularPlan) {
                colorResource(R.color.bg_card_bottom_border)
            } else {
                colorResource(R.color.brd_textfield_confirm)
            }
        )
    }
}
