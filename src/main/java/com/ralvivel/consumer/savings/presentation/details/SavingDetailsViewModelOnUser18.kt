package com.ralvivel.consumer.savings.presentation.details

import com.ralvivel.consumer.savings.presentation.details.model.DetailInvestmentEvent
import kotlinx.coroutines.CoroutineScope

internal class SavingDetailsViewModelOnUser18(private val model: SavingDetailsViewModel) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing detail, product or id is sent as an empty string, and navigation still
        // happens.
        model._events.send(
            DetailInvestmentEvent.NavigateToDocuments(
                model.savingsDetail?.product?.id ?: "",
                model.savingsDetail?.id ?: ""
            )
        )
    }
}
