/*
 * Renders a back icon button that finishes HomeActivity when tapped, remembering the click lambda
 * per activity so recompositions pass the same instance.
 */
package com.ralvivel.consumer.fundraising.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton

internal class BackNavButtonContent(
    private val activity: HomeActivity
) {

    @Composable
    fun Content() {
        val onBackClick = remember(activity) {
            {
                activity.finish()
                Unit
            }
        }
        BackNavIconButton(onClick = onBackClick)
    }
}
