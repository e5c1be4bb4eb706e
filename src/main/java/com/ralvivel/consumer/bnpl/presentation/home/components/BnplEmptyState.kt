/*
 * Draws a SatisCard inset horizontally by the spacing_4 dimension and rounded by border_radius_3,
 * with an empty content block, and previews it inside SatisTheme.
 */
package com.ralvivel.consumer.bnpl.presentation.home.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Padding and corner radius come from dimension resources, so both sizes follow resource
 * qualifiers instead of fixed dp values.
 */
@Composable
internal fun BnplEmptyState() {
    SatisCard(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        borderRadius = dimensionResource(R.dimen.border_radius_3),
    ) {
    }
}

@Preview
@Composable
private fun BnplEmptyStatePreview() {
    SatisTheme {
        BnplEmptyState()
    }
}
