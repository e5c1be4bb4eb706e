/*
 * Keeps one composable lambda that builds a fixed sample store and passes it to StoreItem inside a
 * Box, so the item can be shown without live data. The sample mixes CLASSIC and TARGET campaigns,
 * one with a reward percentage and one with an unreached minimum amount.
 */
package com.ralvivel.consumer.stores.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ralvivel.consumer.models.stores.StoreCampaign
import com.ralvivel.consumer.stores.home.models.UiStore
import com.ralvivel.consumer.stores.home.models.UiStoreCampaign
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Holds the singleton composable lambdas used by StoreItem.
 */
object `ComposableSingletons$StoreItemKt` {
  /**
   * Renders a full-width store item with sample data on the theme background.
   */
  internal val `lambda$-1698366030`: @Composable () -> Unit = @Composable {
    // The Box paints the theme's background colour and pins its content to the top-start corner.
    Box(
      Modifier.background(SatisTheme.colorScheme.background),
      contentAlignment = Alignment.TopStart
    ) {
      // Any campaign argument left out takes UiStoreCampaign's default value.
      val store = UiStore(
        id = "1",
        name = "Fitness Club",
        activity = "25 m • Corso Italia 21, Milano",
        type = "WELLNESS",
        campaigns = listOf(
          UiStoreCampaign(
            type = StoreCampaign.Type.CLASSIC
          ),
          UiStoreCampaign(
            type = StoreCampaign.Type.TARGET,
            rewardedPercentage = 5
          ),
          UiStoreCampaign(
            type = StoreCampaign.Type.TARGET,
            minimumAmount = 50,
            reached = false
          )
        ),
        hasReservations = true
      )
      // Both click callbacks are empty lambdas, so tapping the store or its products does nothing
      // here.
      StoreItem(
        store = store,
        onStoreClick = {},
        onProductClick = {},
        modifier = Modifier
          .fillMaxWidth()
      )
    }
  }
}
