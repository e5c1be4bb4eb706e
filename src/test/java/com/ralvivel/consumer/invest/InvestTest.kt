/*
 * Drives the investing view models under Robolectric, at a fixed window size, against the back
 * end, which is started once for the class. The state is set directly on the server objects in
 * session.user and session.store, and the effects are checked on those same objects. The helpers
 * born, citizenship and plan build up one step at a time: birth details plus a profile refresh
 * feed the onboarding screens, and plan seeds a saving plan and returns it as the JSON string that
 * the plan screens take from saved state. Most view models report through fail into errors, which
 * several tests require to be empty at the end.
 */
package com.ralvivel.consumer.invest

import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.calendar_pickers.DayOfWeek
import com.ralvivel.consumer.invest.domain.models.FinancialDocumentStatus
import com.ralvivel.consumer.invest.domain.models.RecurringAmountData
import com.ralvivel.consumer.invest.domain.models.UiDocumentType
import com.ralvivel.consumer.invest.presentation.documents.documents.DocumentsEvent
import com.ralvivel.consumer.invest.presentation.documents.documents.DocumentsUserAction
import com.ralvivel.consumer.invest.presentation.documents.documents.DocumentsViewModel
import com.ralvivel.consumer.invest.presentation.documents.periodselector.DocumentsPeriodSelectorViewModel
import com.ralvivel.consumer.invest.presentation.documents.periodselector.DocumentsPeriodSelectorAction
import com.ralvivel.consumer.invest.presentation.documents.periodselector.DocumentsPeriodSelectorState
import com.ralvivel.consumer.invest.presentation.documents.periodselector.DocumentPeriodSelectorScreenContent
import com.ralvivel.consumer.invest.presentation.documents.periodselector.model.ExportPeriod
import com.ralvivel.consumer.invest.presentation.fund_details.FundDetailsViewModel
import com.ralvivel.consumer.invest.presentation.fund_details.models.FundDetailEvent
import com.ralvivel.consumer.invest.presentation.fund_details.models.FundDetailsAction
import com.ralvivel.consumer.invest.presentation.fund_plans_details.FundPlanDetailsViewModel
import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.FundPlanDetailsAction
import com.ralvivel.consumer.invest.presentation.funds.FundSelectViewModel
import com.ralvivel.consumer.invest.presentation.insert_tax_code.InsertTaxCodeViewModel
import com.ralvivel.consumer.invest.presentation.insert_tax_code.models.InsertTaxCodeAction
import com.ralvivel.consumer.invest.presentation.signup.citizenship.SignupCitizenshipViewModel
import com.ralvivel.consumer.invest.presentation.signup.citizenship.models.SignupCitizenshipAction
import com.ralvivel.consumer.invest.presentation.signup.citizenship.models.SignupCitizenshipEvent
import com.ralvivel.consumer.invest.presentation.signup.tax_residency.SignupTaxResidencyViewModel
import com.ralvivel.consumer.invest.presentation.signup.tax_residency.models.SignupTaxResidencyAction
import com.ralvivel.consumer.invest.presentation.signup.tax_residency.models.SignupTaxResidencyEvent
import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.consumer.savings.presentation.details.settings.SavingsSettingsViewModel
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction
import com.ralvivel.consumer.savings.presentation.payment.interest.deposit.InvestmentsAddFundsPaymentViewModel
import com.ralvivel.consumer.savings.presentation.payment.interest.deposit.models.InvestmentsAddFundsPaymentAction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Screen
import com.ralvivel.server.Birth
import com.ralvivel.server.SavingPlan
import com.ralvivel.shared.core.api.models.Frequency
import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.shared.payment.ui.composables.keypad.KeypadButtonType
import com.ralvivel.shared.savings.api.model.Saving
import java.time.Instant
import java.time.LocalDate
import java.util.UUID
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config

/**
 * Investing with the stand-in server answering: the investor's onboarding (tax code, citizenship,
 * tax residency) that activates a fund, the funds and a fund's details, money put into a fund's plan
 * and its recurring deposit set, changed and stopped, and the plan's documents and statements.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class InvestTest {
    /**
     * A new signed-in user per test, closed after it. The assertions take its wallet as 12_550
     * before any deposit.
     */
    private val session = SignedInUser()
    /**
     * A getter, so each use reads the component of the current session's app.
     */
    private val component get() = session.app.appComponent
    /**
     * Holds only the exception from each failure report, filled by fail.
     */
    private val errors = mutableListOf<Throwable>()

    @After
    fun close() = session.close()

    /**
     * Passed as ::fail to the view models, so each failure lands in errors.
     */
    private fun fail(error: BaseViewModel.ExceptionData) {
        errors += error.exception
    }

    /**
     * Fetches the current product list and picks the one product with this id. single() fails on
     * none or on duplicates.
     */
    private fun product(id: String) = session.await("the products") { component.investRepository().getProducts() }.single { it.id == id }

    /** The user's birth details, as the signup gave them: the profile that the app keeps has them. */
    private fun born(birth: Birth) {
        // Written on the server's user, so it only reaches the app's cached profile after the
        // refresh below.
        session.user.birth = birth
        refreshProfile()
    }

    /** The profile fetched again, as the home does when the user comes back to it. */
    private fun refreshProfile() = session.await("the profile") { component.activeRepository().getProfileMe(forceRefresh = true) }

    /** The citizenship step: the profile's citizenship shown, the US person question answered, confirmed; where it leads. */
    private fun citizenship(usPerson: Boolean, fund: String): SignupCitizenshipEvent {
        // The screen loads the citizenship from the profile itself, so born (or refreshProfile)
        // must have run first.
        val citizenship = SignupCitizenshipViewModel(component, ::fail, SavedStateHandle())
        // Answering before loading ends could be overwritten by the loaded state.
        session.until("the citizenship") { citizenship.uiState.value.citizenship.isNotEmpty() && !citizenship.uiState.value.loading }
        // Events are collected before the answer so the navigation event is not missed.
        val events = session.collect(citizenship.events)
        citizenship.onUser(SignupCitizenshipAction.UsCitizenSelected(isUsCitizen = usPerson))
        citizenship.onUser(SignupCitizenshipAction.ConfirmButtonPressed(fund))
        session.until("the answer") { events.isNotEmpty() }
        // Exactly one navigation event is expected.
        return events.single()
    }

    /** A plan of the user's in [fund] that opened [daysAgo] with [amount] cents, as its details hand it on. */
    private fun plan(fund: String, amount: Long = 0, daysAgo: Long = 0): Pair<SavingPlan, String> {
        // Adding the fund to the investor's products makes it one the user holds.
        session.user.investor.products += fund
        // daysAgo is turned into seconds: 200 days is 200 × 86_400 = 17_280_000 seconds before
        // now.
        val plan = SavingPlan(UUID.randomUUID().toString(), session.user, fund, "Futuro", Instant.now().minusSeconds(daysAgo * 24 * 3600))
            .also { it.amount = amount }
        // Seeded straight into the store. The plan object stays the server's, so tests read its
        // amount and rules off it later.
        session.store.savingPlans += plan
        // Fetched through the app's repository so the JSON has the exact shape the screens decode.
        val saving = session.await("the plan") { component.savingsRepository().getSavingById(plan.id) }
        return plan to Json.encodeToString(Saving.serializer(), saving)
    }

    @Test
    fun theTaxCodeTheDeclarationAndTheSignupActivateAFund() {
        // Italian birth details, then a profile refresh, so the onboarding screens see them.
        born(Birth(LocalDate.of(1990, 1, 1), "Roma", "IT", "F", "IT"))
        // Before onboarding the fund still waits for signup.
        assertEquals(InvestProduct.Status.PENDING_SIGNUP, product("EQUITY_FUND").status)

        // a code that is not a tax code is refused, and the screen says so
        val taxCode = InsertTaxCodeViewModel(component, ::fail, SavedStateHandle())
        val taxCodeEvents = session.collect(taxCode.events)
        // An eight-character code: the screen warns and saves nothing.
        taxCode.onUser(InsertTaxCodeAction.NextClicked("RSSMRA90"))
        session.until("the warning") { taxCode.uiState.value.showWarning }
        assertNull(session.user.taxCode)
        // A full sixteen-character code is accepted and written onto the server's user.
        taxCode.onUser(InsertTaxCodeAction.NextClicked("RSSMRA90A41H501Z"))
        session.until("the tax code") { taxCodeEvents.isNotEmpty() }
        assertEquals("RSSMRA90A41H501Z", session.user.taxCode)
        // With the tax code saved, the investor state lists no required data as missing.
        assertTrue(component.investRepository().investState.value!!.requiredMissingData.isEmpty())
        // The refresh gives the citizenship screen a profile that includes the new tax code.
        refreshProfile()

        // Not a US person, so the next step is tax residency.
        assertEquals(SignupCitizenshipEvent.NavigateToTaxResidency, citizenship(usPerson = false, fund = "EQUITY_FUND"))

        val residency = SignupTaxResidencyViewModel(component, ::fail, SavedStateHandle())
        // Waits until loading ends and confirm is enabled, since the screen fills itself from the
        // profile.
        session.until("the residency") { residency.uiState.value.isButtonEnabled && !residency.uiState.value.loading }
        // The residency step shows the tax code saved earlier.
        assertEquals("RSSMRA90A41H501Z", residency.uiState.value.taxCode)
        val residencyEvents = session.collect(residency.events)
        // The signup goes through for the product named here.
        residency.onUser(SignupTaxResidencyAction.ConfirmButtonPressed(productType = "EQUITY_FUND", productId = "EQUITY_FUND"))
        session.until("the signup") { residencyEvents.isNotEmpty() }
        assertEquals(SignupTaxResidencyEvent.NavigateToFundDetails, residencyEvents.single())
        assertEquals(InvestProduct.Status.ACTIVATED, product("EQUITY_FUND").status)
        // Only the confirmed product is activated. BOND_FUND still waits for signup.
        assertEquals(InvestProduct.Status.PENDING_SIGNUP, product("BOND_FUND").status)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun aUsPersonIsShownThatTheFundsAreNotForThem() {
        // US birth details and citizenship.
        born(Birth(LocalDate.of(1985, 6, 3), "New York", "US", "M", "US"))
        // Answering yes to the US-person question ends onboarding on the unsupported-citizenship
        // screen.
        assertEquals(SignupCitizenshipEvent.NavigateToUnsupportedCitizenship, citizenship(usPerson = true, fund = "BOND_FUND"))
        // The answer is stored on the investor even though onboarding stops.
        assertEquals(true, session.user.investor.usPerson)
    }

    @Test
    fun theFundsAndAFundsDetailsShowWhatItHoldsAndItsDocuments() {
        val funds = FundSelectViewModel(component, ::fail, SavedStateHandle())
        // Waits until loading ends and funds are present, so a momentary empty list is not taken
        // as the result.
        session.until("the funds") { !funds.uiState.value.isLoading && funds.uiState.value.funds.isNotEmpty() }
        // no tax code given yet: the interest account is not offered
        assertEquals(listOf("Azionario Globale", "Obbligazionario Europa"), funds.uiState.value.funds.map { it.name })

        // The fund comes from the "product_id" key of the saved state.
        val details = FundDetailsViewModel(component, ::fail, SavedStateHandle(mapOf("product_id" to "BOND_FUND")))
        // Documents load separately from the rest, so the wait covers both them and the loading
        // flag.
        session.until("the fund") { details.uiState.value.documents.isNotEmpty() && !details.uiState.value.isLoading }
        val state = details.uiState.value
        assertEquals("Obbligazionario Europa", state.productName)
        // The allocation and holdings are checked in their order on screen.
        assertEquals(listOf("BONDS", "CASH"), state.assetComposition!!.allocation.map { it.assetClass })
        assertEquals(listOf("BTP 2030", "Bund 2032", "OAT 2031"), state.assetComposition!!.topHoldings.map { it.name })
        assertEquals(5, state.documents.size)
        // not signed up for any fund: starting to invest goes through the tutorial first
        val events = session.collect(details.events)
        // The action carries the screen's own isInvestUser, which decides where starting to invest
        // leads.
        details.onUser(FundDetailsAction.StartInvestingClicked(state.isInvestUser))
        session.until("the next screen") { events.isNotEmpty() }
        assertTrue(events.single() is FundDetailEvent.NavigateToTutorial)
    }

    @Test
    fun moneyGoesIntoAFundAndItsRecurringDepositIsSetChangedAndStopped() {
        // The plan starts with an amount of 0, and the deposit is flagged as its first.
        val (plan, saving) = plan("EQUITY_FUND")
        // This screen reports to session.screens, not to errors.
        val deposit = InvestmentsAddFundsPaymentViewModel(component, session.screens::fail, SavedStateHandle(mapOf("SAVING" to saving, "IS_FIRST_DEPOSIT" to true)))
        // Waits for the wallets to load before typing, so the amount has a wallet to come from.
        session.until("the wallets") { deposit.uiState.value.walletList != null && !deposit.uiState.value.isLoading }
        val depositEvents = session.collect(deposit.events)
        "40".forEach { deposit.onUser(NewPaymentAction.KeypadButtonPressed(KeypadButtonType.Number(it.digitToInt()))) }
        deposit.onUser(InvestmentsAddFundsPaymentAction.AddFundsButtonPressed)
        // More than one event is awaited before the plan is read.
        session.until("the deposit") { depositEvents.size > 1 }
        // The event list is the failure message, so a failed check shows what the screen emitted.
        assertEquals(depositEvents.toString(), 4_000L, plan.amount)
        // The deposit comes out of the wallet: 12_550 − 4_000 = 8_550.
        assertEquals(12_550L - 4_000, session.user.balanceWallet)

        val details = FundPlanDetailsViewModel(component, ::fail, SavedStateHandle(mapOf("plan_id" to plan.id)))
        // Waits for the name, so the plan has loaded before any action.
        session.until("the plan") { details.uiState.value.name == "Futuro" }
        // single() also checks that a change replaces the recurring rule rather than adding a
        // second one.
        fun recurring() = plan.rules.single { it.type == "RECURRING_DEPOSIT" }.settings!!.asJsonObject
        // A weekly deposit of 2_500 on Mondays, stored in the rule's JSON settings.
        details.onUser(FundPlanDetailsAction.PeriodicConfigurationSet(
            RecurringAmountData(depositUnit = 2_500, depositCurrency = "EUR", frequency = Frequency.WEEKLY, frequencyDayOfWeek = DayOfWeek.MONDAY, timeZone = "Europe/Rome")))
        session.until("the recurring deposit") { plan.rules.any { it.type == "RECURRING_DEPOSIT" } }
        assertEquals("MONDAY", recurring()["frequency_week_day"].asString)
        // Switched to monthly 10_000 on day 15 of the month.
        details.onUser(FundPlanDetailsAction.PeriodicConfigurationSet(
            RecurringAmountData(depositUnit = 10_000, depositCurrency = "EUR", frequency = Frequency.MONTHLY, frequencyDayOfMonth = 15, timeZone = "Europe/Rome")))
        // The wait is on the new amount, since the rule already existed before the change.
        session.until("the change") { recurring()["deposit_amount_unit"].asLong == 10_000L }
        // The day of the month is stored as a string.
        assertEquals("15", recurring()["frequency_month_day"].asString)

        // Fetched again so the settings screen gets the plan with its current recurring rule.
        val saved = Json.encodeToString(Saving.serializer(), session.await("the plan") { component.savingsRepository().getSavingById(plan.id) })
        val settings = SavingsSettingsViewModel(component, ::fail, SavedStateHandle(mapOf("SETTINGS_DETAIL" to saved)))
        settings.onUser(SettingsUserAction.DeleteRecurringDepositClicked)
        // Stopping removes the recurring rule altogether.
        session.until("the stop") { plan.rules.none { it.type == "RECURRING_DEPOSIT" } }
        assertTrue(errors.isEmpty())
    }

    @Test
    fun aPlansHiddenAmountsStayHiddenWhenItIsRefreshed() {
        // A plan with 30_000 already in it, so there are amounts to hide.
        val (plan, _) = plan("EQUITY_FUND", amount = 30_000)
        val details = FundPlanDetailsViewModel(component, ::fail, SavedStateHandle(mapOf("plan_id" to plan.id)))
        session.until("the plan") { details.uiState.value.name == "Futuro" }
        // The toggle hides the amounts, since the check below expects them hidden.
        details.onUser(FundPlanDetailsAction.ToggleAmountVisibility)
        // Renamed on the server, so the refresh below can be told apart from the old state.
        plan.name = "Casa"
        details.onUser(FundPlanDetailsAction.Refresh)
        // Waiting for the new name proves the refresh landed before visibility is checked.
        session.until("the refresh") { details.uiState.value.name == "Casa" }
        assertFalse(details.uiState.value.amountsVisible)
    }

    @Test
    fun thePlansStatementsAreWrittenOnceAskedAndACertificateCoversAPeriod() {
        // Opened 200 days ago, long enough for at least two quarters of statements.
        val (plan, _) = plan("EQUITY_FUND", amount = 30_000, daysAgo = 200)
        // The section type, product and plan come from the saved state.
        val statements = DocumentsViewModel(component, ::fail,
            SavedStateHandle(mapOf("TYPE_SECTION_DOCUMENTS" to UiDocumentType.FINANCIAL_DOCUMENTS, "PRODUCT_ID" to "EQUITY_FUND", "SAVING_ID" to plan.id)))
        session.until("the statements") { statements.uiState.value.documents.isNotEmpty() && !statements.uiState.value.isLoading }
        val quarters = statements.uiState.value.documents
        assertTrue(quarters.size >= 2)
        // Every listed quarter is offered as available before anything is written.
        assertTrue(quarters.all { it.financialDocumentStatus == FinancialDocumentStatus.AVAILABLE })
        val events = session.collect(statements.events)
        // Opening the first quarter is what asks for its statement.
        statements.onUser(DocumentsUserAction.DocumentClicked(quarters.first()))
        session.until("the statement") { events.isNotEmpty() }
        assertTrue(events.single() is DocumentsEvent.NavigateToViewDocument)
        // Only the opened statement has been written, so nothing existed before it was asked for.
        assertEquals(listOf(quarters.first().id), session.user.investor.reports.map { it.id })

        val certificate = DocumentsPeriodSelectorViewModel(component, ::fail,
            SavedStateHandle(mapOf("TYPE_SECTION_DOCUMENTS" to UiDocumentType.CERTIFICATE_OF_LOSS, "SAVING_ID" to plan.id)))
        val certificateEvents = session.collect(certificate.events)
        // The period is set before the request, which covers the chosen year.
        certificate.onUser(DocumentsPeriodSelectorAction.OnExportPeriodChanged(ExportPeriod.Year()))
        certificate.onUser(DocumentsPeriodSelectorAction.RequestDocumentLoss)
        session.until("the certificate") { certificateEvents.isNotEmpty() }
        // The reports are kept in order of request: the statement first, then the certificate.
        assertEquals(listOf("QUARTERLY_STATEMENT", "CERTIFICATE_OF_LOSS"), session.user.investor.reports.map { it.type })
        assertTrue(errors.isEmpty())
    }

    @Test
    fun whileTheCertificateIsPreparedItsSheetSaysSo() {
        // frames only as the test's clock moves (the sheet's loader never stops)
        ShadowChoreographer.setPaused(true)
        // A plain FragmentActivity hosts the composable. No view model is involved.
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the state while the certificate is asked for and downloaded
        page.setContent { SatisTheme { DocumentPeriodSelectorScreenContent(DocumentsPeriodSelectorState(isLoading = true, showBottomSheet = true, email = "a@b.it"), {}) } }
        // Waits until the email appears in the screen's texts, so the sheet has been composed.
        session.until("the sheet") { Screen(page).texts().contains("a@b.it") }
        // The title is the resource string formatted with the same email.
        assertTrue(Screen(page).texts().contains(page.getString(R.string.preparing_your_file_title, "a@b.it")))
    }

    /**
     * Starts the back end once, before any test instance builds its SignedInUser.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
