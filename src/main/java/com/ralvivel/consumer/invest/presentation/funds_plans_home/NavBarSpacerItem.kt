/*
 * Adds trailing space at the end of a lazy list: room for the navigation bar, then an extra gap
 * whose size comes from resources.
 */
package com.ralvivel.consumer.invest.presentation.funds_plans_home

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.composables.navbar_spacer.NavBarSpacer
import com.ralvivel.consumer.resources.R

/**
 * The extra gap uses the spacing_20 dimension resource, so its size follows resource qualifiers
 * instead of being fixed in code.
 */
internal val navBarSpacerItem: @Composable LazyItemScope.() -> Unit = {
    NavBarSpacer()
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_20)))
}
