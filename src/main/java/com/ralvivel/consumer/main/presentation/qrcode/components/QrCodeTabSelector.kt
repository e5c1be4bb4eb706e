/*
 * Draws a two-option pill switch between the SCAN and HOTP modes: a rounded container, a highlight
 * box that slides to the selected half, and two tab buttons laid over it. The selection is not
 * stored here. The caller passes selectedType and receives taps through onClick, so the caller
 * must pass the new value back before the indicator moves. The indicator, tint and font weight all
 * use the same 300 ms FastOutSlowIn tween, so they change in step.
 */
package com.ralvivel.consumer.main.presentation.qrcode.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeTabSelectorType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
internal fun QrCodeTabSelector(
    selectedType: QrCodeTabSelectorType,
    onClick: (QrCodeTabSelectorType) -> Unit
) {
    // BoxWithConstraints exposes maxWidth and maxHeight, so the indicator's size and travel are
    // derived from the measured container rather than repeating the 221 by 44 dp literals.
    BoxWithConstraints(
        modifier = Modifier
            .width(221.dp)
            .height(44.dp)
            .border(
                width = dimensionResource(R.dimen.border_radius_0_5),
                color = colorResource(R.color.surface_color_inverted),
                shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_full)),
            )
            .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_full)))
            .background(colorResource(R.color.surface_color_inverted))
    ) {
        // With the 221 dp width, halfWidth is 110.5 dp, so the indicator sits at 0 dp for SCAN and
        // at 110.5 dp for HOTP.
        val halfWidth = maxWidth / 2
        val targetOffset = if (selectedType == QrCodeTabSelectorType.SCAN) 0.dp else halfWidth
        // If the selection changes mid-slide, the animation retargets from the current offset
        // instead of jumping.
        val indicatorOffset by animateDpAsState(
            targetValue = targetOffset,
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            ),
            label = "indicatorOffset"
        )

        // This box is declared before the Row, so it is drawn beneath the labels and acts as their
        // background.
        Box(
            modifier = Modifier
                .width(halfWidth)
                .height(maxHeight)
                .offset(x = indicatorOffset)
                .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_full)))
                .background(colorResource(R.color.surface_color_base))
        )

        // The two weight(1f) buttons each take an equal share of the row, matching the half-width
        // indicator.
        Row(
            modifier = Modifier
                .then(
                    Modifier
                        .fillMaxHeight()
                        .clip(shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_full)))
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The SCAN tab's icon is a filled 14 dp square in the animated tint.
            TabButton(
                modifier = Modifier.weight(1f),
                selected = selectedType == QrCodeTabSelectorType.SCAN,
                text = stringResource(R.string.signup_nfc_scanner_start_button_v2),
                icon = { tint ->
                    Box(
                        Modifier
                            .width(14.dp)
                            .height(14.dp)
                            .background(color = tint)
                    )
                },
                onClick = { onClick(QrCodeTabSelectorType.SCAN) },
                testTag = "signup_nfc_scanner_start_button_v2",
            )

            // The HOTP tab's icon is an 8 by 7 dp outline drawn with a 1 dp border in the animated
            // tint.
            TabButton(
                modifier = Modifier.weight(1f),
                selected = selectedType == QrCodeTabSelectorType.HOTP,
                text = stringResource(R.string.accessibility_generic_show),
                icon = { tint ->
                    Box(
                        modifier = Modifier
                            .width(8.dp)
                            .height(7.dp)
                            .border(width = 1.dp, color = tint)
                    )
                },
                onClick = { onClick(QrCodeTabSelectorType.HOTP) },
                testTag = "accessibility_generic_show",
            )
        }
    }
}

/**
 * Renders one tab whose colour and font weight animate toward the selected or unselected values,
 * and forwards taps without a ripple.
 */
@Composable
private fun TabButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    text: String,
    icon: @Composable (Color) -> Unit,
    onClick: () -> Unit,
    testTag: String? = null
) {
    val animatedColor by animateColorAsState(
        targetValue = when {
            selected -> colorResource(R.color.text_color_title)
            else -> colorResource(R.color.text_color_title_inverted)
        },
        animationSpec = tween(
            durationMillis = 300,
            easing = FastOutSlowInEasing
        )
    )

    // The weight is animated as an Int, for example from 400 (Normal) to 600 (SemiBold), and
    // rebuilt as a FontWeight each frame so intermediate weights are shown.
    val animatedFontWeight by animateIntAsState(
        targetValue = if (selected) FontWeight.SemiBold.weight else FontWeight.Normal.weight,
        animationSpec = tween(
            durationMillis = 300,
            easing = FastOutSlowInEasing
        )
    )

    // The base style switches immediately, but the copy below overrides its colour and weight with
    // the animated values.
    val baseTextStyle = if (selected) SatisTheme.typography.mosaicoBodyXsSemibold else SatisTheme.typography.mosaicoBodyXsRegular

    Row(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_full)))
            .clickableWithoutRipple { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon receives the same animated colour as the label, so both fade together.
        icon(animatedColor)

        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_1)))

        Text(
            text = text,
            style = baseTextStyle.copy(color = animatedColor, fontWeight = FontWeight(animatedFontWeight)),
            modifier = testTag?.let { Modifier.maestroTag(it) } ?: Modifier
        )
    }
}

/**
 * Previews the selector inside the theme with SCAN selected and a click handler that does nothing.
 */
@Preview
@Composable
private fun QrCodeTabSelectorPreview() {
    SatisTheme {
        QrCodeTabSelector(selectedType = QrCodeTabSelectorType.SCAN, onClick = {})
    }
}
