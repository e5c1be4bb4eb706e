/*
 * Draws a collapsible section. Its header row flips a local expanded flag and reports the new
 * value to the caller, and its body lists each string in items with a vertical expand and shrink
 * animation. The flag lives only inside this composable. The header icon, text, tag and text style
 * all follow that same flag. The preview at the end stacks one collapsed instance and one expanded
 * instance.
 */
package com.ralvivel.shared.bnpl.ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun BnplAccordion(
    failedTry: String,
    items: List<String>,
    modifier: Modifier = Modifier,
    initiallyExpanded: Boolean = false,
    onExpandedClick: (expanded: Boolean) -> Unit,
) {
    // Because remember has no keys, initiallyExpanded is read only on the first composition, so
    // later changes to it do not reset the flag. The flag survives recomposition but not leaving
    // the composition.
    var expanded by remember { mutableStateOf(initiallyExpanded) }
    val headerText = if (expanded) {
        stringResource(R.string.bnpl_hide_failed_try)
    } else {
        // Only the collapsed header formats failedTry into its string. The expanded header takes
        // no argument, so the count is hidden while the section is open.
        stringResource(R.string.bnpl_previous_failed_try, failedTry)
    }

    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The flag is flipped before the callback runs, so the caller receives the new
                    // state. Clicking a collapsed header passes true.
                    expanded = !expanded
                    onExpandedClick(expanded)
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(
                    if (expanded) R.drawable.ic_chevron_up_16
                    else R.drawable.ic_chevron_down_16
                ),
                contentDescription = if (expanded) "Hide" else "Show",
                tint = colorResource(id = R.color.icon_color_secondary)
            )

            Text(
                headerText,
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.spacing_2))
                    .maestroTag(if (expanded) "bnpl_hide_failed_try" else "bnpl_previous_failed_try"),
                style = if (expanded) SatisTheme.typography.mosaicoBodySmSemibold
                else SatisTheme.typography.mosaicoBodySmRegular
            )
        }

        // Both transitions last 300 ms. Once the shrink finishes, the item texts leave the
        // composition.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(
                animationSpec = tween(300)
            ),
            exit = shrinkVertically(
                animationSpec = tween(300)
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_6),
                        vertical = dimensionResource(R.dimen.spacing_3)
                    )
            ) {
                // An empty items list still leaves the padded column, so an expanded section shows
                // only blank vertical space.
                items.forEach { item ->
                    Text(
                        item,
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_1)),
                        style = SatisTheme.typography.mosaicoBodySmRegular
                    )
                }
            }
        }
    }
}

@Composable
private fun BnplAccordionPreview() {
    val mockItems = listOf(
        "Failed on May 17",
        "Failed on May 20",
        "Failed on May 23"
    )

    SatisTheme {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Leaves initiallyExpanded at its default, so this instance starts collapsed, and its
            // callback ignores the new state.
            BnplAccordion(
                failedTry = "2",
                items = mockItems,
                onExpandedClick = {},
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            // Sets initiallyExpanded to true, so this instance shows its items from the first
            // frame.
            BnplAccordion(
                failedTry = "3",
                items = mockItems,
                initiallyExpanded = true,
                onExpandedClick = {},
            )
        }
    }
}
