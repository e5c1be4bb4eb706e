/*
 * Fetches a page of transactions, merges it into the session cache and publishes the sorted,
 * de-duplicated list as ProfileState.SetTransactions. The cache's startingAfter cursor and hasMore
 * flag are shared session state. Each call reads the cursor and advances it to the last returned
 * id, so repeated calls page forward until clearCache resets it.
 */
package com.ralvivel.consumer.profile

import com.ralvivel.consumer.profile.models.ProfileState
import com.ralvivel.customer.utils.greaterThan90days

internal class LoadTransactionsAction(
    private val showLoading: Boolean,
    private val viewModel: ProfileViewModel,
    private val clearCache: Boolean,
) {
    suspend operator fun invoke() {
        // When showLoading is false, the current state stays until SetTransactions is emitted.
        if (showLoading) {
            viewModel._state.emit(ProfileState.Loading)
        }

        // Resetting the list, hasMore and the cursor together makes the next fetch start from the
        // first page.
        if (clearCache) {
            viewModel.sessionVariables.cachedTransactions.list.clear()
            viewModel.sessionVariables.cachedTransactions.hasMore = true
            viewModel.sessionVariables.cachedTransactions.startingAfter = null
        }

        val response =
            viewModel.paymentRepository.getTransactions(viewModel.sessionVariables.cachedTransactions.startingAfter)

        viewModel.sessionVariables.cachedTransactions.startingAfter = response.data?.lastOrNull()?.id
        viewModel.sessionVariables.cachedTransactions.hasMore = response.hasMore

        // A PIN is required only when the session flag is on and some returned transaction passes
        // greaterThan90days.
        val requirePin =
            response.data?.any { it.transactionDate?.greaterThan90days(true) == true } == true &&
                viewModel.sessionVariables.requirePinProfileTransactions

        // A null page has already updated the cursor and hasMore above, but it leaves the cached
        // list and state unchanged.
        if (response.data == null) return
        // The resolved items are not used further.
        response.data?.map { viewModel.resolveTransactionItem(it) }

        val newTransactions =
            viewModel.merge(
                viewModel.sessionVariables.cachedTransactions.list.toList(),
                response.data!!,
            )

        // For duplicate ids, the first occurrence in the merged list wins; the cache then stores
        // the list newest transactionDate first.
        val filtered = newTransactions.distinctBy { it.id }.toMutableList()

        viewModel.sessionVariables.cachedTransactions.list.clear()
        viewModel.sessionVariables.cachedTransactions.list.addAll(filtered.sortedByDescending { it.transactionDate })

        viewModel.transactionsFirstLoaded = true

        viewModel._state.emit(
            ProfileState.SetTransactions(
                viewModel.sessionVariables.cachedTransactions.list
                    .toList()
                    .distinctBy { it.id },
                requirePin,
            ),
        )
    }
}
