/*
 * Renders a warning with a title, a message and one full-width continue button, stacked top to
 * bottom inside StandardBottomSheetContent. The composable keeps no state. Its only link to the
 * caller is the onButtonPressed callback, so whatever follows the tap is decided outside this
 * file.
 */
package com.ralvivel.consumer.budget.presentation.home.bank_transfer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer

import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * All text and spacing come from resources, so the only input is the callback run by the button.
 */
@Composable
fun BankTransferBottomSheet(
    onButtonPressed: () -> Unit
) {
    // The column adds spacing_4 horizontal padding, so each child's fillMaxWidth fills the padded
    // width rather than the full sheet width.
    StandardBottomSheetContent(
        modifier = Modifier.fillMaxWidth(),
        sheetContent = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
            ) {
                // Each maestroTag value repeats the name of the string resource its element shows,
                // which keeps tags and texts easy to match.
                Text(
                    text = stringResource(R.string.topup_inbound_sct_addmoney_warning_title),
                    style = SatisTheme.typography.titleMedium,
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("topup_inbound_sct_addmoney_warning_title")
                )


                // spacing_2 separates the title from its message, while spacing_4 below sets the
                // button apart.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

                Text(
                    text = stringResource(R.string.topup_inbound_sct_addmoney_warning_message),
                    style = SatisTheme.typography.bodySmall,
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("topup_inbound_sct_addmoney_warning_message")
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

                StandardPrimaryButton(
                    text = stringResource(R.string.generic_go_on),
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("generic_go_on"),
                    onClick = { onButtonPressed() }
                )
            }
        },
    )
}

/**
 * The preview wraps the sheet in SatisTheme, which its text styles come from, and passes an empty
 * lambda, so the button does nothing.
 */
@Composable
@Preview
private fun PreviewBankTransferBottomSheet(){
    SatisTheme{
        BankTransferBottomSheet {  }
    }
}
