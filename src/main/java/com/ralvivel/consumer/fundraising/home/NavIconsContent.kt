/*
 * Places add and archive icon buttons in a row. Each button opens a fundraising screen through the
 * activity's refreshOnReturnLauncher, and only the add button first logs a create-fund analytics
 * event.
 */
package com.ralvivel.consumer.fundraising.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ralvivel.consumer.composables.iconbutton.AddNavIconButton
import com.ralvivel.consumer.composables.iconbutton.ArchiveNavIconButton

internal class NavIconsContent(
    private val activity: HomeActivity
) {

    @Composable
    fun RowScope.Content() {
        val onAddClick = remember(activity) {
            {
                activity.analytics.trackCreateFund()
                activity.refreshOnReturnLauncher.launch(activity.junction.fundraising.creation)
                Unit
            }
        }
        AddNavIconButton(onAddClicked = onAddClick)

        // Keyed on activity like the add handler, so both lambdas are rebuilt only when the
        // activity changes.
        val onArchiveClick = remember(activity) {
            {
                activity.refreshOnReturnLauncher.launch(activity.junction.fundraising.archive)
            }
        }
        ArchiveNavIconButton(onArchiveClicked = onArchiveClick)
    }
}
