package com.ralvivel.consumer.savings.presentation.products

/**
 * Key function that always yields null, so rows fall back to position-based keys.
 */
object RegularProductListNoKey : (Any) -> Nothing? {
  override fun invoke(index: Any): Nothing? = null
}
