package com.ralvivel.consumer.flexben.presentation.home

// Failures while loading the transaction detail are ignored.
private fun FlexbenHomeViewModel.onTransactionDetailError(cause: Throwable?) {}
