/*
 * Draws circular wallet avatars and bare wallet icons for each WalletType in a small and a medium
 * size. BaseWalletAvatar chooses the background and icon tint from the active flag, then passes
 * that tint into an icon slot. The Small and Medium wrappers fill that slot with the matching
 * WalletType extension, which maps each type to a glyph. Because the background-color getter is a
 * when expression with no else branch, adding a WalletType constant stops it compiling until a
 * color is added.
 */
package com.ralvivel.consumer.composables.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.icon.RegularBalanceFeatureIcon
import com.ralvivel.consumer.composables.icon.RegularBankIcon
import com.ralvivel.consumer.composables.icon.RegularCalendarIcon
import com.ralvivel.consumer.composables.icon.RegularDiamondIcon
import com.ralvivel.consumer.composables.icon.RegularForkKnifeIcon
import com.ralvivel.consumer.composables.icon.RegularShoppingBenefitsIcon
import com.ralvivel.consumer.composables.icon.RegularSuitcaseFillIcon
import com.ralvivel.consumer.composables.icon.SmallBalanceFeatureIcon
import com.ralvivel.consumer.composables.icon.SmallBankIcon
import com.ralvivel.consumer.composables.icon.SmallCalendarIcon
import com.ralvivel.consumer.composables.icon.SmallDiamondIcon
import com.ralvivel.consumer.composables.icon.SmallForkKnifeIcon
import com.ralvivel.consumer.composables.icon.SmallShoppingBenefitsIcon
import com.ralvivel.consumer.composables.icon.SmallSuitcaseFillIcon
import com.ralvivel.consumer.models.WalletType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The icon lambda receives the computed tint instead of choosing its own, so any icon follows the
 * active state. size sets only the circle's diameter, and the glyph's size comes from the lambda.
 * For example, isActive=false gives a surface_color_base circle and an icon_color_disabled tint
 * whatever activeColor is.
 */
@Composable
fun BaseWalletAvatar(
    isActive: Boolean,
    activeColor: Color,
    modifier: Modifier = Modifier,
    size: ProductAvatarSize = ProductAvatarSize.SMALL,
    icon: @Composable (Color) -> Unit,
) {
    // Inactive avatars use a neutral background and a disabled icon tint
    val backgroundColor = if (isActive) activeColor else colorResource(R.color.surface_color_base)
    val iconColor = if (isActive) {
        colorResource(R.color.icon_color_onDark)
    } else {
        colorResource(R.color.icon_color_disabled)
    }
    // The caller's modifier is applied first, then size and background, so the circle fills
    // exactly backgroundSize.
    Box(
        modifier = modifier
            .size(size.backgroundSize)
            .background(backgroundColor, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        icon(iconColor)
    }
}

@Composable
fun SmallWalletAvatar(
    type: WalletType,
    modifier: Modifier = Modifier,
    isActive: Boolean = true,
) {
    // Pairs the SMALL circle with SmallIcon. activeColor is still read when the avatar is
    // inactive, but BaseWalletAvatar ignores it then.
    BaseWalletAvatar(
        isActive = isActive,
        activeColor = type.activeBackgroundColor,
        modifier = modifier,
        size = ProductAvatarSize.SMALL,
    ) { iconColor ->
        type.SmallIcon(iconColor)
    }
}

@Composable
fun MediumWalletAvatar(
    type: WalletType,
    modifier: Modifier = Modifier,
    isActive: Boolean = true,
) {
    // Pairs the MEDIUM circle with MediumIcon. Keep the size and the icon variant matched, as
    // WalletType.Icon does.
    BaseWalletAvatar(
        isActive = isActive,
        activeColor = type.activeBackgroundColor,
        modifier = modifier,
        size = ProductAvatarSize.MEDIUM,
    ) { iconColor ->
        type.MediumIcon(iconColor)
    }
}

/**
 * Draws only the glyph, with no circle and no active state. The tint defaults to
 * icon_color_secondary.
 */
@Composable
fun SmallWalletIcon(
    type: WalletType,
    color: Color = colorResource(R.color.icon_color_secondary),
) {
    type.SmallIcon(color)
}

@Composable
fun MediumWalletIcon(
    type: WalletType,
    color: Color = colorResource(R.color.icon_color_secondary),
) {
    type.MediumIcon(color)
}

val WalletType.activeBackgroundColor: Color
    @Composable get() = when (this) {
        WalletType.MAX_SPEND ->
            colorResource(R.color.icon_color_info)

        WalletType.BALANCE ->
            colorResource(R.color.icon_color_brand)

        WalletType.BNPL ->
            colorResource(R.color.mosaico_blue_500)

        WalletType.MEAL_VOUCHER ->
            colorResource(R.color.mosaico_lilac_300)

        WalletType.BENEFITS ->
            colorResource(R.color.mosaico_blue_300)

        WalletType.FLEXBEN ->
            colorResource(R.color.mosaico_yellow_400)

        WalletType.DISCOVER_WELFARE ->
            colorResource(R.color.mosaico_lilac_300)
    }

@Composable
fun WalletType.Icon(
    color: Color,
    size: ProductAvatarSize,
) {
    // Maps the avatar size to an icon variant. For example, MEDIUM leads to MediumIcon, which
    // draws the Regular* glyphs.
    when (size) {
        ProductAvatarSize.SMALL -> SmallIcon(color)
        ProductAvatarSize.MEDIUM -> MediumIcon(color)
    }
}

@Composable
fun WalletType.MediumIcon(color: Color) {
    when (this) {
        WalletType.MAX_SPEND ->
            RegularBankIcon(color = color)

        WalletType.BALANCE ->
            RegularBalanceFeatureIcon(color = color)

        WalletType.BNPL ->
            RegularCalendarIcon(color = color)

        WalletType.MEAL_VOUCHER ->
            RegularForkKnifeIcon(color = color)

        // This icon's color parameter is named tint rather than color.
        WalletType.BENEFITS ->
            RegularShoppingBenefitsIcon(tint = color)

        WalletType.FLEXBEN ->
            RegularDiamondIcon(color = color)

        WalletType.DISCOVER_WELFARE ->
            RegularSuitcaseFillIcon(color = color)
    }
}

@Composable
fun WalletType.SmallIcon(color: Color) {
    when (this) {
        WalletType.MAX_SPEND ->
            SmallBankIcon(color = color)

        WalletType.BALANCE ->
            SmallBalanceFeatureIcon(color = color)

        WalletType.BNPL ->
            SmallCalendarIcon(color = color)

        WalletType.MEAL_VOUCHER ->
            SmallForkKnifeIcon(color = color)

        // As with the medium variant, the BENEFITS glyph takes tint instead of color.
        WalletType.BENEFITS ->
            SmallShoppingBenefitsIcon(tint = color)

        WalletType.FLEXBEN ->
            SmallDiamondIcon(color = color)

        WalletType.DISCOVER_WELFARE ->
            SmallSuitcaseFillIcon(color = color)
    }
}

@Preview
@Composable
private fun WalletAvatarPreview() {
    SatisTheme {
        Column {
            // Walks every WalletType in declaration order and shows one row per type: small and
            // medium active, then small and medium inactive.
            WalletType.entries.forEach { type ->
                Row {
                    SmallWalletAvatar(type)
                    MediumWalletAvatar(type)
                    SmallWalletAvatar(type, isActive = false)
                    MediumWalletAvatar(type, isActive = false)
                }
            }
        }
    }
}
