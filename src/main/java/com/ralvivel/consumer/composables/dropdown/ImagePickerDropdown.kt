/*
 * Shows a Material 3 dropdown menu for choosing an image source and reports the picked
 * ImagePickerOption through onOptionClick. The caller owns the open state: expanded shows the
 * menu, and onDismiss runs when the menu asks to close. Choosing an item only calls onOptionClick,
 * so the caller must also set expanded to false if the menu should close after a choice.
 */
package com.ralvivel.consumer.composables.dropdown

import androidx.compose.foundation.background
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ImagePickerDropdown(
    expanded: Boolean,
    onDismiss: () -> Unit,
    options: List<ImagePickerOption> = listOf(
        ImagePickerOption.CAMERA,
        ImagePickerOption.GALLERY,
        ImagePickerOption.ICON,
    ),
    onOptionClick: (ImagePickerOption) -> Unit,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = Modifier
            .background(color = colorResource(id = R.color.bg_card_neutral)),
    ) {
        // Items always appear in the order camera, gallery, icon, whatever the order of options; a
        // repeated option still gives one item, and an empty list gives an empty menu.
        if (options.contains(ImagePickerOption.CAMERA)) {
            DropdownMenuItem(
                text = { Text(text = stringResource(R.string.generic_take_a_picture)) },
                onClick = { onOptionClick(ImagePickerOption.CAMERA) },
            )
        }
        if (options.contains(ImagePickerOption.GALLERY)) {
            DropdownMenuItem(
                text = { Text(text = stringResource(R.string.generic_open_gallery)) },
                onClick = { onOptionClick(ImagePickerOption.GALLERY) },
            )
        }
        if (options.contains(ImagePickerOption.ICON)) {
            DropdownMenuItem(
                text = { Text(text = stringResource(R.string.icon_builder_title)) },
                onClick = { onOptionClick(ImagePickerOption.ICON) },
            )
        }
    }
}

@Composable
@Preview
private fun ImagePickerDropdownPreview() {
    SatisTheme {
        // The preview opens the menu with the default three options and ignores both dismiss and
        // clicks.
        ImagePickerDropdown(true, {}) { /* nothing */ }
    }
}
