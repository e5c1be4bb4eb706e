package com.ralvivel.consumer.savings.presentation.products

/**
 * Key function that always yields null, so rows fall back to position-based keys.
 */
object InterestProductListNoKey : (Any) -> Nothing? {
  override fun invoke(index: Any): Nothing? = null
}
