/*
 * Loads one transaction by id from the payment repository and hands it to the view model's
 * bottom-sheet-or-dialog display.
 */
package com.ralvivel.consumer.profile

internal class TransactionDetailAction(
    private val viewModel: ProfileViewModel,
    private val id: String,
) {
    suspend operator fun invoke() {
        viewModel.showTransactionBottomSheetOrDialog(viewModel.paymentRepository.getTransaction(id))
    }
}
