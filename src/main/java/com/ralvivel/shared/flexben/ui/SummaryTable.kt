/*
 * Draws a rounded, tinted card that stacks one row per SummaryTableItem, with a label on the left,
 * a value on the right and, if the item asks for it, a confirm icon after the value. SummaryTable
 * owns the card's surface, padding and the spacing between rows. It passes each item, in list
 * order, to SummaryRowItem, which lays out that row's two columns. A sample list shows the card
 * with and without icons and tags.
 */
package com.ralvivel.shared.flexben.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.RegularCircleConfirmIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.ui.models.SummaryTableItem

@Composable
@Suppress("LongMethod")
private fun SummaryRowItem(item: SummaryTableItem) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 4f and 6f weights split each full-width row 40/60 between label and value. Because
        // every row has the same width, the values line up in one column no matter how long each
        // label is.
        Row(
            modifier = Modifier.weight(4f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.then(
                    item.labelTag?.let { Modifier.maestroTag(it) } ?: Modifier
                ),
                text = item.label,
                style = SatisTheme.typography.bodySmall
            )
        }
        Row(
            modifier = Modifier.weight(6f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed spacer keeps a gap between label and value even when the label fills its
            // whole 40% share.
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))
            Text(
                text = item.value,
                style = SatisTheme.typography.bodySmall.copy(
                    color = colorResource(R.color.txt_copy_title)
                )
            )
            // The icon and its smaller spacer are only added when the flag is set. Without it, the
            // row ends right after the value text.
            if (item.showCheckTrailingIcon) {
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_1)))
                RegularCircleConfirmIcon(
                    color = colorResource(R.color.bg_opt_confirm)
                )
            }
        }
    }
}

@Composable
fun SummaryTable(
    modifier: Modifier = Modifier,
    items: List<SummaryTableItem>,
    color: Color = colorResource(R.color.bg_app_fields)
) {
    Surface(
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)),
        color = color,
        modifier = modifier
    ) {
        // The padding insets all rows from the card's edge. spacedBy puts spacing_6 only between
        // neighbouring rows, not above the first row or below the last.
        Column(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.spacing_3)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_6)),
            horizontalAlignment = Alignment.Start
        ) {
            // Rows appear in list order. An empty list leaves a padded card with no rows.
            items.forEach { SummaryRowItem(it) }
        }
    }
}

/**
 * The sample mixes rows with and without the trailing icon, and includes one tagged label
 * ("label_cashin"), so both branches of SummaryRowItem are drawn.
 */
@Composable
private fun SummaryTablePreview() {
    SatisTheme {
        SummaryTable(
            items = listOf(
                SummaryTableItem(
                    label = "Conti gestiti",
                    value = "fino a 100",
                    labelTag = null,
                    showCheckTrailingIcon = false
                ),
                SummaryTableItem(
                    label = "Disposable cards (carte virtuali)",
                    value = "Illimitate",
                    labelTag = null,
                    showCheckTrailingIcon = false
                ),
                SummaryTableItem(
                    label = "Blocco/sblocco social card",
                    value = "Si",
                    labelTag = null,
                    showCheckTrailingIcon = true
                ),
                SummaryTableItem(
                    label = "Trasferimento SEPA",
                    value = "Si",
                    labelTag = null,
                    showCheckTrailingIcon = true
                ),
                SummaryTableItem(
                    label = "Limiti Social card",
                    value = "Si",
                    labelTag = null,
                    showCheckTrailingIcon = true
                ),
                SummaryTableItem(
                    label = "Contant Cashin",
                    value = "Si",
                    labelTag = "label_cashin",
                    showCheckTrailingIcon = true
                ),
                SummaryTableItem(
                    label = "Rateizzi",
                    value = "No",
                    labelTag = null,
                    showCheckTrailingIcon = false
                )
            )
        )
    }
}
