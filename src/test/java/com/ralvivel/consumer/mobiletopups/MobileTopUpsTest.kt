/*
 * Runs the mobile top-up view models against the test back end. Each test makes its own user with
 * a balance in the server store and logs in through DhScreens. It then drives view models with
 * actions and gathers their states with screens.collect, polling with screens.until. The helpers
 * operators and topUp rebuild what the list screen loads and what the payment screen receives, so
 * tests share one path from the operator list to a paid top-up. Outcomes are checked on emitted
 * states and on the store's users, transactions and recurring top-ups, plus the local recent
 * top-ups table.
 */
package com.ralvivel.consumer.mobiletopups

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.commons.db.RalvivelDatabase
import com.ralvivel.consumer.login.presentation.dh.DhScreens
import com.ralvivel.consumer.mobiletopups.actions.MobileBrandListAction
import com.ralvivel.consumer.mobiletopups.list.MobileTopUpBrandListViewModel
import com.ralvivel.consumer.mobiletopups.recurring.create.CreateRecurringTopUpAction
import com.ralvivel.consumer.mobiletopups.recurring.create.CreateRecurringTopUpState
import com.ralvivel.consumer.mobiletopups.recurring.create.CreateRecurringTopUpViewModel
import com.ralvivel.consumer.mobiletopups.recurring.home.AllRecurringAction
import com.ralvivel.consumer.mobiletopups.recurring.home.AllRecurringState
import com.ralvivel.consumer.mobiletopups.recurring.home.AllRecurringViewModel
import com.ralvivel.consumer.mobiletopups.states.MobileBrandListState
import com.ralvivel.consumer.models.MobileBrandItem
import com.ralvivel.consumer.models.config.ConfigMobileCredit
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.consumer.extensions.dayAsInt
import com.ralvivel.customer.receipts.ReceiptViewModel
import com.ralvivel.customer.receipts.model.ReceiptAction
import com.ralvivel.customer.receipts.model.ReceiptState
import com.ralvivel.host.BackEnd
import com.ralvivel.server.RecurringTopUp
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Mobile top-ups: an operator's credit bought for a number, listed among the recents, and a recurring top-up set up and stopped. */
@RunWith(RobolectricTestRunner::class)
class MobileTopUpsTest {
    /**
     * One DhScreens per test instance, closed after each test; store is its server's store, so
     * users made there can log in.
     */
    private val screens = DhScreens()
    private val store = screens.server.store

    @After
    fun close() = screens.close()

    /** The operators that the list screen loads. */
    private fun operators(): List<MobileBrandItem> {
        // the recents' contacts are looked up on the contacts' server, which the list can do without
        val list = MobileTopUpBrandListViewModel(screens.app.appComponent, {}, SavedStateHandle())
        // Collection begins before LoadMobileBrands is sent, so the loaded state cannot be missed.
        val states = screens.collect(list.state)
        list.onUser(MobileBrandListAction.LoadMobileBrands)
        screens.until("the operators") { states.any { it is MobileBrandListState.BrandsListLoaded } }
        // single() fails if the list was loaded more or less than once.
        return states.filterIsInstance<MobileBrandListState.BrandsListLoaded>().single().list
    }

    /** The payment screen that the list opens for [operator] and [phone] (as the list builds it), paid with the credit of [amount]. */
    private fun topUp(operator: MobileBrandItem, phone: String, amount: Long, errors: MutableList<Throwable>? = null): List<PaymentState> {
        val contact = Contact(contactId = "", phone = phone)
        // Fixed denominations are on, the operator is the main data object, and the contact is the
        // secondary one; the phone doubles as the description.
        val info = PaymentInfo(type = PaymentType.MobileTopUp, options = PaymentOptions(useFixedDenominations = true),
            data = PaymentData(id = operator.id, title = operator.brand ?: "", description = phone, dataObject = operator, dataObjectSecondary = contact))
        // With an errors list given, each failure's exception is added to it; add returns a
        // non-null Boolean, so screens.fail then never runs. Without a list, any error fails the
        // test.
        val payment = MobileTopUpPaymentViewModel(screens.app.appComponent, { errors?.add(it.exception) ?: screens.fail(it) }, SavedStateHandle())
        val states = screens.collect(payment.uiData)
        payment.onViewCreated(info)
        // Picks the operator's denomination with exactly this amount; first throws if there is
        // none. emit suspends, hence runBlocking on the test thread.
        runBlocking { payment.uiAction.emit(PaymentAction.SendMobileTopUpPayment(operator.denominations.first { it.amount == amount })) }
        // The returned list keeps growing after return, so callers poll it rather than read it
        // once.
        return states
    }

    @Test
    fun aCreditBoughtForANumberIsPaidAndListedAmongTheRecents() {
        val user = store.user("+393401150053", "sofia.marino@example.com", "Sofia", "Marino", pin = "53535", balance = 2_000)
        screens.login("340 115 0053", "53535")
        val loaded = operators()
        // The operators must load in this order.
        assertEquals(listOf("TIM", "Vodafone", "WindTre", "Iliad"), loaded.map { it.brand })

        val paid = topUp(loaded.first { it.brand == "TIM" }, "3281234567", 1_500)
        screens.until("the top-up") { paid.any { it is PaymentState.PaymentDone } }
        // A 2_000 balance less the 1_500 credit leaves 500.
        assertEquals(500L, user.balanceWallet)
        // The newest transaction sent by the user names the operator and the number in
        // international form.
        assertEquals("TIM +393281234567", store.transactions.last { it.from == user.id }.description)
        // the top-up kept among the recents that the list shows
        val recents = RalvivelDatabase.getInstance(screens.app).mobileRecentDao()
        // The recent row keeps the number as typed, without a prefix, along with the amount paid.
        screens.until("the recent top-up") { runBlocking { recents.getRecent() }.any { it.phone == "3281234567" && it.brand == "op-tim" && it.amount == 1_500L } }

        // a number that is no mobile's is refused
        val errors = mutableListOf<Throwable>()
        // The errors list is passed so the refusal is recorded instead of failing the test.
        topUp(loaded.first { it.brand == "Iliad" }, "0212345678", 500, errors)
        screens.until("the refusal") { errors.isNotEmpty() }
        // single() makes sure exactly one error arrived; its cast fails if it is not an ApiError.
        assertEquals(WallyError.INVALID_MOBILE_NUMBER, (errors.single() as ApiError).wallyError)
        // Still 500: the refused top-up moved nothing.
        assertEquals(500L, user.balanceWallet)
    }

    @Test
    fun theOperatorsLoadWhenTheTopUpMerchantHasNoDiscount() {
        store.user("+393401150079", "luca.ferri@example.com", "Luca", "Ferri", pin = "79797", balance = 2_000)
        screens.login("340 115 0079", "79797")
        // the configuration names the top-ups' merchant, for which the discount search finds none
        val session = screens.app.appComponent.sessionVariables()
        // The original credit config is kept so the finally block can put it back.
        val mobileCredit = session.config.mobileCredit
        session.config = session.config.copy(mobileCredit = ConfigMobileCredit(merchantId = "shop-mobile-credit"))

        val list = MobileTopUpBrandListViewModel(screens.app.appComponent, {}, SavedStateHandle())
        val states = screens.collect(list.state)
        list.onUser(MobileBrandListAction.LoadMobileBrands)
        // The finally block restores the config even when the wait times out.
        try {
            // Waiting for either outcome lets an Error end the wait at once instead of running to
            // the timeout.
            screens.until("the operators or an error") { states.any { it is MobileBrandListState.BrandsListLoaded || it is MobileBrandListState.Error } }
        } finally {
            // the session outlives the test: the next ones see the merchant as it was
            session.config = session.config.copy(mobileCredit = mobileCredit)
        }
        // Compared with an empty list, so a failure prints the errors received.
        assertEquals(emptyList<MobileBrandListState>(), states.filterIsInstance<MobileBrandListState.Error>())
        val loaded = states.filterIsInstance<MobileBrandListState.BrandsListLoaded>().single()
        assertEquals(listOf("TIM", "Vodafone", "WindTre", "Iliad"), loaded.list.map { it.brand })
        // With no discount found for the merchant, the loaded state carries no promo.
        assertEquals(null, loaded.promo)
    }

    @Test
    fun aRecurringTopUpIsSetUpAndListed() {
        val user = store.user("+393401150054", "marco.greco@example.com", "Marco", "Greco", pin = "54545", balance = 2_000)
        screens.login("340 115 0054", "54545")
        val vodafone = operators().first { it.brand == "Vodafone" }

        // screens::fail as the error handler fails the test on any error the view model reports.
        val create = CreateRecurringTopUpViewModel(screens.app.appComponent, screens::fail, SavedStateHandle())
        val created = screens.collect(create.state)
        create.onUser(CreateRecurringTopUpAction.Operator(vodafone))
        create.onUser(CreateRecurringTopUpAction.Amount(vodafone, vodafone.denominations.first { it.amount == 2_000L }))
        create.onUser(CreateRecurringTopUpAction.Recipient(Contact(contactId = "", phone = "+393331112222")))
        create.onUser(CreateRecurringTopUpAction.SelectType("MONTH"))
        create.onUser(CreateRecurringTopUpAction.Day(15))
        // Create comes last, once operator, amount, recipient, frequency and day are all set.
        create.onUser(CreateRecurringTopUpAction.Create)
        screens.until("the recurring top-up") { created.any { it == CreateRecurringTopUpState.Success } }

        val all = AllRecurringViewModel(screens.app.appComponent, screens::fail, SavedStateHandle())
        val listed = screens.collect(all.state)
        all.onUser(AllRecurringAction.Refresh(isReset = true))
        // Only the latest state is tested, so an earlier Update followed by another state keeps
        // waiting.
        screens.until("the recurring top-ups") { listed.lastOrNull() is AllRecurringState.Update }
        // mapNotNull skips rows with no top-up; exactly one must be left.
        val topUp = (listed.last() as AllRecurringState.Update).topUps.mapNotNull { it.topUp }.single()
        // The five fields are compared as one list so a failure shows them all; the stored day is
        // a string turned back into a number by dayAsInt.
        assertEquals(listOf("Vodafone", 2_000L, "+393331112222", "MONTH", 15), listOf(topUp.denomination?.brand?.name, topUp.denomination?.amount_unit, topUp.receiver.phone_number, topUp.frequency?.rate, topUp.frequency?.day?.dayAsInt()))

        // its receipt's switch stops it
        val receipt = ReceiptViewModel(screens.app.appComponent, screens::fail, SavedStateHandle())
        val stopped = screens.collect(receipt.state)
        // The true flag is what this test expects to leave the stored top-up SUSPENDED on the
        // server.
        receipt.onUser(ReceiptAction.EditRecurringStatus(topUp, true))
        screens.until("the top-up stopped") { stopped.any { it == ReceiptState.EditStatusRecurringSuccess } }
        assertEquals("SUSPENDED", user.recurringTopUps.single().status)
    }

    @Test
    fun deletingTheLastRecurringTopUpShowsTheEmptyList() {
        val user = store.user("+393401150059", "anna.conti@example.com", "Anna", "Conti", pin = "59595", balance = 2_000)
        // Seeded in the store before login, with the first operator and its first credit, so the
        // list has exactly one row to delete.
        user.recurringTopUps += RecurringTopUp("rec-1", store.operators.first(), store.operators.first().credits.first(), "+393331112222", "MONTH", "15")
        screens.login("340 115 0059", "59595")

        val all = AllRecurringViewModel(screens.app.appComponent, screens::fail, SavedStateHandle())
        val listed = screens.collect(all.state)
        all.onUser(AllRecurringAction.Refresh(isReset = true))
        screens.until("the recurring top-up") { listed.lastOrNull() is AllRecurringState.Update }
        val topUp = (listed.last() as AllRecurringState.Update).topUps.mapNotNull { it.topUp }.single()

        // its receipt deletes it, and the list that the receipt refreshes has no row left
        val receipt = ReceiptViewModel(screens.app.appComponent, screens::fail, SavedStateHandle())
        val deleted = screens.collect(receipt.state)
        receipt.onUser(ReceiptAction.DeleteTopUp(topUp))
        screens.until("the top-up deleted") { deleted.any { it == ReceiptState.DeleteSuccess } }
        // Marks where the states of the second refresh begin, so the Update from the first refresh
        // cannot end the wait.
        val before = listed.size
        all.onUser(AllRecurringAction.Refresh(isReset = true))
        screens.until("the list reloaded") { listed.drop(before).any { it is AllRecurringState.Update || it == AllRecurringState.Empty } }
        // After the deletion the reloaded list must end in Empty, not in an Update with no rows.
        assertEquals(AllRecurringState.Empty, listed.last())
    }

    /**
     * BackEnd.start runs once, before any test in the class.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
