/*
 * Wraps the shared back-navigation icon button, passing the caller's click handler straight
 * through.
 */
package com.ralvivel.consumer.bnpl.presentation.detail

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton

@Composable
internal fun BackNavButton(onBackButtonClicked: () -> Unit) {
    BackNavIconButton(onClick = onBackButtonClicked)
}
