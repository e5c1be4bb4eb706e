package com.ralvivel.consumer.budget

import androidx.compose.ui.text.AnnotatedString
import com.ralvivel.consumer.budget.presentation.add_money.AddMoneyPaymentActivity
import com.ralvivel.consumer.budget.presentation.add_money.change_topup.TopUpMethod
import com.ralvivel.consumer.budget.presentation.add_money.change_topup.TopUpMethod.Companion.isAvailable
import com.ralvivel.consumer.budget.presentation.add_money.change_topup.TopUpMethod.Companion.isVisible
import com.ralvivel.consumer.budget.presentation.add_money.findPreSelectedAddMoneyTopUpMethod
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyTopUpMethod
import com.ralvivel.consumer.linking.routing.BudgetRouter
import com.ralvivel.consumer.models.IbanToWallet
import com.ralvivel.consumer.models.IbanToWalletInstant
import com.ralvivel.consumer.models.IbanToWalletStandard
import com.ralvivel.consumer.models.TopUpDetailsResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Add money opens from the budget route, and preselects the first top-up method shown and available. */
@RunWith(RobolectricTestRunner::class)
class AddMoneyTest {
    private val context = RuntimeEnvironment.getApplication()

    // The methods as the add money view model builds them from the top-up details.
    private fun preselected(instant: String, standard: String): TopUpMethod? {
        val details = TopUpDetailsResponse(
            IbanToWallet("AVAILABLE", null, "EUR", 0, 50000),
            null,
            IbanToWalletInstant(instant, "EUR", 100, 100000),
            null,
            IbanToWalletStandard(standard, 0, 100000),
            null,
        )
        return TopUpMethod.entries.associateWith {
            AddMoneyTopUpMethod(it, it.isVisible(details), it.isAvailable(details), "", "", AnnotatedString(""))
        }.findPreSelectedAddMoneyTopUpMethod()?.topUpMethod
    }

    @Test
    fun theRouterOpensAddMoney() {
        val screen = context.packageManager.resolveActivity(BudgetRouter(context).addMoney, 0)
        assertEquals(AddMoneyPaymentActivity::class.java.name, screen?.activityInfo?.name)
    }

    @Test
    fun instantWinsThenStandardThenBankTransfer() {
        assertEquals(TopUpMethod.INSTANT_TOP_UP, preselected("AVAILABLE", "AVAILABLE"))
        assertEquals(TopUpMethod.STANDARD_TOP_UP, preselected("NOT_AVAILABLE", "IN_PROGRESS"))
        assertEquals(TopUpMethod.BANK_TRANSFER, preselected("HIDDEN", "HIDDEN"))
    }
}
