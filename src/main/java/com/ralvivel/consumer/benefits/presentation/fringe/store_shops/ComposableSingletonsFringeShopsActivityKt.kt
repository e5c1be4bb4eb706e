/*
 * Holds four fixed composable lambdas for a shop list screen: a back-arrow icon and three lazy
 * list items, namely a top spacer sized from a dimension resource, a full-width loading row and a
 * bottom spacer as tall as the system bars inset. Each lambda takes no arguments and is stored
 * once, so callers can pass the same instance instead of building a new one.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.store_shops

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.composables.icon.ArrowLeftIcon
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.resources.R

/**
 * Initialised once on first access; its internal vals can be reached only from within this module.
 */
object ComposableSingletonsFringeShopsActivityKt {
  // Back navigation icon
  internal val lambda_1998403849: @Composable () -> Unit = {
    ArrowLeftIcon()
  }

  // Top spacing of the shop list
  internal val lambda_363871622: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
  }

  // Pagination loading row
  internal val lambda_376307061: @Composable LazyItemScope.() -> Unit = {
    LoadingBox(Modifier.fillMaxWidth())
  }

  // Bottom spacing matching the system bars inset
  internal val lambda_1922765871: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
  }
}
