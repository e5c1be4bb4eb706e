/*
 * Shows a modal bottom sheet with a danger icon in a circle, a centered title and message taken
 * from string resources, and one full-width close button. FlexbenBlockBottomSheet builds the sheet
 * shell and passes dismissal on to the caller, while FlexbenBlockBottomSheetContent lays out the
 * body and only receives the button callback. The caller owns the SheetState and decides in both
 * callbacks what happens to the sheet, because nothing here changes that state.
 */
package com.ralvivel.consumer.composables.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.icon.RegularDangerSignIcon
import com.ralvivel.consumer.composables.mosaico.button.standard.MediumTertiaryStandardButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun FlexbenBlockBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onButtonClick: () -> Unit,
) {
    // Vertical padding is applied to the sheet and horizontal padding to the content, so the two
    // insets are set in different places. The sheet's height cap is passed as 0.8.
    StandardModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = dimensionResource(R.dimen.spacing_3)
            ),
        maxHeightFraction = .8f,
    ) {
        FlexbenBlockBottomSheetContent(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing_4)
            ),
            onButtonClick = onButtonClick
        )
    }
}

@Composable
private fun FlexbenBlockBottomSheetContent(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit
) {
    // The children stack from top to bottom and are centered horizontally. The fixed 64 dp icon
    // circle sits in the middle, while the full-width texts and button span the whole row.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        // The icon is centered in a 64 dp circle filled with the negative feedback background
        // color.
        Box(
            modifier = modifier
                .size(size = 64.dp)
                .background(
                    color = colorResource(id = R.color.feedback_color_negative_bg),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            RegularDangerSignIcon(
                color = colorResource(id = R.color.icon_color_negative)
            )
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

        // The title is padded on every side by spacing_2. The message below is padded only
        // horizontally, with the wider spacing_6.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.spacing_2)),
            text = stringResource(R.string.flexben_frozen_alert_title),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.mosaicoTitleSm.copy(
                color = colorResource(R.color.text_color_title)
            )
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_6),
                ),
            text = stringResource(R.string.flexben_frozen_alert_message),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.mosaicoBodySm.copy(
                color = colorResource(R.color.text_color_body)
            )
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

        // This button only calls onButtonClick. Closing or hiding the sheet is left to the caller.
        MediumTertiaryStandardButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.generic_close),
            onClick = onButtonClick
        )
    }
}


@PreviewLightDark
@Composable
private fun FlexbenBlockBottomSheetPreview() {
    // The sheet starts Expanded and skipHiddenState is true, so it has no hidden state to fall
    // back to and the preview shows it open. The empty callbacks do nothing.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded,
        skipHiddenState = true
    )
    SatisTheme {
        // The column paints the bottom sheet background color behind the sheet so the preview
        // matches the sheet's surroundings.
        Column(
            modifier = Modifier.background(colorResource(R.color.bg_app_bottomsheet))
        ) {
            FlexbenBlockBottomSheet(
                sheetState = sheetState,
                onDismiss = {},
                onButtonClick = {}
            )
        }
    }
}
