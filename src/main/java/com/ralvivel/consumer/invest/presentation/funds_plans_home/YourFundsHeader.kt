/*
 * Renders the section header titled by investment_your_funds as a lazy-list item lambda, with the
 * same top spacing as the discover-other-funds header.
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
 * Padding is applied only above the header, which separates it from the item before it in the
 * list.
 */
internal val yourFundsHeader: @Composable LazyItemScope.() -> Unit = {
    MosaicoSectionHeader(
        title = stringResource(R.string.investment_your_funds),
        modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_2)),
    )
}
