package com.ralvivel.consumer.playground.page.atoms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.tag.StatusTag
import com.ralvivel.consumer.composables.tag.StatusTagDefaults
import com.ralvivel.consumer.resources.R

/** The two states of an open or closed tag. */
enum class OPEN_CLOSE { ON, OFF }

/** The two states of an active or inactive tag. */
enum class ACTIVE_DE_ACTIVE { ON, OFF }

/** The two states of a danger tag: the action on, or already off. */
enum class DanGER_ACTIONS { ON, OFF }

/**
 * A sample tag of the tags page: with no state in the standard colours, otherwise in the colours of
 * its state (on, off, a danger action).
 */
@Composable
fun TagFake(text: String, state: Enum<*>? = null, onClick: () -> Unit) {
    val colors = when (state) {
        null -> StatusTagDefaults.tertiaryColors
        DanGER_ACTIONS.ON -> StatusTagDefaults.alertColors
        OPEN_CLOSE.ON, ACTIVE_DE_ACTIVE.ON -> StatusTagDefaults.confirmColors
        else -> StatusTagDefaults.disabledColors
    }
    StatusTag(title = text, colors = colors, modifier = Modifier.clickableWithoutRipple(onClick = onClick))
}

/**
 * A tag with an optional button beside it; the tag itself takes the tap only when
 * [enableClickableTag] is set, the button always does.
 */
@Composable
fun TagStateful(text: String, buttonText: String? = null, enableClickableTag: Boolean = true, onClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
    ) {
        StatusTag(
            title = text,
            colors = StatusTagDefaults.tertiaryColors,
            modifier = Modifier.clickableWithoutRipple(enabled = enableClickableTag, onClick = onClick),
        )
        if (buttonText != null) TextButton(onClick = onClick) { Text(buttonText) }
    }
}

/** A category tag that the user checks and unchecks; a disabled one takes no tap. */
@Composable
fun SatisCheckableTag(buttonText: String, enabled: Boolean = true, onCheckedChange: (Boolean) -> Unit) {
    var checked by remember { mutableStateOf(false) }
    FilterChip(
        selected = checked,
        onClick = {
            checked = !checked
            onCheckedChange(checked)
        },
        label = { Text(buttonText) },
        enabled = enabled,
    )
}

/**
 * A code input: the code chosen so far ([textSelected]), else the typed [text]; an error shows in
 * the error colours, and a field with nothing chosen takes no input.
 */
@Composable
fun SatisTagCustomInput(textSelected: String, text: String, isError: Boolean, enabled: Boolean = true) {
    var value by remember(textSelected, text) { mutableStateOf(textSelected.ifEmpty { text }) }
    OutlinedTextField(
        value = value,
        onValueChange = { value = it },
        isError = isError,
        enabled = enabled && textSelected.isNotEmpty(),
        singleLine = true,
    )
}
