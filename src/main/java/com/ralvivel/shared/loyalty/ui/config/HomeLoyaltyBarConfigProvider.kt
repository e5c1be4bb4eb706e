/*
 * Maps a loyalty level type to the values the home loyalty bar needs to draw that level.
 * getHomeLoyaltyBarConfig chooses one builder per level, and each builder resolves its name and
 * colours from resources through default arguments and wraps them in a HomeLoyaltyBarConfig. Those
 * defaults call stringResource and colorResource, so the builders and the dispatcher must run
 * inside a composition. Two separate helpers give a background colour resource id and a short
 * title for a level.
 */
package com.ralvivel.shared.loyalty.ui.config

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType

/**
 * Chooses the builder for a level and calls it with no arguments, so every field of the result
 * comes from that builder's resource defaults.
 */
@Composable
fun getHomeLoyaltyBarConfig(paymentBarType: LoyaltyLevelType): HomeLoyaltyBarConfig {
        // INITIAL and any type without its own branch both go to the initial builder, so those
        // levels show the initial level's name and colours.
        return when (paymentBarType) {
                LoyaltyLevelType.INITIAL -> initialHomeLoyaltyBarConfig()
                LoyaltyLevelType.PEARL -> pearlHomeLoyaltyBarConfig()
                LoyaltyLevelType.SAPPHIRE -> sapphireHomeLoyaltyBarConfig()
                LoyaltyLevelType.EMERALD -> emeraldHomeLoyaltyBarConfig()
                LoyaltyLevelType.RUBY -> rubyHomeLoyaltyBarConfig()
                LoyaltyLevelType.DIAMOND -> diamondHomeLoyaltyBarConfig()
                else -> initialHomeLoyaltyBarConfig()
        }
}

/**
 * Every parameter has a default, so a caller can override one value, for example a custom
 * levelName, and keep the resource colours. This is the only builder whose default sets
 * isInitialLevel to true.
 */
@Composable
fun initialHomeLoyaltyBarConfig(levelName: String = stringResource(id = R.string.loyalty_level_name_0),
                                iconColor: Color = colorResource(id = thunderIconColors.initial),
                                iconColorBackground: Color = colorResource(id = thunderIconColors.initialBg),
                                isInitialLevel: Boolean = true,
                                isLastLevel: Boolean = false): HomeLoyaltyBarConfig {
    // The arguments are passed by position, so their order must match the HomeLoyaltyBarConfig
    // constructor: name, icon colour, background colour, initial flag, last flag.
    return HomeLoyaltyBarConfig(levelName,
            iconColor,
            iconColorBackground,
            isInitialLevel,
            isLastLevel)
}

/**
 * The pearl, sapphire, emerald and ruby builders differ only in their resource ids, and both flags
 * default to false for these levels.
 */
@Composable
fun pearlHomeLoyaltyBarConfig(levelName: String = stringResource(id = R.string.loyalty_level_name_1),
                              iconColor: Color = colorResource(id = thunderIconColors.pearl),
                              iconColorBackground: Color = colorResource(id = thunderIconColors.pearlBg),
                              isInitialLevel: Boolean = false,
                              isLastLevel: Boolean = false): HomeLoyaltyBarConfig {
    return HomeLoyaltyBarConfig(levelName,
            iconColor,
            iconColorBackground,
            isInitialLevel,
            isLastLevel)
}

@Composable
fun sapphireHomeLoyaltyBarConfig(levelName: String = stringResource(id = R.string.loyalty_level_name_2),
                                 iconColor: Color = colorResource(id = thunderIconColors.sapphire),
                                 iconColorBackground: Color = colorResource(id = thunderIconColors.sapphireBg),
                                 isInitialLevel: Boolean = false,
                                 isLastLevel: Boolean = false): HomeLoyaltyBarConfig {
    return HomeLoyaltyBarConfig(levelName,
            iconColor,
            iconColorBackground,
            isInitialLevel,
            isLastLevel)
}

@Composable
fun emeraldHomeLoyaltyBarConfig(levelName: String = stringResource(id = R.string.loyalty_level_name_3),
                                iconColor: Color = colorResource(id = thunderIconColors.emerald),
                                iconColorBackground: Color = colorResource(id = thunderIconColors.emeraldBg),
                                isInitialLevel: Boolean = false,
                                isLastLevel: Boolean = false): HomeLoyaltyBarConfig {
    return HomeLoyaltyBarConfig(levelName,
            iconColor,
            iconColorBackground,
            isInitialLevel,
            isLastLevel)
}

@Composable
fun rubyHomeLoyaltyBarConfig(levelName: String = stringResource(id = R.string.loyalty_level_name_4),
                             iconColor: Color = colorResource(id = thunderIconColors.ruby),
                             iconColorBackground: Color = colorResource(id = thunderIconColors.rubyBg),
                             isInitialLevel: Boolean = false,
                             isLastLevel: Boolean = false): HomeLoyaltyBarConfig {
    return HomeLoyaltyBarConfig(levelName,
            iconColor,
            iconColorBackground,
            isInitialLevel,
            isLastLevel)
}

/**
 * Diamond is the only builder whose default sets isLastLevel to true, which marks it as the last
 * level of the bar.
 */
@Composable
fun diamondHomeLoyaltyBarConfig(levelName: String = stringResource(id = R.string.loyalty_level_name_5),
                                iconColor: Color = colorResource(id = thunderIconColors.diamond),
                                iconColorBackground: Color = colorResource(id = thunderIconColors.diamondBg),
                                isInitialLevel: Boolean = false,
                                isLastLevel: Boolean = true): HomeLoyaltyBarConfig {
    return HomeLoyaltyBarConfig(levelName,
            iconColor,
            iconColorBackground,
            isInitialLevel,
            isLastLevel)
}

/**
 * Returns a colour resource id, not a Color, and is not composable, so the caller must resolve the
 * id itself. For example, PEARL and INITIAL reach the else branch and get mint_50, the same value
 * as EMERALD.
 */
fun getLoyaltyLevelBackgroundColor(loyaltyLevelType: LoyaltyLevelType): Int {
    return when (loyaltyLevelType) {
        LoyaltyLevelType.SAPPHIRE -> R.color.blue_50
        LoyaltyLevelType.EMERALD -> R.color.mint_50
        LoyaltyLevelType.RUBY -> R.color.red_50
        LoyaltyLevelType.DIAMOND -> R.color.lilac_50
        else -> R.color.mint_50
    }
}

/**
 * Only sapphire through diamond have short titles; INITIAL, PEARL and any other type give an empty
 * string.
 */
@Composable
fun getLoyaltyLevelTitle(loyaltyLevelType: LoyaltyLevelType): String {
    // Unlike the bar builders, this reads the shortname strings rather than the level_name
    // strings.
    return when (loyaltyLevelType) {
        LoyaltyLevelType.SAPPHIRE -> stringResource(R.string.loyalty_level_shortname_2)
        LoyaltyLevelType.EMERALD -> stringResource(R.string.loyalty_level_shortname_3)
        LoyaltyLevelType.RUBY -> stringResource(R.string.loyalty_level_shortname_4)
        LoyaltyLevelType.DIAMOND -> stringResource(R.string.loyalty_level_shortname_5)
        else -> ""
    }
}
