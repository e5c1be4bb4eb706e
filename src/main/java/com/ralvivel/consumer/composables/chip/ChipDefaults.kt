/*
 * Builds the chip color and dimension presets from Android color and dimen resources so that chip
 * composables can pick a style by name. Every preset is a Composable getter with no backing field,
 * so each read builds a new ChipColors or ChipDimens object from the current resources. These
 * getters may only be read during composition, and the values follow whatever resources are active
 * at that time. Presets that pass only some arguments leave the other ChipColors fields at that
 * class's own constructor defaults.
 */
package com.ralvivel.consumer.composables.chip

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.resources.R

/**
 * Holds no state of its own; each property below is a getter and not a cached value.
 */
internal object ChipDefaults {
    /**
     * The disabled border uses the same stroke resource as the enabled border, so the disabled
     * state shows only in the background, text and icon colors.
     */
    val primaryColors: ChipColors
        @Composable get() = ChipColors(
            backgroundColor = colorResource(id = R.color.action_color_primary_bg_default),
            backgroundDisabledColor = colorResource(id = R.color.action_color_bg_disabled),

            textColor = colorResource(id = R.color.action_color_primary_elements),
            textDisabledColor = colorResource(id = R.color.text_color_disabled),

            iconColor = colorResource(id = R.color.action_color_primary_elements),
            iconDisabledColor = colorResource(id = R.color.icon_color_disabled),

            borderColor = colorResource(id = R.color.color_stroke_default),
            borderDisabledColor = colorResource(id = R.color.color_stroke_default),
        )

    /**
     * Has the same layout as the primary preset, with only the secondary background and element
     * colors swapped in; there are no active-state colors.
     */
    val secondaryColors: ChipColors
        @Composable get() = ChipColors(
            backgroundColor = colorResource(id = R.color.action_color_secondary_bg_default),
            backgroundDisabledColor = colorResource(id = R.color.action_color_bg_disabled),

            textColor = colorResource(id = R.color.action_color_secondary_elements),
            textDisabledColor = colorResource(id = R.color.text_color_disabled),

            iconColor = colorResource(id = R.color.action_color_secondary_elements),
            iconDisabledColor = colorResource(id = R.color.icon_color_disabled),

            borderColor = colorResource(id = R.color.color_stroke_default),
            borderDisabledColor = colorResource(id = R.color.color_stroke_default),
        )

    /**
     * Only the tertiary preset passes the active background, text, icon and border colors. The
     * other presets leave those fields at ChipColors' defaults. borderActiveColor reuses the
     * active background resource, so an active chip's border matches its fill.
     */
    val tertiaryColors: ChipColors
        @Composable get() = ChipColors(
            backgroundColor = colorResource(id = R.color.action_color_tertiary_bg_default),
            backgroundActiveColor = colorResource(id = R.color.action_color_tertiary_bg_active),
            backgroundDisabledColor = colorResource(id = R.color.action_color_bg_disabled),

            textColor = colorResource(id = R.color.action_color_tertiary_elements),
            textActiveColor = colorResource(id = R.color.action_color_tertiary_elements_active),
            textDisabledColor = colorResource(id = R.color.text_color_disabled),

            iconColor = colorResource(id = R.color.action_color_tertiary_elements),
            iconActiveColor = colorResource(id = R.color.action_color_tertiary_elements_active),
            iconDisabledColor = colorResource(id = R.color.icon_color_disabled),

            borderColor = colorResource(id = R.color.color_stroke_default),
            borderActiveColor = colorResource(id = R.color.action_color_tertiary_bg_active),
            borderDisabledColor = colorResource(id = R.color.color_stroke_default)
        )

    /**
     * The background and border are Color.Transparent in both states and need no resource lookup,
     * so only the text and icon colors change when the chip is disabled.
     */
    val ghostColors: ChipColors
        @Composable get() = ChipColors(
            backgroundColor = Color.Transparent,
            backgroundDisabledColor = Color.Transparent,

            textColor = colorResource(id = R.color.action_color_ghost_elements),
            textDisabledColor = colorResource(id = R.color.text_color_disabled),

            iconColor = colorResource(id = R.color.action_color_ghost_elements),
            iconDisabledColor = colorResource(id = R.color.icon_color_disabled),

            borderColor = Color.Transparent,
            borderDisabledColor = Color.Transparent,
        )

    /**
     * The disabled background uses the same resource as the enabled one, so a disabled chip keeps
     * its fill and differs only in text and icon colors.
     */
    val dynamicColors: ChipColors
        @Composable get() = ChipColors(
            backgroundColor = colorResource(id = R.color.action_color_onDark_bg_default),
            backgroundDisabledColor = colorResource(id = R.color.action_color_onDark_bg_default),

            textColor = colorResource(id = R.color.action_color_onDark_elements),
            textDisabledColor = colorResource(id = R.color.text_color_disabled),

            iconColor = colorResource(id = R.color.action_color_onDark_elements),
            iconDisabledColor = colorResource(id = R.color.icon_color_disabled),

            borderColor = colorResource(id = R.color.color_stroke_default),
            borderDisabledColor = colorResource(id = R.color.color_stroke_default),
        )

    /**
     * Sets only the background and text colors. The icon, border, disabled and active colors come
     * from ChipColors' defaults.
     */
    val positiveColors: ChipColors
        @Composable get() = ChipColors(
            backgroundColor = colorResource(id = R.color.feedback_color_positive_bg),
            textColor = colorResource(id = R.color.text_color_positive_bold)
        )

    /**
     * Pairs the info background with the regular info text color. activeFlexben pairs the same
     * background with the bold info text color.
     */
    val feedbackColors: ChipColors
        @Composable get() = ChipColors(
            backgroundColor = colorResource(id = R.color.feedback_color_info_bg),
            textColor = colorResource(id = R.color.text_color_info)
        )

    /**
     * This is the only feedback preset that sets iconColor; positive, feedback and negative leave
     * the icon color at its default.
     */
    val warningColors: ChipColors
        @Composable get() = ChipColors(
            iconColor = colorResource(id = R.color.icon_color_warning),
            backgroundColor = colorResource(id = R.color.feedback_color_warning_bg),
            textColor = colorResource(id = R.color.text_color_warning_bold)
        )

    val negativeColors: ChipColors
        @Composable get() = ChipColors(
            backgroundColor = colorResource(id = R.color.feedback_color_negative_bg),
            textColor = colorResource(id = R.color.text_color_negative_bold)
        )

    /**
     * Each state reads from its own points resource. The disabled border reuses the disabled
     * background resource, so the stroke takes the color of the disabled fill.
     */
    val pointsColors: ChipColors
        @Composable get() = ChipColors(
            backgroundColor = colorResource(id = R.color.points_color_chip_bg),
            backgroundDisabledColor = colorResource(id = R.color.points_color_chip_bg_disabled),

            textColor = colorResource(id = R.color.points_color_chip_elements),
            textDisabledColor = colorResource(id = R.color.points_color_chip_elements_disabled),

            iconColor = colorResource(id = R.color.points_color_chip_elements),
            iconDisabledColor = colorResource(id = R.color.points_color_chip_elements_disabled),

            borderColor = colorResource(id = R.color.points_color_chip_stroke),
            borderDisabledColor = colorResource(id = R.color.points_color_chip_bg_disabled),
        )

    /**
     * Uses the same info background as feedbackColors, but with the bold info text color.
     */
    val activeFlexben: ChipColors
        @Composable get() = ChipColors(
            textColor = colorResource(id = R.color.text_color_info_bold),
            backgroundColor = colorResource(id = R.color.feedback_color_info_bg)
        )

    /**
     * Uses the canvas surface color as the background and the body text color; all other fields
     * use ChipColors' defaults.
     */
    val expiredFlexben: ChipColors
        @Composable get() = ChipColors(
            backgroundColor = colorResource(id = R.color.surface_color_canvas),
            textColor = colorResource(id = R.color.text_color_body)
        )

    /**
     * All four dimension sets share the same iconPadding and borderWidth. Only the padding
     * differs.
     */
    val regularDimens: ChipDimens
        /**
         * Uses different spacing resources for the horizontal and vertical padding, with spacing_3
         * on the vertical axis.
         */
        @Composable get() = ChipDimens(
            horizontalPadding = dimensionResource(id = R.dimen.spacing_2),
            verticalPadding = dimensionResource(id = R.dimen.spacing_3),
            iconPadding = dimensionResource(id = R.dimen.spacing_1),
            borderWidth = dimensionResource(id = R.dimen.border_width_1)
        )

    /**
     * Keeps the regular pattern of a horizontal and a vertical resource, but moves both down to
     * spacing_1 and spacing_2.
     */
    val smallDimens: ChipDimens
        @Composable get() = ChipDimens(
            horizontalPadding = dimensionResource(id = R.dimen.spacing_1),
            verticalPadding = dimensionResource(id = R.dimen.spacing_2),
            iconPadding = dimensionResource(id = R.dimen.spacing_1),
            borderWidth = dimensionResource(id = R.dimen.border_width_1)
        )

    /**
     * Uses spacing_2 on both axes, so the horizontal and vertical padding are equal for a circular
     * shape.
     */
    val regularCircularDimens: ChipDimens
        @Composable get() = ChipDimens(
            horizontalPadding = dimensionResource(id = R.dimen.spacing_2),
            verticalPadding = dimensionResource(id = R.dimen.spacing_2),
            iconPadding = dimensionResource(id = R.dimen.spacing_1),
            borderWidth = dimensionResource(id = R.dimen.border_width_1)
        )

    /**
     * Also uses equal padding on both axes, from spacing_1_5 instead of the spacing_2 used by
     * regularCircularDimens.
     */
    val smallCircularDimens: ChipDimens
        @Composable get() = ChipDimens(
            horizontalPadding = dimensionResource(id = R.dimen.spacing_1_5),
            verticalPadding = dimensionResource(id = R.dimen.spacing_1_5),
            iconPadding = dimensionResource(id = R.dimen.spacing_1),
            borderWidth = dimensionResource(id = R.dimen.border_width_1)
        )
}
