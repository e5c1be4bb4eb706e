/*
 * Holds two composable lambdas stored as top-level values: circularIconContent draws CircularIcon
 * on the secondary action background and passes it circularIconUserIcon, which is a
 * RegularUserIcon in the secondary icon color.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.composables.icon.RegularUserIcon
import com.ralvivel.consumer.resources.R

internal val circularIconUserIcon: @Composable () -> Unit = {
    RegularUserIcon(
        color = colorResource(R.color.icn_over_secondary),
    )
}

internal val circularIconContent: @Composable () -> Unit = {
    CircularIcon(
        icon = circularIconUserIcon,
        color = colorResource(R.color.bg_action_secondary),
    )
}
