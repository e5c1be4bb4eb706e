package com.ralvivel.consumer.savings.presentation.products

import com.ralvivel.consumer.savings.presentation.products.model.UiSavingProduct

class RegularProductListKeyed(
  val key: (Any) -> Any,
  val items: List<UiSavingProduct>,
) : (Int) -> Any? {
  /**
   * Returns the caller's key for the product at index; index must be within items.
   */
  override fun invoke(index: Int): Any = key(items[index])
}
