package com.ralvivel.consumer.flexben.presentation.home

// Failures while loading the reimbursement detail are ignored.
private fun FlexbenHomeViewModel.onReimbursementDetailError(cause: Throwable?) {}
