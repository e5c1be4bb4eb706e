/*
 * Draws a horizontal row of tabs from the caller's titles. The selected tab is marked by a bar
 * with rounded top corners under it, and a thin divider runs below the whole row. The caller owns
 * the selection: it passes selectedIndex in and gets the tapped tab's index back through
 * onTabClick, so the highlight moves only when the caller supplies a new index. Optional test tags
 * are matched to titles by position.
 */
package com.ralvivel.consumer.flexben.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun FlexbenTabs(
    modifier: Modifier = Modifier,
    titles: List<String>,
    selectedIndex: Int,
    onTabClick: (Int) -> Unit,
    maestroTags: List<String> = emptyList()
) {
    // This one color is used for the indicator and for both the selected and unselected content
    // colors, so tabs do not differ by color.
    val selectedColor = colorResource(R.color.txt_copy_title)
    val dividerColor = colorResource(R.color.brd_card_default)
    // selectedIndex must be a valid index into titles, because the indicator reads
    // tabPositions[selectedIndex] directly.
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier,
        containerColor = colorResource(R.color.surface_color_base),
        contentColor = selectedColor,
        indicator = { tabPositions ->
            Box(
                Modifier
                    .tabIndicatorOffset(tabPositions[selectedIndex])
                    .height(dimensionResource(R.dimen.spacing_1))
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                    .background(
                        selectedColor,
                        shape = RoundedCornerShape(
                            topStart = dimensionResource(R.dimen.spacing_1),
                            topEnd = dimensionResource(R.dimen.spacing_1)
                        )
                    )
            )
        },
        divider = {
            Divider(thickness = 1.dp, color = dividerColor)
        },
    ) {
        titles.forEachIndexed { index, title ->
            Tab(
                selected = selectedIndex == index,
                onClick = { onTabClick(index) },
                selectedContentColor = selectedColor,
                unselectedContentColor = selectedColor
            ) {
                val baseModifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_4))
                // Content and text colors are the same for every tab, so font weight is the only
                // thing that sets the selected tab's text apart: SemiBold for the selected tab,
                // Normal for the rest.
                val textStyle = SatisTheme.typography.bodyMedium.copy(
                    color = colorResource(R.color.txt_copy_title),
                    fontWeight = if (selectedIndex == index) FontWeight.SemiBold else FontWeight.Normal
                )
                // A tag is applied only when one exists at the same position. For example, with
                // three titles and two tags, the third title gets just the padded modifier.
                Text(
                    text = title,
                    modifier = if (maestroTags.isNotEmpty() && index < maestroTags.size) {
                        baseModifier.maestroTag(maestroTags[index])
                    } else {
                        baseModifier
                    },
                    style = textStyle
                )
            }
        }
    }
}

@PreviewFontScale
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun FlexbenTabsPreview() {
    // With selectedIndex 1, Transactions is shown as selected, and the empty click handler keeps
    // it that way.
    val sampleTitles = listOf("Services", "Transactions", "Requests")
    SatisTheme {
        FlexbenTabs(
            titles = sampleTitles,
            selectedIndex = 1,
            onTabClick = {}
        )
    }
}
