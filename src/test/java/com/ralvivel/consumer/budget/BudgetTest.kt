/*
 * Tests the budget flows against the back end that BackEnd.start brings up. The addIban extension
 * seeds a session user's IBAN with its mandate. Each test drives the set-budget, rules, increase
 * or add-IBAN view model and waits with until. It then reads the server's stored budget or support
 * messages. JUnit builds a new instance per test, so each test gets a fresh SignedInUser, and
 * onError gathers view-model errors into a list. The walkthrough test opens real activities
 * through a Device with paused frames.
 */
package com.ralvivel.consumer.budget

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.budget.presentation.common.BudgetFrequency
import com.ralvivel.consumer.budget.presentation.home.BudgetHomeActivity
import com.ralvivel.consumer.budget.presentation.home.BudgetHomeViewModel
import com.ralvivel.consumer.budget.presentation.increase.BudgetIncreaseAction
import com.ralvivel.consumer.budget.presentation.increase.BudgetIncreaseState
import com.ralvivel.consumer.budget.presentation.increase.BudgetIncreaseViewModel
import com.ralvivel.consumer.budget.presentation.rules.BudgetRulesAction
import com.ralvivel.consumer.budget.presentation.rules.BudgetRulesEvent
import com.ralvivel.consumer.budget.presentation.rules.BudgetRulesViewModel
import com.ralvivel.consumer.budget.presentation.set_budget.SetBudgetViewModel
import com.ralvivel.consumer.budget.presentation.set_budget.models.SetBudgetAction
import com.ralvivel.consumer.budget.presentation.set_budget.models.SetBudgetEvent
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.config.ConfigTopUpPromotion
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.consumer.settings.iban.add.AddIbanAction
import com.ralvivel.consumer.settings.iban.add.AddIbanViewModel
import com.ralvivel.consumer.walkthrough.ui.WalkthroughActivity
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Device
import com.ralvivel.host.Screen
import com.ralvivel.server.Iban
import com.ralvivel.server.Mandate
import com.ralvivel.shared.budget.ui.models.TopUpItemType
import com.ralvivel.shared.core.ui.errors.ApiError
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The user's bank account, active, its SEPA mandate signed when [signed]; returns its id. */
fun SignedInUser.addIban(signed: Boolean = true): String {
    // The id and mandate reference are built from the session's number; the IBAN string is the
    // same on every call.
    val iban = Iban("iban-$number", "IT37X0306909606100000063411", active = true).apply {
        // Only signed = true sets the mandate's status to SIGNED; otherwise it keeps whatever
        // Mandate starts with.
        mandates += Mandate("mandate-$number", "RLV$number", "it").apply { if (signed) status = "SIGNED" }
    }
    // The IBAN is put on the server's user directly, without going through any screen.
    user.ibans += iban
    return iban.id
}

/**
 * The budget: set on its wheel, its rules saved, both kept by the stand-in server and shown on the
 * budget's home; a larger budget asked for from the set-budget screen reaches support; the walkthrough
 * that the budget's home opens on the first visit.
 */
@RunWith(RobolectricTestRunner::class)
class BudgetTest {
    private val session = SignedInUser()
    private val errors = mutableListOf<Throwable>()
    /**
     * Only the exception is kept, so tests compare against plain Throwables.
     */
    private val onError: (BaseViewModel.ExceptionData) -> Unit = { errors += it.exception }

    @After
    fun close() = session.close()

    /** The set-budget screen: the wheel turned to [cents], then confirmed. */
    private fun setBudget(cents: Long): List<SetBudgetEvent> {
        val viewModel = SetBudgetViewModel(session.app.appComponent, onError, SavedStateHandle())
        val events = session.collect(viewModel.events)
        session.until("the budget wheel") { !viewModel.uiState.value.isLoading }
        // Picks the wheel entry whose value equals cents; entries that are not TopUpItem never
        // match, and first throws if none does.
        val option = viewModel.uiState.value.budgetWheel.budgetOptionsValue.first { (it as? TopUpItemType.TopUpItem)?.value == cents }
        viewModel.onUser(SetBudgetAction.BudgetSelected(option))
        // Selecting and confirming are separate actions; the confirmation is what sends the
        // budget.
        viewModel.onUser(SetBudgetAction.BudgetSelectedConfirmed)
        // Returns once an event or an error arrives, so a refusal yields an empty event list.
        session.until("the budget sent") { events.isNotEmpty() || errors.isNotEmpty() }
        return events
    }

    /** The rules screen: a frequency chosen and a threshold typed, then saved. */
    private fun saveRules(frequency: BudgetFrequency, threshold: String): BudgetRulesViewModel {
        val viewModel = BudgetRulesViewModel(session.app.appComponent, onError, SavedStateHandle())
        session.until("the rules") { !viewModel.uiState.value.isLoading }
        viewModel.onUser(BudgetRulesAction.FrequencySelected(frequency))
        viewModel.onUser(BudgetRulesAction.SetMinTopUpStringValue(threshold))
        // The typed threshold is in euros: "50" becomes 5,000 cents, and the wait makes sure it is
        // read before saving.
        session.until("the threshold read") { viewModel.uiState.value.rules?.minAmountThreshold?.toCents() == Money(threshold).toCents() }
        viewModel.onUser(BudgetRulesAction.SaveRulesButtonPressed)
        // Saving is not awaited here; each caller waits for the outcome it expects.
        return viewModel
    }

    @Test
    fun theBudgetAndItsRulesAreSetAndShown() {
        // the IBAN that the budget asks for, added with its SEPA mandate accepted on the IBAN screen
        val iban = AddIbanViewModel(session.app.appComponent, onError, SavedStateHandle())
        val added = session.collect(iban.events)
        iban.onUser(AddIbanAction.NewIban("IT37X0306909606100000063411"))
        iban.onUser(AddIbanAction.Add)
        session.until("the IBAN added") { added.isNotEmpty() || errors.isNotEmpty() }
        // 15,000 cents is an option on the wheel, and the server accepts it once the IBAN is in
        // place.
        assertEquals(listOf(SetBudgetEvent.BudgetUpdated), setBudget(15_000))
        assertEquals(15_000L, session.user.budget.amount)

        val rules = saveRules(BudgetFrequency.Monthly(15), "50")
        val events = session.collect(rules.events)
        // the frequency's sheet closes first, then the screen goes back with the rules
        session.until("the rules saved") { events.any { it is BudgetRulesEvent.NavigateBackWithResult } }
        // Monthly(15) is stored as rate MONTH and day "15", and the "50" threshold as 5,000 cents.
        assertEquals(listOf("MONTH", "15", 5_000), session.user.budget.let { listOf(it.rate, it.day, it.threshold) })

        val home = BudgetHomeViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        session.until("the budget's home") { !home.uiState.value.isLoading }
        // The home reads back the same budget, frequency and threshold from the server.
        assertEquals(15_000L, home.uiState.value.budget.toCents())
        assertEquals(BudgetFrequency.Monthly(15), home.uiState.value.budgetRules?.frequency)
        assertEquals(5_000L, home.uiState.value.budgetRules?.minAmountThreshold?.toCents())
    }

    @Test
    fun aThresholdNotBelowTheBudgetIsShownAsAnErrorAndNotSent() {
        session.addIban()
        // The budget is 5,000 cents and "50" is also 5,000 cents, so the threshold is not below
        // the budget and the screen flags it.
        setBudget(5_000)
        val rules = saveRules(BudgetFrequency.Weekly, "50")
        assertTrue(rules.uiState.value.isShowingMinTopUpError)
        // No rate was stored, so the rules never reached the server, and onError received nothing.
        assertEquals(null, session.user.budget.rate)
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun withoutASignedMandateTheServerRefusesTheBudget() {
        session.addIban(signed = false)
        // No BudgetUpdated event arrives; the wait ended on the error instead.
        assertEquals(emptyList<SetBudgetEvent>(), setBudget(15_000))
        assertEquals(223, (errors.single() as ApiError).wltInfo?.code)
        // The refused budget leaves the stored amount at 0.
        assertEquals(0L, session.user.budget.amount)
    }

    @Test
    fun theWheelsPromotionThresholdIsTheOneItsBannerAndTextsUse() {
        session.addIban()
        // The shared config is kept so the finally block can restore it for the other tests.
        val before = SessionVariables.instance.config
        SessionVariables.instance.config = before.copy(topUp = before.topUp.copy(
            promotion = ConfigTopUpPromotion(threshold = 5_000), promotionV2 = ConfigTopUpPromotion(threshold = 10_000)))
        try {
            val viewModel = SetBudgetViewModel(session.app.appComponent, onError, SavedStateHandle())
            session.until("the budget wheel") { !viewModel.uiState.value.isLoading }
            // The wheel uses promotionV2's threshold of 10,000, not promotion's 5,000.
            assertEquals(10_000L, viewModel.uiState.value.budgetWheel.promotionThreshold)
        } finally {
            SessionVariables.instance.config = before
        }
    }

    @Test
    fun anIncreaseIsAskedForAboveTheBudgetsLimitOnceEachFieldIsFilled() {
        session.addIban()
        val setBudget = SetBudgetViewModel(session.app.appComponent, onError, SavedStateHandle())
        session.until("the budget wheel") { !setBudget.uiState.value.isLoading }
        val viewModel = BudgetIncreaseViewModel(session.app.appComponent, onError, SavedStateHandle())
        val states = session.collect(viewModel.state)
        // Init supplies the two placeholder texts and the services the form offers.
        viewModel.onUser(BudgetIncreaseAction.Init("Select", "Select", listOf("P2P", "In store")))
        viewModel.onUser(BudgetIncreaseAction.DesiredBudgetClicked)
        session.until("the amounts") { states.any { it is BudgetIncreaseState.ShowDesiredBudgetDialog } }
        // the amounts offered are those above the budget's limit (1,000 euros on the server)
        val amounts = states.filterIsInstance<BudgetIncreaseState.ShowDesiredBudgetDialog>().single().items
        // Only 150,000 and 200,000 cents are offered, formatted as Money strings.
        assertEquals(listOf(150_000L, 200_000L).map { Money(it).toStringWithDecimalsIfAny() }, amounts)

        // Every field but the reason is set, so the send button stays disabled.
        viewModel.onUser(BudgetIncreaseAction.UpdateValue(name = "Maria Rossi", phone = session.number, occupation = "Teacher", heard = "A friend", desired = amounts[0], service = "P2P"))
        session.until("the form read") { states.last() is BudgetIncreaseState.UpdateUi }
        assertEquals(false, (states.last() as BudgetIncreaseState.UpdateUi).enableSendButton)
        // Only the reason is passed now; the earlier fields are kept, and the button becomes
        // enabled.
        viewModel.onUser(BudgetIncreaseAction.UpdateValue(reason = "Rent"))
        session.until("the form filled") { (states.last() as? BudgetIncreaseState.UpdateUi)?.enableSendButton == true }
        viewModel.onUser(BudgetIncreaseAction.Send)
        session.until("the request sent") { states.last() == BudgetIncreaseState.Success }
        // The request lands as the user's single support message on the server.
        val message = session.store.supportMessages.single { it.userId == session.user.id }
        assertEquals("BUDGET_INCREASE", message.reason)
        // The message text doubles as the failure text, and it must contain both the reason and
        // the chosen amount.
        assertTrue(message.message, "Rent" in message.message && amounts[0] in message.message)
    }

    @Test
    @Config(qualifiers = "w411dp-h914dp")
    fun theWalkthroughOfTheFirstVisitPagesToItsLastButtonThenTheBudgetAsksForAnIban() {
        ShadowChoreographer.setPaused(true)
        // Frames are paused with a 16 ms frame delay, so they advance only as the test lets time
        // pass.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // The device reports the texts of the top activity's screen, or an empty list when no
        // activity is on top.
        val device = Device(session.app).also { d -> d.screenState = { d.top?.let { Screen(it).texts() }.orEmpty() } }
        // The budget's home route is opened, yet the first visit lands on the walkthrough.
        device.open(Junction(session.app).budget.home)
        assertEquals(WalkthroughActivity::class.java, device.top!!.javaClass)
        assertTrue(Screen(device.top!!).texts().contains("Topup tutorial step1 title"))
        listOf("Generic next", "Generic next", "Topup tutorial button set budget title").forEach { text ->
            Screen(device.top!!).run { assertEquals(null, tap(find(text) ?: error("no '$text' in ${texts()}"))) }
            // settle lets each tap's page change or navigation finish before the next text is
            // looked for.
            device.settle()
        }
        // The last button leaves the walkthrough for the budget's home.
        assertEquals(BudgetHomeActivity::class.java, device.top!!.javaClass)
        assertTrue(session.app.appComponent.preferencesDataSource().budgetTutorialShown)
        // a user with no IBAN is asked for one first
        assertTrue(Screen(device.top!!).texts().contains("Top up missing iban alert message"))
    }

    companion object {
        /**
         * Starts the back end once, before any test of the class.
         */
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
