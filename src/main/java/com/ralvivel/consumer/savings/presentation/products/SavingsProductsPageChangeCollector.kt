package com.ralvivel.consumer.savings.presentation.products

import com.ralvivel.consumer.savings.presentation.products.model.SavingsProductsAction

import kotlinx.coroutines.flow.FlowCollector

private class SavingsProductsPageChangeCollector(
  val onUser: (SavingsProductsAction) -> Unit,
) : FlowCollector<Int> {
  /**
   * Reports every emitted page index to onUser, including repeats of the same page.
   */
  override suspend fun emit(value: Int) {
    onUser(SavingsProductsAction.CurrentPageChanged(value))
  }
}
