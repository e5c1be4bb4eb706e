/*
 * Maps each loyalty level to a LoyaltyIconConfig that bundles a level type, an icon painter and
 * four colors. The top-level tables hold color resource ids, not colors, and the per-level
 * builders turn them into Color values with colorResource only when they run.
 * getLoyaltyLevelConfig picks one builder per level and calls it with all defaults. The builders
 * are @Composable because their defaults call painterResource and colorResource, so every entry
 * point here must be called from composition.
 */
package com.ralvivel.shared.loyalty.ui.config

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType

/**
 * Pearl through diamond each pair an element id with a background id. The initial pair reuses the
 * progress and icon ids, and blockedLevelConfig borrows initialBg as its background too.
 */
val thunderIconColors = ThunderIconColors(
    pearl = R.color.points_color_dot_pearl_element,
    pearlBg = R.color.points_color_dot_pearl_bg,
    sapphire = R.color.points_color_dot_sapphire_element,
    sapphireBg = R.color.points_color_dot_sapphire_bg,
    emerald = R.color.points_color_dot_emerald_element,
    emeraldBg = R.color.points_color_dot_emerald_bg,
    ruby = R.color.points_color_dot_ruby_element,
    rubyBg = R.color.points_color_dot_ruby_bg,
    diamond = R.color.points_color_dot_diamond_element,
    diamondBg = R.color.points_color_dot_diamond_bg,
    initial = R.color.points_progress_active,
    initialBg = R.color.points_icon
)

/**
 * Has entries for the initial level and for the levels from sapphire to diamond, each fill
 * paired with a background. Like thunderIconColors, these are resource ids.
 */
val prizeColors: PrizeChipsColors = PrizeChipsColors(
    initial = R.color.icn_over_fixed_dark,
    initialBg = R.color.light_gray_300,
    sapphire = R.color.color_points_level_sapphire_elements,
    sapphireBg = R.color.color_points_level_sapphire_bg,
    emerald = R.color.color_points_level_emerald_elements,
    emeraldBg = R.color.color_points_level_emerald_bg,
    ruby = R.color.color_points_level_ruby_elements,
    rubyBg = R.color.color_points_level_ruby_bg,
    diamond = R.color.color_points_level_diamond_elements,
    diamondBg = R.color.color_points_level_diamond_bg,
)


/**
 * Callers that need a non-default color or painter for a level call the per-level builder directly
 * instead, since this function never passes arguments.
 */
@Composable
fun getLoyaltyLevelConfig(paymentBarType: LoyaltyLevelType): LoyaltyIconConfig {
    // With no else branch, this when expression must cover every LoyaltyLevelType value, so adding
    // a level to the enum fails to compile until a branch is added here.
    return when (paymentBarType) {
        LoyaltyLevelType.BLOCKED -> blockedLevelConfig()
        LoyaltyLevelType.INITIAL -> initialLevelConfig()
        LoyaltyLevelType.PEARL -> pearlLevelConfig()
        LoyaltyLevelType.SAPPHIRE -> sapphireLevelConfig()
        LoyaltyLevelType.EMERALD -> emeraldLevelConfig()
        LoyaltyLevelType.RUBY -> rubyLevelConfig()
        LoyaltyLevelType.DIAMOND -> diamondLevelConfig()
    }
}

/**
 * This is the only builder that defaults to the lock icon and gives both circle colors
 * non-transparent defaults, light_gray_300 for the border and color_points_level_stroke for the
 * stroke.
 */
@Composable
fun blockedLevelConfig(
    type: LoyaltyLevelType = LoyaltyLevelType.BLOCKED,
    painter: Painter = painterResource(R.drawable.ic_lock_closed_16),
    iconColor: Color = colorResource(R.color.icn_over_fixed_dark),
    backgroundColor: Color = colorResource(thunderIconColors.initialBg),
    strokeColor: Color = colorResource(R.color.color_points_level_stroke),
    borderColor: Color = colorResource(R.color.light_gray_300)
): LoyaltyIconConfig {
    // borderColor goes to the outer circle and strokeColor to the inner circle, so with defaults a
    // blocked icon gets outer light_gray_300 and inner color_points_level_stroke. Every builder
    // below uses this same mapping.
    return LoyaltyIconConfig(
        loyaltyLevelType = type,
        icon = painter,
        iconColor = iconColor,
        iconColorBackground = backgroundColor,
        iconOuterCircleBackgroundColor = borderColor,
        iconInnerCircleBackgroundColor = strokeColor
    )
}

/**
 * Kotlin evaluates a default only when its argument is omitted, so passing iconColor skips the
 * colorResource lookup for it. The type parameter is copied into the config unchecked, so an
 * override can label this icon with another level.
 */
@Composable
fun initialLevelConfig(
    type: LoyaltyLevelType = LoyaltyLevelType.INITIAL,
    painter: Painter = painterResource(R.drawable.ic_loyalty_thunder_20),
    iconColor: Color = colorResource(thunderIconColors.initial),
    backgroundColor: Color = colorResource(thunderIconColors.initialBg),
    strokeColor: Color = Color.Transparent,
    borderColor: Color = Color.Transparent

): LoyaltyIconConfig {
    return LoyaltyIconConfig(
        loyaltyLevelType = type,
        icon = painter,
        iconColor = iconColor,
        iconColorBackground = backgroundColor,
        iconOuterCircleBackgroundColor = borderColor,
        iconInnerCircleBackgroundColor = strokeColor
    )
}

/**
 * Pearl, sapphire, emerald, ruby and diamond share this shape and differ only in their default
 * type and thunderIconColors pair. The thunder icon and transparent circles are shared with the
 * initial level.
 */
@Composable
fun pearlLevelConfig(
    type: LoyaltyLevelType = LoyaltyLevelType.PEARL,
    painter: Painter = painterResource(R.drawable.ic_loyalty_thunder_20),
    iconColor: Color = colorResource(thunderIconColors.pearl),
    backgroundColor: Color = colorResource(thunderIconColors.pearlBg),
    strokeColor: Color = Color.Transparent,
    borderColor: Color = Color.Transparent
): LoyaltyIconConfig {

    return LoyaltyIconConfig(
        loyaltyLevelType = type,
        icon = painter,
        iconColor = iconColor,
        iconColorBackground = backgroundColor,
        iconOuterCircleBackgroundColor = borderColor,
        iconInnerCircleBackgroundColor = strokeColor
    )
}

/**
 * Sapphire takes its pair from thunderIconColors, not from the sapphire pair in prizeColors, which
 * names different resource ids.
 */
@Composable
fun sapphireLevelConfig(
    type: LoyaltyLevelType = LoyaltyLevelType.SAPPHIRE,
    painter: Painter = painterResource(R.drawable.ic_loyalty_thunder_20),
    iconColor: Color = colorResource(thunderIconColors.sapphire),
    backgroundColor: Color = colorResource(thunderIconColors.sapphireBg),
    strokeColor: Color = Color.Transparent,
    borderColor: Color = Color.Transparent

): LoyaltyIconConfig {
    return LoyaltyIconConfig(
        loyaltyLevelType = type,
        icon = painter,
        iconColor = iconColor,
        iconColorBackground = backgroundColor,
        iconOuterCircleBackgroundColor = borderColor,
        iconInnerCircleBackgroundColor = strokeColor
    )
}

/**
 * Emerald resolves thunderIconColors.emerald and emeraldBg each time it runs in composition, so
 * the color follows the current resource configuration.
 */
@Composable
fun emeraldLevelConfig(
    type: LoyaltyLevelType = LoyaltyLevelType.EMERALD,
    painter: Painter = painterResource(R.drawable.ic_loyalty_thunder_20),
    iconColor: Color = colorResource(thunderIconColors.emerald),
    backgroundColor: Color = colorResource(thunderIconColors.emeraldBg),
    strokeColor: Color = Color.Transparent,
    borderColor: Color = Color.Transparent

): LoyaltyIconConfig {
    return LoyaltyIconConfig(
        loyaltyLevelType = type,
        icon = painter,
        iconColor = iconColor,
        iconColorBackground = backgroundColor,
        iconOuterCircleBackgroundColor = borderColor,
        iconInnerCircleBackgroundColor = strokeColor
    )
}

/**
 * Ruby follows the same default pattern as the other levels, with stroke and border left
 * transparent unless a caller passes colors.
 */
@Composable
fun rubyLevelConfig(
    type: LoyaltyLevelType = LoyaltyLevelType.RUBY,
    painter: Painter = painterResource(R.drawable.ic_loyalty_thunder_20),
    iconColor: Color = colorResource(thunderIconColors.ruby),
    backgroundColor: Color = colorResource(thunderIconColors.rubyBg),
    strokeColor: Color = Color.Transparent,
    borderColor: Color = Color.Transparent
): LoyaltyIconConfig {
    return LoyaltyIconConfig(
        loyaltyLevelType = type,
        icon = painter,
        iconColor = iconColor,
        iconColorBackground = backgroundColor,
        iconOuterCircleBackgroundColor = borderColor,
        iconInnerCircleBackgroundColor = strokeColor
    )
}

/**
 * Diamond is the last branch of getLoyaltyLevelConfig. Like every level from pearl up, its colors
 * come from the matching diamond pair in thunderIconColors.
 */
@Composable
fun diamondLevelConfig(
    type: LoyaltyLevelType = LoyaltyLevelType.DIAMOND,
    painter: Painter = painterResource(R.drawable.ic_loyalty_thunder_20),
    iconColor: Color = colorResource(thunderIconColors.diamond),
    backgroundColor: Color = colorResource(thunderIconColors.diamondBg),
    strokeColor: Color = Color.Transparent,
    borderColor: Color = Color.Transparent
): LoyaltyIconConfig {
    return LoyaltyIconConfig(
        loyaltyLevelType = type,
        icon = painter,
        iconColor = iconColor,
        iconColorBackground = backgroundColor,
        iconOuterCircleBackgroundColor = borderColor,
        iconInnerCircleBackgroundColor = strokeColor
    )
}
