/*
 * Draws the shared small share icon, tinted with the tertiary action text color read from
 * resources during composition.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import com.ralvivel.consumer.composables.icon.SmallShareIcon
import com.ralvivel.consumer.resources.R

@Composable
fun SavingDetailsShareIcon() {
    SmallShareIcon(
        color = colorResource(R.color.txt_action_tertiary),
    )
}
