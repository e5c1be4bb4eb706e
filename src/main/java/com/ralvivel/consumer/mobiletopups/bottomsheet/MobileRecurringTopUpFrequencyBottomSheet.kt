/*
 * Lets the user pick a weekly or monthly recurring top-up schedule and a payment day in a bottom
 * sheet. The companion's show stores the payment view model in a static field shared by every
 * instance. It then shows a new sheet only when none with the same tag is already attached. The
 * radio group and both day grids send user actions to that view model, and updateFrequency reads
 * the selected rate, day, amount and currency back to toggle the visible section, build the
 * description and push it to the view model. On dismissal the hosting activity, taken as
 * OnDismissListener in onCreateView, is notified.
 */
package com.ralvivel.consumer.mobiletopups.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.mobiletopups.MobileTopUpPaymentViewModel
import com.ralvivel.consumer.mobiletopups.databinding.FragmentRecurringFrequencyBinding
import com.ralvivel.consumer.mobiletopups.recurring.create.adapters.ScheduleItem
import com.ralvivel.consumer.mobiletopups.recurring.create.adapters.ScheduleItemLastMonth
import com.ralvivel.consumer.mobiletopups.recurring.create.adapters.SchedulePaymentAdapter
import com.ralvivel.consumer.models.mobiletopup.FrequencyRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.RecurringScheduleRule
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.resources.R
import java.text.DateFormatSymbols
import java.util.Locale
import java.util.TimeZone

class MobileRecurringTopUpFrequencyBottomSheet : BaseBottomSheetDialogFragment() {
    companion object {
        private const val AMOUNT = "AMOUNT"
        private const val TAG = "DETAIL"

        private fun newInstance() = MobileRecurringTopUpFrequencyBottomSheet().apply {
            arguments = Bundle()
        }

        /**
         * Static, so it outlives any single sheet; show must set it before views are created,
         * because the adapters and updateFrequency read it. While it is null every action is
         * skipped and updateFrequency falls back to its defaults.
         */
        private var parentViewModel: MobileTopUpPaymentViewModel? = null

        fun show(
            fragmentManager: FragmentManager,
            viewModel: MobileTopUpPaymentViewModel
        ): MobileRecurringTopUpFrequencyBottomSheet? {
            this.parentViewModel = viewModel

            // Stays null and is returned as null when a sheet with this tag already exists, so
            // repeated calls don't stack sheets.
            var fragment: MobileRecurringTopUpFrequencyBottomSheet? = null
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                fragment = newInstance()
                fragment.show(fragmentManager, TAG)
            }
            return fragment
        }

    }

    /**
     * Weekday numbers 1..7 index DateFormatSymbols.weekdays directly, since that array's slot 0 is
     * empty. Each label is the uppercased first letter of the locale's day name, e.g. "Monday"
     * gives "M".
     */
    private val weekdaysAdapter by lazy {
        val dateFormat = Locale.getDefault()
        val names = DateFormatSymbols(dateFormat).weekdays
        SchedulePaymentAdapter(
            parentViewModel, (1..7).map {
                ScheduleItem(it, names[it].first().toString().uppercase())
            }) {
            // The day is sent to the view model before updateFrequency runs, so the refresh reads
            // the new selection.
            parentViewModel?.onUser(
                PaymentAction.RecurringPaymentDay(it)
            )
            updateFrequency()
        }
    }

    private val daysAdapter by lazy {
        // Days 1 to 28 are plain items and 29 is a single "last day" entry. updateFrequency turns
        // any day above 28 into "LAST".
        SchedulePaymentAdapter(parentViewModel, (1..29).map {
            if (it == 29) {
                ScheduleItemLastMonth(it, getString(R.string.saving_scheduled_plan_frequency_last_day))
            } else {
                ScheduleItem(it, it.toString())
            }
        }) {
            parentViewModel?.onUser(
                PaymentAction.RecurringPaymentDay(it)
            )
            updateFrequency()
        }
    }

    /**
     * Inflated once and kept for the fragment's life; NONE means no synchronization, so it must be
     * touched from one thread only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentRecurringFrequencyBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        activity?.let {
            // The hosting activity must implement OnDismissListener, otherwise this cast throws
            // ClassCastException.
            listener = it as OnDismissListener
        }

        binding.genericConfirm.setOnClickListenerThrottle {
            dismiss()
        }

        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.savingFrequencyWeekly.id -> {
                    parentViewModel?.onUser(PaymentAction.RecurringPaymentRate("WEEK"))
                    updateFrequency()
                }

                binding.savingFrequencyMonthly.id -> {
                    parentViewModel?.onUser(PaymentAction.RecurringPaymentRate("MONTH"))
                    updateFrequency()
                }
            }
        }

        binding.savingFrequencyWeekly.isEnabled =
            true
        binding.savingFrequencyMonthly.isEnabled =
            true

        binding.recyclerWeekly.apply {
            setHasFixedSize(true)
            adapter = weekdaysAdapter
        }

        binding.recyclerMonthly.apply {
            setHasFixedSize(true)
            // Seven columns. The last-day item spans the whole row, so days 1 to 28 fill four rows
            // and "last day" sits alone on a fifth.
            layoutManager = GridLayoutManager(context, 7).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (daysAdapter.items[position] is ScheduleItemLastMonth)
                            spanCount
                        else 1
                    }
                }
            }
            adapter = daysAdapter
        }

        return binding.root
    }

    interface OnDismissListener {
        fun isSetAsRecurring()
    }

    /**
     * Stays null if no activity was attached in onCreateView, and then dismissal notifies no one.
     */
    private var listener: OnDismissListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // force to open full screen
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The activity is told before the base class finishes dismissing.
        listener?.isSetAsRecurring()
        super.onDismiss(dialog)
    }

    /**
     * Example: selectedDay 29 gives day "LAST", and 5 gives "5". When the view model lacks values,
     * selectedDay falls back to 1, amount to 0 and currency to "EUR".
     */
    private fun updateFrequency() {
        val frequency = FrequencyRecurringTopUp(
            rate = parentViewModel?.selectedRate ?: "",
            day = if ((parentViewModel?.selectedDay ?: 0) > 28)
                "LAST"
            else
                parentViewModel?.selectedDay.toString()
        )

        val scheduleRule = RecurringScheduleRule(
            frequency = frequency,
            selectedDay = parentViewModel?.selectedDay ?: 1,
            time_zone = TimeZone.getDefault().id,
            amount_unit = parentViewModel?.selectedAmount ?: 0L,
            currency = parentViewModel?.paymentInfo?.options?.currency ?: "EUR"
        )

        // Only the section matching the rate is checked and shown; any other rate, such as the
        // empty fallback, hides both.
        binding.savingFrequencyWeekly.isChecked = scheduleRule.frequency?.rate == "WEEK"
        binding.tvWeeklyAmount.isVisible = scheduleRule.frequency?.rate == "WEEK"
        binding.recyclerWeekly.isVisible = scheduleRule.frequency?.rate == "WEEK"

        binding.savingFrequencyMonthly.isChecked = scheduleRule.frequency?.rate == "MONTH"
        binding.tvMontlhyAmount.isVisible = scheduleRule.frequency?.rate == "MONTH"
        binding.recyclerMonthly.isVisible = scheduleRule.frequency?.rate == "MONTH"

        // Skipped when the fragment has no context. Both labels get the same text, though only one
        // is visible, and the view model receives it too.
        context?.let { ctx ->
            val description = scheduleRule.descriptionFormatted(ctx)
            binding.tvWeeklyAmount.text = description
            binding.tvMontlhyAmount.text = description
            parentViewModel?.onUser(PaymentAction.UpdateFrequencyText(description))
        }

        // Both grids are fully redrawn so each reflects the current selection.
        daysAdapter.notifyDataSetChanged()
        weekdaysAdapter.notifyDataSetChanged()
    }
}
