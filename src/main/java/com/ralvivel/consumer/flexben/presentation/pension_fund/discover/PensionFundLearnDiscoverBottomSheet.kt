/*
 * Shows a modal bottom sheet with a title, one block of explanatory pension fund text and a
 * full-width button, inside a height cap and padding from dimension resources. The caller owns the
 * sheet state and the dismiss callback, and both the button and the sheet's own dismiss request
 * call that same callback. A private function renders the sheet already expanded inside the app
 * theme, on the bottom-sheet background colour.
 */
package com.ralvivel.consumer.flexben.presentation.pension_fund.discover

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
private fun FringeConversionAboutBottomSheetPreview() {
    // Starting at Expanded shows the sheet open at once rather than needing a show call first.
    val state = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded,
    )
    SatisTheme {
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.bg_app_bottomsheet)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The empty callback means neither the button nor a dismiss gesture changes anything
            // here, so the sheet stays as the state left it.
            PensionFundLearnMoreBottomSheet(
                sheetState = state,
                onDismissRequest = { }
            )
        }
    }
}

/**
 * Closing is up to the caller: onDismissRequest must hide or remove the sheet, because the button
 * and the sheet's own dismiss request both just call it.
 */
@Composable
fun PensionFundLearnMoreBottomSheet(sheetState: SheetState, onDismissRequest: () -> Unit) {
    // maxHeightFraction is given as a fraction (0.8f), not as a percent value.
    StandardModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismissRequest,
        modifier = Modifier.padding(
            horizontal = dimensionResource(id = R.dimen.spacing_4),
            vertical = dimensionResource(id = R.dimen.spacing_6)
        ),
        maxHeightFraction = 0.8f,
        header = {
            Text(
                text = stringResource(id = R.string.pension_fund_discover_learn_title),
            )
        },
        footer = {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_5)))
            StandardPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("button_got_it_title"),
                onClick = onDismissRequest,
                text = stringResource(id = R.string.button_got_it_title),
            )
        }
    ) {
        // TextAlign.Left keeps the body on the left even in right-to-left layouts, unlike
        // TextAlign.Start, which would flip.
        Column {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.pension_fund_discover_learn_content),
                textAlign = TextAlign.Left
            )
        }

    }
}
