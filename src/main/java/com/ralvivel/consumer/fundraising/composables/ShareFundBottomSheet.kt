/*
 * Builds the content of a bottom sheet for sharing a fund from a single UiFund. It shows the
 * title, a QR card with an optional logo, an owner-only visibility row, share buttons and a
 * disclaimer. No state is held here. Option taps and visibility taps go straight to the caller's
 * callbacks. The private QrCodeImage helper picks what the QR area shows: a static drawable in
 * previews, the fund's bitmap otherwise, or nothing when no bitmap exists.
 */
package com.ralvivel.consumer.fundraising.composables

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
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
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.ShareButtonGroup
import com.ralvivel.consumer.composables.button.ShareMenuOption
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.qrcode.StandardQrCard
import com.ralvivel.consumer.composables.text.TextWithChevron
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionRole
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Stacks the sheet's sections in one centered column, in a fixed top-to-bottom order. The caller's
 * modifier is applied only to the outer StandardBottomSheetContent, never to the inner sections.
 */
@Composable
fun ShareFundBottomSheet(
    fund: UiFund,
    isPrintLoading: Boolean,
    onOptionClick: (ShareMenuOption) -> Unit,
    onVisibilitySettingsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    StandardBottomSheetContent(
        modifier = modifier,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
            Text(
                text = fund.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.spacing_16),
                    ),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.headlineSmall,
            )
            Text(
                text = stringResource(id = R.string.qr_personal_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.spacing_16),
                    )
                    .maestroTag("qr_personal_description"),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.bodySmall,
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            // The modifier passed here is used only in preview mode. The bitmap branch of
            // QrCodeImage builds its own full-width, spacing_16-padded modifier.
            QrCodeImage(
                bitmap = fund.qrBitmap,
                imageUrl = fund.imageUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.spacing_16),
                    ),
            )
            SatisDivider(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_4),
                ),
            )
            // Only the OWNER role gets the visibility settings row and its trailing divider. For
            // any other role, the first divider is followed directly by the spacing before the
            // share buttons.
            if (fund.role == GroupCollectionRole.OWNER) {
                TextWithChevron(
                    title = stringResource(id = R.string.group_collections_share_visibility_title),
                    modifier = Modifier
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_4),
                            vertical = dimensionResource(R.dimen.spacing_3),
                        )
                        .maestroTag("group_collections_share_visibility_title"),
                    subtitle = stringResource(R.string.group_collections_share_visibility_subtitle),
                    onClick = onVisibilitySettingsClick,
                )
                SatisDivider(
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(id = R.dimen.spacing_4),
                    ),
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
            // The buttons are disabled while a print is in progress. For example, isPrintLoading =
            // true gives enabled = false, which stops repeated share or print taps until the
            // caller clears the flag.
            ShareButtonGroup(
                onOptionClick = onOptionClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
                enabled = !isPrintLoading,
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
            Text(
                text = stringResource(R.string.group_collections_share_disclaimer),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.spacing_8),
                    )
                    .maestroTag("group_collections_share_disclaimer"),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.labelSmall,
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
        }
    }
}

/**
 * The when branches are checked in order, so preview mode wins even when a bitmap is present. If
 * neither branch matches, the QR card and its trailing spacer are both skipped, leaving no gap
 * above the divider.
 */
@Composable
private fun QrCodeImage(
    bitmap: Bitmap?,
    imageUrl: String?,
    modifier: Modifier = Modifier,
) {
    when {
        // LocalInspectionMode is true in Compose previews. There a bundled QR drawable stands in
        // for the bitmap, since previews cannot rely on a generated bitmap.
        LocalInspectionMode.current -> {
            StandardQrCard(
                painter = painterResource(R.drawable.ic_qrcode_scan_black),
                modifier = modifier,
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        }

        // The trailing lambda adds content to the QR card, which in this case is the logo.
        bitmap != null -> {
            StandardQrCard(
                bitmap = bitmap,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.spacing_16),
                    ),
            ) {
                // Logo Image, if any
                if (!imageUrl.isNullOrEmpty()) {
                    // A logo is drawn only when imageUrl is neither null nor empty. Both "" and
                    // null skip the image request entirely.
                    val context = LocalContext.current
                    // Crossfade animates the swap from the placeholder to the loaded image instead
                    // of switching abruptly.
                    val request = ImageRequest.Builder(context)
                        .data(imageUrl)
                        .crossfade(true)
                        .build()

                    // This placeholder comes from the fundraising module's own R class, not the
                    // shared resources R imported at the top. It shows while the URL is loading.
                    val placeholder = painterResource(id = com.ralvivel.consumer.fundraising.R.drawable.img_fund_placeholder)

                    // The logo is cropped to a 48dp circle with a 2dp white ring. A null
                    // contentDescription marks it as decorative for accessibility services.
                    AsyncImage(
                        model = request,
                        contentDescription = null,
                        modifier = Modifier
                            .size(48.dp)
                            .clip(CircleShape)
                            .border(BorderStroke(2.dp, Color.White), CircleShape),
                        placeholder = placeholder,
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            // This spacer sits outside the card and is added only alongside it. It matches the
            // spacer in the preview branch, so spacing is the same in both cases.
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ShareFundBottomSheetPreview() {
    SatisTheme {
        // The fund sets only title and role, so the remaining UiFund fields use their defaults.
        // Because the role is OWNER, the preview includes the visibility row. Inspection mode
        // makes the QR area use the static drawable.
        ShareFundBottomSheet(
            fund = UiFund(title = "Fund", role = GroupCollectionRole.OWNER),
            isPrintLoading = false,
            onOptionClick = {},
            onVisibilitySettingsClick = {},
        )
    }
}
