/*
 * Renders a section header with a localized title and top padding, stored as a lazy-list item
 * lambda so it can be passed directly to an item call.
 */
package com.ralvivel.consumer.invest.presentation.funds_plans_home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.composables.section.MosaicoSectionHeader
import com.ralvivel.consumer.resources.R

/**
 * Both the title and the padding are read from resources during composition, so they follow the
 * current locale and dimension qualifiers.
 */
internal val discoverOtherFundsHeader: @Composable LazyItemScope.() -> Unit = {
    MosaicoSectionHeader(
        title = stringResource(R.string.investment_funds_discover_other_funds),
        modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_2)),
    )
}
