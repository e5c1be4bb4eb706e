/*
 * Builds Material 3 outlined text field color sets from app color resources. The default function
 * fixes the text, placeholder, selection and disabled border colors, and takes the cursor, border
 * and container colors as parameters. The other functions call default with preset arguments, and
 * one of them overrides further colors through copy.
 */
package com.ralvivel.consumer.composables.field

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.resources.R

object StandardTextFieldColors {
    /**
     * Every resource is resolved during composition. The container color is used for both the
     * focused and the unfocused state. The disabled border always uses the card border resource
     * and ignores the unfocusedBorderColor argument.
     */
    @Composable
    fun default(
        cursorColor: Color = colorResource(R.color.icn_over_enabled),
        focusedBorderColor: Color = colorResource(R.color.icn_over_enabled),
        unfocusedBorderColor: Color = colorResource(R.color.brd_card_default),
        errorBorderColor: Color = colorResource(R.color.color_stroke_warning),
        containerColor: Color = Color.Unspecified,
    ): TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = colorResource(R.color.txt_copy_title),
        unfocusedTextColor = colorResource(R.color.txt_copy_title),
        focusedPlaceholderColor = colorResource(R.color.txt_copy_placeholder),
        unfocusedPlaceholderColor = colorResource(R.color.txt_copy_placeholder),
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        cursorColor = cursorColor,
        selectionColors = TextSelectionColors(
            handleColor = colorResource(R.color.bg_action_primary),
            backgroundColor = colorResource(R.color.bg_opt_disabled_mid),
        ),
        focusedBorderColor = focusedBorderColor,
        unfocusedBorderColor = unfocusedBorderColor,
        disabledBorderColor = colorResource(R.color.brd_card_default),
        errorBorderColor = errorBorderColor,
    )

    /**
     * The textColor argument sets only the focused and error borders, while the unfocused border
     * keeps its default. The copy call then replaces the text colors set by default and adds
     * prefix colors, so both show the title color in either focus state.
     */
    @Composable
    fun satisTagColors(textColor: Color): TextFieldColors = default(
        cursorColor = colorResource(R.color.text_color_title),
        focusedBorderColor = textColor,
        errorBorderColor = textColor,
    ).copy(
        focusedTextColor = colorResource(R.color.text_color_title),
        unfocusedTextColor = colorResource(R.color.text_color_title),
        focusedPrefixColor = colorResource(R.color.text_color_title),
        unfocusedPrefixColor = colorResource(R.color.text_color_title),
    )

    /**
     * This differs from default only in the container fill, which the caller supplies.
     */
    @Composable
    fun postPaymentColors(containerColor: Color): TextFieldColors = default(
        containerColor = containerColor
    )

    /**
     * This works like postPaymentColors, but the container is fixed to a form background resource.
     */
    @Composable
    fun newIbanColors(): TextFieldColors = default(
      containerColor = colorResource(R.color.form_color_bg_default),
    )
}
