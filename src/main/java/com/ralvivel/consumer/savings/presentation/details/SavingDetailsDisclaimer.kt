/*
 * Renders a centered, full-width disclaimer as one item of a lazy list, taking its text, padding
 * and style from shared resources.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * As a LazyItemScope extension, it can only be called inside a lazy list item block.
 */
@Composable
fun LazyItemScope.SavingDetailsDisclaimer() {
    // Padding is chained after fillMaxWidth, so the text spans the row minus spacing_4 on each
    // side.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_4)
            ).maestroTag("investment_details_disclaimer"),
        text = stringResource(R.string.investment_details_disclaimer),
        textAlign = TextAlign.Center,
        style = SatisTheme.typography.mosaicoBodyLabelRegular
    )
}
