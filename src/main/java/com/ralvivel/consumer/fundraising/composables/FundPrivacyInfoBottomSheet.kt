/*
 * Renders the content of a fundraising privacy-info panel: a heading, then a description made of
 * two string resources with a small icon placed between them. The icon is declared once in a map
 * under a text key, and the annotated description refers to that key at the spot where the icon
 * belongs. A second composable renders the same content inside the app theme for previewing.
 */
package com.ralvivel.consumer.fundraising.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.sp

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun FundPrivacyInfoBottomSheet() {
    // Icon shown inline between the two parts of the description
    val inlineContent = mapOf(
        "imageId" to InlineTextContent(
            Placeholder(
                width = 20.sp, height = 20.sp, placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            // The icon fills a 20 by 20 sp placeholder centered on the text line, so it scales
            // with the user's font size the way the text around it does.
            Icon(
                painter = painterResource(R.drawable.ic_kids),
                contentDescription = "",
            )
        }
    )
    Column(
        modifier = Modifier.padding(dimensionResource(R.dimen.spacing_4)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
        Text(
            text = stringResource(R.string.group_collections_details_privacy_settings_title),
            style = SatisTheme.typography.headlineSmall,
            modifier = Modifier.maestroTag("group_collections_details_privacy_settings_title")
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
        Text(
            text = buildAnnotatedString {
                append(
                    stringResource(R.string.group_collections_details_privacy_settings_description_part_1)
                )
                // This id must match the key in the inlineContent map above for the icon to appear
                // here, between the two description parts.
                appendInlineContent("imageId")
                append(
                    stringResource(R.string.group_collections_details_privacy_settings_description_part_2)
                )
            },
            style = SatisTheme.typography.bodySmall,
            inlineContent = inlineContent
        )
    }
}

@Composable
fun FundPrivacyInfoBottomSheetPreview() {
    // The panel reads SatisTheme typography but sets up no theme itself, so the preview wraps it
    // in SatisTheme.
    SatisTheme {
        FundPrivacyInfoBottomSheet()
    }
}
