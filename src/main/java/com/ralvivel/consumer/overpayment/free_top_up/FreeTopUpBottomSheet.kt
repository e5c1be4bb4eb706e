/*
 * Renders the free top-up explanation sheet as Compose content inside the standard bottom sheet
 * container. The sheet shows a title, an HTML-formatted description and two full-width buttons,
 * stacked from top to bottom. Each element carries its matching tag from OverpaymentMaestroTags so
 * UI tests can find it. The composable keeps no state, and both buttons only forward to the
 * caller's callbacks, so dismissal and navigation belong to the host.
 */
package com.ralvivel.consumer.overpayment.free_top_up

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
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.overpayment.domain.OverpaymentMaestroTags.FREE_TOPUP_SHEET_ACTIONS_BUTTON_GOT_IT
import com.ralvivel.consumer.overpayment.domain.OverpaymentMaestroTags.FREE_TOPUP_SHEET_ACTIONS_BUTTON_LEARN_MORE
import com.ralvivel.consumer.overpayment.domain.OverpaymentMaestroTags.FREE_TOPUP_SHEET_CONTENT_TEXT_DESCRIPTION
import com.ralvivel.consumer.overpayment.domain.OverpaymentMaestroTags.FREE_TOPUP_SHEET_CONTENT_TITLE
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Both callbacks are required, and a click only calls them, so the caller must close the sheet
 * itself when that is wanted.
 */
@Composable
fun FreeTopUpBottomSheet(
    onLearnMorePress: () -> Unit,
    onGotItPress: () -> Unit,
) {
    StandardBottomSheetContent {
        // The spacing_4 horizontal padding applies to every child, so the full-width buttons are
        // inset by the same margin as the text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.free_top_up_bottom_sheet_title),
                modifier = Modifier.maestroTag(FREE_TOPUP_SHEET_CONTENT_TITLE),
                style = SatisTheme.typography.mosaicoTitleXs,
                textAlign = TextAlign.Start,
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

            // The description resource is parsed as HTML, so markup in the string shows as
            // styling, and any literal angle brackets or ampersands in it are read as markup.
            Text(
                AnnotatedString.fromHtml(stringResource(R.string.free_top_up_bottom_sheet_description)),
                modifier = Modifier.maestroTag(FREE_TOPUP_SHEET_CONTENT_TEXT_DESCRIPTION),
                style = SatisTheme.typography.bodyMedium,
                textAlign = TextAlign.Start,
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

            // Learn more sits above Got it, with spacing_3 between them, and uses the
            // lower-emphasis tertiary style.
            StandardTertiaryButton(
                text = stringResource(R.string.generic_learn_more),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag(FREE_TOPUP_SHEET_ACTIONS_BUTTON_LEARN_MORE),
                onClick = { onLearnMorePress() },
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

            StandardPrimaryButton(
                text = stringResource(R.string.button_got_it_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag(FREE_TOPUP_SHEET_ACTIONS_BUTTON_GOT_IT),
                onClick = { onGotItPress() },
            )
        }
    }
}

/**
 * Shows the sheet under SatisTheme in both light and dark modes, with no-op callbacks.
 */
@PreviewLightDark
@Composable
private fun HowItWorkBusinessUpBottomSheetPreview() {
    SatisTheme {
        FreeTopUpBottomSheet(onLearnMorePress = {}, onGotItPress = {})
    }
}
