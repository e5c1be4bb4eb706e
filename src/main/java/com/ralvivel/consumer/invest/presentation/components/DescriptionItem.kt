/*
 * Shows a bold heading above a vertical list of bullet entries, with one BulletListItem per
 * string. The outer column stacks the title, a fixed gap and the inner list, and the caller's
 * modifier applies only to that outer column.
 */
package com.ralvivel.consumer.invest.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun DescriptionItem(
    title: String,
    bulletItems: List<String>,
    modifier: Modifier = Modifier
) {
    Column(modifier) {
        Text(
            text = title,
            style = SatisTheme.typography.headlineMedium.copy(
                fontWeight = FontWeight.Bold
            )
        )
        // This gap is always drawn, so an empty bulletItems list still leaves blank space under
        // the title.
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2))
        ) {
            // Entries appear in list order and duplicates each get their own row; spacedBy puts
            // spacing_2 only between rows, not after the last one.
            bulletItems.forEach { text ->
                BulletListItem(text)
            }
        }
    }
}

@Preview
@Composable
private fun Preview_DescriptionItem() {
    DescriptionItem(
        title = "Title",
        bulletItems = listOf("first", "second", "third"),
    )
}
