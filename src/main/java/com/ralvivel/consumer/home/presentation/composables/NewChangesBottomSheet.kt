/*
 * Shows a modal sheet announcing changes to the home screen, with a fixed body and a footer
 * holding one full-width explore button, plus a light/dark preview. The caller owns the SheetState
 * and both callbacks, and this composable keeps no state of its own.
 */
package com.ralvivel.consumer.home.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.standard.LargePrimaryStandardButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Sheet that introduces the new home, whose only control is the explore button in its footer. Dismissing
 * and exploring are reported separately through onDismiss and onExploreClick.
 */
@Composable
internal fun NewChangesBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onExploreClick: () -> Unit
) {
    // Padding covers start, top and end only; the gap under the button comes from the spacing_5
    // Spacer at the end of the footer. The button carries the maestroTag "generic_explore" so it
    // can be found by that tag. The body is a lambda held in a singleton object, so it does not
    // vary with this function's arguments.
    StandardModalBottomSheet(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.spacing_4),
                top = dimensionResource(id = R.dimen.spacing_4),
                end = dimensionResource(id = R.dimen.spacing_4)
            ),
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        maxHeightFraction = 0.8f,
        footer = {
            LargePrimaryStandardButton(
                text = stringResource(id = R.string.generic_explore),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_explore"),
                onClick = onExploreClick
            )

            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_5)))
        },
        content = ComposableSingletonsNewChangesBottomSheet.`lambda-1`
    )
}

/**
 * PreviewLightDark renders this preview twice, once in the light theme and once in the dark theme.
 */
@PreviewLightDark()
@Composable
private fun NewChangesBottomSheetPreview() {
    // Starting Expanded with skipHiddenState = true keeps the preview sheet from settling in the
    // Hidden state, so its content stays visible.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded,
        skipHiddenState = true
    )
    SatisTheme {
        // The Column paints the bottom-sheet background color, so the preview draws on that color
        // rather than on a blank canvas.
        Column(
            modifier = Modifier.background(colorResource(id = R.color.bg_app_bottomsheet))
        ) {
            // Both callbacks are no-ops, so tapping explore or dismissing the sheet in the preview
            // triggers nothing.
            NewChangesBottomSheet(
                sheetState = sheetState,
                onDismiss = {},
                onExploreClick = {}
            )
        }
    }
}
