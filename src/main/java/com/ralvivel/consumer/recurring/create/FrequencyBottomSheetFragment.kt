/*
 * Shows a bottom sheet where the user picks how often a recurring payment repeats (daily, weekly,
 * monthly or yearly) and, for the last three, a weekday, a day of the month or a month. The result
 * goes back to the host as a RecurringPaymentFrequency. Radio changes go through
 * setupRadioButtons, which sets frequencyType and emits a preset or a date-based default into
 * currentFrequency. While the sheet is resumed, a collector copies that value into the matching
 * adapter's selection, the label and the frequency field. Confirm builds the result from
 * frequencyType and frequency, and the companion show supplies the arguments the lazy properties
 * read.
 */
package com.ralvivel.consumer.recurring.create

import com.ralvivel.consumer.mobiletopups.recurring.create.adapters.ScheduleItem

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.consumer.contacts.R
import com.ralvivel.consumer.contacts.databinding.FragmentP2pRecurringFrequencyBinding
import com.ralvivel.consumer.extensions.capitalize
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.RecurringPaymentFrequency
import com.ralvivel.consumer.recurring.getFormattedText
import com.ralvivel.shared.core.api.models.Frequency
import kotlinx.coroutines.launch
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Month
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.MutableStateFlow

class FrequencyBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Set only by setupRadioButtons. While it is null, confirm does nothing and the collector
     * ignores values.
     */
    private var frequencyType: Frequency? = null

    /**
     * Holds the last value the collector copied from currentFrequency. It is a weekday id, a day
     * 1..29 or a month 1..12, depending on frequencyType. Confirm reads this field, not the flow.
     */
    private var frequency: Int? = null

    /**
     * Assigned in onAttach by casting the context, so a host that does not implement
     * OnFrequencyListener fails there with a ClassCastException.
     */
    private lateinit var frequencyListener: OnFrequencyListener
    /**
     * Inflated on first access without synchronization, so it must only be touched from the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentP2pRecurringFrequencyBinding.inflate(layoutInflater) }

    /**
     * Read from the arguments written by show. requireArguments throws if the fragment was created
     * without arguments.
     */
    private val amount: Money? by lazy { requireArguments().getSerializableSafe(AMOUNT, Money::class.java) }

    private val recurringPaymentFrequency: RecurringPaymentFrequency? by lazy {
        requireArguments().getSerializableSafe(FREQ, RecurringPaymentFrequency::class.java)
    }

    /**
     * Holds the selected item id of the visible list. It is -1 until setupRadioButtons emits, and
     * tryEmit on a MutableStateFlow never fails.
     */
    private val currentFrequency: MutableStateFlow<Int> = MutableStateFlow(-1)

    /**
     * This order sets the on-screen order only. Item ids are DayOfWeek.value, so Sunday is 7 and
     * Monday is 1, matching the LocalDate default used in setupRadioButtons.
     */
    private val weekdays = listOf(
        DayOfWeek.SUNDAY,
        DayOfWeek.MONDAY,
        DayOfWeek.TUESDAY,
        DayOfWeek.WEDNESDAY,
        DayOfWeek.THURSDAY,
        DayOfWeek.FRIDAY,
        DayOfWeek.SATURDAY,
    )

    /**
     * Each label is the first letter of the short localized day name, uppercased. A click emits
     * the item id into currentFrequency.
     */
    private val weekdaysAdapter: ScheduleAdapter by lazy {
        ScheduleAdapter(weekdays.map {
            ScheduleItem(
                id = it.value,
                name = it.getDisplayName(TextStyle.SHORT, Locale.getDefault()).first().toString()
                    .uppercase()
            )
        }, onItemClicked = {
            currentFrequency.tryEmit(it)
        })
    }

    /**
     * Days 1..28 exist in every month. The extra item's id 29 stands for the last day of the
     * month, not for day 29.
     */
    private val daysAdapter by lazy {
        ScheduleAdapter((1..28).map {
            ScheduleItem(id = it, name = it.toString())
        } + ScheduleItemLastMonth(
            id = 29,
            name = getString(com.ralvivel.consumer.resources.R.string.saving_scheduled_plan_frequency_last_day)
        ),
            onItemClicked = {
                currentFrequency.tryEmit(it)
            })
    }

    /**
     * Month ids 1..12 match Month.value and LocalDate.monthValue, so the yearly default selects
     * the current month.
     */
    private val monthsAdapter by lazy {
        ScheduleAdapter((1..12).map { ScheduleItem(id = it, name = getMonthShortName(it)) }, onItemClicked = {
            currentFrequency.tryEmit(it)
        })
    }

    /**
     * Returns an empty string for a value outside 1..12.
     */
    private fun getMonthShortName(value: Int) = Month.entries.find {
        it.value == value
    }?.getDisplayName(
        TextStyle.SHORT, Locale.getDefault()
    )?.capitalize() ?: ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        frequencyListener = context as OnFrequencyListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding.recyclerWeekly.apply {
            setHasFixedSize(true)
            adapter = weekdaysAdapter
        }

        binding.recyclerMonthly.apply {
            setHasFixedSize(true)
            // Seven columns put days 1..28 in four full rows. The span lookup then gives the
            // last-day item a fifth row of its own.
            val gridLayoutManager = GridLayoutManager(binding.root.context, 7)
            // The "last day" item spans the whole row
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (daysAdapter.items[position] is ScheduleItemLastMonth) gridLayoutManager.spanCount else 1
                }

            }
            layoutManager = gridLayoutManager
            adapter = daysAdapter
        }

        binding.recyclerYearly.apply {
            setHasFixedSize(true)
            // Six columns lay the twelve months out in two rows.
            layoutManager = GridLayoutManager(binding.root.context, 6)
            adapter = monthsAdapter
        }

        // A tap by the user passes no preset, so the value defaults from today's date.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            setupRadioButtons(checkedId)
        }

        binding.genericConfirm.setOnClickListenerThrottle {
            // Throttled so that repeated taps don't deliver several results. It is ignored until a
            // type is chosen.
            frequencyType?.let { type ->
                val frequency = when {
                    type == Frequency.WEEKLY -> {
                        if (this.frequency == 0) this.frequency = 7
                        RecurringPaymentFrequency(frequencyType = type, frequency = this.frequency, lastDayOfTheMonth = null)
                    }

                    type == Frequency.YEARLY -> {
                        RecurringPaymentFrequency(frequencyType = type, frequency = this.frequency, lastDayOfTheMonth = null)
                    }

                    type == Frequency.MONTHLY && this.frequency == 29 -> {
                        RecurringPaymentFrequency(frequencyType = type, frequency = null, lastDayOfTheMonth = true)
                    }

                    type == Frequency.MONTHLY -> {
                        RecurringPaymentFrequency(frequencyType = type, frequency = this.frequency, lastDayOfTheMonth = null)
                    }

                    else -> RecurringPaymentFrequency(frequencyType = Frequency.DAILY, frequency = null, lastDayOfTheMonth = null)
                }
                // The host receives the result before the dialog is dismissed.
                frequencyListener.onFrequencySelected(frequency)
                dialog?.dismiss()
            }
        }

        binding.genericCancel.setOnClickListenerThrottle {
            dialog?.dismiss()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collects only while RESUMED and restarts on each resume. A StateFlow replays its current
        // value to the new collector, so the selection and label are reapplied.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                currentFrequency.collect {
                    // The initial -1 arrives while frequencyType is still null and is dropped.
                    frequencyType?.let { type ->
                        setFrequencyString()
                        when (type) {
                            Frequency.WEEKLY -> weekdaysAdapter.selectedItem = it
                            Frequency.MONTHLY -> daysAdapter.selectedItem = it
                            Frequency.YEARLY -> monthsAdapter.selectedItem = it
                            else -> {}
                        }
                        frequency = it
                    }
                }
            }
        }
        // Restores an earlier choice. radioGroup.check fires the checked-change listener, which
        // runs setupRadioButtons without a preset. The explicit call after it runs again with the
        // stored value, so the preset wins. A monthly last-day choice is restored as id 29.
        recurringPaymentFrequency?.let { recurring ->
            val checkedId = when (recurring.frequencyType) {
                Frequency.DAILY -> R.id.saving_frequency_daily
                Frequency.WEEKLY -> R.id.saving_frequency_weekly
                Frequency.MONTHLY -> R.id.saving_frequency_monthly
                Frequency.YEARLY -> R.id.p2p_recurring_payment_frequency_yearly
            }
            binding.radioGroup.check(checkedId)
            setupRadioButtons(
                checkedId,
                if (recurring.frequencyType == Frequency.MONTHLY && recurring.lastDayOfTheMonth == true) 29 else recurring.frequency
            )
        }
    }

    /**
     * Shows only the label and list of the checked type, then seeds currentFrequency.
     */
    private fun setupRadioButtons(checkedId: Int, preset: Int? = null) {
        binding.freqDailyAmount.show(checkedId == R.id.saving_frequency_daily)
        binding.freqWeeklyAmount.show(checkedId == R.id.saving_frequency_weekly)
        binding.recyclerWeekly.show(checkedId == R.id.saving_frequency_weekly)
        binding.freqMonthlyAmount.show(checkedId == R.id.saving_frequency_monthly)
        binding.recyclerMonthly.show(checkedId == R.id.saving_frequency_monthly)
        binding.freqYearlyAmount.show(checkedId == R.id.p2p_recurring_payment_frequency_yearly)
        binding.recyclerYearly.show(checkedId == R.id.p2p_recurring_payment_frequency_yearly)

        val calendar = Calendar.getInstance()

        val now = LocalDate.now()

        // Daily has no list to pick from and defaults to 1.
        if (checkedId == R.id.saving_frequency_daily) {
            frequencyType = Frequency.DAILY
            currentFrequency.tryEmit(preset ?: 1)
        } else if (checkedId == R.id.saving_frequency_weekly) {
            frequencyType = Frequency.WEEKLY
            // With no preset, for example on a Wednesday, this emits 3, the id of the Wednesday
            // item.
            currentFrequency.tryEmit(preset ?: now.dayOfWeek.value)
        } else if (checkedId == R.id.saving_frequency_monthly) { // Monthly
            frequencyType = Frequency.MONTHLY
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            // Clamped because the list has no days 29..31. On the 31st the default is 28, and on
            // the 15th it is 15.
            currentFrequency.tryEmit(preset ?: if (dayOfMonth > 28) 28 else dayOfMonth)
        } else { // Yearly
            frequencyType = Frequency.YEARLY
            // The current month is the yearly default, for example 3 in March.
            currentFrequency.tryEmit(preset ?: now.monthValue)
        }

        // StateFlow drops a value equal to the current one, so the collector may not run. The
        // label and the selected item are refreshed here directly.
        setFrequencyString()
        when (frequencyType) {
            Frequency.WEEKLY -> weekdaysAdapter.selectedItem = currentFrequency.value
            Frequency.MONTHLY -> daysAdapter.selectedItem = currentFrequency.value
            Frequency.YEARLY -> monthsAdapter.selectedItem = currentFrequency.value
            else -> {}
        }
    }

    /**
     * Builds a temporary frequency from the flow's current value to produce the label text.
     * lastDayOfTheMonth is true only for monthly id 29, and a missing amount is formatted as an
     * empty string.
     */
    internal fun setFrequencyString() {
        frequencyType?.let { type ->
            val frequency = RecurringPaymentFrequency(
                frequencyType = type,
                frequency = currentFrequency.value,
                lastDayOfTheMonth = type == Frequency.MONTHLY && currentFrequency.value == 29
            )
            val frequencyString = frequency.getFormattedText(
                requireContext(),
                formattedAmount = amount?.toStringWithDecimalsIfAny() ?: ""
            )
            // Only the label belonging to the current type is updated. The others keep their last
            // text but are hidden by setupRadioButtons.
            when (type) {
                Frequency.DAILY -> {
                    binding.freqDailyAmount.text = frequencyString
                }

                Frequency.WEEKLY -> {
                    binding.freqWeeklyAmount.text = frequencyString
                }

                Frequency.MONTHLY -> {
                    binding.freqMonthlyAmount.text = frequencyString
                }

                Frequency.YEARLY -> {
                    binding.freqYearlyAmount.text = frequencyString
                }
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Also dismisses the dialog when the user cancels it, for example with back or an outside
        // tap.
        dialog.dismiss()
    }

    companion object {
        /**
         * Used as the fragment tag in show, so an already registered instance can be found and
         * reused.
         */
        private const val TAG = "FREQ"
        private const val AMOUNT = "AMOUNT"
        private const val FREQ = "FREQ"

        private fun newInstance(): FrequencyBottomSheetFragment {
            return FrequencyBottomSheetFragment()
        }

        fun show(fragmentManager: FragmentManager, amount: Money?, frequencyType: RecurringPaymentFrequency?) {
            // Reuses a fragment already registered under TAG, replacing its arguments before
            // showing it. Nothing is done while it is still added.
            val dialogFragment = (fragmentManager.findFragmentByTag(
                TAG
            ) as BottomSheetDialogFragment?) ?: newInstance()
            if (dialogFragment.isAdded) return
            // New arguments replace any old ones on a reused instance. Its lazy properties read
            // them on first access.
            dialogFragment.arguments = Bundle().serializable(
                AMOUNT to amount,
                FREQ to frequencyType
            )
            dialogFragment.show(fragmentManager, TAG)
        }
    }

}
