/*
 * Provides two composable lambdas: a full-width LoadingBox used as a list row, and a sample that
 * builds three UiFund entries and renders them through FundList on the theme background. The
 * sample remembers its own LazyListState, so scroll position survives recomposition.
 */
package com.ralvivel.consumer.fundraising.home.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionRole
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The loading lambda has LazyItemScope as its receiver, so it can only be called inside a lazy
 * list item.
 */
internal object `ComposableSingletons$FundListKt` {
  // Loading row shown as a list item
  internal val `lambda$1869604029`: @Composable LazyItemScope.() -> Unit = {
    LoadingBox(modifier = Modifier.fillMaxWidth())
  }

  // Sample content showing a list with owner, contributor and archived funds
  internal val `lambda$735305129`: @Composable () -> Unit = {
    val scrollState = rememberLazyListState()
    val funds = listOf(
      UiFund(
        id = "1",
        title = "My First Collection",
        description = "This is an owner group collection",
        currentValue = Money(3000L, "EUR"),
        targetValue = Money(30000L, "EUR"),
        thresholdValue = "€300",
        collectionProgress = 0.1f,
        ownerRole = GroupCollectionRole.OWNER,
      ),
      UiFund(
        id = "2",
        title = "My Second Collection",
        description = "This is a contributor group collection",
        ownerRole = GroupCollectionRole.CONTRIBUTOR,
      ),
      UiFund(
        id = "3",
        title = "My Third Collection",
        description = "This is an archived group collection",
        ownerRole = GroupCollectionRole.OWNER,
        isArchived = true,
      ),
    )
    Box(
      modifier = Modifier
        .background(
          color = SatisTheme.colorScheme.background,
        ),
    ) {
      // FundList gets the funds, the remembered scroll state, false and four empty callbacks. Only
      // the first fund sets money values and progress; the contributor and archived entries fall
      // back to UiFund defaults.
      FundList(
        funds,
        scrollState,
        false,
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
