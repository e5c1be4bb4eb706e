/*
 * Shows a bottom sheet that reports the state of a transaction export as preparing, expired or not
 * yet ready. The public composable only adds horizontal padding inside the standard sheet
 * container and passes everything to the content composable. The content composable picks the
 * title, subtitle, icon and test tags by checking isLoading before isExpired, with the not-ready
 * state as the fallback. A button that calls onGenerateReport is shown when isExpired is true.
 */
package com.ralvivel.shared.profile.ui.export_transaction.ui.export_transaction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.LargeEmailLetterIcon
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ExportTransactionsFeedbackBottomSheet(
    userEmail: String,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    isExpired: Boolean = false,
    onGenerateReport: () -> Unit = {},
) {
    StandardBottomSheetContent(
        modifier = modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
    ) {
        // Arguments are passed by position in the content composable's order, which is not the
        // order of this function's own parameters; swapping the two booleans would still compile
        // but show the wrong state.
        ExportTransactionsFeedbackContentBottomSheet(isLoading, isExpired, userEmail, onGenerateReport)
    }
}

/**
 * Every state-dependent choice below uses the same order: loading first, then expired, then not
 * ready. With both flags false, the not-ready texts and the email icon are shown.
 */
@Composable
fun ExportTransactionsFeedbackContentBottomSheet(
    isLoading: Boolean = false,
    isExpired: Boolean = false,
    userEmail: String,
    onGenerateReport: () -> Unit = {},

) {
    Column {
        val title = when {
            // userEmail fills the format argument of the preparing and not-ready titles only; the
            // expired title takes no argument.
            isLoading -> { stringResource(id = R.string.preparing_your_file_title, userEmail) }
            isExpired -> { stringResource(id = R.string.file_expired_title) }
            else -> { stringResource(id = R.string.document_not_ready_title, userEmail) }
        }
        val subtitle = when {
            isLoading -> { stringResource(id = R.string.preparing_your_file_subtitle) }
            isExpired -> { stringResource(id = R.string.file_expired_subtitle) }
            else -> { stringResource(id = R.string.document_not_ready_subtitle) }
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_8)))

            // The icon follows the same order, so with both flags true the loading box is shown
            // instead of the close icon.
            when {
                isLoading -> { LoadingBox(Modifier) }
                isExpired -> { Icon(
                    painter = painterResource(R.drawable.ic_x_close_32),
                    contentDescription = "Close Icon",
                    tint = colorResource(R.color.icn_over_secondary)
                ) }
                else -> { LargeEmailLetterIcon(color = colorResource(R.color.icn_over_secondary)) }
            }


            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))

            Text(
                text = title,
                modifier = Modifier.maestroTag(
                    when {
                        isLoading -> { "preparing_your_file_title" }
                        isExpired -> { "file_expired_title" }
                        else -> { "document_not_ready_title" }
                    }
                ),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.headlineMedium,
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))

            Text(
                text = subtitle,
                modifier = Modifier.maestroTag(
                    when {
                        isLoading -> { "preparing_your_file_subtitle" }
                        isExpired -> { "file_expired_subtitle" }
                        else -> { "document_not_ready_subtitle" }
                    }
                ),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.bodyMedium,
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_8)))
            // This check uses isExpired alone, so with both flags true the button appears under
            // the preparing texts.
            if (isExpired) {
                StandardPrimaryButton(
                    text = stringResource(R.string.file_expired_button),
                    modifier = Modifier.fillMaxWidth().maestroTag("file_expired_button"),
                    onClick = { onGenerateReport() }
                )

            }

        }
    }
}


@Composable
private fun ExportTransactionsFeedbackBottomSheetPreview() {
    SatisTheme {
        // Only userEmail is given, so the preview shows the not-ready state without a button.
        ExportTransactionsFeedbackBottomSheet(userEmail = "user@example.com")
    }
}
