package com.ralvivel.consumer.composables.iconbutton

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.ralvivel.consumer.composables.icon.ArrowLeftIcon

/**
 * The navigation button that goes back: the left arrow, like CloseNavIconButton's close icon.
 */
@Composable
fun BackNavIconButton(onClick: () -> Unit) = IconButton(onClick = onClick) { ArrowLeftIcon() }
