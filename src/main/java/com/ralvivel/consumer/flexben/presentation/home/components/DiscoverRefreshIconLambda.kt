/*
 * Draws a RegularRefreshIcon tinted with the icn_over_primary color resource, which colorResource
 * resolves from the current context when composed.
 */
package com.ralvivel.consumer.flexben.presentation.home.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.composables.icon.RegularRefreshIcon
import com.ralvivel.consumer.resources.R

@Composable
private fun DiscoverRefreshIconLambda() {
    RegularRefreshIcon(color = colorResource(R.color.icn_over_primary))
}
