package com.ralvivel.consumer.bnpl

import com.ralvivel.bnpl.api.models.Installment
import com.ralvivel.consumer.bnpl.presentation.BnplActivity
import com.ralvivel.consumer.bnpl.presentation.toTransactionInfo
import com.ralvivel.consumer.linking.routing.BnplRouter
import com.ralvivel.consumer.resources.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The BNPL home opens from its route, and lists each instalment with its count and state. */
@RunWith(RobolectricTestRunner::class)
class BnplTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun instalment(status: Installment.InstallmentStatus, previous: String? = null) = Installment(
        id = "i2", consumerUid = "c", dueDate = null, settlementId = "s1", shop = null, amount = null,
        attempt = 1, installmentNumber = 2, totalInstallmentsNumber = 3, previousInstallmentsId = previous,
        status = status, statusReason = Installment.InstallmentStatusReason.SETTLED, transactionId = "t", version = 1,
    )

    @Test
    fun theRouterOpensTheBnplHome() {
        val home = context.packageManager.resolveActivity(BnplRouter(context).home, 0)
        assertEquals(BnplActivity::class.java.name, home?.activityInfo?.name)
    }

    @Test
    fun anInstalmentShowsItsCountAndWhetherAnEarlierOneFailed() {
        val count = context.getString(R.string.bnpl_installment_count, "2", "3")
        val pending = instalment(Installment.InstallmentStatus.PENDING).toTransactionInfo(context)
        val retried = instalment(Installment.InstallmentStatus.SCHEDULED, previous = "i1").toTransactionInfo(context)

        assertEquals(count + " • " + context.getString(R.string.generic_scheduled), pending.description)
        assertEquals(count + " • " + context.getString(R.string.payment_state_failed), retried.description)
        assertTrue(retried.isFailed)
        assertEquals("s1", retried.settlementId)
    }
}
