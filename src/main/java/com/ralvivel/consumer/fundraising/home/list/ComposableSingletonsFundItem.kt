/*
 * Holds one composable lambda that lays out a single FundItem for an owner fund inside a Column
 * spaced by 16 dp. The current value of 3000 against a target of 30000 is consistent with the
 * collectionProgress of 0.1.
 */
package com.ralvivel.consumer.fundraising.home.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionRole

internal object `ComposableSingletons$FundItemKt` {
  // Sample content showing a single owner fund item
  internal val `lambda$1657976009`: @Composable () -> Unit = {
    Column(
      Modifier,
      Arrangement.spacedBy(16.dp),
      Alignment.Start
    ) {
      // All four callbacks passed to FundItem are empty lambdas, so interactions in this sample
      // trigger nothing.
      FundItem(
        UiFund(
          id = "1",
          title = "My Group Collection",
          description = "This is a group collection",
          currentValue = Money(3000L, "EUR"),
          targetValue = Money(30000L, "EUR"),
          thresholdValue = "€300",
          collectionProgress = 0.1f,
          ownerRole = GroupCollectionRole.OWNER,
        ),
        {
        },
        {
        },
        {
        },
        {
        },
      )
    }
  }
}
