package com.ralvivel.consumer.composables.field

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.ralvivel.consumer.composables.icon.SmallChevronDownIcon

/**
 * A read-only StandardTextField showing [value]; a tap opens the list of [items] under it, and
 * choosing one reports it through [onValueChange] and closes the list.
 */
@Composable
fun DropdownTextField(
    items: List<String>,
    onValueChange: (String) -> Unit,
    value: String,
    modifier: Modifier = Modifier,
    label: String = "",
    icon: @Composable (() -> Unit)? = null,
) {
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = modifier,
    ) {
        StandardTextField(
            value = value,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable),
            label = label,
            leadingIcon = icon,
            trailingIcon = { SmallChevronDownIcon() },
            readOnly = true,
        )
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            items.forEach { item ->
                DropdownMenuItem(
                    text = { Text(item) },
                    onClick = {
                        onValueChange(item)
                        expanded = false
                    },
                )
            }
        }
    }
}

/**
 * An editable StandardTextField showing [value], or [hint] while it is empty, with [suffix] at its
 * end. Typing reports the text through [onValueChange] and opens the list of [items] under it
 * while there are any; choosing one reports it through [onItemSelected] and closes the list.
 */
@Composable
fun EditableDropdownTextField(
    value: String,
    onValueChange: (String) -> Unit,
    items: List<String>,
    onItemSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: String = "",
    suffix: @Composable (() -> Unit)? = null,
) {
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded && items.isNotEmpty(),
        onExpandedChange = { expanded = it },
        modifier = modifier,
    ) {
        StandardTextField(
            value = value,
            onValueChange = {
                onValueChange(it)
                expanded = true
            },
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryEditable),
            label = hint,
            trailingIcon = suffix,
        )
        ExposedDropdownMenu(
            expanded = expanded && items.isNotEmpty(),
            onDismissRequest = { expanded = false },
        ) {
            items.forEach { item ->
                DropdownMenuItem(
                    text = { Text(item) },
                    onClick = {
                        onItemSelected(item)
                        expanded = false
                    },
                )
            }
        }
    }
}
