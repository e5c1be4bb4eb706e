/*
 * Draws a pay button that changes between collapsed, expanded and close states chosen by the
 * caller, and reports taps as PayButtonAction values through one onClick callback. PayButton runs
 * one updateTransition on the given state to animate the corner radius and background color.
 * AnimatedContent, keyed on the same state, swaps in the matching inner content. Collapsed sends
 * PAY, close sends CLOSE, and expanded offers stores, QR code and contacts actions. The contacts
 * action can show a pulsing badge. The only state kept here is animation state; the caller must
 * change the state itself in response to the actions.
 */
package com.ralvivel.consumer.main.presentation.main.composables

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.LargeCloseIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import kotlin.ranges.coerceAtLeast

@Composable
fun PayButton(
    state: PayButtonState,
    modifier: Modifier = Modifier,
    showContactNotificationBadge: Boolean = false,
    onClick: (PayButtonAction) -> Unit
) {
    // Both the radius and the color come from this one transition, so they move together; a state
    // change in mid-animation retargets both from their current values.
    val transition = updateTransition(targetState = state, label = "PayButton Transition")

    val borderWidth = dimensionResource(R.dimen.border_width_3)
    val borderRadius by transition.animateDp(
        label = "Border Radius"
    ) { innerState ->
        when (innerState) {
            PayButtonState.COLLAPSED,
            PayButtonState.EXPANDED -> dimensionResource(R.dimen.border_radius_6)
            PayButtonState.CLOSE -> dimensionResource(R.dimen.border_radius_full)
        }
    }
    // The inner clip radius is the outer radius minus the border width, so the filled area's
    // corners sit flush inside the border. For example, an outer radius of 2dp with a 3dp border
    // would give −1dp, which is clamped to 0dp.
    val innerRadius = (borderRadius - borderWidth).coerceAtLeast(0.dp)

    val animatedColor by transition.animateColor(
        label = "Color"
    ) { innerState ->
        when (innerState) {
            PayButtonState.COLLAPSED,
            PayButtonState.EXPANDED -> colorResource(R.color.surface_color_brand)
            PayButtonState.CLOSE -> colorResource(R.color.surface_color_inverted)
        }
    }

    // This shape is used for both the border and the drop shadow, so the outline and the shadow
    // follow the same animated corners.
    val outerShape = RoundedCornerShape(borderRadius)
    val borderColor = Color.White.copy(alpha = 0.24f)

    // Modifier order matters here. The border and shadow are drawn on the outer shape first.
    // Padding by the border width then insets the clip and background, so the fill stays inside
    // the border. Clipping before the padding would let the background cover the border.
    Box(
        modifier = modifier
            .border(borderWidth, borderColor, outerShape)
            .dropShadow(
                shape = outerShape,
                shadow = Shadow(
                    radius = 10.dp,
                    color = Color.Black.copy(alpha = 0.20f),
                    spread = 0.dp,
                    offset = DpOffset(0.dp, 4.dp)
                )
            )
            .padding(borderWidth)
            .clip(RoundedCornerShape(innerRadius))
            .background(animatedColor)
    ) {
        // The content switch is animated separately from the box transition, using
        // AnimatedContent's default transform, and it is centred while the size changes.
        AnimatedContent(
            targetState = state,
            contentAlignment = Alignment.Center
        ) { targetState ->
            when (targetState) {
                PayButtonState.COLLAPSED -> PayButtonCollapsedContent { onClick(PayButtonAction.PAY) }
                // The expanded state forwards the raw callback so each action button can send its
                // own action, and only this state receives the badge flag.
                PayButtonState.EXPANDED -> PayButtonExpandedContent(
                    showContactNotificationBadge = showContactNotificationBadge,
                    onClick = onClick
                )
                PayButtonState.CLOSE -> PayButtonCloseContent { onClick(PayButtonAction.CLOSE) }
            }
        }
    }
}

/**
 * The clickable modifier comes before the padding, so the ripple and touch area include the padded
 * space around the label.
 */
@Composable
private fun PayButtonCollapsedContent(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .maestroTag("pay_button_pay")
            .clickableWithRipple(onClick = onClick)
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_6),
                vertical = dimensionResource(R.dimen.spacing_3)
            )
    ) {
        Text(
            text = stringResource(R.string.button_pay_title),
            style = SatisTheme.typography.mosaicoTitleXxs.copy(
                color = colorResource(R.color.text_color_onDark)
            )
        )
    }
}

/**
 * Lays out a row of three action buttons of fixed width, spaced evenly and centred vertically.
 */
@Composable
private fun PayButtonExpandedContent(
    modifier: Modifier = Modifier,
    onClick: (PayButtonAction) -> Unit,
    showContactNotificationBadge: Boolean = false
) {
    Row(
        modifier = modifier.padding(
            horizontal = dimensionResource(R.dimen.spacing_4),
            vertical = dimensionResource(R.dimen.spacing_1)
        ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PayButtonActionButton(
            text = stringResource(R.string.stores_title),
            icon = { ShoppingBagIconContent() },
            testTag = "pay_button_stores",
            onClick = { onClick(PayButtonAction.STORES) },
        )
        PayButtonActionButton(
            text = stringResource(R.string.shortcut_qr_title),
            icon = { QrCodeIconContent() },
            testTag = "pay_button_qrcode",
            onClick = { onClick(PayButtonAction.QR_CODE) },
        )
        // Only the contacts button can show the notification badge.
        PayButtonActionButton(
            text = stringResource(R.string.users_title),
            icon = { ContactsIconContent() },
            showNotificationBadge = showContactNotificationBadge,
            testTag = "pay_button_contacts",
            onClick = { onClick(PayButtonAction.CONTACTS) },
        )
    }
}

/**
 * Shows a padded close icon whose whole padded box is clickable; the full radius set for CLOSE
 * rounds the container around it.
 */
@Composable
private fun PayButtonCloseContent(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .maestroTag("pay_button_close")
            .clickableWithRipple(onClick = onClick)
            .padding(dimensionResource(R.dimen.spacing_3)),
        contentAlignment = Alignment.Center
    ) {
        LargeCloseIcon(colorResource(R.color.icon_color_inverted))
    }
}

/**
 * The outer Box lets the badge overlay the column's top-end corner without changing the column's
 * size. The ripple is unbounded so it is not cut off at the narrow fixed column width.
 */
@Composable
private fun PayButtonActionButton(
    text: String,
    icon: @Composable () -> Unit,
    showNotificationBadge: Boolean = false,
    onClick: () -> Unit,
    testTag: String? = null
) {
    Box {
        Column(
            modifier = Modifier
                .clickableWithRipple(bounded = false, onClick = onClick)
                .width(dimensionResource(com.ralvivel.consumer.main.R.dimen.home_pay_button_action_width)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))
            icon()
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_0_5)))
            Text(
                text = text,
                style = SatisTheme.typography.mosaicoBodyLabelSemibold.copy(
                    color = colorResource(R.color.text_color_onDark)
                ),
                modifier = if (testTag != null) Modifier.maestroTag(testTag) else Modifier
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))
        }
        if (showNotificationBadge) {
            // The enclosing BoxScope is passed in because align is only available inside a Box
            // scope.
            AnimatedNotificationBadge(scope = this)
        }
    }
}

/**
 * Draws a fixed 8dp white dot with a translucent halo behind it that grows and fades, inside an
 * 18dp box so the pulsing never changes the layout.
 */
@Composable
private fun AnimatedNotificationBadge(scope: BoxScope) {
    val infiniteTransition = rememberInfiniteTransition(label = "badge")
    val size by infiniteTransition.animateFloat(
        initialValue = 8f,
        targetValue = 18f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                // Each 1600ms cycle runs 8→18 in 350ms, holds until 1250ms, then returns to 8. The
                // keyframes start and end at the same value, so the reversed repeats trace the
                // same pulse.
                durationMillis = 1600
                8f at 0
                18f at 350
                18f at 1250
                8f at 1600
            },
            repeatMode = RepeatMode.Reverse
        ),
        label = "size"
    )
    // Alpha uses the same timing, so the halo fades to half opacity as it reaches full size and
    // brightens as it shrinks.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.5f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 1600
                1f at 0
                0.5f at 350
                0.5f at 1250
                1f at 1600
            },
            repeatMode = RepeatMode.Reverse
        ),
        label = "alpha"
    )
    Box(
        modifier = with(scope) { Modifier.align(Alignment.TopEnd) }
            .size(18.dp),
        contentAlignment = Alignment.Center
    ) {
        // The halo is declared first, so the solid dot declared after it draws on top.
        Box(
            modifier = Modifier
                .size(size.dp)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = alpha))
        )
        Box(
            modifier = Modifier
                .size(8.dp)
                .clip(CircleShape)
                .background(Color.White)
        )
    }
}

/**
 * Preview rendered inside the app theme so the typography and colors resolve.
 */
@Preview
@Composable
private fun PayButtonPreview() {
    SatisTheme {
        PayButtonColumnContent()
    }
}
