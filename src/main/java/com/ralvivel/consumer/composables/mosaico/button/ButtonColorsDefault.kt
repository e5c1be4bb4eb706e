/*
 * Maps each button style to a ButtonColors built from color resources passed by position. Each
 * getter is @Composable because colorResource resolves against the current composition's
 * resources. As a result, every read builds a fresh ButtonColors that follows configuration
 * changes such as night mode, and these values can only be read from inside composition. Most
 * styles pass one elements color three times and icon_color_disabled fourth. They then pass the
 * style's bg_default, bg_hover and bg_pressed resources and a disabled background.
 */
package com.ralvivel.consumer.composables.mosaico.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.composables.mosaico.button.model.ButtonColors
import com.ralvivel.consumer.resources.R

/**
 * Holds no state: every property is a getter, so nothing is cached between reads.
 */
object ButtonColorsDefault {
    val primary: ButtonColors
        /**
         * Uses the common layout: the same elements color in the first three slots, and only the
         * backgrounds vary per state.
         */
        @Composable get() = ButtonColors(
            colorResource(R.color.action_color_primary_elements),
            colorResource(R.color.action_color_primary_elements),
            colorResource(R.color.action_color_primary_elements),
            colorResource(R.color.icon_color_disabled),
            colorResource(R.color.action_color_primary_bg_default),
            colorResource(R.color.action_color_primary_bg_hover),
            colorResource(R.color.action_color_primary_bg_pressed),
            colorResource(R.color.action_color_bg_disabled)
        )
    val secondary: ButtonColors
        /**
         * Unlike the other styles, the third argument is icon_color_primary rather than the
         * style's elements color, so this slot can differ from the first two.
         */
        @Composable get() = ButtonColors(
            colorResource(R.color.action_color_secondary_elements),
            colorResource(R.color.action_color_secondary_elements),
            colorResource(R.color.icon_color_primary),
            colorResource(R.color.icon_color_disabled),
            colorResource(R.color.action_color_secondary_bg_default),
            colorResource(R.color.action_color_secondary_bg_hover),
            colorResource(R.color.action_color_secondary_bg_pressed),
            colorResource(R.color.action_color_bg_disabled)
        )
    val tertiary: ButtonColors
        /**
         * The only style that passes a ninth argument, color_stroke_default; every other style
         * leaves that parameter at whatever default ButtonColors declares.
         */
        @Composable get() = ButtonColors(
            colorResource(R.color.action_color_tertiary_elements),
            colorResource(R.color.action_color_tertiary_elements),
            colorResource(R.color.action_color_tertiary_elements),
            colorResource(R.color.icon_color_disabled),
            colorResource(R.color.action_color_tertiary_bg_default),
            colorResource(R.color.action_color_tertiary_bg_hover),
            colorResource(R.color.action_color_tertiary_bg_pressed),
            colorResource(R.color.action_color_bg_disabled),
            colorResource(R.color.color_stroke_default)
        )
    val ghost: ButtonColors
        /**
         * Both the fifth and the eighth arguments are transparent, so only the hover and pressed
         * slots carry a ghost-specific background.
         */
        @Composable get() = ButtonColors(
            colorResource(R.color.action_color_ghost_elements),
            colorResource(R.color.action_color_ghost_elements),
            colorResource(R.color.action_color_ghost_elements),
            colorResource(R.color.icon_color_disabled),
            colorResource(R.color.transparent),
            colorResource(R.color.action_color_ghost_bg_hover),
            colorResource(R.color.action_color_ghost_bg_pressed),
            colorResource(R.color.transparent)
        )
    val negative: ButtonColors
        @Composable get() = ButtonColors(
            colorResource(R.color.action_color_negative_elements),
            colorResource(R.color.action_color_negative_elements),
            colorResource(R.color.action_color_negative_elements),
            colorResource(R.color.icon_color_disabled),
            colorResource(R.color.action_color_negative_bg_default),
            colorResource(R.color.action_color_negative_bg_hover),
            colorResource(R.color.action_color_negative_bg_pressed),
            colorResource(R.color.action_color_bg_disabled)
        )
    val positive: ButtonColors
        @Composable get() = ButtonColors(
            colorResource(R.color.action_color_positive_elements),
            colorResource(R.color.action_color_positive_elements),
            colorResource(R.color.action_color_positive_elements),
            colorResource(R.color.icon_color_disabled),
            colorResource(R.color.action_color_positive_bg_default),
            colorResource(R.color.action_color_positive_bg_hover),
            colorResource(R.color.action_color_positive_bg_pressed),
            colorResource(R.color.action_color_bg_disabled)
        )
    val dynamic: ButtonColors
        /**
         * The eighth argument reuses onDark bg_default instead of action_color_bg_disabled, so
         * that slot matches the default background in this style.
         */
        @Composable get() = ButtonColors(
            colorResource(R.color.action_color_onDark_elements),
            colorResource(R.color.action_color_onDark_elements),
            colorResource(R.color.action_color_onDark_elements),
            colorResource(R.color.icon_color_disabled),
            colorResource(R.color.action_color_onDark_bg_default),
            colorResource(R.color.action_color_onDark_bg_hover),
            colorResource(R.color.action_color_onDark_bg_pressed),
            colorResource(R.color.action_color_onDark_bg_default)
        )
    val disabled: ButtonColors
        /**
         * Every slot holds a disabled color: icon_color_disabled in the first four and
         * action_color_bg_disabled in the last four, so all states resolve to the same pair.
         */
        @Composable get() = ButtonColors(
            colorResource(R.color.icon_color_disabled),
            colorResource(R.color.icon_color_disabled),
            colorResource(R.color.icon_color_disabled),
            colorResource(R.color.icon_color_disabled),
            colorResource(R.color.action_color_bg_disabled),
            colorResource(R.color.action_color_bg_disabled),
            colorResource(R.color.action_color_bg_disabled),
            colorResource(R.color.action_color_bg_disabled)
        )
}
