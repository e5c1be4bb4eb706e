/*
 * Reserves space the height of the system navigation bar with an empty box, so content placed
 * above it stays clear of the bar.
 */
package com.ralvivel.consumer.composables.navbar_spacer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun NavBarSpacer() {
    Box(
        modifier = Modifier.navigationBarsPadding()
    )
}
