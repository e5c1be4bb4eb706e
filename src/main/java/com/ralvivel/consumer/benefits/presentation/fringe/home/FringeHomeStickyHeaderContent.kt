/*
 * Builds the sticky app bar for the home list on the neutral card background. It uses the back
 * button as the navigation icon and the info button as the only action.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.resources.R

@Composable
fun LazyItemScope.FringeHomeStickyHeaderContent(activity: FringeHomeActivity) {
    SatisAppBar(
        containerColor = colorResource(id = R.color.bg_card_neutral),
        navigationIcon = {
            FringeHomeBackNavContent(activity = activity)
        },
        actions = {
            FringeHomeInfoNavContent(activity = activity)
        },
    )
}
