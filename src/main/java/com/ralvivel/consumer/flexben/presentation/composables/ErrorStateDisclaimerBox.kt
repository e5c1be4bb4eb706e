/*
 * Two centered texts, a generic error title and a generic error message, laid out in a column
 * whose size comes from the caller's modifier.
 */
package com.ralvivel.consumer.flexben.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Shown in place of a list that failed to load and has nothing to show.
 */
@Composable
fun ErrorStateDisclaimerBox(modifier: Modifier = Modifier) {
    // spacedBy with CenterVertically keeps spacing_3 between the two texts and centers the pair
    // when the column is taller than they are.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3), Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Center alignment keeps every wrapped line of a long title centered as well as the block.
        Text(
            text = stringResource(R.string.error_generic_title),
            modifier = Modifier.maestroTag("flexben_error_state_title"),
            style = SatisTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
        )
        // The body uses the smaller bodySmall style under the titleMedium title, and is also
        // centered line by line.
        Text(
            text = stringResource(R.string.error_generic),
            modifier = Modifier.maestroTag("flexben_error_state_description"),
            style = SatisTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
        )
    }
}
