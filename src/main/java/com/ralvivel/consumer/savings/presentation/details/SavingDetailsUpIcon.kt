/*
 * Draws the shared regular narrow up icon, tinted with the tertiary action text color, the same
 * tint the share icon uses.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import com.ralvivel.consumer.composables.icon.RegularNarrowUpIcon
import com.ralvivel.consumer.resources.R

@Composable
fun SavingDetailsUpIcon() {
    RegularNarrowUpIcon(
        color = colorResource(R.color.txt_action_tertiary)
    )
}
