package com.ralvivel.consumer.transactions.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.skeleton.SkeletonContainer
import com.ralvivel.consumer.resources.R

/**
 * Single skeleton item: a loading row placeholder followed by an optional
 * [SatisDivider].
 */
@Composable
private fun TransactionSkeletonItem(showDivider: Boolean = false) {
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // isLoading is always true here, so the row is only ever shown in its loading state.
    SkeletonContainer(isLoading = true) {
      ListRowSkeleton(
        modifier = Modifier.fillMaxWidth(),
        showArrow = false,
        trailingMaxLines = 2,
      )
    }

    // The last item of the list has no divider.
    if (showDivider) {
      SatisDivider(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
      )
    }
  }
}

/**
 * Shows a placeholder for a loading transactions list.
 *
 * @param modifier Modifier to be applied to the column container
 * @param count Number of skeleton rows to display
 */
@Composable
fun TransactionSkeletonList(
  modifier: Modifier = Modifier,
  count: Int = 5,
) {
  // The bottom padding is chained after the caller's modifier, so it adds to any padding the
  // caller passed.
  Column(
    modifier = modifier
      .fillMaxWidth()
      .padding(
        bottom = dimensionResource(R.dimen.spacing_2),
      ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // With the default count of 5, rows 0 to 3 get a divider and row 4 does not; a count of zero
    // or less draws no rows.
    repeat(count) { index ->
      TransactionSkeletonItem(showDivider = index < count - 1)
    }
  }
}
