/*
 * Renders the "my code" screen: a centred rounded card holding an optional satistag, a QR code and
 * two share buttons, with a title above the card and a round close button below it. MyCodeContent
 * positions the three pieces with ConstraintLayout, MyCodeBody fills the card, and QrCodeSurface
 * draws the QR bitmap with a circular profile picture over its centre. Everything shown comes from
 * the single MyCodeUiState passed down, and each user action goes straight to a caller-supplied
 * callback. While the QR bitmap is null, the QR area is drawn as a skeleton.
 */
package com.ralvivel.consumer.settings.myCode

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.LargeCloseIcon
import com.ralvivel.consumer.composables.mosaico.button.standard.LargePrimaryStandardButton
import com.ralvivel.consumer.composables.mosaico.button.standard.MediumTertiaryStandardButton
import com.ralvivel.consumer.composables.skeleton.SkeletonContainer
import com.ralvivel.consumer.composables.skeleton.skeletonable
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.satistag.ui.components.SatisTag

/**
 * Side of the circular profile picture over the QR centre; at 48dp on a 190dp QR surface it spans
 * about a quarter of the width.
 */
private val PROFILE_IMAGE_SIZE = 48.dp

/**
 * Fixed side of the square QR surface; the QR image fills it minus the inner padding.
 */
private val QRCODE_SIZE = 190.dp

/**
 * Only the card is constrained to the parent. The title and the close button are linked to the
 * card, so both move with it when the card's height changes.
 */
@Composable
fun MyCodeContent(
    state: MyCodeUiState,
    onCopyClicked: (String) -> Unit,
    onCloseClicked: () -> Unit,
    onShareCustomAmount: () -> Unit,
    onShare: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(id = R.dimen.spacing_4)),
    ) {
        // One reference each for the title, the card column and the close button, used by the
        // constrainAs blocks below.
        val (title, box, close) = createRefs()

        Text(
            text = AnnotatedString.fromHtml(stringResource(id = R.string.satistag_my_code_title)),
            modifier = Modifier
                .maestroTag("my_code_title")
                .constrainAs(title) {
                    // With only its bottom linked to the card's top, the title sits directly above
                    // the card and follows it.
                    bottom.linkTo(box.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            style = SatisTheme.typography.mosaicoBodyXs.copy(color = colorResource(id = R.color.text_color_title)),
            textAlign = TextAlign.Center,
        )

        Column(
            modifier = Modifier.constrainAs(box) {
                // Linking both top and bottom to the parent centres the card column vertically.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            // The clip and the Surface shape use the same border_radius_6 value, so both outlines
            // match.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(size = dimensionResource(R.dimen.border_radius_6))),
                shape = RoundedCornerShape(size = dimensionResource(R.dimen.border_radius_6)),
                color = colorResource(id = R.color.surface_color_overlay),
            ) {
                MyCodeBody(
                    state = state,
                    onCopyClicked = onCopyClicked,
                    onShareCustomAmount = onShareCustomAmount,
                    onShare = onShare,
                )
            }
        }

        // The border width is reused as the inner padding below, so the filled background begins
        // just inside the ring.
        val closeIconBorderWidth = dimensionResource(R.dimen.border_width_2)
        // This value is the outer corner radius of the close button's ring.
        val closeIconSize = dimensionResource(R.dimen.border_radius_full)

        // closeIconSize determines the outer radius, which covers also the closeIconBorderWidth.
        // To make concentric the border on the close icon, its border-radius must be reduced by the closeIconBorderWidth
        val closeIconInnerCornerRadius = Dp(
            (closeIconSize - closeIconBorderWidth).value.coerceAtLeast(0f),
        )

        // Modifier order matters here: the bottom padding sits outside the ring, then the border,
        // then padding by the border width, then the clip with the reduced radius and the fill.
        // For example, a 2dp border with a 20dp outer radius gives an 18dp inner radius, so the
        // fill stays concentric with the ring.
        Box(
            modifier = Modifier
                .padding(bottom = dimensionResource(R.dimen.spacing_10))
                .border(
                    width = closeIconBorderWidth,
                    color = Color.White.copy(alpha = 0.24f),
                    shape = RoundedCornerShape(size = closeIconSize),
                )
                .padding(all = closeIconBorderWidth)
                .clip(RoundedCornerShape(size = closeIconInnerCornerRadius))
                .background(colorResource(id = R.color.surface_color_inverted))
                .constrainAs(close) {
                    // The close button hangs below the card at the parent's end edge; its bottom
                    // padding keeps space below the ring.
                    top.linkTo(box.bottom)
                    end.linkTo(parent.end)
                }.maestroTag("my_code_close"),
        ) {
            // The click target is the inner box, so the ripple stays inside the clipped, filled
            // circle. The spacing_3 padding enlarges the touch area around the icon.
            Box(
                modifier = Modifier
                    .clickableWithRipple(onClick = { onCloseClicked() })
                    .padding(dimensionResource(id = R.dimen.spacing_3)),
                contentAlignment = Alignment.Center,
            ) {
                LargeCloseIcon(color = colorResource(id = R.color.icon_color_inverted))
            }
        }
    }
}

/**
 * The code card: the satistag (when it is shown), the QR code and the share buttons. It reads only
 * the given state and reports user actions through the callbacks.
 */
@Composable
private fun MyCodeBody(
    state: MyCodeUiState,
    onCopyClicked: (String) -> Unit,
    onShareCustomAmount: () -> Unit,
    onShare: () -> Unit,
) {
    // Despite the name, this spacing_4 value is used only as the card's inner padding on all
    // sides.
    val qrCodeSize = dimensionResource(R.dimen.spacing_4)

    Column(
        modifier = Modifier.padding(qrCodeSize),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tag row appears only when the flag is set and the tag has at least one character. A
        // null tag counts as length 0 through the elvis, so a null or "" tag hides it even when
        // satistagIsVisible is true.
        if (
            state.satistagIsVisible &&
            (state.satistag?.length ?: 0) > 0
        ) {
            // Adds a spacing_1 gap above the tag.
            val satistagHorizontalPadding = dimensionResource(R.dimen.spacing_1)
            Spacer(Modifier.height(satistagHorizontalPadding))

            // The copy action passes the tag only when it is non-null, and not while "copied"
            // shows. isPending follows isUnderCopy.
            SatisTag(
                modifier = Modifier.maestroTag("my_code_satistag_tag"),
                tagValue = state.satistag.orEmpty(),
                copyVisible = true,
                isUnderCopy = state.isUnderCopy,
                qrCodeIconVisible = false,
                onTagClick = remember(state, onCopyClicked) { CopySatistagAction(state, onCopyClicked) }
            )
        }
        // The whole QR block, including the spacer QrCodeSurface emits first, is shown as a
        // skeleton while no bitmap has arrived.
        SkeletonContainer(isLoading = state.qrCodeBitmap == null) {
            QrCodeSurface(state = state)
        }
        // Gap between the QR surface and the first button.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))
        // Secondary action; it only forwards to onShareCustomAmount and passes no state.
        MediumTertiaryStandardButton(
            modifier = Modifier
                .fillMaxWidth()
                .maestroTag("my_code_share_custom_amount"),
            text = stringResource(R.string.my_code_share_custom_amount),
            onClick = { onShareCustomAmount() }
        )
        // Smaller gap between the two share buttons.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
        // Primary action; it forwards to onShare.
        LargePrimaryStandardButton(
            modifier = Modifier
                .fillMaxWidth()
                .maestroTag("my_code_generic_share"),
            text = stringResource(R.string.generic_share),
            onClick = { onShare() }
        )
    }
}

/**
 * Emits into the caller's Column: first a spacer, then the bordered square surface. The QR image
 * and the profile circle are stacked in one Box.
 */
@Composable
private fun QrCodeSurface(state: MyCodeUiState) {
    // This spacer belongs to the caller's Column, so it sits above the surface and lies inside the
    // SkeletonContainer too.
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))

    val stroke = BorderStroke(
        width = dimensionResource(R.dimen.border_width_2),
        color = colorResource(R.color.color_stroke_default),
    )

    // The surface keeps the fixed QRCODE_SIZE whether or not a bitmap is present, so the layout
    // does not jump when the QR arrives.
    Surface(
        modifier = Modifier.size(QRCODE_SIZE),
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_4)),
        color = colorResource(R.color.surface_color_overlay),
        border = stroke,
    ) {
        // skeletonable comes before the padding, so the skeleton covers the full surface area and
        // not only the padded interior.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .skeletonable()
                .padding(dimensionResource(R.dimen.spacing_1)),
            contentAlignment = Alignment.TopStart,
        ) {
            // The platform bitmap is wrapped for Compose here. When it is null, no image is drawn
            // and only the profile circle remains on the surface.
            val bitmap = state.qrCodeBitmap?.asImageBitmap()
            if (bitmap != null) {
                Image(
                    bitmap = bitmap,
                    contentDescription = "QR Code",
                    modifier = Modifier.fillMaxSize(),
                )
            }

            // Later children of a Box draw on top, so this circle overlays the QR centre. The
            // white border and background form a white disc behind the picture.
            Box(
                modifier = Modifier
                    .size(PROFILE_IMAGE_SIZE)
                    .align(Alignment.Center)
                    .border(
                        width = dimensionResource(R.dimen.spacing_0_5),
                        color = colorResource(R.color.constant_white),
                        shape = CircleShape,
                    )
                    .clip(CircleShape)
                    .background(colorResource(R.color.constant_white)),
            ) {
                // Coil loads the profile URL with a crossfade. The same user icon is shown while
                // loading and when the request fails, and Crop fills the circle without
                // distortion.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(state.profileImageUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = "Profile",
                    modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(R.drawable.ic_user_48),
                    error = painterResource(R.drawable.ic_user_48),
                    contentScale = ContentScale.Crop,
                )
            }

        }
    }
}

/**
 * Preview with a fixed image URL and tag and isLoading false, so the tag row renders.
 */
@Preview
@Composable
private fun MyCode_Preview() {
    val state = MyCodeUiState(
        profileImageUrl = "https://picsum.photos/200/300",
        satistag = "demo",
        true,
        null,
        "",
        isLoading = false,
    )
    // Every callback is a no-op. The last two positional lambdas fill onShareCustomAmount and
    // onShare in declaration order.
    MyCodeContent(state = state, onCopyClicked = {}, onCloseClicked = {}, {}, {})
}
