/*
 * Lays out caller-supplied tabs in a Material3 TabRow with clipped rounded corners and no divider,
 * marking the selected tab with an elevated rounded pill. The row does not track selection itself:
 * the caller passes selectedTabIndex and must also mark the matching StandardTab as selected.
 */
package com.ralvivel.consumer.composables.tab

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun StandardTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The pill is drawn only when selectedTabIndex is below the number of measured tab positions,
    // so an index of 2 with two tabs shows no pill instead of failing on the list lookup.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        containerColor = colorResource(R.color.bg_action_tertiary),
        indicator = { tabPositions ->
            if (selectedTabIndex < tabPositions.size) {
                // Pill drawn behind the tab labels under the selected tab
                Surface(
                    shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_1_5)),
                    color = colorResource(R.color.bg_app_modals),
                    shadowElevation = 6.dp,
                    modifier = with(TabRowDefaults) {
                        // zIndex -1 keeps the pill behind the tab labels, and tabIndicatorOffset
                        // moves and sizes it to the selected tab. fillMaxHeight and the padding
                        // that follows then inset it from the row edges.
                        Modifier
                            .zIndex(-1f)
                            .tabIndicatorOffset(tabPositions[selectedTabIndex])
                    }
                        .fillMaxHeight()
                        .padding(dimensionResource(R.dimen.spacing_1)),
                ) { }
            }
        },
        divider = {},
        modifier = modifier.clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_2))),
        tabs = { content() }
    )
}

@Composable
@Preview("StandardTabRow")
private fun StandardTabRowPreview() {
    SatisTheme {
        StandardTabRow(
            selectedTabIndex = 0,
            modifier = Modifier
        ) {
            // Two tabs are shown, and only index 0 is selected, to match selectedTabIndex.
            for (index in 0..1) {
                StandardTab(
                    title = "StandardTab $index",
                    selected = index == 0,
                    colors = StandardTabDefaults.defaultColors,
                    onClick = { },
                )
            }
        }
    }
}
