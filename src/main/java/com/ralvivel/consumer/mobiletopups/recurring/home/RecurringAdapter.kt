/*
 * Renders the recurring top-up list with three row kinds, an add row, one row per recurring top-up
 * and a footer row, picked by the integer view type each SatisAdapterItem carries. The add and
 * footer rows only forward throttled taps to the add and budget callbacks. A top-up row derives
 * its failure or suspended styling, title, frequency text, images and last-payment date from its
 * MobileRecurringTopUp, and hands the tapped item to click. The title needs a contact lookup, so
 * it is filled by a coroutine in the hosting activity's lifecycleScope, which requires the
 * supplied context to be a BaseActivity. loadMore and loaderType are only passed on to
 * SatisAdapter.
 */
package com.ralvivel.consumer.mobiletopups.recurring.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.extensions.formatAmount
import com.ralvivel.consumer.extensions.formatFriendlySimpleDateExtended
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.mobiletopups.databinding.ItemListRecurringAddBinding
import com.ralvivel.consumer.mobiletopups.databinding.ItemListRecurringFooterBinding
import com.ralvivel.consumer.mobiletopups.databinding.ItemListRecurringTopupBinding
import com.ralvivel.consumer.models.SatisAdapterItem
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.list.SatisAdapter
import com.ralvivel.consumer.views.list.baseviewholder.BaseViewHolder
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RecurringAdapter(
    val context: Context,
    val add: () -> Unit,
    val budget: () -> Unit,
    val click: (RecurringTopUpItem) -> Unit,
    loadMore: () -> Unit,
    loaderType: String,
) : SatisAdapter(loadMore, loaderType) {

    /**
     * View type codes; RecurringAddTopUpItem and RecurringTopUpItem default to 1 and 2, so they
     * map to ITEM_ADD and ITEM_TOPUP.
     */
    companion object {
        const val ITEM_ADD = 1
        const val ITEM_TOPUP = 2
        const val ITEM_FOOTER = 3
    }

    // Weekday codes mapped to the indexes used by DateFormatSymbols.weekdays
    private val daysHashMap = hashMapOf(
        "SUN" to Calendar.SUNDAY,
        "MON" to Calendar.MONDAY,
        "TUE" to Calendar.TUESDAY,
        "WED" to Calendar.WEDNESDAY,
        "THU" to Calendar.THURSDAY,
        "FRI" to Calendar.FRIDAY,
        "SAT" to Calendar.SATURDAY,
    )

    override fun onCreateViewHolderExtended(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder {
        // Inflates each binding without attaching it to parent (the false argument); any view type
        // other than the three constants throws IllegalArgumentException, so every item in the
        // list must carry one of them.
        return when (viewType) {
            ITEM_ADD -> {
                ItemLRecurringAddViewHolder(
                    ItemListRecurringAddBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            ITEM_TOPUP -> {
                ItemLRecurringTopUpViewHolder(
                    ItemListRecurringTopupBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            ITEM_FOOTER -> {
                ItemLRecurringFooterViewHolder(
                    ItemListRecurringFooterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> throw IllegalArgumentException("no supported item id")
        }
    }

    /**
     * Add row: the item's data is not read, and a tap on the whole row only calls add.
     */
    inner class ItemLRecurringAddViewHolder(private val binding: ItemListRecurringAddBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(
            satisAdapterItem: SatisAdapterItem,
            position: Int,
            totalSize: Int,
            isCgmLayoutAvailable: Boolean,
        ) {
            binding.root.setOnClickListenerThrottle {
                add()
            }
        }

    }

    /**
     * Footer row: the item's data is not read, and a tap on the whole row only calls budget.
     */
    inner class ItemLRecurringFooterViewHolder(private val binding: ItemListRecurringFooterBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(
            satisAdapterItem: SatisAdapterItem,
            position: Int,
            totalSize: Int,
            isCgmLayoutAvailable: Boolean,
        ) {
            binding.root.setOnClickListenerThrottle {
                budget()
            }
        }

    }

    inner class ItemLRecurringTopUpViewHolder(val binding: ItemListRecurringTopupBinding) :
        BaseViewHolder(binding.root) {
        /**
         * Coroutine that writes tvTitle for the item last bound to this holder; kept so the next
         * bind can cancel it.
         */
        private var titleJob: Job? = null

        @SuppressLint("SetTextI18n")
        override fun bind(
            satisAdapterItem: SatisAdapterItem,
            position: Int,
            totalSize: Int,
            isCgmLayoutAvailable: Boolean,
        ) {
            // Throws ClassCastException if an item that is not a RecurringTopUpItem arrives with
            // view type ITEM_TOPUP.
            val it = satisAdapterItem as RecurringTopUpItem
            val topUp = it.topUp
            var amount: String? = null

            // Without this cancel, a lookup started for an earlier item could finish after a
            // rebind and overwrite tvTitle with the wrong receiver.
            titleJob?.cancel()
            // Background and both messages are reset before styling, so a failed or suspended look
            // from a previous item bound to this holder does not carry over.
            val title = topUp?.let { recurringTopUp ->
                binding.content.setBackgroundColor(Color.TRANSPARENT)
                binding.mobileTopupsRecurringTopupFailedMessage.setGone()
                binding.mobileTopupsRecurringTopupSuspendedMessage.setGone()
                // Failure wins over suspension: for example, status SUSPENDED with statusDetail
                // VALIDATION_ERROR shows the failed message on the error background. A last
                // payment with status FAILED also counts as failure.
                if (recurringTopUp.status == "FAILED" ||
                    (recurringTopUp.statusDetail.isNotNullOrEmpty() &&
                            (recurringTopUp.statusDetail == "VALIDATION_ERROR" ||
                                    recurringTopUp.statusDetail == "TOO_MANY_TOPUPS_FAILED")) ||
                    (recurringTopUp.lastPayment?.status.isNotNullOrEmpty() &&
                            recurringTopUp.lastPayment?.status.equals("FAILED"))
                ) {
                        binding.content.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                com.ralvivel.consumer.resources.R.color.secondary_error
                            )
                        )
                        binding.mobileTopupsRecurringTopupFailedMessage.setVisible()
                } else if (recurringTopUp.status == "SUSPENDED") {
                    // Reached only when no failure check matches; the background stays transparent
                    // from the reset above.
                    binding.mobileTopupsRecurringTopupSuspendedMessage.setVisible()
                } else {
                    binding.content.setBackgroundColor(Color.TRANSPARENT)
                }
                (context as BaseActivity).lifecycleScope.launch {
                    // The title takes the brand name as its first argument and, as its second, the
                    // saved contact's getNameOrPhone() when a contact matches the receiver's phone
                    // number, otherwise the raw number.
                    val contact = ContactsDatabase.getInstance(context)
                        .contactsDao().getContactByPhone(recurringTopUp.receiver.phone_number)
                    binding.tvTitle.text = context.getString(
                        R.string.mobile_topups_recurring_topup_title,
                        recurringTopUp.denomination?.brand?.name,
                        contact?.getNameOrPhone() ?: recurringTopUp.receiver.phone_number
                    )
                }.also { titleJob = it }
            } ?: context.getString(R.string.top_up)

            // amount stays null when there is no denomination and is still passed into the
            // frequency strings.
            topUp?.let {
                amount = it.denomination?.let { denomination ->
                    denomination.amount_unit.formatAmount(
                        it.denomination?.currency, true
                    )
                }
                val topUpFrequency = it.frequency
                topUpFrequency?.let {
                    binding.tvFrequency.setVisible()
                    // Only WEEK and MONTH produce text; any other rate hides tvFrequency.
                    when (it.rate) {
                        "WEEK" -> {
                            // A weekly frequency without a day throws IllegalArgumentException and
                            // aborts the bind.
                            val day = requireNotNull(it.day) { "Missing frequency" }
                            // The day code is turned into a localized weekday name: "MON" maps to
                            // Calendar.MONDAY, which is 2, and weekdays[2] gives "Monday" in an
                            // English locale. A code that is not in the map sets no text.
                            daysHashMap[day]?.let { calendarDay ->
                                binding.tvFrequency.text =
                                    context.getString(
                                        R.string.mobile_topups_recurring_topup_weekday_description,
                                        amount,
                                        DateFormatSymbols(Locale.getDefault()).weekdays[calendarDay]
                                    )
                            }
                        }

                        "MONTH" -> {
                            // "LAST" selects the last-day wording; any other day value, such as
                            // "15", is inserted into the text unchanged.
                            if (it.day == "LAST") {
                                binding.tvFrequency.text =
                                    context.getString(
                                        R.string.mobile_topups_recurring_topup_month_last_day_description,
                                        amount
                                    )
                            } else {
                                binding.tvFrequency.text =
                                    context.getString(
                                        R.string.mobile_topups_recurring_topup_month_description,
                                        amount,
                                        it.day
                                    )
                            }
                        }
                        else -> {
                            binding.tvFrequency.setGone()
                        }
                    }
                }
            }

            binding.run {
                // With no profile picture URL, ivUser is left as it is.
                topUp?.receiver?.profile_picture?.url?.let {
                    ivUser.loadImage(it, roundedImage = true)
                }
                // The operator logo is shown only when the brand has an image and is hidden
                // otherwise.
                topUp?.denomination?.brand?.image?.let {
                    ivOperator.setVisible()
                    ivOperator.loadImage(it, roundedImage = true)
                } ?: ivOperator.setGone()
                val lastPayment = topUp?.lastPayment
                // The last-payment line appears only when the last payment has an insert_date,
                // formatted with formatFriendlySimpleDateExtended from its time value.
                lastPayment?.insert_date?.let {
                    binding.tvDate.setVisible()
                    binding.tvDate.text =
                        binding.root.context.getString(
                            R.string.mobile_topups_recurring_topup_last_payment_message,
                            it.time.formatFriendlySimpleDateExtended(binding.root.context)
                        )
                } ?: binding.tvDate.setGone()
                // The whole row is tappable and passes the bound item itself to click.
                root.setOnClickListenerThrottle {
                    click(satisAdapterItem)
                }
            }

        }
    }
}
