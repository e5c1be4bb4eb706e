/*
 * Draws a modal bottom sheet that lists store categories under a reset row and above a full-width
 * confirm button. It holds no selection state of its own: each row's check mark comes from
 * `CategoryItem.selected`, and every tap goes straight out through a callback. To see a change,
 * the caller must update the list and pass it back in. The reset and category rows share one
 * layout of padded text, an optional icon and a trailing divider. A preview at the end shows the
 * sheet open with sample data.
 */
package com.ralvivel.consumer.stores.search.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.icon.SmallCheckDoneIcon
import com.ralvivel.consumer.composables.mosaico.button.standard.MediumPrimaryStandardButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.categories.CategoryItem
import com.ralvivel.consumer.theme.SatisTheme

/**
 * `sheetState` and `onDismissRequest` go straight to `StandardModalBottomSheet`, so the caller
 * decides when the sheet opens and closes. The horizontal padding applies to the whole sheet, so
 * it insets the footer button as well as the rows.
 */
@Composable
fun CategoriesBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    categories: List<CategoryItem>,
    onCategoryClick: (CategoryItem) -> Unit,
    onConfirmClick: () -> Unit,
    onResetClick: () -> Unit,
) {
    // The sheet is capped at 80% of the screen height; the confirm button sits in the footer,
    // framed by spacing_3 above and spacing_4 below.
    StandardModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest,
        modifier = modifier
            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        maxHeightFraction = 0.8f,
        header = {},
        footer = {
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.spacing_3))
            )
            MediumPrimaryStandardButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.generic_confirm),
                onClick = onConfirmClick
            )
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.spacing_4))
            )
        }
    ) {
        // The reset row always comes first. With an empty category list, the sheet shows only this
        // row and the confirm button.
        ResetItem(onClick = onResetClick)
        // Rows follow list order, and each click sends the item itself back. Nothing here filters
        // duplicates, so an item listed twice gets two rows.
        categories.forEach { category ->
            CategoryListItem(
                category,
                onClick = { onCategoryClick(category) }
            )
        }
    }
}

/**
 * Uses the same layout as `CategoryListItem` but never shows a check icon. Its label uses the
 * secondary action colour, which sets it apart from the category rows.
 */
@Composable
private fun ResetItem(onClick: () -> Unit) {
    // The click modifier is on the whole column, so the spacers above and below the label also
    // respond to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithoutRipple(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            modifier = Modifier
                .height(dimensionResource(R.dimen.spacing_3))
        )
        // With only one child in this row, `SpaceBetween` leaves the label at the start edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.store_categories_reset),
                style = SatisTheme.typography.bodySmall.copy(
                    color = colorResource(R.color.txt_action_secondary),
                    fontWeight = FontWeight.Medium
                )
            )
        }
        Spacer(
            modifier = Modifier
                .height(dimensionResource(R.dimen.spacing_3))
        )
        // This divider separates the reset row from the first category. It is drawn even when no
        // categories follow.
        SatisDivider()
    }
}

@Composable
private fun CategoryListItem(category: CategoryItem, onClick: () -> Unit) {
    // Like the reset row, the full padded column is the touch target, and taps show no ripple.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithoutRipple(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            modifier = Modifier
                .height(dimensionResource(R.dimen.spacing_3))
        )
        // `SpaceBetween` pushes the check icon to the far end, while the name stays at the start
        // edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = category.name,
                style = SatisTheme.typography.bodySmall.copy(
                    color = colorResource(R.color.txt_copy_title),
                    fontWeight = FontWeight.Medium
                )
            )
            // Unselected rows get no placeholder. This leaves the name in place, because it is
            // anchored at the start either way.
            if (category.selected) {
                SmallCheckDoneIcon(
                    color = colorResource(R.color.icn_over_secondary)
                )
            }
        }
        Spacer(
            modifier = Modifier
                .height(dimensionResource(R.dimen.spacing_3))
        )
        SatisDivider()
    }
}


@Preview(showBackground = true)
@Composable
private fun CategoriesBottomSheetPreview() {
    // Skipping the hidden state and starting expanded makes the preview render the sheet open
    // rather than hidden.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded,
        skipHiddenState = true
    )
    // `remember` keeps this list the same across recompositions of the preview. Two of the three
    // items are selected, so rows with and without the check icon both appear.
    val categoryItems = remember {
        listOf(
            CategoryItem(name = "Art", selected = false),
            CategoryItem(name = "Bakery", selected = true),
            CategoryItem(name = "Bank", selected = true),
        )
    }
    SatisTheme {
        // This column paints the bottom-sheet background colour behind the sheet, so the preview
        // matches how it looks in the app.
        Column(
            modifier = Modifier.background(colorResource(R.color.bg_app_bottomsheet)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Every callback here is empty, so tapping in the preview changes nothing. The check
            // marks stay as `categoryItems` sets them.
            CategoriesBottomSheet(
                sheetState = sheetState,
                onDismissRequest = {},
                categories = categoryItems,
                onCategoryClick = {},
                onConfirmClick = {},
                onResetClick = {}
            )
        }
    }
}
