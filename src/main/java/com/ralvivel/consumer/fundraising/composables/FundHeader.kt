/*
 * Draws a fixed-height fund banner with layers stacked in order: the fund's background color, the
 * fund image, a darkening gradient, then the role label and title at the bottom-left and a QR card
 * on the right. As the remote image moves through loading, error or success, FundHeader reports a
 * color through onColorSelected: a loading color, an error color, or the color getVibrantColor
 * derives from the loaded bitmap on a coroutine. Archived funds get a black-and-white filter on
 * the image. In preview or inspection mode, local drawables replace the network image and the QR
 * bitmap.
 */
package com.ralvivel.consumer.fundraising.composables

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ralvivel.consumer.composables.qrcode.SmallQrCard
import com.ralvivel.consumer.composables.rememberBWColorFilter
import com.ralvivel.consumer.composables.toColor
import com.ralvivel.consumer.composables.toComposeColor
import com.ralvivel.consumer.extensions.getVibrantColor
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import kotlinx.coroutines.launch
import com.ralvivel.consumer.fundraising.R as FundraisingR

@Composable
fun FundHeader(
    fund: UiFund,
    onColorSelected: (Color) -> Unit
) {
    // Read here because composition locals can only be read during composition, not inside the
    // onSuccess callback or the coroutine it launches.
    val context = LocalContext.current
    val bwFilter = rememberBWColorFilter()

    // This scope belongs to the composition, so color work still running is cancelled when the
    // header leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    // colorResource is composable, so both colors are resolved now for the non-composable image
    // callbacks to use later.
    val loadingColor = colorResource(id = R.color.txt_copy_paragraph)
    val errorColor = colorResource(id = R.color.primary)

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = FundraisingR.dimen.fund_item_header_height))
    ) {
        // Constraint references may be used before their composable is declared, which lets the
        // role label link to the title below it.
        val (title, role, qr) = createRefs()

        // Drawn first, so it sits beneath the image and fills the full header height, where the
        // cropped image may not reach.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = FundraisingR.dimen.fund_item_header_height))
                .background(fund.imageBackgroundColor.toComposeColor())
        )

        // True in previews and layout inspection, where no network image is loaded and the bundled
        // placeholder is shown instead.
        if (LocalInspectionMode.current) {
            Image(
                modifier = Modifier
                    .fillMaxWidth(),
                painter = painterResource(id = FundraisingR.drawable.img_fund_placeholder),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                colorFilter = bwFilter.takeIf { fund.archived }
            )
        } else {
            // allowHardware(false) keeps the bitmap readable in software, which the color
            // extraction needs. onLoading reports the loading color first, and onSuccess or
            // onError replaces it later.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(fund.imageUrl)
                    .allowHardware(false)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(),
                placeholder = painterResource(id = FundraisingR.drawable.img_fund_placeholder),
                error = painterResource(id = FundraisingR.drawable.img_fund_placeholder),
                fallback = painterResource(id = FundraisingR.drawable.img_fund_placeholder),
                onLoading = {
                    onColorSelected(loadingColor)
                },
                onSuccess = {
                    coroutineScope.launch {
                        // Falls back to the error color when the result is not a bitmap
                        val bitmap = (it.result.drawable as? BitmapDrawable)?.bitmap
                        val color = bitmap
                            ?.run {
                                val vibrantColor = bitmap.getVibrantColor(context)
                                vibrantColor.toColor()
                            }
                            ?: errorColor

                        onColorSelected(color)
                    }
                },
                onError = {
                    onColorSelected(errorColor)
                },
                contentScale = ContentScale.Crop,
                colorFilter = bwFilter.takeIf { fund.archived }
            )
        }

        // The gradient runs from transparent at the top to 35% black at the bottom, darkening the
        // lower edge behind the title and role.
        Box(
            modifier = Modifier
                .background(
                    Brush.verticalGradient(
                        0.0f to Color.Transparent,
                        1.0f to Color.Black.copy(0.35f)
                    )
                )
                .fillMaxWidth()
                .height(dimensionResource(id = FundraisingR.dimen.fund_item_header_height))
        )

        // Stacks on top of the title: its bottom links to the title's top, and the bottom padding
        // of spacing_1 leaves a gap between them.
        FundRoleLabel(
            role = fund.role,
            modifier = Modifier
                .constrainAs(role) {
                    start.linkTo(parent.start)
                    bottom.linkTo(title.top)
                }
                .padding(
                    start = dimensionResource(id = R.dimen.spacing_3),
                    bottom = dimensionResource(id = R.dimen.spacing_1)
                )
        )

        // fillToConstraints limits the title's width to the space between the parent's start and
        // the QR card's start, so the title stays clear of the card.
        Text(
            text = fund.title,
            modifier = Modifier
                .constrainAs(title) {
                    start.linkTo(parent.start)
                    end.linkTo(qr.start)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
                .padding(
                    start = dimensionResource(id = R.dimen.spacing_3),
                    bottom = dimensionResource(id = R.dimen.spacing_4)
                ),
            style = SatisTheme.typography.headlineMedium.copy(
                color = colorResource(id = R.color.txt_action_primary),
                shadow = Shadow(
                    color = Color.Black.copy(alpha = 0.3f),
                    offset = Offset(0f, 3f),
                    blurRadius = 1f
                )
            )
        )

        // Height fills the header from top to bottom minus the vertical padding.
        // matchHeightConstraintsFirst then sets the width equal to that height, so a header of
        // height H gives a square card of side H minus twice spacing_4.
        QrCodeImage(
            modifier = Modifier
                .constrainAs(qr) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                }
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_3),
                    vertical = dimensionResource(id = R.dimen.spacing_4)
                )
                .aspectRatio(1f, matchHeightConstraintsFirst = true),
            bitmap = fund.qrBitmap
        )
    }
}

@Composable
internal fun QrCodeImage(
    bitmap: Bitmap? = null,
    modifier: Modifier = Modifier
) {
    // In preview a scan icon stands in for the QR code. Otherwise a null bitmap means no card is
    // drawn at all.
    if (LocalInspectionMode.current) {
        SmallQrCard(
            painterResource(id = R.drawable.ic_qrcode_scan_black),
            modifier = modifier
        )
    } else {
        bitmap?.let {
            SmallQrCard(
                modifier = modifier,
                bitmap = it
            )
        }
    }
}

@Preview
@Composable
private fun FundHeaderPreview() {
    SatisTheme {
    }
}
