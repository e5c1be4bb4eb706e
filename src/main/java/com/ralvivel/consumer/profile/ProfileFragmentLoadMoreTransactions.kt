/*
 * Function value that asks the fragment to load more transactions.
 */
package com.ralvivel.consumer.profile

internal class ProfileFragmentLoadMoreTransactions(private val fragment: ProfileFragment) :
  () -> Unit {
  override fun invoke() {
    fragment.loadMoreTransactions()
  }
}
