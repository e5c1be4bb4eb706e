/*
 * Draws the QR scanner's 52dp top bar: optional flashlight and gallery icon buttons on the left,
 * and a "Fidelity Cards" labelled button pushed to the right edge. The caller owns all state, so
 * the bar only reads its show flags and flash state and passes clicks to the given lambdas. Both
 * private button helpers use the same translucent rounded ClickableSurface with 32dp content
 * height, so every button lines up vertically.
 */
package com.ralvivel.consumer.main.presentation.qrcode.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.surface.ClickableSurface
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.resources.R

/**
 * Each show flag removes its button together with its trailing spacer, so hiding the flashlight
 * moves the gallery button to the start with no gap; with both hidden, only the card button
 * remains, still on the right.
 */
@Composable
fun QrCodeTopBar(
    showFlashlightButton: Boolean,
    flashButtonOn: Boolean,
    onFlashButtonClick: () -> Unit,
    showGalleryButton: Boolean,
    onUploadButtonClick: () -> Unit,
    onFidelityCardsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp)
            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        if (showFlashlightButton) {
            // The drawable switches on flashButtonOn, so the caller must flip that flag after
            // onFlashButtonClick for the icon to change; the tint comes from the surface's content
            // color.
            TopBarIconButton(
                onClick = onFlashButtonClick,
                icon = {
                    Icon(
                        painter = if (flashButtonOn) painterResource(R.drawable.ic_flash_on_16)
                        else painterResource(R.drawable.ic_flash_off_16),
                        contentDescription = null,
                        tint = LocalContentColor.current
                    )
                }
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))
        }

        if (showGalleryButton) {
            TopBarIconButton(
                onClick = onUploadButtonClick,
                icon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_upload_24),
                        contentDescription = null,
                        tint = LocalContentColor.current
                    )
                }
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))
        }

        // This weighted spacer takes all leftover row width, which keeps the card button at the
        // end whichever left buttons are shown.
        Spacer(modifier = Modifier.weight(1f))

        // The icon tint is Color.Unspecified, so this drawable keeps its own colors instead of
        // taking the surface content color like the other icons.
        TopBarButton(
            onClick = onFidelityCardsClick,
            title = "Fidelity Cards",
            icon = {
                Icon(
                    painter = painterResource(R.drawable.ic_smart_order_card_32),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        )
    }
}

/**
 * Icon-only button; the icon slot is centered, and the icons read the surface's contentColor
 * through LocalContentColor.
 */
@Composable
private fun TopBarIconButton(
    icon: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ClickableSurface(
        onClick = onClick,
        shape = RoundedCornerShape(size = dimensionResource(R.dimen.border_radius_2)),
        modifier = modifier,
        color = colorResource(R.color.mosaico_light_gray_200).copy(alpha = 0.5f),
        contentColor = colorResource(R.color.icon_color_onDark),
    ) {
        // 32dp high, matching TopBarButton's 32dp height, so all buttons line up inside the 52dp
        // row; at least 32dp wide, and as wide as a word picture that reads the button's word.
        Box(
            modifier = Modifier.height(32.dp).widthIn(min = 32.dp),
            contentAlignment = Alignment.Center
        ) {
            icon()
        }
    }
}

/**
 * Labelled button laid out as icon, small spacer, then title, with horizontal padding, so its
 * width grows with the title. The text color is set in the style rather than taken from
 * contentColor.
 */
@Composable
private fun TopBarButton(
    title: String,
    icon: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ClickableSurface(
        onClick = onClick,
        shape = RoundedCornerShape(size = dimensionResource(R.dimen.border_radius_2)),
        modifier = modifier,
        color = colorResource(R.color.mosaico_light_gray_200).copy(alpha = 0.5f),
        contentColor = colorResource(R.color.icon_color_onDark),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .height(32.dp)
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
        ) {
            icon()
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
            Text(
                text = title,
                style = SatisTheme.typography.mosaicoBodySmSemibold.copy(
                    color = colorResource(R.color.text_color_onDark),
                )
            )
        }
    }
}

/**
 * Shows both optional buttons with the flash on, in light and dark modes inside the app theme;
 * every callback does nothing.
 */
@PreviewLightDark
@Composable
private fun QrCodeScreenContentPreview() {
    SatisTheme {
        QrCodeTopBar(
            showFlashlightButton = true,
            flashButtonOn = true,
            onFlashButtonClick = {},
            showGalleryButton = true,
            onUploadButtonClick = {},
            onFidelityCardsClick = {}
        )
    }
}
