/*
 * Shows a bottom sheet that explains a fee. It has a title, a description with the fee amount
 * filled into an HTML-formatted string, and two full-width buttons. The isPayNow flag picks both
 * the description resource and its test tag. Button clicks go straight to the caller's callbacks,
 * and the sheet keeps no state of its own.
 */
package com.ralvivel.consumer.overpayment.business_up

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * feeAmount is inserted as given, with no number or currency formatting here, so the caller passes
 * display-ready text such as "2,50€".
 */
@Composable
fun BusinessUpFeeBottomSheet(feeAmount: String, onLearnMorePress: () -> Unit, onGotItPress: () -> Unit, isPayNow: Boolean) {
    StandardBottomSheetContent {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The maestroTag names reuse the string resource names, so UI tests can find each
            // element by the text it shows.
            Text(
                text = stringResource(R.string.business_up_bottom_sheet_fee_title),
                style = SatisTheme.typography.mosaicoTitleXs,
                textAlign = TextAlign.Start,
                modifier = Modifier.maestroTag("business_up_bottom_sheet_fee_title")
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

            // String.format fills feeAmount into the chosen resource first, and fromHtml then
            // parses the whole result into styled text. True uses the business_up description and
            // false uses the bnpl one. Each resource needs a placeholder that accepts a string.
            Text(
                text = AnnotatedString.fromHtml(
                    htmlString = if (isPayNow)
                        String.format(
                            ContextCompat.getString(
                                LocalContext.current,
                                R.string.business_up_bottom_sheet_fee_description
                            ), feeAmount
                        )
                    else
                        String.format(
                            ContextCompat.getString(
                                LocalContext.current,
                                R.string.bnpl_bottom_sheet_fee_description
                            ), feeAmount
                        )
                ),
                style = SatisTheme.typography.bodyMedium,
                textAlign = TextAlign.Start,
                modifier = if (isPayNow) Modifier.maestroTag("business_up_bottom_sheet_fee_description") else Modifier.maestroTag("bnpl_bottom_sheet_fee_description")
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

            // The secondary learn-more action sits above the primary confirm button, with a
            // spacing_3 gap between them.
            StandardTertiaryButton(
                text = stringResource(R.string.generic_learn_more),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_learn_more"),
                onClick = onLearnMorePress
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

            StandardPrimaryButton(
                text = stringResource(R.string.button_got_it_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("button_got_it_title"),
                onClick = onGotItPress
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun HowItWorkBusinessUpBottomSheetPreview() {
    SatisTheme {
        // Passes false, so the preview renders the bnpl description with no-op callbacks.
        BusinessUpFeeBottomSheet(feeAmount = "2,50€", {}, {}, false)
    }
}
