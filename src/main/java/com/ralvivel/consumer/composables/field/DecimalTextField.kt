package com.ralvivel.consumer.composables.field

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * A StandardTextField for amounts: the decimal keyboard, with a Done key that calls [onDone]. The
 * text is passed on as typed; its callers parse and check it.
 */
@Composable
fun DecimalTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String = "",
    singleLine: Boolean = true,
    enabled: Boolean = true,
    trailingIcon: @Composable (() -> Unit)? = null,
    onDone: () -> Unit = {},
) = StandardTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    maxLines = if (singleLine) 1 else Int.MAX_VALUE,
    label = label,
    trailingIcon = trailingIcon,
    enabled = enabled,
    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done),
    keyboardActions = KeyboardActions(onDone = { onDone() }),
)
