/*
 * Holds a Compose preview lambda that draws the citizenship edit screen's ScreenContent with a
 * fixed sample state and a no-op second argument.
 */
package com.ralvivel.consumer.periodicreview.presentation.editcitizenship

import androidx.compose.runtime.Composable

import com.ralvivel.shared.profile.api.models.Country

object ComposableSingletonsEditCitizenshipScreenKt {
    // Preview content for the citizenship edit screen
    val screenContentPreview: @Composable () -> Unit = {
        ScreenContent(
            EditCitizenshipState(
                false,
                "Italy",
                Country("IT", "Italy", 39),
            ),
            {},
        )
    }
}
