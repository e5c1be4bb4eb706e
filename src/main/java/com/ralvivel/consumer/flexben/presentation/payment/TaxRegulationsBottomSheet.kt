/*
 * Shows a modal bottom sheet with a title, a description and a single confirm button, all built
 * from string resources and tagged for UI tests. The caller owns the sheet state and the dismiss
 * callback. Both the sheet's own dismissal and the button hand control back to the caller through
 * onDismissRequest.
 */
package com.ralvivel.consumer.flexben.presentation.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

import kotlinx.coroutines.launch

/**
 * The same sheetState goes to the sheet and to the button handler, so the button animates the
 * sheet the caller is showing. onDismissRequest is passed on to the sheet and is also called after
 * the button hides it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaxRegulationsBottomSheet(
    sheetState: SheetState,
    onDismissRequest: () -> Unit
) {
    // sheetState.hide() is a suspend call and onClick is not, so the button needs this
    // composition-bound scope to launch it.
    val coroutineScope = rememberCoroutineScope()

    StandardModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Vertical spacing is spacing_8 above the title and below the button, spacing_5
            // between title and description, and spacing_2 before the button.
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_8)))

            // The maestroTag values repeat the resource names, giving UI tests stable selectors
            // that don't depend on translated text.
            Text(
                text = stringResource(R.string.flexben_tax_banner_bottomsheet_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("flexben_tax_banner_bottomsheet_title"),
                style = SatisTheme.typography.titleMedium,
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_5)))

            Text(
                text = stringResource(R.string.flexben_tax_banner_bottomsheet_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("flexben_tax_banner_bottomsheet_description"),
                style = SatisTheme.typography.bodySmall,
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))

            // invokeOnCompletion fires whether hide() finishes or its job is cancelled, so
            // onDismissRequest still runs when the scope leaves composition mid-animation.
            StandardPrimaryButton(
                text = stringResource(R.string.button_got_it_title),
                onClick = {
                    // Hide the sheet first, then notify the caller once the animation completes
                    coroutineScope
                        .launch { sheetState.hide() }
                        .invokeOnCompletion { onDismissRequest() }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("button_got_it_title")
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_8)))
        }
    }
}


/**
 * Uses a fresh sheet state and a no-op dismiss callback. The SatisTheme wrapper lets the
 * SatisTheme.typography styles resolve.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PaymentMaxAmountBottomSheetPreview() {
    SatisTheme {
        TaxRegulationsBottomSheet(
            sheetState = rememberModalBottomSheetState(),
            onDismissRequest = {}
        )
    }
}
