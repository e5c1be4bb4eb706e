/*
 * Shows a modal bottom sheet that explains fringe conversion, with two caller-formatted amount
 * strings placed into its description. The caller owns the SheetState and sees every dismissal
 * through onDismissRequest. The sheet passes that callback straight to StandardModalBottomSheet.
 * The "got it" button instead suspends on hiding the sheet and calls the callback once that
 * coroutine ends. The preview renders the sheet already expanded on a sheet-coloured background.
 */
package com.ralvivel.consumer.flexben.presentation.fringe_conversion.discover

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

import kotlinx.coroutines.launch

@Composable
fun FringeConversionAboutBottomSheet(
    sheetState: SheetState,
    fringeLimitDefaultAmountUnit: String,
    fringeLimitChildrenAmountUnit: String,
    onDismissRequest: () -> Unit,
) {
    // Required because sheetState.hide() is a suspend function and onClick is not. The scope is
    // tied to this composable and is cancelled when it leaves the composition.
    val scope = rememberCoroutineScope()
    StandardModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismissRequest,
    ) {
        Column(
            modifier = Modifier
                .padding(
                    vertical = dimensionResource(id = R.dimen.spacing_6),
                    horizontal = dimensionResource(id = R.dimen.spacing_4),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.flexben_fringe_discover_about_title),
                style = SatisTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_5)))
            // The arguments are passed as children amount first, then default amount, and must
            // match the placeholder order in the string resource. With the preview values, "2000€"
            // fills the first placeholder and "1000€" the second.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(
                    id = R.string.flexben_fringe_discover_about_description_3,
                    fringeLimitChildrenAmountUnit,
                    fringeLimitDefaultAmountUnit
                ),
                style = SatisTheme.typography.bodySmall
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
            StandardPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("button_got_it_title"),
                text = stringResource(id = R.string.button_got_it_title),
                onClick = {
                    // Hide the sheet first, then notify the caller once the animation ends
                    scope
                        .launch {
                            // Suspends until the hide animation finishes or the coroutine is
                            // cancelled.
                            sheetState.hide()
                        }
                        .invokeOnCompletion {
                            // invokeOnCompletion also fires on cancellation, so the caller is
                            // notified even if the hide is interrupted.
                            onDismissRequest()
                        }
                },
            )
        }
    }
}

@Preview
@Composable
private fun FringeConversionAboutBottomSheetPreview() {
    // Starts expanded so the preview shows the content without any interaction.
    val sheetState = rememberStandardBottomSheetState(initialValue = SheetValue.Expanded)
    SatisTheme {
        Box(contentAlignment = Alignment.TopStart, modifier = Modifier.background(colorResource(id = R.color.bg_app_bottomsheet))) {
            // The no-op dismiss means the button only hides the sheet here.
            FringeConversionAboutBottomSheet(sheetState = sheetState, fringeLimitDefaultAmountUnit = "1000€", fringeLimitChildrenAmountUnit = "2000€", onDismissRequest = {})
        }
    }
}
