/*
 * Runs the BNPL feature under Robolectric against the back end that BackEnd.start brings up once
 * for the class. A route is resolved through the package manager, and instalments are mapped to
 * list rows. The settings view model switches the active IBAN, and the repository's pager is read
 * in descending order. Each session test builds a SignedInUser, seeds its user or store, drives a
 * view model, and polls with until. It closes the session in finally.
 */
package com.ralvivel.consumer.bnpl

import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.ralvivel.bnpl.api.models.Installment
import com.ralvivel.consumer.bnpl.presentation.BnplActivity
import com.ralvivel.consumer.bnpl.presentation.toTransactionInfo
import com.ralvivel.consumer.linking.routing.BnplRouter
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.consumer.settings.bnpl.BnplSettingsOptionViewModel
import com.ralvivel.consumer.settings.bnpl.models.BnplSettingsAction
import com.ralvivel.host.BackEnd
import com.ralvivel.server.Iban
import com.ralvivel.server.Settlement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The BNPL home opens from its route, and lists each instalment with its count and state; its settings choose the IBAN that pays them. */
@RunWith(RobolectricTestRunner::class)
class BnplTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Every instalment built here is number 2 of 3 in settlement s1; only its status and the id of
     * a previous attempt vary.
     */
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
        // The expected count is the resource string formatted with the instalment's number and
        // total as strings.
        val count = context.getString(R.string.bnpl_installment_count, "2", "3")
        val pending = instalment(Installment.InstallmentStatus.PENDING).toTransactionInfo(context)
        val retried = instalment(Installment.InstallmentStatus.SCHEDULED, previous = "i1").toTransactionInfo(context)

        // A PENDING instalment with no earlier attempt reads as scheduled after the count.
        assertEquals(count + " • " + context.getString(R.string.generic_scheduled), pending.description)
        // A SCHEDULED instalment that has a previousInstallmentsId reads as failed and is flagged
        // isFailed, so the earlier attempt decides the label.
        assertEquals(count + " • " + context.getString(R.string.payment_state_failed), retried.description)
        assertTrue(retried.isFailed)
        assertEquals("s1", retried.settlementId)
    }

    /** The settings list the balance, then the IBAN in use; another IBAN chosen there takes its place on the server. */
    @Test
    fun theSettingsListTheIbanInUseAndAnotherChosenTakesItsPlace() {
        val session = SignedInUser()
        try {
            // Only iban-1 starts active, so it is the one expected in use.
            session.user.ibans += listOf(Iban("iban-1", "IT52X0306909606100000063141", active = true), Iban("iban-2", "IT91A0200801600000100127390", active = false))
            val settings = BnplSettingsOptionViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
            session.collect(settings.events)
            session.until("the wallets") { settings.uiState.value.walletList.size == 2 && settings.uiState.value.ibanActive != null }
            // The wallet list opens with an entry whose ibanId is empty, the balance, followed by
            // the active IBAN.
            assertEquals(listOf("", "iban-1"), settings.uiState.value.walletList.map { it.ibanId })
            assertEquals("iban-1", settings.uiState.value.ibanActive?.id)

            settings.onUser(BnplSettingsAction.ConfirmChangeIban(settings.uiState.value.ibanList.single { it.id == "iban-2" }))
            // The wait covers both the active IBAN and the last wallet entry, so neither assertion
            // reads a half-updated state.
            session.until("the change") { settings.uiState.value.ibanActive?.id == "iban-2" && settings.uiState.value.walletList.last().ibanId == "iban-2" }
            assertEquals("UniCredit", settings.uiState.value.walletList.last().name)
            // The server's own records now show iban-1 inactive and iban-2 active.
            assertEquals(listOf(false, true), session.user.ibans.map { it.active })
        } finally {
            session.close()
        }
    }

    @Test
    fun instalmentsAskedLastFirstComeLastFirst() {
        val session = SignedInUser()
        try {
            val electronics = session.store.shops.values.first { it.bnplRange != null }
            val purchase = session.store.pay(session.user, electronics, 30_000, "Televisore", paidNow = 10_000)
            // The settlement splits the 30,000 purchase into 3 instalments, keyed to the
            // purchase's id.
            session.store.settlements += Settlement(purchase.id, electronics, session.user, 30_000, 3, purchase.id, purchase.date)
            // A presenter with a no-op event handler lets the paged data be collected and read
            // through snapshot without any UI.
            val list = object : PagingDataPresenter<Installment>(Dispatchers.Main) {
                override suspend fun presentPagingDataEvent(event: PagingDataEvent<Installment>) {}
            }
            val instalments = session.await("the pager") { session.app.appComponent.bnplRepository().getInstallments(orderBy = "DESC") }
            session.collect(instalments.onEach { list.collectFrom(it) })
            session.until("the instalments") { list.size == 2 }
            // With orderBy DESC the higher instalment number comes first, so the two listed read 3
            // then 2.
            assertEquals(listOf(3, 2), list.snapshot().items.map { it.installmentNumber })
        } finally {
            session.close()
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
