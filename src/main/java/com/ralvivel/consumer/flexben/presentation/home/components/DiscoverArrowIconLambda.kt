/*
 * Draws a RegularArrowIncrementIcon tinted with the icn_over_primary color resource, which
 * colorResource resolves from the current context during composition.
 */
package com.ralvivel.consumer.flexben.presentation.home.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.composables.icon.RegularArrowIncrementIcon
import com.ralvivel.consumer.resources.R

@Composable
private fun DiscoverArrowIconLambda() {
    RegularArrowIncrementIcon(color = colorResource(R.color.icn_over_primary))
}
