package com.ralvivel.consumer.composables.iconbutton

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

import com.ralvivel.consumer.composables.icon.RegularAddPlusIcon

/**
 * The top bar's add action: the regular add icon in a Material icon button.
 */
@Composable
fun AddNavIconButton(onAddClicked: () -> Unit) =
    IconButton(onClick = onAddClicked) { RegularAddPlusIcon() }
