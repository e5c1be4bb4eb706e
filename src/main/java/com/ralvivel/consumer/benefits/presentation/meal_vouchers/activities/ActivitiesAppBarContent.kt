package com.ralvivel.consumer.benefits.presentation.meal_vouchers.activities

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R

/**
 * Holds the activity so the navigation icon and actions can reach it when the app bar is composed.
 */
private class ActivitiesAppBarContent(
    private val activity: MealVouchersActivitiesActivity,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        val title = stringResource(R.string.welfare_fringe_activities_title)
        // The tag is a fixed string, so it stays the same whatever language the title is shown in.
        SatisAppBar(
            modifier = Modifier.maestroTag("welfare_fringe_activities_title"),
            title = title,
            navigationIcon = { ActivitiesAppBarNavigationIcon(activity) },
            actions = { ActivitiesAppBarActions(activity) },
        )
    }
}
