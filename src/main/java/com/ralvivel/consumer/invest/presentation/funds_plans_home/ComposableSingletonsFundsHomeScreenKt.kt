/*
 * Gives each funds home list-item lambda and the preview lambda a second internal name on one
 * object, so callers can reach them all through a single holder.
 */
package com.ralvivel.consumer.invest.presentation.funds_plans_home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Shared composable lambdas used by the funds home screen.
object ComposableSingletonsFundsHomeScreenKt {
  /**
   * Each field is a read-only reference to the top-level lambda itself rather than a new wrapper,
   * set once when the object is first accessed.
   */
  internal val yourFundsHeaderLambda: @Composable LazyItemScope.() -> Unit = yourFundsHeader

  internal val discoverOtherFundsHeaderLambda: @Composable LazyItemScope.() -> Unit = discoverOtherFundsHeader

  internal val loadingItemLambda: @Composable LazyItemScope.() -> Unit = loadingItem

  internal val navBarSpacerItemLambda: @Composable LazyItemScope.() -> Unit = navBarSpacerItem

  internal val fundsHomeContentPreviewLambda: @Composable () -> Unit = fundsHomeContentPreview
}
