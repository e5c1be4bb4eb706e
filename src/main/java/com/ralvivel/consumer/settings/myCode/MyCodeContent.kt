package com.ralvivel.consumer.settings.myCode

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.LargeCloseIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

private val PROFILE_IMAGE_SIZE = 48.dp

private val QRCODE_SIZE = 190.dp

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
        val (title, box, close) = createRefs()

        Text(
            text = AnnotatedString.fromHtml(stringResource(id = R.string.satistag_my_code_title)),
            modifier = Modifier
                .maestroTag("my_code_title")
                .constrainAs(title) {
                    // Only the bottom is anchored, so the title sits directly above the box
                    // whatever its own height.
                    bottom.linkTo(box.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            style = SatisTheme.typography.mosaicoBodyXs.copy(color = colorResource(id = R.color.text_color_title)),
            textAlign = TextAlign.Center,
        )

        Column(
            modifier = Modifier.constrainAs(box) {
                // The box is centred vertically in the parent; the title and the close button are
                // placed relative to it, so they move with its height.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            // Clip and shape use the same radius so the content and the surface corners match.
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

        // If the border width ever exceeds the outer radius, the inner radius is clamped to 0
        // rather than going negative.
        val closeIconBorderWidth = dimensionResource(R.dimen.border_width_2)
        val closeIconSize = dimensionResource(R.dimen.border_radius_full)

        // closeIconSize determines the outer radius, which covers also the closeIconBorderWidth.
        // To make concentric the border on the close icon, its border-radius must be reduced by the closeIconBorderWidth
        val closeIconInnerCornerRadius = Dp(
            (closeIconSize - closeIconBorderWidth).value.coerceAtLeast(0f),
        )

        // Modifier order matters here: the border is drawn at the full size, then the padding by
        // the border width keeps the clip and background inside it, so the fill never covers the
        // translucent ring.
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
                    // The close button hangs below the box, aligned to the parent's end rather
                    // than centred.
                    top.linkTo(box.bottom)
                    end.linkTo(parent.end)
                }.maestroTag("my_code_close"),
        ) {
            // Clickable comes before the padding, so the ripple and the touch area cover the
            // padded region, not just the icon.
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

@PreviewOnEveryScreen
@Composable
private fun MyCode_Preview() {
    val state = MyCodeUiState(
        profileImageUrl = "https://picsum.photos/200/300",
        satisTag = "demo",
        true,
        null,
        "",
        isLoading = false,
    )
    // The last two lambdas are positional: onShareCustomAmount, then onShare.
    MyCodeContent(state = state, onCopyClicked = {}, onCloseClicked = {}, {}, {})
}
