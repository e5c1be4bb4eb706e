/*
 * Shows a bottom sheet that offers three ways to provide a document (gallery, camera or file
 * picker) and a cancel action. The caller owns the sheet state and all four callbacks. The buttons
 * only invoke those callbacks, and nothing here hides the sheet after a choice. The sheet's own
 * dismiss request and the cancel button both call the same onDismiss, so the caller sees one exit
 * path. A private preview renders the sheet expanded inside the app theme.
 */
package com.ralvivel.consumer.composables.bottomsheet

import androidx.compose.ui.tooling.preview.Preview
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun UploadDocumentBottomSheet(
    sheetState: SheetState,
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onFileClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    StandardModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
    ) {
        // Horizontal padding keeps the full-width buttons off the sheet edges; the vertical
        // padding uses the same spacing_3 step as the gaps between buttons.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_4),
                    vertical = dimensionResource(R.dimen.spacing_3),
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Options are stacked in the order gallery, camera, file. Each maestroTag argument
            // repeats the name of the button's string resource.
            SecondaryButton(
                text = stringResource(R.string.flexben_open_gallery),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("flexben_open_gallery"),
                onClick = onGalleryClick,
            )

            // Each spacing_3 spacer keeps the gap between consecutive controls identical.
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))

            SecondaryButton(
                text = stringResource(R.string.generic_take_a_picture),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_take_a_picture"),
                onClick = onCameraClick,
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))

            SecondaryButton(
                text = stringResource(R.string.generic_choose_file),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_choose_file"),
                onClick = onFileClick,
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))

            // The divider and cancel button sit in their own centred column, which sets them apart
            // as a separate group below the three choices.
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                SatisDivider()

                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))

                // Cancel is routed to onDismiss rather than a separate callback, so pressing it
                // and dismissing the sheet are handled the same way.
                StandardTertiaryButton(
                    text = stringResource(R.string.generic_cancel),
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("generic_cancel"),
                    onClick = onDismiss,
                )
            }
        }
    }
}

@Preview
@Composable
private fun UploadDocumentBottomSheetPreview() {
    // The state starts as Expanded so the preview shows the sheet's content instead of a hidden
    // sheet.
    val bottomSheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded,
    )
    SatisTheme {
        // The wrapping column paints the theme background behind the sheet, and the callbacks are
        // no-ops because the preview only renders.
        Column(
            modifier = Modifier
                .background(SatisTheme.colorScheme.background),
        ) {
            UploadDocumentBottomSheet(
                sheetState = bottomSheetState,
                onCameraClick = {},
                onGalleryClick = {},
                onFileClick = {},
                onDismiss = {},
            )
        }
    }
}
