/*
 * Drives the notice and road tax view models against the test back end for users made in the
 * server store with given balances. insert walks the manual entry screen from typed codes to its
 * final state. pay feeds a PaymentInfo to a payment view model and returns its growing list of
 * states. Tests check both the screens' states and the store's balances, transactions and notices.
 * Refusals arrive as an ApiError carrying a WallyError code, read from the state that holds it. A
 * last test checks the helpers that bound a date's year.
 */
package com.ralvivel.consumer.pagopa

import android.location.Location
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.login.presentation.dh.DhScreens
import com.ralvivel.consumer.models.pagopa.PagopaNewResponse
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.consumer.pagopa.home.PagoPAViewModel
import com.ralvivel.consumer.pagopa.home.PagoPaListItems
import com.ralvivel.consumer.pagopa.home.state.PagoPaListState
import com.ralvivel.consumer.pagopa.insertmanually.PagoPAInsertManuallyViewModel
import com.ralvivel.consumer.pagopa.insertmanually.action.PagoPaInsertManuallyAction
import com.ralvivel.consumer.pagopa.insertmanually.state.PagoPaInsertManuallyState
import com.ralvivel.consumer.pagopa.payment.PagoPaPaymentViewModel
import com.ralvivel.consumer.models.pagopa.VehicleType
import com.ralvivel.consumer.pagopa.roadtax.addnew.RoadTaxAddNewVehicleDataViewModel
import com.ralvivel.consumer.pagopa.roadtax.addnew.action.RoadTaxAddNewVehicleDataAction
import com.ralvivel.consumer.pagopa.roadtax.addnew.state.RoadTaxAddNewVehicleDataState
import com.ralvivel.consumer.pagopa.roadtax.home.RoadTaxHomeViewModel
import com.ralvivel.consumer.pagopa.roadtax.home.RoadTaxListItems
import com.ralvivel.consumer.pagopa.roadtax.home.action.RoadTaxHomeAction
import com.ralvivel.consumer.pagopa.roadtax.home.state.RoadTaxHomeState
import com.ralvivel.consumer.pagopa.roadtax.payment.RoadTaxPaymentViewModel
import com.ralvivel.consumer.payment.base.BasePaymentViewModel
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.customer.utils.firstDayOfYear
import com.ralvivel.customer.utils.format
import com.ralvivel.customer.utils.lastDayOfYear
import com.ralvivel.host.BackEnd
import com.ralvivel.shared.core.ui.errors.WallyError
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A pagoPA notice typed by hand: its body's tax code and number find it, and paying it moves its amount out of the balance; a road tax vehicle kept, its tax found and paid. */
@RunWith(RobolectricTestRunner::class)
class PagoPaTest {
    private val screens = DhScreens()
    private val store = screens.server.store

    @After
    fun close() = screens.close()

    /** The manual insertion screen: the codes typed, then Confirm; the state that it ends in (a refusal is shown there). */
    private fun insert(taxCode: String, number: String): PagoPaInsertManuallyState {
        // Each call builds a new view model with a fresh random SESSION_UID. Its error callback
        // ignores errors because refusals are read from the OnError state.
        val viewModel = PagoPAInsertManuallyViewModel(screens.app.appComponent, {}, SavedStateHandle(mapOf("SESSION_UID" to UUID.randomUUID().toString())))
        val states = screens.collect(viewModel.state)
        viewModel.onUser(PagoPaInsertManuallyAction.OnManualCfEnte(taxCode))
        viewModel.onUser(PagoPaInsertManuallyAction.OnManualCode(number))
        // Confirm is only sent once the last state is a DataChanged with the button enabled,
        // meaning both codes were taken.
        screens.until("the confirm button") { (states.lastOrNull() as? PagoPaInsertManuallyState.DataChanged)?.fabEnabled == true }
        viewModel.onUser(PagoPaInsertManuallyAction.NewRequestManual)
        // Ends on the first final state that is neither editing nor Loading: a success or an
        // OnError.
        screens.until("the notice") { states.last() !is PagoPaInsertManuallyState.DataChanged && states.last() != PagoPaInsertManuallyState.Loading }
        return states.last()
    }

    /**
     * The cast throws if the state is not OnError, so a lookup that succeeds fails here.
     */
    private fun refusal(state: PagoPaInsertManuallyState) = ((state as PagoPaInsertManuallyState.OnError).exception as ApiError).wallyError

    /** The payment screen that the notice opens (the road tax's its own), its amount paid. */
    private fun pay(info: PaymentInfo, viewModel: BasePaymentViewModel = PagoPaPaymentViewModel(screens.app.appComponent, screens::fail, SavedStateHandle())): List<PaymentState> {
        val states = screens.collect(viewModel.uiData)
        viewModel.onViewCreated(info)
        // Pays exactly the amount the notice carries in its options.
        runBlocking { viewModel.uiAction.emit(PaymentAction.SendPayment(info.options.amountCent, Location("test"))) }
        return states
    }

    @Test
    fun aNoticeTypedByHandIsFoundAndPaid() {
        val user = store.user("+393401150051", "elena.russo@example.com", "Elena", "Russo", pin = "51515", balance = 10_000)
        screens.login("340 115 0051", "51515")

        // The cast fails the test if the lookup ends in anything other than the go-to-amount
        // state.
        val found = insert("01199250158", "301000000000012345") as PagoPaInsertManuallyState.NewRequestSuccessGoToAmount
        val notice = found.paymentInfo.data.dataObject as PagopaNewResponse
        assertEquals(8_500L, found.paymentInfo.options.amountCent)
        assertEquals("TARI 2026 prima rata", notice.causale_versamento.single().causale)
        val states = pay(found.paymentInfo)
        screens.until("the payment") { states.any { it is PaymentState.PaymentDone } }

        // 10_000 less the 8_500 notice leaves 1_500.
        assertEquals(1_500L, user.balanceWallet)
        // The transaction's description joins the receiver's name and the payment reason with a
        // colon.
        assertTrue(store.transactions.any { it.from == user.id && it.amount == 8_500L && it.description == "Comune di Milano: TARI 2026 prima rata" })
        // the notice's payment in the pagoPA list
        val list = screens.collect(PagoPAViewModel(screens.app.appComponent, screens::fail, SavedStateHandle()).state)
        // Reads the completed items of the latest OnData only, keeping just the payment rows.
        fun paid() = (list.lastOrNull() as? PagoPaListState.OnData)?.completedItems.orEmpty().filterIsInstance<PagoPaListItems.PagoPaViewItem>()
        screens.until("the pagoPA list") { paid().isNotEmpty() }
        assertEquals(listOf("Comune di Milano" to 8_500L), paid().map { it.pagopa.payment.receiver.name to it.amount })
    }

    @Test
    fun anUnknownOrPaidNoticeIsRefusedAndOneOverTheBalanceStaysUnpaid() {
        val user = store.user("+393401150052", "luigi.costa@example.com", "Luigi", "Costa", pin = "52525", balance = 3_200)
        screens.login("340 115 0052", "52525")

        assertEquals(WallyError.PAGOPA_MODEL3_UNKNOWN_PAYMENT, refusal(insert("01199250158", "301000000000099999")))

        // 32.00 EUR are enough for Roma Capitale's 32.00, not for Regione Puglia's 18.50 after it
        val school = insert("02438750586", "302000000000067890") as PagoPaInsertManuallyState.NewRequestSuccessGoToAmount
        val health = insert("80015010723", "303000000000024680") as PagoPaInsertManuallyState.NewRequestSuccessGoToAmount
        val paid = pay(school.paymentInfo)
        // The 3_200 balance covers the first notice exactly, leaving 0.
        screens.until("the payment") { paid.any { it is PaymentState.PaymentDone } }
        val refused = pay(health.paymentInfo)
        // without an IBAN to top up from, the screen warns that the balance is not enough
        screens.until("the refusal") { refused.any { it is PaymentState.ShowWarningAmountForNoIban } }
        // The refused payment took nothing from the balance.
        assertEquals(0L, user.balanceWallet)
        // single() also checks the store holds exactly one notice with this number.
        assertTrue(store.notices.single { it.number == "303000000000024680" }.paid.not())

        // Once paid, the same codes are refused as a duplicate rather than found again.
        assertEquals(WallyError.PAGOPA_MODEL3_DUPLICATE_PAYMENT, refusal(insert("02438750586", "302000000000067890")))
    }

    @Test
    fun aVehicleIsKeptAndItsTaxFoundAndPaid() {
        val user = store.user("+393401150055", "paolo.ricci@example.com", "Paolo", "Ricci", pin = "55555", balance = 5_000)
        screens.login("340 115 0055", "55555")

        // the vehicle's data screen, as the type chooser opens it for a moped
        val data = RoadTaxAddNewVehicleDataViewModel(screens.app.appComponent, screens::fail,
            SavedStateHandle(mapOf("VEHICLE_TYPE" to VehicleType.TYPE_MOPED, "SESSION_UID" to UUID.randomUUID().toString())))
        val added = screens.collect(data.state)
        data.onUser(RoadTaxAddNewVehicleDataAction.OnChangeFrameNumber("ZFA31200000123456"))
        data.onUser(RoadTaxAddNewVehicleDataAction.OnChangeTaxOwner("RCCPLA85M01F205Z"))
        data.onUser(RoadTaxAddNewVehicleDataAction.Confirm)
        screens.until("the vehicle") { added.any { it is RoadTaxAddNewVehicleDataState.VehicleTypeCreated } }

        val home = RoadTaxHomeViewModel(screens.app.appComponent, screens::fail, SavedStateHandle())
        val states = screens.collect(home.state)
        // Reads the latest OnData only, keeping just the vehicle rows.
        fun vehicles() = states.filterIsInstance<RoadTaxHomeState.OnData>().lastOrNull()?.list.orEmpty().filterIsInstance<RoadTaxListItems.RoadTaxViewItem>()
        home.onUser(RoadTaxHomeAction.ClearAndReload)
        screens.until("the vehicles") { vehicles().isNotEmpty() }
        // The only vehicle listed must be the one just added.
        val moped = vehicles().single().vehicleResponse
        assertEquals("ZFA31200000123456", moped.frame_number)

        // the menu's pay: the tax of its 4 kW found, then paid
        home.onUser(RoadTaxHomeAction.CreateNewRequest(VehicleType.from(moped.type, frame_number = moped.frame_number, tax_code_owner = moped.tax_code_owner)))
        screens.until("the tax") { states.any { it is RoadTaxHomeState.GoToPayment } }
        val info = states.filterIsInstance<RoadTaxHomeState.GoToPayment>().single().paymentInfo
        // Amounts are in cents.
        assertEquals(1_032L, info.options.amountCent)
        val paid = pay(info, RoadTaxPaymentViewModel(screens.app.appComponent, screens::fail, SavedStateHandle()))
        screens.until("the payment") { paid.any { it is PaymentState.PaymentDone } }
        // 5_000 less the 1_032 tax leaves 3_968.
        assertEquals(3_968L, user.balanceWallet)

        // a plate that the register does not hold
        home.onUser(RoadTaxHomeAction.CreateNewRequest(VehicleType.from(VehicleType.TYPE_MOTORVEHICLE, license_plate = "ZZ999ZZ")))
        screens.until("the refusal") { states.any { it is RoadTaxHomeState.Error } }
        // single() means exactly one Error state; the cast fails if its throwable is not an
        // ApiError.
        val error = states.filterIsInstance<RoadTaxHomeState.Error>().single().throwable as ApiError
        assertEquals(WallyError.ROAD_TAX_VEHICLE_NOT_FOUND, error.wallyError)
    }

    /** The range that the pagoPA and road tax lists ask for a date's year: its first to its last day, as the repositories send it. */
    @Test
    fun aYearsRangeRunsFromItsFirstToItsLastDay() {
        // Parsed with Locale.ROOT so the result does not depend on the JVM default locale; a
        // mid-year date shows that both ends move to the year's edges.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).parse("2026-06-15 10:30")!!
        // Both ends are compared as one pair, so a failure shows them together.
        assertEquals("2026-01-01" to "2026-12-31", date.firstDayOfYear().format() to date.lastDayOfYear().format())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            // BackEnd.start runs once, before any test in the class.
            BackEnd.start()
        }
    }
}
