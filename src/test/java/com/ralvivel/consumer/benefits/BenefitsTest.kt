/*
 * Runs the benefits view models against the test back end, with one signed-in user per test. Every
 * view model reports failures into errors, so a wait can stop on a failure and an assertion can
 * show it. newCode registers a pairing code for the store's first employer. pair drives
 * LinkBenefitViewModel through Init, the code and Verify. The other tests build on a successful
 * pair before reading meal vouchers, fringe credits, wallets or welfare settings, while the lock
 * test relies on wrong codes adding up across pair calls.
 */
package com.ralvivel.consumer.benefits

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.benefits.presentation.fringe.home.FringeHomeViewModel
import com.ralvivel.consumer.benefits.presentation.fringe.store_shops.FringeShopsAction
import com.ralvivel.consumer.benefits.presentation.fringe.store_shops.FringeShopsViewModel
import com.ralvivel.consumer.benefits.presentation.meal_vouchers.home.MealVouchersViewModel
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.consumer.settings.benefits.LinkBenefitAction
import com.ralvivel.consumer.settings.benefits.LinkBenefitEvent
import com.ralvivel.consumer.settings.benefits.LinkBenefitViewModel
import com.ralvivel.consumer.settings.benefits.YouWalletAction
import com.ralvivel.consumer.settings.benefits.YourWalletState
import com.ralvivel.consumer.settings.benefits.YourWalletViewModel
import com.ralvivel.consumer.settings.welfare_settings.WelfareSettingsAction
import com.ralvivel.consumer.settings.welfare_settings.WelfareSettingsEvent
import com.ralvivel.consumer.settings.welfare_settings.WelfareSettingsViewModel
import com.ralvivel.host.BackEnd
import com.ralvivel.host.position
import com.ralvivel.server.PairingCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Benefits: the user pairs with an employer by the code it handed out, and its meal vouchers and
 * fringe credits show on their homes, with the fringe benefits' merchants; the preferred wallet is
 * set to one of them; a merchant's shops are listed; the welfare settings list the employer and unlink it. A wrong code is shown,
 * and three in a row lock the pairing.
 */
@RunWith(RobolectricTestRunner::class)
class BenefitsTest {
    private val session = SignedInUser()
    /**
     * Shared by every view model of a test; several waits also end as soon as it is non-empty.
     */
    private val errors = mutableListOf<BaseViewModel.ExceptionData>()

    @After
    fun close() = session.close()

    /** A code of the employer that gives meal vouchers and fringe credits, for this user alone. */
    private fun newCode(): String {
        // Built from the user's number, so each test's user gets its own code, and the leading T
        // keeps it apart from the NOPE codes.
        val code = "T" + session.number.takeLast(5)
        // The code is tied to the store's first employer, with the business email that the welfare
        // settings later list.
        session.store.pairingCodes[code] = PairingCode(code, session.store.employers.first(), "maria@acme.example")
        return code
    }

    private fun pair(code: String): Pair<LinkBenefitViewModel, List<LinkBenefitEvent>> {
        val viewModel = LinkBenefitViewModel(session.app.appComponent, { errors += it }, SavedStateHandle())
        val events = session.collect(viewModel.events)
        viewModel.onUser(LinkBenefitAction.Init)
        viewModel.onUser(LinkBenefitAction.OnCodeChanged(code))
        // Init, then the code change, then Verify: the order a user's screen would send them.
        viewModel.onUser(LinkBenefitAction.Verify(code, skipValidation = false))
        // Success, an event or an error each end the wait, so a wrong code returns instead of
        // hanging.
        session.until("the pairing") { viewModel.uiState.value.isSuccess || events.isNotEmpty() || errors.isNotEmpty() }
        return viewModel to events
    }

    @Test
    fun aCodePairsTheEmployerWhoseMealVouchersAndFringeCreditsShow() {
        assertTrue(pair(newCode()).first.uiState.value.isSuccess)
        // The pairing is checked on the user's record in the store, not only in the view model.
        assertEquals("Acme Italia S.p.A.", session.user.welfare.employees.single().employer.name)

        val vouchers = MealVouchersViewModel(session.app.appComponent, { errors += it }, SavedStateHandle())
        session.until("the meal vouchers") { !vouchers.uiState.value.isLoading }
        // Totals are compared in cents: 16_000 for the meal vouchers here, and 50_000 for the
        // fringe credits below.
        assertEquals(16_000L, vouchers.uiState.value.totalBenefits.toCents())
        // There is one activity row, with 20 vouchers, named by their employer.
        assertEquals(listOf(20 to "Acme Italia S.p.A."), vouchers.uiState.value.activities.map { it.totalNumber to it.employerName })

        val fringe = FringeHomeViewModel(session.app.appComponent, { errors += it }, SavedStateHandle())
        session.until("the fringe benefits") { !fringe.uiState.value.isLoading || errors.isNotEmpty() }
        // Errors are compared as strings first, so a failure shows its exception rather than a
        // wrong total.
        assertEquals(emptyList<String>(), errors.map { it.exception.toString() })
        assertEquals(50_000L, fringe.uiState.value.totalBenefits.toCents())
        // Physical stores and online brands come back as separate lists, each in the order
        // asserted.
        assertEquals(listOf("Farmacia Salute", "Palestra Fit"), fringe.uiState.value.physicalStores.map { it.name })
        assertEquals(listOf("Viaggi Sereni"), fringe.uiState.value.onlineBrands.map { it.name })
    }

    /** A fringe merchant's shops, as its card opens them, where the phone stands. */
    @Test
    fun aFringeMerchantsShopsAreListed() {
        // A location is set first, as the shops are listed for where the phone is.
        position(session.app, 45.4642, 9.1900)
        val merchant = session.store.affiliates.first { it.type == "PHYSICAL" }
        // The merchant reaches the view model by its id under SELECTED_MERCHANT_ID_KEY.
        val shops = FringeShopsViewModel(session.app.appComponent, { errors += it }, SavedStateHandle(mapOf("SELECTED_MERCHANT_ID_KEY" to merchant.id)))
        shops.onUser(FringeShopsAction.Init)
        session.until("the shops") { shops.uiState.value.storeShops.isNotEmpty() || errors.isNotEmpty() }
        // The names and their order must match the merchant's shops in the store.
        assertEquals(merchant.shops.map { it.name }, shops.uiState.value.storeShops.map { it.name })
    }

    @Test
    fun theWalletPreferenceIsOneOfTheWalletsEnrolled() {
        pair(newCode())
        val viewModel = YourWalletViewModel(session.app.appComponent, { errors += it }, SavedStateHandle())
        val states = session.collect(viewModel.state)
        viewModel.onUser(YouWalletAction.GetAvailableWallets)
        session.until("the wallets") { states.isNotEmpty() }
        // After pairing, both wallet types are offered, meal vouchers first.
        assertEquals(YourWalletState.WalletAvailable(listOf(PrimaryWalletType.MEAL_VOUCHER, PrimaryWalletType.WELFARE_FRINGE)), states.last())
        viewModel.onUser(YouWalletAction.UpdateWallet(PrimaryWalletType.MEAL_VOUCHER))
        session.until("the preference") { states.last() is YourWalletState.Updated }
        // The choice is checked on the stored user, as the string MEAL_VOUCHER.
        assertEquals("MEAL_VOUCHER", session.user.primaryWallet)
    }

    @Test
    fun theWelfareSettingsListTheEmployerAndUnlinkIt() {
        pair(newCode())
        val viewModel = WelfareSettingsViewModel(session.app.appComponent, { errors += it }, SavedStateHandle())
        val events = session.collect(viewModel.events)
        viewModel.onUser(WelfareSettingsAction.RefreshEmployers)
        session.until("the employers") { viewModel.uiState.value.employers.isNotEmpty() }
        val employer = viewModel.uiState.value.employers.single()
        // This is the business email the pairing code was registered with.
        assertEquals("maria@acme.example", employer.businessEmail)
        viewModel.onUser(WelfareSettingsAction.ConfirmUnlink(employer))
        session.until("the unlink") { events.isNotEmpty() || errors.isNotEmpty() }
        // Exactly one UnlinkSuccess and nothing else; the user then has no employee record.
        assertEquals(listOf(WelfareSettingsEvent.UnlinkSuccess), events)
        assertEquals(emptyList<Any>(), session.user.welfare.employees)
    }

    @Test
    fun aWrongCodeIsShownAndThreeInARowLockThePairing() {
        // Codes NOPE00 and NOPE01: each gives the error 239 message as its only event and shakes
        // the field.
        repeat(2) {
            val (viewModel, events) = pair("NOPE0$it")
            assertEquals(session.app.getString(R.string.wally_error_239_message), (events.single() as LinkBenefitEvent.ShowError).message)
            assertTrue(viewModel.uiState.value.shakeError)
        }
        // The third wrong code in a row locks the pairing. The lock can show after the error, so
        // it is awaited.
        val (viewModel, _) = pair("NOPE02")
        session.until("the lock") { viewModel.uiState.value.isBlocked }
        // Only the unit suffix of retryText is asserted, since the remaining time it shows
        // changes.
        assertTrue(viewModel.uiState.value.retryText.orEmpty().endsWith("sec"))
        // while it lasts, even a right code is refused
        val (locked, _) = pair(newCode())
        // isSuccess stays false, and no employee is added to the user.
        assertEquals(false, locked.uiState.value.isSuccess)
        assertEquals(emptyList<Any>(), session.user.welfare.employees)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
