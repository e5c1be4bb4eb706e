/*
 * Wraps `StandardTextField` as a tag input whose border colour shows its state. Disabled,
 * positive, negative and plain-active states map to different stroke colours. Disabled text,
 * background, label and prefix colours are set on top of the tag colours. Edits pass through
 * `onValueChange`. A trailing close icon calls `onClear` only while there is text and the field is
 * enabled.
 */
package com.ralvivel.shared.satistag.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.composables.field.StandardTextField
import com.ralvivel.consumer.composables.field.StandardTextFieldColors
import com.ralvivel.consumer.composables.icon.RegularCloseIcon
import com.ralvivel.consumer.resources.R

@Composable
fun SatistagInputField(
    value: String,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit,
    isPositive: Boolean,
    isNegative: Boolean,
    modifier: Modifier = Modifier,
    wrapperModifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Branch order sets the priority. Disabled wins over everything, and negative wins over
    // positive. With `isPositive` true and `isNegative` true, the second branch fails and the
    // negative stroke is chosen. With both false, the active stroke is used.
    val borderColor = when {
        !enabled -> colorResource(R.color.color_stroke_default)
        isPositive && !isNegative -> colorResource(R.color.color_stroke_positive)
        isNegative -> colorResource(R.color.color_stroke_negative)
        else -> colorResource(R.color.color_stroke_active)
    }

    // `wrapperModifier` comes first, then `fillMaxWidth`, then the caller's `modifier`. Anything
    // placed in `wrapperModifier` is applied before the full-width sizing.
    StandardTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = wrapperModifier
            .fillMaxWidth()
            .then(modifier),
        colors = StandardTextFieldColors.satisTagColors(borderColor).copy(
            disabledTextColor = colorResource(R.color.text_color_disabled),
            disabledContainerColor = colorResource(R.color.form_color_bg_disabled),
            disabledLabelColor = colorResource(R.color.text_color_disabled),
            disabledPrefixColor = colorResource(R.color.text_color_disabled),
        ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)),
        enabled = enabled,
        isError = isNegative,
        trailingIcon = {
            // Clear button only while there is text to clear and the field is editable
            if (value.isNotEmpty() && enabled) {
                // Tapping only calls `onClear`. The field empties only if the caller resets
                // `value`.
                RegularCloseIcon(
                    color = colorResource(R.color.icon_color_tertiary),
                    modifier = Modifier.clickable { onClear() },
                )
            }
        },
        prefix = {
        },
    )
}
