/*
 * Shows a modal bottom sheet with a circular danger icon, a title and message from the
 * flexben_tax_mismatch string resources, and two full-width buttons for unlinking or closing. The
 * public composable wraps the private content in StandardModalBottomSheet and passes the caller's
 * sheet state and dismiss callback to it. The two button callbacks are handed down to the content
 * unchanged. No state is held here: the caller owns sheetState and decides what every callback
 * does. A preview renders the sheet expanded inside the app theme.
 */
package com.ralvivel.consumer.composables.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.icon.RegularDangerSignIcon
import com.ralvivel.consumer.composables.mosaico.button.standard.MediumPrimaryStandardButton
import com.ralvivel.consumer.composables.mosaico.button.standard.MediumTertiaryStandardButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Stacks the sheet body top to bottom, centered horizontally, with gaps taken from dimension
 * resources, so editing a spacing_* value moves every gap that uses it. The caller's modifier
 * carries the horizontal inset.
 */
@Composable
private fun FlexbenBlockPairingBottomSheetContent(
    modifier: Modifier = Modifier,
    onUnlinkButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Leading gap above the icon, added on top of the vertical padding the wrapper applies.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
        // A 64 dp circle filled with the negative feedback background; centered content alignment
        // keeps the icon in its middle.
        Box(
            modifier = modifier
                .size(64.dp)
                .background(
                    color = colorResource(R.color.feedback_color_negative_bg),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            RegularDangerSignIcon(
                colorResource(R.color.icon_color_negative)
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
        // The title pads all four sides by spacing_2, while the message below pads only
        // horizontally, so the title gets extra room above and below.
        Text(
            text = stringResource(R.string.flexben_tax_mismatch_title),
            modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.spacing_2)),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.mosaicoTitleSm.copy(
                color = colorResource(R.color.text_color_title)
            )
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
        Text(
            text = stringResource(R.string.flexben_tax_mismatch_message),
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = dimensionResource(R.dimen.spacing_2)
            ),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.mosaicoBodySm.copy(
                color = colorResource(R.color.text_color_body)
            )
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
        // Unlink and close are separate callbacks, and neither calls onDismiss, so hiding the
        // sheet after a click is up to the caller.
        MediumPrimaryStandardButton(
            onClick = onUnlinkButtonClick,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.settings_welfare_unlink)
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
        MediumTertiaryStandardButton(
            onClick = onCloseButtonClick,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.generic_close)
        )
    }
}

/**
 * The caller must pass the same SheetState it uses to show or hide the sheet. onDismiss goes only
 * to the sheet's dismiss request and is not invoked by the close button.
 */
@Composable
fun FlexbenBlockPairingBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onUnlinkButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit
) {
    // Vertical padding is set here and horizontal padding on the content, so the two insets
    // combine around the body.
    StandardModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxWidth().padding(
            vertical = dimensionResource(R.dimen.spacing_3)
        ),
        maxHeightFraction = 0.8f
    ) {
        FlexbenBlockPairingBottomSheetContent(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            onUnlinkButtonClick = onUnlinkButtonClick,
            onCloseButtonClick = onCloseButtonClick
        )
    }
}

@Composable
@Preview
private fun FlexbenBlockPairingBottomSheetPreview() {
    // With skipHiddenState true and an Expanded initial value, the state cannot start hidden, so
    // the preview always draws the sheet open.
    val sheetState = rememberStandardBottomSheetState(
        skipHiddenState = true,
        initialValue = SheetValue.Expanded
    )
    SatisTheme {
        // The column paints the bottom-sheet background color behind the sheet in the preview.
        Column(
            modifier = Modifier.background(colorResource(R.color.bg_app_bottomsheet)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FlexbenBlockPairingBottomSheet(
                sheetState = sheetState,
                onDismiss = {},
                onUnlinkButtonClick = {},
                onCloseButtonClick = {}
            )
        }
    }
}
