package com.ralvivel.consumer.savings.presentation.products

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.ralvivel.consumer.savings.presentation.products.components.RegularSavingProductItem
import com.ralvivel.consumer.savings.presentation.products.model.SavingsProductsAction
import com.ralvivel.consumer.savings.presentation.products.model.UiSavingProduct

class RegularProductListItem(
  val items: List<UiSavingProduct>,
  val selectedProductId: String,
  val onUser: (SavingsProductsAction) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    // Throws if index is outside items.
    val item = items[index]
    val selected = selectedProductId == item.id
    // Keyed on onUser and item, so recompositions reuse the same lambda until either changes.
    val onClickProduct = remember(onUser, item) {
      {
        onUser(SavingsProductsAction.RegularProductItemPressed(item))
      }
    }
    // The same for every row; it depends only on onUser.
    val onCreate = remember(onUser) {
      {
        onUser(SavingsProductsAction.CreateButtonPressed)
      }
    }

    // Unlike interest rows, there is no APY click here.
    RegularSavingProductItem(
      selected = selected,
      item = item,
      onClickProduct = onClickProduct,
      onCreate = onCreate,
      modifier = Modifier
        .fillMaxWidth()
        .animateContentSize(),
    )
  }
}
