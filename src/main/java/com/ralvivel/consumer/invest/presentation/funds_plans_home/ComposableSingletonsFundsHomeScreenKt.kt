package com.ralvivel.consumer.invest.presentation.funds_plans_home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Shared composable lambdas used by the funds home screen.
object ComposableSingletonsFundsHomeScreenKt {
  /**
   * Each field only points to a top-level lambda, so edit that value. As vals, each lambda stays a
   * single reused instance.
   */
  internal val lambda1841983026: @Composable LazyItemScope.() -> Unit = yourFundsHeader

  internal val lambda56350885: @Composable LazyItemScope.() -> Unit = discoverOtherFundsHeader

  internal val lambda1174531398: @Composable LazyItemScope.() -> Unit = loadingItem

  internal val lambda480198954: @Composable LazyItemScope.() -> Unit = navBarSpacerItem

  internal val lambda2007004425: @Composable () -> Unit = fundsHomeContentPreview
}
