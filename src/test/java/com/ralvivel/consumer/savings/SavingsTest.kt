/*
 * Drives the savings view models, and a few activities at a fixed screen size, against the back
 * end that starts once per class. Each test checks both the emitted events and the SavingPlan
 * records in the session store. The plan helper adds a plan to the store, reads it back through
 * the app's savings repository and serializes it to JSON, which is the form in which each screen
 * takes a saving from its SavedStateHandle. Payment screens are fed digits through the type helper
 * and then a confirm action. Amounts are cents, and the user's balance is assumed to start at
 * 12_550. Most screens report failures through the session's screens fail, while the plan-close
 * and fund-document tests collect them in errors.
 */
package com.ralvivel.consumer.savings

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.button.ShareMenuOption
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.invest.domain.models.RecurringAmountData
import com.ralvivel.consumer.invest.presentation.marketfund.InvestmentFundDetailsViewModel
import com.ralvivel.consumer.invest.presentation.schedule.SettingsRecurringViewModel
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.payment.base.model.PaymentResultEvents
import com.ralvivel.consumer.savings.presentation.creation.SavingCreationViewModel
import com.ralvivel.consumer.savings.presentation.creation.models.SavingCreationAction
import com.ralvivel.consumer.savings.presentation.creation.models.SavingCreationEvent
import com.ralvivel.consumer.savings.presentation.details.SavingDetailsViewModel
import com.ralvivel.consumer.savings.presentation.details.model.DetailInvestmentEvent
import com.ralvivel.consumer.savings.presentation.details.model.DetailInvestmentUserAction
import com.ralvivel.consumer.savings.presentation.details.settings.SavingsSettingsActivity
import com.ralvivel.consumer.savings.presentation.details.settings.SavingsSettingsViewModel
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsEvent
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction
import com.ralvivel.consumer.savings.presentation.payment.interest.deposit.InvestmentsAddFundsPaymentViewModel
import com.ralvivel.consumer.savings.presentation.payment.interest.deposit.models.InvestmentsAddFundsPaymentAction
import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.InvestmentsWithdrawPaymentViewModel
import com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.models.InvestmentsWithdrawPaymentAction
import com.ralvivel.consumer.savings.presentation.payment.regular.deposit.SavingsAddFundsPaymentViewModel
import com.ralvivel.consumer.savings.presentation.payment.regular.deposit.models.SavingsAddFundsPaymentAction
import com.ralvivel.consumer.savings.presentation.payment.regular.withdraw.SavingsWithdrawPaymentViewModel
import com.ralvivel.consumer.savings.presentation.payment.regular.withdraw.models.SavingsWithdrawPaymentAction
import com.ralvivel.consumer.savings.presentation.sharing.SavingDetailsShareViewModel
import com.ralvivel.consumer.savings.presentation.sharing.model.ShareAction
import com.ralvivel.consumer.savings.presentation.sharing.model.ShareEvent
import com.ralvivel.consumer.savings.schedule.models.SettingsRecurringAction
import com.ralvivel.consumer.savings.schedule.models.SettingsRecurringEvent
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Device
import com.ralvivel.host.Screen
import com.ralvivel.server.SavingPlan
import com.ralvivel.shared.core.api.models.Frequency
import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import com.ralvivel.shared.payment.ui.composables.keypad.KeypadButtonType
import com.ralvivel.shared.savings.api.model.SavingConfiguration
import java.io.IOException
import java.time.Duration
import java.time.Instant
import java.util.UUID
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * Savings plans with the stand-in server answering: a money box created with its goal, an interest
 * plan with its monthly deposit and spare change, money put in from the balance and taken back (in
 * and out of the interest plan too), its settings saved, closing only when it is empty, and its link
 * shared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class SavingsTest {
    private val session = SignedInUser()
    /**
     * Filled by fail with the exception of each reported error, for the tests that need to inspect
     * a refusal.
     */
    private val errors = mutableListOf<Throwable>()

    @After
    fun close() = session.close()

    /**
     * Compares by identity, so only plans whose owner is this session's user object count.
     */
    private fun plans() = session.store.savingPlans.filter { it.user === session.user }

    /** A plan of the user's on [product] with [amount] cents in it, as the details screen hands it on. */
    private fun plan(name: String, amount: Long = 0, product: String = "LIQUIDITY_PLAN"): Pair<SavingPlan, String> {
        // amount is set after construction, so the plan starts with the given cents and no
        // recorded moves.
        val plan = SavingPlan(UUID.randomUUID().toString(), session.user, product, name, Instant.now()).also { it.amount = amount }
        session.store.savingPlans += plan
        // The plan is read back through the repository, so the JSON matches what the app itself
        // would receive from the server.
        val saving = session.await("the plan") { session.app.appComponent.savingsRepository().getSavingById(plan.id) }
        return plan to Json.encodeToString(com.ralvivel.shared.savings.api.model.Saving.serializer(), saving)
    }

    private fun fail(error: BaseViewModel.ExceptionData) {
        errors += error.exception
    }

    /**
     * Each character becomes a number-key press: "20" presses 2 and then 0. A non-digit character
     * makes digitToInt throw IllegalArgumentException.
     */
    private fun com.ralvivel.consumer.payment.base.PaymentViewModel.type(digits: String) =
        digits.forEach { onUser(NewPaymentAction.KeypadButtonPressed(KeypadButtonType.Number(it.digitToInt()))) }

    /**
     * The pairs become the SavedStateHandle's arguments, as a screen's intent extras would.
     */
    private fun creation(vararg extras: Pair<String, Any>) =
        SavingCreationViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle(mapOf(*extras)))

    @Test
    fun aRegularPlanIsCreatedWithItsGoal() {
        val creation = creation("PRODUCT_TYPE" to "LIQUIDITY_PLAN")
        val events = session.collect(creation.events)
        creation.onUser(SavingCreationAction.TitleEntered("Vacanze"))
        // A goal of "500" is stored in the TARGET_AMOUNT rule as 50_000 cents.
        creation.onUser(SavingCreationAction.GoalAmountEntered("500"))
        // Creating before the goal has been parsed would leave out the TARGET_AMOUNT rule.
        session.until("the goal") { creation.plan.value.goal != null }
        // createPlan is called directly inside await, not through an action.
        session.await("the plan") { creation.createPlan() }

        session.until("the creation's end") { events.isNotEmpty() }
        assertEquals(SavingCreationEvent.NavigateBack, events.single())
        val plan = plans().single()
        assertEquals("Vacanze", plan.name)
        // Sorting makes the check independent of the order of the rules. A new plan here carries
        // both SHARING and TARGET_AMOUNT.
        assertEquals(listOf("SHARING", "TARGET_AMOUNT"), plan.rules.map { it.type }.sorted())
        assertEquals(50_000L, plan.rules.single { it.type == "TARGET_AMOUNT" }.settings!!.asJsonObject["target_amount_unit"].asLong)
    }

    @Test
    fun anInterestPlanKeepsItsMonthlyDepositAndSpareChangeThenAsksForTheFirstDeposit() {
        // With SAVING_FIRST_DEPOSIT set, creation ends by navigating to the payment screen instead
        // of going back.
        val creation = creation("PRODUCT_TYPE" to "MONEY_MARKET_FUND", "SAVING_PRODUCT_ID" to "MONEY_MARKET_FUND", "SAVING_FIRST_DEPOSIT" to true)
        val events = session.collect(creation.events)
        creation.onUser(SavingCreationAction.RecurringAmountEntered("20"))
        creation.onUser(SavingCreationAction.RecurringFrequencyEntered(Frequency.MONTHLY))
        creation.onUser(SavingCreationAction.DayOfMonthSelected(15))
        creation.onUser(SavingCreationAction.SpareChangeCheckedChange(true))
        // Creation waits for both the parsed amount and the fund method, which fills in on its
        // own, so both reach the RECURRING_DEPOSIT rule.
        session.until("the deposit and the wallet") { creation.plan.value.recurringAmount != null && creation.plan.value.fundMethod != null }
        session.await("the plan") { creation.createPlan() }

        session.until("the creation's end") { events.isNotEmpty() }
        assertTrue(events.single() is SavingCreationEvent.NavigateToPayment)
        val plan = plans().single()
        assertEquals("MONEY_MARKET_FUND", plan.product)
        val deposit = plan.rules.single { it.type == "RECURRING_DEPOSIT" }.settings!!.asJsonObject
        // 20 euros is stored as 2_000 cents, and the month day is stored as the string "15", with
        // WALLET as the fund method.
        assertEquals(listOf(2_000L, "MONTHLY", "15", "WALLET"), listOf(deposit["deposit_amount_unit"].asLong, deposit["frequency"].asString,
            deposit["frequency_month_day"].asString, deposit["fund_method"].asJsonObject["type"].asString))
        assertTrue(plan.rules.any { it.type == "SPARE_CHANGE" })
    }

    @Test
    fun theSavingsTabsCardShowsWhatThePlanHoldsLargeAndItsEarningsApart() {
        plan("Bici", amount = 1_200)
        // Frames are paused and spaced 16 ms apart, so the screen only advances as device.settle
        // moves the clock.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // The device reads its state as the texts of the top activity's screen, or as empty when
        // there is none.
        val device = Device(session.app).also { d -> d.screenState = { d.top?.let { Screen(it).texts() }.orEmpty() } }
        device.open(Junction(session.app).savings.home)
        device.settle(2_000)
        val lines = Screen(device.top!!).texts().lines()
        // A plan holding 1_200 cents must show "€12" on a line of its own, and no line may show
        // "€12.00".
        assertTrue(lines.toString(), "Bici" in lines && "€12" in lines)
        assertTrue(lines.toString(), lines.none { it.contains("€12.00") })
    }

    @Test
    fun aDepositLeavesTheBalanceForThePlanAndAWithdrawalBringsItBack() {
        val (plan, saving) = plan("Moto")
        val deposit = SavingsAddFundsPaymentViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle(mapOf("SAVING" to saving)))
        // Typing starts only once the balance has loaded and loading has ended, so the keys act on
        // a ready screen.
        session.until("the balance") { deposit.paymentUiState.value.let { it is NewPaymentState && it.balance.toCents() > 0 } && !deposit.uiState.value.isLoading }
        val depositEvents = session.collect(deposit.events)
        // "20" is 2_000 cents.
        deposit.type("20")
        deposit.onUser(SavingsAddFundsPaymentAction.AddFundsButtonPressed)
        session.until("the deposit") { depositEvents.isNotEmpty() }
        // The user's balance goes from 12_550 to 10_550, and the plan holds the 2_000.
        assertEquals(12_550L - 2_000, session.user.balanceWallet)
        assertEquals(2_000L, plan.amount)

        // The plan is fetched again so the withdrawal screen starts from the plan's 2_000 rather
        // than the empty copy.
        val (_, full) = plan.let { it to session.await("the plan") { session.app.appComponent.savingsRepository().getSavingById(it.id) } }
        val withdraw = SavingsWithdrawPaymentViewModel(session.app.appComponent, session.screens::fail,
            SavedStateHandle(mapOf("SAVING" to Json.encodeToString(com.ralvivel.shared.savings.api.model.Saving.serializer(), full))))
        session.until("the plan's amount") { withdraw.paymentUiState.value is NewPaymentState && !withdraw.uiState.value.isLoading }
        val withdrawEvents = session.collect(withdraw.events)
        withdraw.type("5")
        withdraw.onUser(SavingsWithdrawPaymentAction.SavingsWithdrawPaymentButtonPressed)
        session.until("the withdrawal") { withdrawEvents.isNotEmpty() }
        // Taking back 500 cents leaves the balance at 11_050 and the plan at 1_500.
        assertEquals(12_550L - 1_500, session.user.balanceWallet)
        assertEquals(1_500L, plan.amount)
        // The plan records both moves in the order they happened.
        assertEquals(listOf("DEPOSIT", "WITHDRAW"), plan.moves.map { it.type })
    }

    @Test
    fun aDepositIsDoneEvenWhenTheProfileRefreshAfterItFails() {
        val (plan, saving) = plan("Scooter")
        val deposit = SavingsAddFundsPaymentViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle(mapOf("SAVING" to saving)))
        session.until("the balance") { deposit.paymentUiState.value.let { it is NewPaymentState && it.balance.toCents() > 0 } && !deposit.uiState.value.isLoading }
        // the money moves, then the network drops before the profile is fetched again
        val active = deposit.activeRepository
        // The repository is replaced only after the balance has loaded. Everything is delegated
        // except getProfileMe, so only the profile refresh after the deposit fails.
        deposit.activeRepository = object : ActiveRepository by active {
            override suspend fun getProfileMe(forceRefresh: Boolean): ProfileMeResponse = throw IOException("network down")
        }
        val events = session.collect(deposit.events)
        deposit.type("20")
        deposit.onUser(SavingsAddFundsPaymentAction.AddFundsButtonPressed)
        session.until("the deposit") { events.isNotEmpty() }
        assertEquals(2_000L, plan.amount)
        // The deposit still ends in PaymentDone, with the plan's 2_000 in place.
        assertTrue(events.toString(), events.single() is PaymentResultEvents.PaymentDone)
    }

    @Test
    fun theKeypadStopsAtWhatThePlanHolds() {
        val (plan, saving) = plan("Casa", amount = 1_000)
        val withdraw = SavingsWithdrawPaymentViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle(mapOf("SAVING" to saving)))
        session.until("the plan's amount") { withdraw.paymentUiState.value is NewPaymentState && !withdraw.uiState.value.isLoading }
        // The key 3 gives 300 cents. The next 0 would make 3_000, which is above the plan's 1_000,
        // so the amount stays at 300 and the max flag is set.
        withdraw.type("300")
        session.until("the limit") { (withdraw.paymentUiState.value as NewPaymentState).isMaxAmountReached }
        assertEquals(3_00L, (withdraw.paymentUiState.value as NewPaymentState).amount.toCents())
        // Nothing was confirmed, so the plan still holds 1_000.
        assertEquals(1_000L, plan.amount)
    }

    @Test
    fun settingsRenameChangeTheGoalAndMoveSpareChangeOnlyWhenAsked() {
        val (other, _) = plan("Auto")
        // Another plan holds the spare-change rule first, which is what makes the screen ask
        // before moving it.
        other.rules = listOf(com.ralvivel.server.SavingRule("sc", "SPARE_CHANGE", null))
        val (plan, saving) = plan("Viaggio")
        val settings = SavingsSettingsViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle(mapOf("SETTINGS_DETAIL" to saving)))
        val events = session.collect(settings.events)

        settings.onUser(SettingsUserAction.UpdateName("Giappone"))
        session.until("the name") { settings.uiState.value.name == "Giappone" }
        // The rename reaches the stored plan, not just the screen's state.
        assertEquals("Giappone", plan.name)
        // The new goal of 80_000 cents replaces target_amount_unit in the plan's TARGET_AMOUNT
        // rule.
        settings.onUser(SettingsUserAction.DismissGoalDialog(confirm = true, newGoal = 80_000))
        session.until("the goal") { settings.uiState.value.goal == 80_000L }
        assertEquals(80_000L, plan.rules.single { it.type == "TARGET_AMOUNT" }.settings!!.asJsonObject["target_amount_unit"].asLong)

        // another plan holds the spare change: the screen asks, and only the user's yes moves it
        settings.onUser(SettingsUserAction.SwitchSpareChange(true))
        session.until("the question") { events.isNotEmpty() }
        assertEquals(SettingsEvent.ShowDuplicateSavingDialog(SavingConfiguration.Type.SPARE_CHANGE), events.single())
        assertTrue(other.rules.any { it.type == "SPARE_CHANGE" })
        // Only this confirmation moves the rule. The other plan loses it, and this plan keeps its
        // goal rule as well.
        settings.onUser(SettingsUserAction.ForceCreation(true, SavingConfiguration.Type.SPARE_CHANGE))
        session.until("the spare change") { plan.rules.any { it.type == "SPARE_CHANGE" } }
        assertTrue(other.rules.none { it.type == "SPARE_CHANGE" })
        assertTrue(plan.rules.any { it.type == "TARGET_AMOUNT" })
    }

    /** The rename dialog open when the system recreates the settings screen: the copy restored closes. */
    @Test
    fun theNameDialogThatTheSystemRecreatesClosesRatherThanCrashTheScreen() = assertTheRestoredSettingsClose("Name") {
        // The settings name button opens the rename dialog, which is waited for under the tag
        // "Name".
        Screen(it).run { assertEquals(null, tap(find("Investment details settings name options")!!)) }
    }

    /** The icon dialog open when the system recreates the settings screen: the copy restored closes. */
    @Test
    fun theIconDialogThatTheSystemRecreatesClosesRatherThanCrashTheScreen() = assertTheRestoredSettingsClose("IconDialogFragment") {
        // The pen icon opens a sheet, and tapping its title opens the dialog tagged
        // IconDialogFragment.
        Screen(it).run { assertEquals(null, tap(find("Edit Pen Fill Icon")!!)) }
        session.until("the image's sheet") { Screen(it).find("Icon builder title") != null }
        Screen(it).run { assertEquals(null, tap(find("Icon builder title")!!)) }
    }

    /** Opens a plan's settings, the dialog [tag] by [open], and restores the screen: the dialog's copy closes. */
    private fun assertTheRestoredSettingsClose(tag: String, open: (SavingsSettingsActivity) -> Unit) {
        val (_, saving) = plan("Viaggio")
        // what the PIN screen loads after the login: the bucket's configuration, which names the saving plans' products
        SessionVariables.instance.config = session.await("the configuration") { RalvivelBucket.getConfiguration(null) }
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // The intent carries the saving's JSON under SETTINGS_DETAIL, and the same intent is used
        // for the recreated screen.
        val intent = Junction(session.app).savings.settings.putExtra("SETTINGS_DETAIL", saving)
        val screen = Robolectric.buildActivity(SavingsSettingsActivity::class.java, intent).setup()
        session.until("the plan's settings") { Screen(screen.get()).find("Investment details settings name options") != null }
        open(screen.get())
        session.until("the dialog") { screen.get().supportFragmentManager.findFragmentByTag(tag) != null }
        val state = Bundle()
        // The state is saved, and the first activity then goes through pause, stop and destroy in
        // order, as the system does before recreating it.
        screen.saveInstanceState(state).pause().stop().destroy()
        // The new activity is set up from the saved Bundle, which is where the dialog fragment's
        // state would come from.
        val again = Robolectric.buildActivity(SavingsSettingsActivity::class.java, intent).setup(state)
        shadowOf(Looper.getMainLooper()).idle()
        // After the looper idles, the restored activity must hold no fragment under the dialog's
        // tag.
        assertNull(again.get().supportFragmentManager.findFragmentByTag(tag))
    }

    @Test
    fun theNewImageStaysWhenTheGoalIsChangedAfterIt() {
        val (plan, saving) = plan("Foto")
        val settings = SavingsSettingsViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle(mapOf("SETTINGS_DETAIL" to saving)))
        // A 4×4 bitmap is enough to upload. The wait needs both the stored image and the screen's
        // imageUrl.
        settings.onUser(SettingsUserAction.SetImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        session.until("the image") { plan.image != null && settings.uiState.value.imageUrl.isNotEmpty() }
        settings.onUser(SettingsUserAction.DismissGoalDialog(confirm = true, newGoal = 30_000))
        session.until("the goal") { settings.uiState.value.goal == 30_000L }
        // The goal update must keep the image URL equal to the stored plan's image.
        assertEquals(plan.image, settings.uiState.value.imageUrl)
    }

    @Test
    fun aRecurringDepositIsScheduledFromThePlansSettings() {
        val (plan, saving) = plan("Auto nuova")
        // the settings open the schedule with no deposit yet: the JSON literal null
        val schedule = SettingsRecurringViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle(mapOf(
            "SETUP" to Json.encodeToString(RecurringAmountData.serializer().nullable, null), "SAVING_PRODUCT_ID" to "LIQUIDITY_PLAN")))
        val scheduled = session.collect(schedule.events)
        schedule.onUser(SettingsRecurringAction.RecurringAmountEntered("10"))
        schedule.onUser(SettingsRecurringAction.RecurringFrequencyEntered(Frequency.MONTHLY))
        schedule.onUser(SettingsRecurringAction.DayOfMonthSelected(10))
        // The button enables only after amount, frequency and day are all set.
        session.until("the amount") { schedule.uiState.value.actionButtonEnabled }
        schedule.onUser(SettingsRecurringAction.ActionButtonPressed)
        session.until("the schedule") { scheduled.isNotEmpty() }

        val settings = SavingsSettingsViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle(mapOf("SETTINGS_DETAIL" to saving)))
        val setup = (scheduled.single() as SettingsRecurringEvent.Success).settings
        // The schedule screen's Success carries the setup as a JSON string, which is decoded into
        // RecurringAmountData for the settings screen.
        settings.onUser(SettingsUserAction.PeriodicConfigurationSet(Json.decodeFromString(RecurringAmountData.serializer(), setup)))
        session.until("the deposit") { plan.rules.any { it.type == "RECURRING_DEPOSIT" } }
        val deposit = plan.rules.single { it.type == "RECURRING_DEPOSIT" }.settings!!.asJsonObject
        // 10 euros becomes 1_000 cents, and the month day is stored as the string "10".
        assertEquals(listOf(1_000L, "MONTHLY", "10"),
            listOf(deposit["deposit_amount_unit"].asLong, deposit["frequency"].asString, deposit["frequency_month_day"].asString))
    }

    @Test
    fun aPlanClosesOnlyOnceItIsEmpty() {
        val (plan, saving) = plan("Regali", amount = 700)
        // ::fail is used here instead of screens::fail, so the refusal lands in errors where it
        // can be inspected.
        val settings = SavingsSettingsViewModel(session.app.appComponent, ::fail, SavedStateHandle(mapOf("SETTINGS_DETAIL" to saving)))
        val events = session.collect(settings.events)
        settings.onUser(SettingsUserAction.DeletePlan)
        session.until("the refusal") { errors.isNotEmpty() }
        // A plan still holding 700 cents is refused with SAVINGS_CLOSE and stays in the store.
        assertEquals(WallyError.SAVINGS_CLOSE, (errors.single() as ApiError).wallyError)
        assertTrue(plan in session.store.savingPlans)

        // The plan is emptied directly in the store, and the same screen's second request then
        // closes it.
        plan.amount = 0
        settings.onUser(SettingsUserAction.DeletePlan)
        session.until("the close") { events.isNotEmpty() }
        // Closing navigates back with both refreshDetails and planClosed set, and the plan leaves
        // the store.
        assertEquals(SettingsEvent.NavigateBack(refreshDetails = true, planClosed = true), events.single())
        assertTrue(plans().isEmpty())
    }

    @Test
    fun anInterestPlanGivesMoneyBackToTheBalance() {
        val (plan, saving) = plan("Conto interessi", amount = 3_000, product = "MONEY_MARKET_FUND")
        val withdraw = InvestmentsWithdrawPaymentViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle(mapOf("SAVING" to saving)))
        session.until("the plan's amount") { withdraw.paymentUiState.value is NewPaymentState && !withdraw.uiState.value.isLoading }
        val events = session.collect(withdraw.events)
        withdraw.type("12")
        withdraw.onUser(InvestmentsWithdrawPaymentAction.OrderConfirmButtonPressed)
        session.until("the withdrawal") { events.isNotEmpty() }
        // Taking 1_200 out of the 3_000 plan raises the balance to 13_750 and leaves 1_800 in the
        // plan.
        assertEquals(12_550L + 1_200, session.user.balanceWallet)
        assertEquals(1_800L, plan.amount)
    }

    @Test
    fun anInterestPlanTakesItsFirstDepositFromTheBalance() {
        val (plan, saving) = plan("Conto interessi", product = "MONEY_MARKET_FUND")
        val deposit = InvestmentsAddFundsPaymentViewModel(session.app.appComponent, session.screens::fail,
            SavedStateHandle(mapOf("SAVING" to saving, "IS_FIRST_DEPOSIT" to true)))
        val events = session.collect(deposit.events)
        // This screen is ready once it exposes a positive maxAmount, not a balance.
        session.until("the balance") { deposit.paymentUiState.value.let { it is NewPaymentState && it.maxAmount.toCents() > 0 } && !deposit.uiState.value.isLoading }
        deposit.type("45")
        deposit.onUser(InvestmentsAddFundsPaymentAction.AddFundsButtonPressed)
        session.until("the deposit") { events.any { it is PaymentResultEvents.PaymentDone } }
        // 45 euros is 4_500 cents: the balance drops to 8_050, and the plan goes from empty to
        // 4_500.
        assertEquals(12_550L - 4_500, session.user.balanceWallet)
        assertEquals(4_500L, plan.amount)
    }

    @Test
    fun anInterestPlansFundShowsItsDocumentsBeforeThePlanIsCreated() {
        session.user.taxCode = "RSSMRA80A41F205X" // the interest fund is offered once the tax code is given
        // single fails unless the refreshed profile offers exactly one interest product.
        val product = session.await("the products") { session.app.appComponent.investRepository().getProfile(forceRefresh = true) }.interestProducts.single()
        val details = InvestmentFundDetailsViewModel(session.app.appComponent, ::fail,
            SavedStateHandle(mapOf("INVEST_PRODUCT" to Json.encodeToString(InvestProduct.serializer(), product))))
        // The wait also ends on any error, so the next assert shows that error instead of a
        // missing document.
        session.until("the documents") { details.uiState.value.documents.isNotEmpty() || errors.isNotEmpty() }
        assertEquals(emptyList<Throwable>(), errors)
        // The fund shows five documents.
        assertEquals(5, details.uiState.value.documents.size)
    }

    @Test
    fun aSharedPlanHandsOnTheLinkOfItsCode() {
        val (plan, _) = plan("Festa")
        // After the SHARING rule is added, the plan is fetched again so the serialized saving
        // includes it.
        plan.rules = listOf(com.ralvivel.server.SavingRule("sharing", "SHARING", null))
        val saving = session.await("the plan") { session.app.appComponent.savingsRepository().getSavingById(plan.id) }
        val details = SavingDetailsViewModel(session.app.appComponent, session.screens::fail,
            SavedStateHandle(mapOf("SAVING" to Json.encodeToString(com.ralvivel.shared.savings.api.model.Saving.serializer(), saving))))
        val events = session.collect(details.events)
        details.onUser(DetailInvestmentUserAction.SharingConfigClicked)
        session.until("the share screen") { events.any { it is DetailInvestmentEvent.NavigateToShareConfiguration } }
        val share = events.filterIsInstance<DetailInvestmentEvent.NavigateToShareConfiguration>().single()
        assertEquals(plan.id, share.qrCodeIdentifier)
        // The share target uses the plan id both as the QR identifier and in the link's "/qrcode/"
        // path.
        assertTrue(share.savingAppLink, share.savingAppLink.contains("/qrcode/${plan.id}"))

        val sharing = SavingDetailsShareViewModel(session.app.appComponent, session.screens::fail,
            SavedStateHandle(mapOf("NAME_SHARING" to share.name, "SAVING_APP_LINK" to share.savingAppLink, "QR_CODE_IDENTIFIER" to share.qrCodeIdentifier)))
        val shared = session.collect(sharing.events)
        sharing.onUser(ShareAction.PlanShareOptionPressed(ShareMenuOption.OTHER, sharing.uiState.value))
        session.until("the link shared") { shared.isNotEmpty() }
        // The OTHER option hands on the link unchanged.
        assertEquals(ShareEvent.ShareWithOther(share.savingAppLink), shared.single())
        // The share screen's title is the plan's name.
        assertEquals("Festa", sharing.uiState.value.title)
    }

    @Test
    fun hiddenAmountsStayHiddenWhenThePlanRefreshes() {
        val (plan, saving) = plan("Segreto", amount = 900)
        val details = SavingDetailsViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle(mapOf("SAVING" to saving)))
        details.onUser(DetailInvestmentUserAction.ToggleAmountVisibility)
        session.until("the hidden amounts") { !details.uiState.value.amountsVisible }
        // The stored amount changes from 900 to 1_500, and the refresh must pick it up.
        plan.amount = 1_500
        details.onUser(DetailInvestmentUserAction.Refresh)
        session.until("the refresh") { details.uiState.value.amountUnit == 1_500L }
        // The refreshed state keeps the amounts hidden.
        assertEquals(false, details.uiState.value.amountsVisible)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            // Starts the back end once for the class.
            BackEnd.start()
        }
    }
}
