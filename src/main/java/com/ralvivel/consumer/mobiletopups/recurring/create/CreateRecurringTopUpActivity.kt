/*
 * Drives the screen for creating a recurring mobile top-up: the user picks a recipient contact, an
 * operator, an amount and a weekly or monthly schedule, then confirms. Every gesture is forwarded
 * to the view model as a CreateRecurringTopUpAction through onUser. The view model answers with
 * CreateRecurringTopUpState values, which registerStateCollector turns into enabled flags, texts,
 * popups and the loader. The two schedule grids share the view model and are rebound by
 * updateFrequency whenever a new rule arrives. setupListeners wires the views in onCreate before
 * Init is sent, and a Success state ends the activity with RESULT_OK.
 */
package com.ralvivel.consumer.mobiletopups.recurring.create

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.NonNull
import androidx.annotation.Px
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.mobiletopups.databinding.ActivityNewRecurringTopUpBinding
import com.ralvivel.consumer.mobiletopups.recurring.create.adapters.AmountsAdapter
import com.ralvivel.consumer.mobiletopups.recurring.create.adapters.OperatorsAdapter
import com.ralvivel.consumer.mobiletopups.recurring.create.adapters.ScheduleAdapter
import com.ralvivel.consumer.mobiletopups.recurring.create.adapters.ScheduleItem
import com.ralvivel.consumer.mobiletopups.recurring.create.adapters.ScheduleItemLastMonth
import com.ralvivel.consumer.mobiletopups.recurring.create.adapters.measureContentWidth
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.MobileBrandItem
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.ContactSelectionConfig
import com.ralvivel.consumer.models.mobiletopup.RecurringScheduleRule
import com.ralvivel.consumer.resources.R
import java.text.DateFormatSymbols
import java.util.Locale

class CreateRecurringTopUpActivity : BaseActivity(true) {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; NONE skips locking,
     * so the binding must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityNewRecurringTopUpBinding.inflate(layoutInflater) }
    /**
     * Built through ArchViewModelFactory, which gets this activity's archExceptionHandler as a
     * function reference along with the view model class.
     */
    private val viewModel: CreateRecurringTopUpViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            CreateRecurringTopUpViewModel::class.java
        )
    }

    /**
     * DateFormatSymbols.weekdays leaves index 0 unused, so slice(1..7) keeps the seven names and
     * index + 1 restores Calendar numbering; in an English locale "Sunday" becomes ScheduleItem(1,
     * "S") and "Saturday" becomes ScheduleItem(7, "S").
     */
    private val weekdaysAdapter by lazy {
        ScheduleAdapter(
            viewModel,
            DateFormatSymbols(Locale.getDefault()).weekdays
                .slice(1..7)
                .mapIndexed { index, item -> ScheduleItem(index + 1, item.first().toString().uppercase()) })
    }

    /**
     * Holds 29 cells: values 1 to 28 labelled with their number, then value 29 as a
     * ScheduleItemLastMonth, which the span lookup in setupListeners stretches across a whole row.
     */
    private val daysAdapter by lazy {
        ScheduleAdapter(
            viewModel,
            (1..29).map {
                // The last cell stands for the last day of the month
                if (it == 29) ScheduleItemLastMonth(it, getString(R.string.saving_scheduled_plan_frequency_last_day))
                else ScheduleItem(it, it.toString())
            }
        )
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; a cancelled result or one without a "CONTACT" extra is dropped
     * silently.
     */
    private val contactLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (result.data?.getSerializableSafe("CONTACT", Contact::class.java))?.let {
                    viewModel.onUser(CreateRecurringTopUpAction.Recipient(it))
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupListeners()

        // launchWhenResumed holds the block until the activity first reaches RESUMED, so Init is
        // sent after setupListeners has wired the views; the job belongs to lifecycleScope and is
        // cancelled when the activity is destroyed.
        lifecycleScope.launchWhenResumed { viewModel.onUser(CreateRecurringTopUpAction.Init) }
    }

    /**
     * Maps each emitted state onto the views; states only change the parts of the screen they
     * name, so the screen is the sum of every state received so far.
     */
    override suspend fun registerStateCollector() {
        viewModel.state.collect {
            when (it) {
                CreateRecurringTopUpState.Init -> {
                    // Only the recipient step starts enabled; operator, amount and frequency stay
                    // locked until the view model emits the matching Enable state.
                    binding.mobileTopupsRecurringCreateTopupRecipientTitle.isEnabled = true
                    binding.redEnvelopeNewEnvelopeChooseReceiver.isEnabled = true
                    binding.mobileTopupsRecurringCreateTopupOperatorTitle.isEnabled = false
                    binding.mobileTopupsRecurringCreateTopupAmountTitle.isEnabled = false
                    binding.mobileTopupsRecurringCreateTopupFrequencyTitle.isEnabled = false
                    binding.genericMenuHint1.isEnabled = false
                    binding.genericMenuHint2.isEnabled = false
                    binding.savingFrequencyWeekly.isEnabled = false
                    binding.savingFrequencyMonthly.isEnabled = false
                }
                is CreateRecurringTopUpState.UpdateRule -> updateFrequency(it.rule)
                is CreateRecurringTopUpState.UpdateContact -> binding.redEnvelopeNewEnvelopeChooseReceiver.text =
                    it.contact.localName ?: it.contact.phone
                is CreateRecurringTopUpState.UpdateDenomination -> {
                    // The amount hint shows the denomination formatted with decimals, and the
                    // operator hint takes the brand name carried by the same denomination.
                    binding.genericMenuHint2.text = Money(it.denomination.amount_unit, it.denomination.currency).toStringWithDecimals()
                    binding.genericMenuHint1.text = it.denomination.brand.name
                }
                CreateRecurringTopUpState.Loading -> {
                    // Every input, the confirm button included, is disabled while loading, so no
                    // second Create can be sent before an Error or Success state arrives.
                    binding.mobileTopupsRecurringCreateTopupOperatorTitle.isEnabled = false
                    binding.mobileTopupsRecurringCreateTopupAmountTitle.isEnabled = false
                    binding.mobileTopupsRecurringCreateTopupFrequencyTitle.isEnabled = false
                    binding.mobileTopupsRecurringCreateTopupRecipientTitle.isEnabled = false
                    binding.redEnvelopeNewEnvelopeChooseReceiver.isEnabled = false
                    binding.genericMenuHint1.isEnabled = false
                    binding.genericMenuHint2.isEnabled = false
                    binding.savingFrequencyWeekly.isEnabled = false
                    binding.savingFrequencyMonthly.isEnabled = false
                    binding.genericSchedule.isEnabled = false

                    binding.clpLoader.show()
                }
                is CreateRecurringTopUpState.Error -> {
                    // Unlike Init and Loaded, an error re-enables every step at once, whatever had
                    // been filled in before the request.
                    binding.mobileTopupsRecurringCreateTopupOperatorTitle.isEnabled = true
                    binding.mobileTopupsRecurringCreateTopupAmountTitle.isEnabled = true
                    binding.mobileTopupsRecurringCreateTopupFrequencyTitle.isEnabled = true
                    binding.mobileTopupsRecurringCreateTopupRecipientTitle.isEnabled = true
                    binding.redEnvelopeNewEnvelopeChooseReceiver.isEnabled = true
                    binding.genericMenuHint1.isEnabled = true
                    binding.genericMenuHint2.isEnabled = true
                    binding.savingFrequencyWeekly.isEnabled = true
                    binding.savingFrequencyMonthly.isEnabled = true
                    binding.genericSchedule.isEnabled = true

                    binding.clpLoader.hide()
                    showError(it.error)
                }
                CreateRecurringTopUpState.Success -> {
                    // The result carries no data; the caller only learns that a top-up was
                    // created.
                    binding.clpLoader.hide()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is CreateRecurringTopUpState.EnableAmount -> {
                    // Each Enable state toggles a title and its input control together, so they
                    // never disagree.
                    binding.mobileTopupsRecurringCreateTopupAmountTitle.isEnabled = it.isEnabled
                    binding.genericMenuHint2.isEnabled = it.isEnabled
                }
                is CreateRecurringTopUpState.EnableBrand -> {
                    binding.mobileTopupsRecurringCreateTopupOperatorTitle.isEnabled = it.isEnabled
                    binding.genericMenuHint1.isEnabled = it.isEnabled
                }
                is CreateRecurringTopUpState.EnableFrequency -> {
                    binding.mobileTopupsRecurringCreateTopupFrequencyTitle.isEnabled = it.isEnabled
                    binding.savingFrequencyWeekly.isEnabled = it.isEnabled
                    binding.savingFrequencyMonthly.isEnabled = it.isEnabled
                }
                is CreateRecurringTopUpState.EnableRecipient -> {
                    binding.mobileTopupsRecurringCreateTopupRecipientTitle.isEnabled = it.isEnabled
                    binding.redEnvelopeNewEnvelopeChooseReceiver.isEnabled = it.isEnabled
                }
                is CreateRecurringTopUpState.Fab -> {
                    // The confirm button's visibility and its enabled flag both follow it.show.
                    binding.genericSchedule.show(it.show)
                    binding.genericSchedule.isEnabled = it.show
                }
                CreateRecurringTopUpState.Loaded -> {
                    // Same layout as Init, but the confirm button is also disabled and the loader
                    // hidden.
                    binding.mobileTopupsRecurringCreateTopupRecipientTitle.isEnabled = true
                    binding.redEnvelopeNewEnvelopeChooseReceiver.isEnabled = true
                    binding.mobileTopupsRecurringCreateTopupOperatorTitle.isEnabled = false
                    binding.mobileTopupsRecurringCreateTopupAmountTitle.isEnabled = false
                    binding.mobileTopupsRecurringCreateTopupFrequencyTitle.isEnabled = false
                    binding.genericMenuHint1.isEnabled = false
                    binding.genericMenuHint2.isEnabled = false
                    binding.savingFrequencyWeekly.isEnabled = false
                    binding.savingFrequencyMonthly.isEnabled = false
                    binding.genericSchedule.isEnabled = false
                    binding.clpLoader.hide()
                }
                CreateRecurringTopUpState.OperatorChanged -> {
                    // A new operator discards the chosen amount and schedule from the screen: the
                    // amount hint returns to its placeholder, both frequency options are unchecked
                    // and their grids hidden, and frequency is locked until EnableFrequency.
                    binding.genericMenuHint2.text = getString(R.string.generic_menu_hint)

                    binding.savingFrequencyWeekly.isChecked = false
                    binding.savingFrequencyMonthly.isChecked = false
                    // clearCheck also resets the group's stored checked id; RadioGroup.check
                    // ignores an id that is already stored, so without it a later check of the
                    // same button would do nothing.
                    binding.radioGroup.clearCheck()
                    binding.tvWeeklyAmount.setGone()
                    binding.tvMontlhyAmount.setGone()
                    binding.recyclerWeekly.setGone()
                    binding.recyclerMonthly.setGone()

                    binding.mobileTopupsRecurringCreateTopupFrequencyTitle.isEnabled = false
                    binding.savingFrequencyWeekly.isEnabled = false
                    binding.savingFrequencyMonthly.isEnabled = false
                }
                is CreateRecurringTopUpState.Operators -> getBrandsListPopUpWindow(
                    it.brands,
                    binding.mobileTopupsRecurringCreateTopupOperatorTitle,
                    horizontalOffsetValue = 64
                ).show()
                is CreateRecurringTopUpState.SelectAmount -> getAmountListPopUpWindow(
                    it.brand,
                    binding.mobileTopupsRecurringCreateTopupAmountTitle,
                    horizontalOffsetValue = 64
                ).show()
            }
        }
    }

    private fun updateFrequency(rule: RecurringScheduleRule) {
        // The rate strings match the ones sent by the SelectType actions; with rate "WEEK" the
        // weekly option is checked and its text and grid shown while the monthly ones are
        // unchecked and hidden, and a null frequency hides both.
        binding.savingFrequencyWeekly.isChecked = rule.frequency?.rate == "WEEK"
        // Both labels receive the same description; only the one on the visible side is seen.
        binding.tvWeeklyAmount.text = rule.descriptionFormatted(this)
        binding.tvWeeklyAmount.visibility = if (rule.frequency?.rate == "WEEK") View.VISIBLE else View.GONE
        binding.recyclerWeekly.visibility = if (rule.frequency?.rate == "WEEK") View.VISIBLE else View.GONE
        binding.savingFrequencyMonthly.isChecked = rule.frequency?.rate == "MONTH"
        binding.tvMontlhyAmount.text = rule.descriptionFormatted(this)
        binding.tvMontlhyAmount.visibility = if (rule.frequency?.rate == "MONTH") View.VISIBLE else View.GONE
        binding.recyclerMonthly.visibility = if (rule.frequency?.rate == "MONTH") View.VISIBLE else View.GONE
        // Both grids are fully rebound after every rule update, whichever of them is visible.
        daysAdapter.notifyDataSetChanged()
        weekdaysAdapter.notifyDataSetChanged()
    }

    private fun setupListeners() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.recyclerWeekly.apply {
            setHasFixedSize(true)
            adapter = weekdaysAdapter
        }

        binding.recyclerMonthly.apply {
            setHasFixedSize(true)
            // Seven columns; the span lookup gives the last-day cell all seven spans, so days 1 to
            // 28 fill four full rows and the last-day cell takes a fifth row by itself.
            val manager = GridLayoutManager(this@CreateRecurringTopUpActivity, 7)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Looks items up by adapter position, so it depends on daysAdapter.items
                    // keeping the order built in the daysAdapter initializer.
                    return if (daysAdapter.items[position] is ScheduleItemLastMonth) manager.spanCount else 1
                }
            }
            layoutManager = manager
            adapter = daysAdapter
        }

        binding.redEnvelopeNewEnvelopeChooseReceiver.setOnClickListenerThrottle {
            // The extra keys must match what the contact selection screen reads; the chosen
            // contact comes back through contactLauncher under "CONTACT".
            contactLauncher.launch(junction.contacts.selection.apply {
                putExtra(
                    "CONTACT_SELECTION_CONFIG",
                    ContactSelectionConfig(
                        refreshOnStart = false, showAddNumber = true, showMyNumber = true, showDetails = true
                    )
                )
                putExtra("CONTACT_NEW_NUMBER_TITLE", getString(R.string.user_payment_payee_phone_number_title))
                putExtra("CONTACT_NEW_NUMBER_IMAGE", R.drawable.ic_user_48)
            })
        }

        // Checking happens on touch down so the view model learns the type before the click
        binding.savingFrequencyWeekly.setOnTouchListener { v, event ->
            when (event?.action) {
                // Returning true consumes every event, so the button never toggles itself; the
                // group check and the SelectType action happen here. Android only calls a touch
                // listener on an enabled view, so the disabled states also block selection, and
                // each press of an already checked button sends SelectType again.
                MotionEvent.ACTION_DOWN -> {
                    binding.radioGroup.check(binding.savingFrequencyWeekly.id)
                    viewModel.onUser(CreateRecurringTopUpAction.SelectType("WEEK"))
                }
                // performClick keeps click handling and accessibility events working, since the
                // touch listener swallows the event.
                MotionEvent.ACTION_UP -> v.performClick()
            }
            true
        }

        binding.savingFrequencyMonthly.setOnTouchListener { v, event ->
            when (event?.action) {
                // Mirrors the weekly listener with the monthly button and the "MONTH" rate.
                MotionEvent.ACTION_DOWN -> {
                    binding.radioGroup.check(binding.savingFrequencyMonthly.id)
                    viewModel.onUser(CreateRecurringTopUpAction.SelectType("MONTH"))
                }
                MotionEvent.ACTION_UP -> v.performClick()
            }
            true
        }

        binding.genericMenuHint1.setOnClickListenerThrottle {
            // The view model answers with an Operators state, which opens the brand popup.
            viewModel.onUser(CreateRecurringTopUpAction.Operators)
        }

        binding.genericMenuHint2.setOnClickListenerThrottle {
            // Answered with a SelectAmount state carrying the brand whose amounts are listed.
            viewModel.onUser(CreateRecurringTopUpAction.SelectAmount)
        }

        binding.genericSchedule.setOnClickListenerThrottle {
            // Create is answered with Loading, then Success or Error.
            viewModel.onUser(CreateRecurringTopUpAction.Create)
        }

        // The footer string holds HTML markup, rendered through fromHtml.
        binding.mobileTopUpPaymentDisclaimerFooter.text =
            resources.getString(R.string.mobile_top_up_payment_disclaimer_footer).fromHtml()
        binding.mobileTopUpPaymentDisclaimerFooter.setOnClickListenerThrottle {
            val lang = Locale.getDefault().language
            // Picks the URL for the device language and falls back to "en"; for a "fr" locale
            // without a "fr" entry the English URL opens, and a missing map or missing "en" entry
            // makes the click do nothing.
            val url = with(sessionVariables.config.termsConditionsUrl) {
                this?.get(lang) ?: this?.get("en")
            } ?: return@setOnClickListenerThrottle
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
            )
        }
    }

    /**
     * Builds the operator popup but leaves showing it to the caller; a tap dismisses the popup
     * first and then sends the Operator action with the brand at that position.
     */
    private fun getBrandsListPopUpWindow(
        @NonNull items: List<MobileBrandItem>,
        @NonNull anchor: View,
        @LayoutRes cellLayoutRes: Int = android.R.layout.simple_list_item_1,
        @Px horizontalOffsetValue: Int = 0,
        @Px verticalOffsetValue: Int = 0,
    ): ListPopupWindow {

        val context = this
        val listPopupWindow = ListPopupWindow(context)
        listPopupWindow.setAdapter(OperatorsAdapter(context, cellLayoutRes, items).apply adapter@{
            listPopupWindow.apply {
                setOnItemClickListener { _, _, position, _ ->
                    dismiss()
                    viewModel.onUser(CreateRecurringTopUpAction.Operator(items[position]))
                }
                // Width is the measured content width of the adapter's cells plus 24 px.
                width = measureContentWidth(context, this@adapter) + 24
                // getDimension returns a float in pixels, truncated by toInt; unlike the amount
                // popup, this list has a fixed height.
                height = this@CreateRecurringTopUpActivity.resources.getDimension(R.dimen.list_popup_window_height)
                    .toInt()
                isModal = true
                anchorView = anchor
                horizontalOffset = horizontalOffsetValue
                verticalOffset = verticalOffsetValue
            }
        })
        return listPopupWindow
    }

    /**
     * Same construction as the brand popup, listing brand.denominations; the Amount action carries
     * both the brand and the chosen denomination, and a backgroundDrawableRes of 0, the default,
     * keeps the popup's own background.
     */
    private fun getAmountListPopUpWindow(
        @NonNull brand: MobileBrandItem,
        @NonNull anchor: View,
        @DrawableRes backgroundDrawableRes: Int = 0,
        @LayoutRes cellLayoutRes: Int = android.R.layout.simple_list_item_1,
        @Px horizontalOffsetValue: Int = 0,
        @Px verticalOffsetValue: Int = 0,
    ): ListPopupWindow {

        val context = this
        val denominations = brand.denominations
        val listPopupWindow = ListPopupWindow(context)
        listPopupWindow.setAdapter(AmountsAdapter(context, cellLayoutRes, denominations).apply adapter@{
            listPopupWindow.apply {
                setOnItemClickListener { _, _, position, _ ->
                    dismiss()
                    viewModel.onUser(CreateRecurringTopUpAction.Amount(brand, denominations[position]))
                }
                width = measureContentWidth(context, this@adapter) + 24
                // The amount list sizes itself to its content instead of using the fixed
                // dimension.
                height = ListPopupWindow.WRAP_CONTENT
                isModal = true
                anchorView = anchor
                horizontalOffset = horizontalOffsetValue
                verticalOffset = verticalOffsetValue
                // 0 is never a valid Android resource id, so it marks that no background was
                // passed.
                if (backgroundDrawableRes != 0) {
                    setBackgroundDrawable(ContextCompat.getDrawable(context, backgroundDrawableRes))
                }
            }
        })
        return listPopupWindow
    }
}
