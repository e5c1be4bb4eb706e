/*
 * Wraps Material 3's OutlinedTextField with app defaults, a placeholder that changes with focus,
 * an optional clear button and an optional character limit with a counter. Focus is read from the
 * interaction source, and an effect keyed on it swaps the placeholder text and reports focus to
 * the caller. Every keyboard edit passes through a length filter before reaching onValueChange. A
 * caller-supplied trailing icon takes precedence over the clear button.
 */
package com.ralvivel.consumer.composables.field

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.icon.RegularCloseIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun StandardTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    colors: TextFieldColors = StandardTextFieldColors.default(),
    label: String = "",
    placeholderTextStyle: TextStyle = SatisTheme.typography.bodyMedium,
    unfocusedPlaceholder: String = label,
    focusedPlaceholder: String = label,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    labelContent: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    maxCharLimit: Int? = null,
    readOnly: Boolean = false,
    showClearButton: Boolean = false,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_1_5)),
    onFocusChange: ((Boolean) -> Unit)? = null,
    isError: Boolean = false
) {
    // Focus comes from the same interactionSource that is passed to the text field below, so a
    // caller-supplied source drives this state too.
    val focused by interactionSource.collectIsFocusedAsState()

    // Starts from the unfocused text; the effect below reassigns it only when focus flips, so new
    // placeholder arguments appear on the next focus change.
    var placeholderText by remember { mutableStateOf(unfocusedPlaceholder) }

    // Swap the placeholder text and notify the caller whenever focus changes
    LaunchedEffect(focused) {
        placeholderText = if(focused) focusedPlaceholder else unfocusedPlaceholder
        // LaunchedEffect also runs on entering composition, so the caller first receives false
        // before any user interaction.
        onFocusChange?.invoke(focused)
    }

    // Input longer than a positive maxCharLimit is ignored
    val onChangeValue = remember(maxCharLimit, onValueChange) {
        { newValue: String ->
            if (maxCharLimit == null || maxCharLimit <= 0 || newValue.length <= maxCharLimit) {
                // The whole edit is dropped, not truncated: with maxCharLimit 10 and value
                // "abcdefghi", pasting "xyz" gives 12 characters and the field keeps its old
                // value. A null, zero or negative limit means no filtering.
                onValueChange(newValue)
            }
            // Makes Unit the lambda's explicit last expression, so its return type is Unit whether
            // or not the branch runs.
            Unit
        }
    }

    val clearIcon = @Composable {
        RegularCloseIcon(
            colorResource(R.color.icn_over_enabled),
            Modifier.clickable {
                // Calls onValueChange directly instead of going through the length filter; an
                // empty string would pass it anyway.
                onValueChange("")
            }
        )
    }

    // Precedence: an explicit trailingIcon always wins. Otherwise the clear icon appears only when
    // showClearButton is set, the text is non-empty and the field is focused. For example, value
    // "ab" while unfocused gives no trailing icon.
    val trailingIconWrapped: (@Composable () -> Unit)? = if (trailingIcon != null) {
        trailingIcon
    } else if (showClearButton && value.isNotEmpty() && focused) {
        clearIcon
    } else {
        null
    }

    val charCounter = @Composable {
        // Renders as current length over limit, for example "3/10". It is only shown when the
        // limit is positive, so the text "null" is never displayed.
        Text(
            text = "${value.length}/${maxCharLimit}",
            modifier = Modifier.fillMaxWidth(),
            textAlign = androidx.compose.ui.text.style.TextAlign.End,
            style = SatisTheme.typography.labelMedium
        )
    }

    // A null supporting text leaves the field without a supporting slot, so the counter appears
    // only while focused.
    val supportingText = if(focused && maxCharLimit != null && maxCharLimit > 0) charCounter else null

    val placeholder = @Composable {
        Text(
            text = placeholderText,
            style = placeholderTextStyle
        )
    }

    // singleLine is true only when maxLines is 1. The input text style is fixed here, while
    // placeholderTextStyle affects only the placeholder.
    androidx.compose.material3.OutlinedTextField(
        value = value,
        onValueChange = onChangeValue,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = SatisTheme.typography.bodyMedium.copy(
            color = colorResource(R.color.txt_copy_title)
        ),
        label = labelContent,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIconWrapped,
        prefix = prefix,
        suffix = null,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = maxLines == 1,
        maxLines = maxLines,
        interactionSource = interactionSource,
        shape = shape,
        colors = colors
    )
}

@Preview
@Composable
private fun StandardTextFieldPreview() {
    SatisTheme {
        // A trailing icon is given, so the clear button never shows. Because the value is empty,
        // the counter would read "0/10".
        StandardTextField(
            value = "",
            onValueChange = {},
            unfocusedPlaceholder = "Placeholder",
            focusedPlaceholder = "Placeholder on focus",
            label = "Placeholder",
            labelContent = {
                Text("Placeholder")
            },
            leadingIcon = {
                RegularCloseIcon(
                    colorResource(id = R.color.icn_over_enabled)
                )
            },
            trailingIcon = {
                RegularCloseIcon(
                    colorResource(id = R.color.icn_over_enabled)
                )
            },
            maxCharLimit = 10
        )
    }

}
