/*
 * Shows a modal bottom sheet that explains the reimbursement payment date. It stacks a title, a
 * message, a medium-weight submessage and a full-width confirm button in a horizontally padded
 * column. The caller owns the sheet state and both callbacks, so dismissing the sheet and pressing
 * the button are reported separately and the caller decides what each does. A light/dark preview
 * renders the sheet expanded inside a themed, padded box.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Stateless: whether the sheet is shown comes entirely from sheetState, and this function never
 * changes that state itself.
 */
@Composable
internal fun ReimbursementInfoPaymentDateBottomSheet(
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    onConfirmClick: () -> Unit,
) {
    StandardModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismissRequest,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        ) {
            // Vertical rhythm is spacing_6 around the text block and spacing_2 between texts, so
            // the title and messages read as one group separated from the button.
            Spacer(
                modifier = Modifier.height(dimensionResource(R.dimen.spacing_6))
            )
            // Each text and the button carry a maestroTag equal to the name of the string resource
            // they show, so each tag can be worked out from the resource key.
            Text(
                text = stringResource(R.string.flexben_reimb_info_date),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("flexben_reimb_info_date"),
                style = SatisTheme.typography.titleMedium,
            )
            Spacer(
                modifier = Modifier.height(dimensionResource(R.dimen.spacing_2))
            )
            Text(
                text = stringResource(R.string.flexben_reimb_info_date_message),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("flexben_reimb_info_date_message"),
                style = SatisTheme.typography.bodySmall,
            )
            Spacer(
                modifier = Modifier.height(dimensionResource(R.dimen.spacing_2))
            )
            // The submessage copies bodySmall and raises only the font weight to Medium, so it
            // keeps the message's size and other theme attributes while standing out from it.
            Text(
                text = stringResource(R.string.flexben_reimb_info_date_submessage),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("flexben_reimb_info_date_submessage"),
                style = SatisTheme.typography.bodySmall.copy(
                    fontWeight = FontWeight.Medium
                ),
            )
            Spacer(
                modifier = Modifier.height(dimensionResource(R.dimen.spacing_6))
            )
            // onConfirmClick is passed straight through; the button does not hide the sheet, so
            // the caller must collapse it if confirming should close it.
            StandardPrimaryButton(
                text = stringResource(R.string.button_got_it_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("button_got_it_title"),
                onClick = onConfirmClick,
            )
            // The bottom gap (spacing_3) is smaller than the top gap (spacing_6).
            Spacer(
                modifier = Modifier.height(dimensionResource(R.dimen.spacing_3))
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun FringeConversionAboutBottomSheetPreview() {
    // Starting Expanded makes the content visible in the preview without any interaction.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded,
    )
    SatisTheme {
        // The padding and the bottom-sheet background color only frame the preview; both callbacks
        // are no-ops.
        Box(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_4),
                    vertical = dimensionResource(R.dimen.spacing_6),
                )
                .background(
                    color = colorResource(R.color.bg_app_bottomsheet),
                ),
        ) {
            ReimbursementInfoPaymentDateBottomSheet(
                sheetState = sheetState,
                onDismissRequest = {},
                onConfirmClick = {},
            )
        }
    }
}
