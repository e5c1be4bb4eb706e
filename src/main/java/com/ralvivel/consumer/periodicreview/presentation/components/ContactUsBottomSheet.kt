/*
 * Shows a modal bottom sheet with help, contact-us and cancel actions, each a full-width button
 * that only forwards its click to a caller-supplied lambda. The caller owns the visibility state
 * through the passed SheetState. Dismissing the sheet and pressing cancel both invoke
 * onCancelClick, so one handler covers both exits. A preview renders it inside SatisTheme with a
 * sheet state that skips the partially expanded stop.
 */
package com.ralvivel.consumer.periodicreview.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ContactUsBottomSheet(
    sheetState: SheetState,
    onCancelClick: () -> Unit,
    onHelpClick: () -> Unit,
    onContactUsClick: () -> Unit,
) {
    // Dismissal is routed to onCancelClick, the same lambda as the cancel button, so closing the
    // sheet by gesture and by button are handled identically.
    StandardModalBottomSheet(sheetState = sheetState, onDismissRequest = onCancelClick) {
        // Outer padding is spacing_4 and the gap between buttons is spacing_3.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.spacing_4)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3)),
        ) {
            // Each button's maestroTag string matches the name of its text resource.
            SecondaryButton(
                text = stringResource(R.string.generic_help),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_help"),
                onClick = onHelpClick,
            )
            SecondaryButton(
                text = stringResource(R.string.generic_contact_us),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_contact_us"),
                onClick = onContactUsClick,
            )
            // Cancel uses the tertiary style, setting it apart from the two secondary-styled
            // choices above it.
            StandardTertiaryButton(
                text = stringResource(R.string.generic_cancel),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_cancel"),
                onClick = onCancelClick,
            )
        }
    }
}

@Preview
@Composable
private fun ContactUsBottomSheetPreview() {
    SatisTheme {
        // With skipPartiallyExpanded set, the preview's sheet state has no half-open stop.
        ContactUsBottomSheet(
            sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
            ),
            onCancelClick = { /* no-op */ },
            onHelpClick = { /* no-op */ },
            onContactUsClick = { /* no-op */ },
        )
    }
}
