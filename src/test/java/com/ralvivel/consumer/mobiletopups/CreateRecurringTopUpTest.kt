/*
 * Feeds CreateRecurringTopUpViewModel the actions a user takes to build a monthly top-up, then
 * checks the rule it publishes. Every UpdateRule state's rule is appended to a list, and once the
 * main looper idles, the last rule reflects all four actions. A day of 30 must come out as the day
 * value LAST. Its description must also equal the app's month-last-day string filled with the
 * rule's own formatted amount.
 */
package com.ralvivel.consumer.mobiletopups

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.mobiletopups.recurring.create.CreateRecurringTopUpAction
import com.ralvivel.consumer.mobiletopups.recurring.create.CreateRecurringTopUpState
import com.ralvivel.consumer.mobiletopups.recurring.create.CreateRecurringTopUpViewModel
import com.ralvivel.consumer.models.MobileBrandItem
import com.ralvivel.consumer.models.denominations.DenominationItem
import com.ralvivel.consumer.models.mobiletopup.RecurringScheduleRule
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A recurring top-up's operator, amount and monthly day make its rule; a day past the 28th runs on the month's last day. */
@RunWith(RobolectricTestRunner::class)
class CreateRecurringTopUpTest {

    @Test
    fun aMonthlyTopUpOnTheThirtiethRunsOnTheLastDayOfTheMonth() {
        val app = RuntimeEnvironment.getApplication() as App
        val viewModel = CreateRecurringTopUpViewModel(app.appComponent, {}, SavedStateHandle())
        val rules = mutableListOf<RecurringScheduleRule>()
        // Collection starts in the view model's scope before any action, so the rule updates are
        // all captured.
        viewModel.viewModelScope.launch {
            viewModel.state.collect { if (it is CreateRecurringTopUpState.UpdateRule) rules += it.rule }
        }
        // Empty denominations are enough here because the Amount action carries its denomination
        // directly.
        val operator = MobileBrandItem(id = "op1", brand = "Operator", type = "PHONE", denominations = emptyList())

        viewModel.onUser(CreateRecurringTopUpAction.Operator(operator))
        viewModel.onUser(CreateRecurringTopUpAction.Amount(operator, DenominationItem("d10", 1000L, "EUR")))
        viewModel.onUser(CreateRecurringTopUpAction.SelectType("MONTH"))
        viewModel.onUser(CreateRecurringTopUpAction.Day(30))
        // Flushes the state updates queued by the four actions before the rule is read.
        shadowOf(Looper.getMainLooper()).idle()

        // last() throws if no UpdateRule was emitted at all.
        val rule = rules.last()
        assertEquals("LAST", rule.frequency?.day)
        assertEquals(1000L, rule.amount_unit)
        // The expected text reuses rule.amountFormatted, so this checks which template is chosen
        // rather than how the amount is formatted.
        assertEquals(
            app.getString(R.string.mobile_topups_recurring_topup_month_last_day_description, rule.amountFormatted),
            rule.descriptionFormatted(app),
        )
    }
}
