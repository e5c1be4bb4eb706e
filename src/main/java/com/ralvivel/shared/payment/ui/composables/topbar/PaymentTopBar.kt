/*
 * Builds the top app bars for payment screens. Both public overloads pass their values to one
 * private implementation, which uses the centerAligned flag to choose a centered or a
 * start-aligned Material 3 bar and applies one container color to either choice. The slot overload
 * passes the caller's composables through unchanged. The title overload builds a back button,
 * wraps the optional trailing icon as the actions slot, and chooses a title layout from the same
 * flag, so the title arrangement always matches the bar type.
 */
package com.ralvivel.shared.payment.ui.composables.topbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.icon.ArrowLeftIcon
import com.ralvivel.consumer.composables.icon.LargeInfoCircleIcon
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Slot-based top app bar for payment flows.
 */
@Composable
fun PaymentTopBar(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = colorResource(R.color.bg_app_default),
    centerAligned: Boolean = true,
    navButton: (@Composable () -> Unit)? = null,
    actionButtons: (@Composable RowScope.() -> Unit)? = null
) = PaymentTopBarImpl(containerColor, centerAligned, navButton, actionButtons, modifier, content)

/**
 * Convenience top app bar with default back navigation and optional trailing action.
 */
@Composable
fun PaymentTopBar(
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    containerColor: Color = colorResource(R.color.bg_app_default),
    centerAligned: Boolean = true,
    backEnabled: Boolean = true,
    showInfoIcon: Boolean = false,
    onInfoClick: (() -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    // The trailing icon is wrapped in a RowScope lambda so it fits the actions slot. When
    // trailingIcon is null, the slot stays null and the bar's actions area draws nothing.
    val actionButtons: (@Composable RowScope.() -> Unit)? =
        if (trailingIcon != null) {
            { trailingIcon() }
        } else null

    PaymentTopBarImpl(
        containerColor,
        centerAligned,
        {
            // This overload always supplies the back button. Setting backEnabled to false disables
            // it but never hides it.
            MediumTertiaryIconButton(
                icon = { ArrowLeftIcon() },
                modifier = Modifier.padding(dimensionResource(R.dimen.spacing_3)),
                enabled = backEnabled,
                onClick = onBackClick
            )
        },
        actionButtons,
        modifier,
        {
            // A centered bar gets a centered title-and-subtitle stack. A start-aligned bar gets a
            // start-aligned column that can also show the info icon. In the centered case,
            // showInfoIcon and onInfoClick have no effect.
            if (centerAligned) CenteredTitleContent(title, subtitle)
            else LeftAlignedTitleContent(title, subtitle, showInfoIcon, onInfoClick)
        }
    )
}

@Composable
private fun PaymentTopBarImpl(
    containerColor: Color,
    centerAligned: Boolean,
    navButton: (@Composable () -> Unit)?,
    actionButtons: (@Composable RowScope.() -> Unit)?,
    modifier: Modifier,
    title: @Composable () -> Unit
) {
    // Only the container color is overridden. The other colors keep their TopAppBarDefaults
    // values, and both branches share this one color set.
    val colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor)
    if (centerAligned) {
        // The navigationIcon and actions lambdas are always non-null, so a null slot simply draws
        // nothing. Passing this forwards the actions row's RowScope to the caller's extension
        // lambda.
        CenterAlignedTopAppBar(
            title = title,
            modifier = modifier,
            navigationIcon = { navButton?.invoke() },
            actions = { actionButtons?.invoke(this) },
            colors = colors
        )
    } else {
        TopAppBar(
            title = title,
            modifier = modifier,
            navigationIcon = { navButton?.invoke() },
            actions = { actionButtons?.invoke(this) },
            colors = colors
        )
    }
}

@Composable
internal fun CenteredTitleContent(title: String, subtitle: String?) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DefaultPaymentTopBarTitle(title)
        // The spacer and subtitle are added only when subtitle is non-null. An empty string still
        // adds the spacer and an empty text line.
        subtitle?.let {
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))
            DefaultPaymentTopBarSubtitle(it)
        }
    }
}

@Composable
internal fun LeftAlignedTitleContent(
    title: String,
    subtitle: String?,
    showInfoIcon: Boolean,
    onInfoClick: (() -> Unit)?
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                style = SatisTheme.typography.mosaicoTitleXxs
            )
            // The icon needs both the flag and a handler. If showInfoIcon is true but onInfoClick
            // is null, nothing is drawn, so the icon never appears without a click action.
            if (showInfoIcon && onInfoClick != null) {
                Spacer(Modifier.width(dimensionResource(R.dimen.spacing_0_5)))
                LargeInfoCircleIcon(
                    colorResource(R.color.icon_color_info),
                    modifier = Modifier.clickableWithRipple(onClick = onInfoClick)
                )
            }
        }
        // This layout puts spacing_0_5 above the subtitle, while the centered layout uses
        // spacing_1.
        subtitle?.let {
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_0_5)))
            Text(
                text = it,
                style = SatisTheme.typography.mosaicoBodyXsRegular
            )
        }
    }
}

@Composable
private fun PaymentTopBarSlotBasedPreview() {
    SatisTheme {
    }
}

@Composable
private fun PaymentTopBarCenteredPreview() {
    SatisTheme {
    }
}

@Composable
private fun PaymentTopBarLeftAlignedPreview() {
    SatisTheme {
    }
}
