/*
 * Checks that TransactionClickResolver, called as a function with a transaction, returns the
 * detail event for the transaction's kind. A C2B payment to a SHOP actor must give a receipt
 * dialog that carries the same transaction. An investment deposit must give an investment sheet
 * whose detail is filled from the transaction. A P2P payment whose actor type is
 * PRE_ACTIVATION_PAYMENT must give a P2N sheet.
 */
package com.ralvivel.consumer.transactions

import com.ralvivel.consumer.models.payment.Actor
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.shared.invest.api.model.InvestTransaction
import com.ralvivel.consumer.transactions.presentation.TransactionClickResolver
import com.ralvivel.consumer.transactions.presentation.model.TransactionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A transaction tapped in the list opens the detail sheet of its kind. */
@RunWith(RobolectricTestRunner::class)
class TransactionDetailSheetsTest {

    private val resolve = TransactionClickResolver(RuntimeEnvironment.getApplication())

    /**
     * Builds an approved, outgoing EUR transaction of 1250 units. Only the transaction type and
     * the actor type vary, because those are the inputs each assertion depends on.
     */
    private fun transaction(type: String, actorType: String) = Transaction(
        id = "t1", amountUnit = 1250L, currency = "EUR", transactionDate = null, type = type,
        operationDirection = "OUT",
        actor = Actor(id = "a1", name = "Plan", surname = null, phoneNumber = null, satistag = null,
            profilePictures = null, type = actorType, taxCode = null, vatCode = null, address = null,
            streetNumber = null, city = null, payload = null),
        transactionComments = null, state = Transaction.STATE_APPROVED, owner = null, description = null,
    )

    @Test
    fun aShopPaymentOpensItsReceiptAndAnInvestmentDepositItsSavingSheet() {
        val shop = transaction(Transaction.TYPE_C2B, "SHOP")
        // Equality holds only if the event wraps a transaction equal to the one that was tapped.
        assertEquals(TransactionEvent.ShowReceiptDialog(shop), resolve(shop))

        val event = resolve(transaction(Transaction.TYPE_INVESTMENT_DEPOSIT, "INVESTMENT_PLAN"))
        assertTrue(event is TransactionEvent.ShowInvestmentTransactionDialog)
        // The cast is safe only because the assertTrue above has already failed the test for any
        // other event type.
        val detail = (event as TransactionEvent.ShowInvestmentTransactionDialog).transaction
        assertEquals(InvestTransaction.Type.DEPOSIT, detail.type)
        assertEquals(InvestTransaction.Status.COMPLETED, detail.status)
        // The expected 1250 and "Plan" are the amount and actor name set in transaction(), so the
        // test checks that both are carried into the investment detail.
        assertEquals(1250L, detail.amountUnit)
        assertEquals("Plan", detail.name)

        // The type is P2P, yet a P2N sheet is expected, so the actor type alone decides this
        // branch.
        val preActivation = transaction(Transaction.TYPE_P2P, "PRE_ACTIVATION_PAYMENT")
        assertTrue(resolve(preActivation) is TransactionEvent.ShowP2NTransactionDialog)
    }
}
