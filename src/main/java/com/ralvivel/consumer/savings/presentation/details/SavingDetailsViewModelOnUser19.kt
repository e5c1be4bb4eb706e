package com.ralvivel.consumer.savings.presentation.details

import com.ralvivel.consumer.savings.presentation.details.model.DetailInvestmentEvent
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.savings.api.model.Saving
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Class to open the add money page
 *
 * @param model [SavingDetailsViewModel] which contains all the shared info needed
 * @param isRegularPlan Boolean that specifies if we are in regular plan or interest account
 */
internal class SavingDetailsViewModelOnUser19(
    private val model: SavingDetailsViewModel,
    private val isRegularPlan: Boolean
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Tracking runs before the navigation event is sent. The origin page follows
        // isRegularPlan.
        model.analytics.trackInvestAdd(
            if (isRegularPlan) OriginPage.LIQUIDITY_PLAN else OriginPage.INTEREST_ACCOUNT
        )
        // The whole saving is passed as JSON. A null savingsDetail is encoded as the literal null.
        model._events.send(
            DetailInvestmentEvent.NavigateToAddMoney(
                Json.Default.encodeToString(Saving.serializer().nullable, model.savingsDetail),
                isRegularPlan
            )
        )
    }
}
