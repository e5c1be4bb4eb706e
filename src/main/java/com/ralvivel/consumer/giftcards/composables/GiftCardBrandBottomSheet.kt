/*
 * Shows a modal bottom sheet for one gift card brand, with content chosen from BottomSheetData.
 * While the brand is loading, the sheet shows a spinner; otherwise it shows purchase rows. A brand
 * with no sub-brands gets a single row plus a balance-check button, and a brand with sub-brands
 * gets one row per sub-brand and no balance button. Every row passes its own brandId to
 * onBuyCardClicked.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.giftcards.home.BottomSheetData
import com.ralvivel.consumer.resources.R

@Composable
fun GiftCardBrandBottomSheet(
  sheetState: SheetState,
  bottomSheetData: BottomSheetData,
  onBuyCardClicked: (String) -> Unit,
  onAmazonBalanceClicked: () -> Unit,
  onDismissRequest: () -> Unit,
  modifier: Modifier = Modifier,
) {
  StandardModalBottomSheet(
    sheetState = sheetState,
    onDismissRequest = onDismissRequest,
    modifier = modifier,
    maxHeightFraction = 0.9f,
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(dimensionResource(R.dimen.spacing_4)),
      verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3))
    ) {
      // Loading hides every row and the balance button until it clears.
      if (bottomSheetData.isLoading) {
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.spacing_8)),
          contentAlignment = Alignment.Center
        ) {
          CircularProgressIndicator(
            color = colorResource(R.color.icon_color_primary),
            strokeWidth = LoadingStrokeWidth
          )
        }
      } else {
        // An empty sub-brand list means the brand itself is bought, so its row is pinned to
        // loading = false; sub-brand rows instead show their own isNavigationLoading.
        if (bottomSheetData.subBrands.isEmpty()) {
          GiftCardPurchaseItem(
            label = bottomSheetData.label,
            imageUrl = bottomSheetData.imageUrl,
            loading = false,
            onClick = remember(onBuyCardClicked, bottomSheetData) { { onBuyCardClicked(bottomSheetData.brandId) } }
          )
          CheckBalanceButton(onAmazonBalanceClicked)
        } else {
          bottomSheetData.subBrands.forEach { subBrand ->
            GiftCardPurchaseItem(
              label = subBrand.label,
              imageUrl = subBrand.imageUrl,
              loading = subBrand.isNavigationLoading,
              onClick = remember(onBuyCardClicked, subBrand) { { onBuyCardClicked(subBrand.brandId) } }
            )
          }
        }
      }
    }
  }
}

/**
 * Stroke width used only by the loading spinner above.
 */
private val LoadingStrokeWidth = 2.5.dp
