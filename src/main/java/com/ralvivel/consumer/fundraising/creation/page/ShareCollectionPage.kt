/*
 * Builds a scrollable Compose screen for sharing a fundraising collection, stacked top to bottom
 * as a title, a description, a QR card, share buttons, a divider and a disclaimer.
 * ShareCollectionPage reads the title, QR bitmap and image URL from UiFund and passes each share
 * choice back to the caller through onOptionClick. QrCodeImage decides what the QR area shows: a
 * static drawable in previews, the generated bitmap with an optional round fund image otherwise,
 * or nothing when there is no bitmap. The preview renders the page with a fund built from a title
 * alone.
 */
package com.ralvivel.consumer.fundraising.creation.page

import android.graphics.Bitmap
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ralvivel.consumer.composables.button.ShareButtonGroup
import com.ralvivel.consumer.composables.button.ShareMenuOption
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.qrcode.StandardQrCard
import com.ralvivel.consumer.composables.text.HtmlText
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.fundraising.R as FundraisingR

/**
 * Holds no state besides scroll position; the caller owns loading and handles share clicks.
 */
@Composable
internal fun ShareCollectionPage(
    fund: UiFund,
    isLoading: Boolean,
    onOptionClick: (ShareMenuOption) -> Unit,
) {
    // The remembered scroll state keeps the position across recompositions, and vertical scrolling
    // lets the whole stack be reached on short screens.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        // The title resource takes fund.title as its format argument and is drawn by HtmlText
        // instead of Text.
        HtmlText(
            text = stringResource(id = R.string.group_collections_share_name_title, fund.title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .maestroTag("group_collections_share_name_title"),
            style = R.style.TextAppearance_App_Headline_Bold_MD,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

        Text(
            text = stringResource(id = R.string.group_collections_share_name_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_8))
                .maestroTag("group_collections_share_name_description"),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.labelLarge
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

        // No spacer follows here because QrCodeImage adds its own bottom gap, and only when it
        // draws a card.
        QrCodeImage(
            bitmap = fund.qrBitmap,
            imageUrl = fund.imageUrl,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_16)),
        )

        // While isLoading is true the group is passed enabled = false, so the share options are
        // shown disabled.
        ShareButtonGroup(
            onOptionClick = onOptionClick,
            enabled = !isLoading,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

        SatisDivider(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing_4)
            ),
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        Text(
            text = stringResource(R.string.group_collections_share_disclaimer),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_6))
                .maestroTag("group_collections_share_disclaimer"),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.bodySmall,
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
    }
}

@Composable
private fun QrCodeImage(
    bitmap: Bitmap?,
    imageUrl: String?,
    modifier: Modifier = Modifier,
) {
    // LocalInspectionMode is true only when rendering under tooling such as @Preview, so on a
    // device the else branch always runs.
    if (LocalInspectionMode.current) {
        // Previews show a static QR drawable instead of the generated bitmap
        StandardQrCard(painter = painterResource(R.drawable.ic_qrcode_scan_black), modifier = modifier)
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
    } else {
        // A null bitmap draws nothing, not even the trailing spacer, so the share buttons sit
        // right below the description's spacer.
        bitmap?.let {
            // The content slot holds the overlay; a null or empty imageUrl leaves the slot empty
            // and the card shows only the QR bitmap.
            StandardQrCard(
                bitmap = it,
                modifier = modifier,
                content = {
                    if (!imageUrl.isNullOrEmpty()) {
                        // Coil loads the URL asynchronously, showing the placeholder until the
                        // image arrives and then crossfading; the image is cropped into a 48dp
                        // circle with a 2dp white ring, and a null description keeps it out of
                        // accessibility.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(imageUrl)
                                .crossfade(true)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .size(48.dp)
                                .clip(CircleShape)
                                .border(BorderStroke(2.dp, Color.White), CircleShape),
                            placeholder = painterResource(FundraisingR.drawable.img_fund_placeholder),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
            )
            // The gap sits inside let so it exists exactly when the card does.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
        }
    }
}

@Preview
@Composable
private fun ShareCollectionPagePreview() {
    SatisTheme {
        // Inspection mode makes QrCodeImage use the static drawable, so a fund with only a title
        // is enough to render the whole page.
        ShareCollectionPage(
            fund = UiFund(title = "Fund"),
            isLoading = false,
            onOptionClick = { _ -> }
        )
    }
}
