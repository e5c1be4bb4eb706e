/*
 * Exposes avatar sizes as composable getters that read dimension resources, so they can be read
 * only during composition.
 */
package com.ralvivel.consumer.composables.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

import com.ralvivel.consumer.resources.R

object AvatarSize {

    val standard: Dp
        @Composable get() = dimensionResource(id = R.dimen.spacing_12)

    val small: Dp
        @Composable get() = dimensionResource(id = R.dimen.spacing_4)

}
