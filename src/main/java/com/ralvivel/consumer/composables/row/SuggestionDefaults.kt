/*
 * Supplies ready-made SuggestionColors palettes for suggestion rows, one per style such as
 * loyalty, the point tiers, savings or personal IBAN. Each property is a @Composable getter that
 * looks up Android color resources through colorResource each time it is read. It can therefore
 * only be read inside a composition, and it follows the current resources, such as a night-mode
 * variant. Every read builds a new SuggestionColors, and nothing is cached between reads. Most
 * palettes change only the icon and icon background, keeping the same title and paragraph text
 * colors.
 */
package com.ralvivel.consumer.composables.row

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.resources.R

object SuggestionDefaults {

    /**
     * Uses the generic points icon and pill colors rather than one of the tier-specific pairs
     * below.
     */
    val loyaltyColors: SuggestionColors
        @Composable
        get() {
            return SuggestionColors(
                iconColor = colorResource(R.color.points_icon),
                iconBackgroundColor = colorResource(R.color.points_pill),
                titleColor = colorResource(R.color.txt_copy_title),
                descriptionColor = colorResource(R.color.txt_copy_paragraph)
            )
        }

    /**
     * The tier palettes from pearl to diamond share one pattern: an _element resource for the icon
     * and a matching _bg resource behind it. Adding a tier means adding both resources and a
     * getter shaped like this one.
     */
    val pearlColor: SuggestionColors
        @Composable
        get() {
            return SuggestionColors(
                iconColor = colorResource(R.color.points_color_dot_pearl_element),
                iconBackgroundColor = colorResource(R.color.points_color_dot_pearl_bg),
                titleColor = colorResource(R.color.txt_copy_title),
                descriptionColor = colorResource(R.color.txt_copy_paragraph)
            )
        }

    val sapphireColor: SuggestionColors
        @Composable
        get() {
            return SuggestionColors(
                iconColor = colorResource(R.color.points_color_dot_sapphire_element),
                iconBackgroundColor = colorResource(R.color.points_color_dot_sapphire_bg),
                titleColor = colorResource(R.color.txt_copy_title),
                descriptionColor = colorResource(R.color.txt_copy_paragraph)
            )
        }

    val emeraldColor: SuggestionColors
        @Composable
        get() {
            return SuggestionColors(
                iconColor = colorResource(R.color.points_color_dot_emerald_element),
                iconBackgroundColor = colorResource(R.color.points_color_dot_emerald_bg),
                titleColor = colorResource(R.color.txt_copy_title),
                descriptionColor = colorResource(R.color.txt_copy_paragraph)
            )
        }

    val rubyColor: SuggestionColors
        @Composable
        get() {
            return SuggestionColors(
                iconColor = colorResource(R.color.points_color_dot_ruby_element),
                iconBackgroundColor = colorResource(R.color.points_color_dot_ruby_bg),
                titleColor = colorResource(R.color.txt_copy_title),
                descriptionColor = colorResource(R.color.txt_copy_paragraph)
            )
        }

    val diamondColor: SuggestionColors
        @Composable
        get() {
            return SuggestionColors(
                iconColor = colorResource(R.color.points_color_dot_diamond_element),
                iconBackgroundColor = colorResource(R.color.points_color_dot_diamond_bg),
                titleColor = colorResource(R.color.txt_copy_title),
                descriptionColor = colorResource(R.color.txt_copy_paragraph)
            )
        }

    /**
     * Borrows the confirm-state icon and background colors instead of any points color.
     */
    val savingsColor: SuggestionColors
        @Composable
        get() {
            return SuggestionColors(
                iconColor = colorResource(R.color.icn_over_confirm),
                iconBackgroundColor = colorResource(R.color.bg_states_confirm),
                titleColor = colorResource(R.color.txt_copy_title),
                descriptionColor = colorResource(R.color.txt_copy_paragraph)
            )
        }

    /**
     * The icon and its background get Color.Unspecified rather than a resource, while the text
     * colors match the other palettes.
     */
    val flexbenColors: SuggestionColors
        @Composable
        get() {
            return SuggestionColors(
                iconColor = Color.Unspecified,
                iconBackgroundColor = Color.Unspecified,
                titleColor = colorResource(R.color.txt_copy_title),
                descriptionColor = colorResource(R.color.txt_copy_paragraph)
            )
        }

    /**
     * This is the only palette that swaps all four colors, including the title and body text
     * resources, for a different resource set.
     */
    val personalIbanColors: SuggestionColors
        @Composable
        get() {
            return SuggestionColors(
                iconColor = colorResource(R.color.icon_color_onLight),
                iconBackgroundColor = colorResource(R.color.surface_color_elevated),
                titleColor = colorResource(R.color.text_color_title),
                descriptionColor = colorResource(R.color.text_color_body)
            )
        }

}
