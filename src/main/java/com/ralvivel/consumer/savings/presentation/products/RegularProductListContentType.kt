package com.ralvivel.consumer.savings.presentation.products

import com.ralvivel.consumer.savings.presentation.products.model.UiSavingProduct

class RegularProductListContentType(
  val contentType: (Any) -> Any?,
  val items: List<UiSavingProduct>,
) : (Int) -> Any? {
  /**
   * Returns the content type of the product at index, which may be null.
   */
  override fun invoke(index: Int): Any? = contentType(items[index])
}
