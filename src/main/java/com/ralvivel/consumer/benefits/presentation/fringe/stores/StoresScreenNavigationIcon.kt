/*
 * Draws the screen's close button, a small icon button showing a Close icon with spacing_3
 * padding.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.stores

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.composables.iconbutton.SmallCameraIconButton
import com.ralvivel.consumer.resources.R

class StoresScreenNavigationIcon(
    private val activity: FringeStoresActivity
) {

    @Composable
    operator fun invoke() {
        SmallCameraIconButton(
            internalIcon = { Close() },
            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_3)),
            onClick = remember(activity) {
                {
                    // Finishing the activity closes the whole stores screen; the handler is
                    // remembered per activity, so it is not rebuilt on each recomposition.
                    activity.finish()
                }
            }
        )
    }
}
