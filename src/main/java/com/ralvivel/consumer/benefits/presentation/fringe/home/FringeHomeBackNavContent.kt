/*
 * Draws the home screen's back button. It closes the activity directly instead of sending an
 * action to the view model.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import androidx.compose.runtime.Composable

import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton

@Composable
fun FringeHomeBackNavContent(activity: FringeHomeActivity) {
    BackNavIconButton(
        onClick = {
            activity.finish()
        },
    )
}
