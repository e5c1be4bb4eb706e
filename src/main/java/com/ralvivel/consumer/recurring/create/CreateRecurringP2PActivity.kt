/*
 * Builds a recurring person-to-person payment, either new or loaded for editing, from a receiver
 * picked on a contacts screen, an amount typed in a dialog, a frequency type chosen in a radio
 * group, a day, weekday or month chosen in one of three grid pickers, and an optional description
 * with a GIF. Each user choice is forwarded to the view model as a CreateRecurringP2PAction, and
 * the view model's state stream comes back through onState, which fills the form when editing,
 * toggles the save button and returns a result once saved. The fields frequencyType, amount,
 * description, mediaId and currentFrequency are shared by the click handlers, the dialog, the
 * bottom-sheet callback and onState. The frequency collector does nothing while frequencyType is
 * null, so setupRadioButtons assigns the type before it emits a day. The frequency radio buttons
 * stay disabled until an amount is set.
 */
package com.ralvivel.consumer.recurring.create

import com.ralvivel.consumer.mobiletopups.recurring.create.adapters.ScheduleItem

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.giphy.sdk.core.GPHCore
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.ui.views.GifView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.setGorgeousAmountLG
import com.ralvivel.consumer.contacts.databinding.ActivityCreateRecurringP2pBinding
import com.ralvivel.consumer.contacts.databinding.DialogAmountInputBinding
import com.ralvivel.consumer.extensions.capitalize
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.extensions.amountFormatter
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.linking.common_arguments.RecurringPaymentArgs
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.ContactSelectionConfig
import com.ralvivel.consumer.models.contacts.ListType
import com.ralvivel.consumer.models.contacts.RecurringPaymentCommentType
import com.ralvivel.consumer.models.contacts.RecurringPaymentFrequency
import com.ralvivel.consumer.recurring.getFormattedText
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.core.api.models.Frequency
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import com.ralvivel.consumer.contacts.R as ContactsR

/**
 * Implements OnDescriptionListener so the description bottom sheet can hand the edited text and
 * GIF back through onDescriptionSaved.
 */
class CreateRecurringP2PActivity : BaseActivity(true), OnDescriptionListener {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCreateRecurringP2pBinding.inflate(layoutInflater)
    }

    private val viewModel: CreateRecurringP2PViewModel by viewModels {
        ArchViewModelFactory(application, this, ::archExceptionHandler, CreateRecurringP2PViewModel::class.java)
    }

    /**
     * Null until a frequency radio button is checked, and set back to null by clearCheck; while it
     * is null the currentFrequency collector ignores every emission.
     */
    private var frequencyType: Frequency? = null
    /**
     * Null means no positive amount has been confirmed, which keeps all four frequency radio
     * buttons disabled.
     */
    private var amount: Money? = null
    /**
     * Kept together with mediaId so the description sheet reopens with the current values; both
     * are replaced in onDescriptionSaved and when an existing payment is loaded.
     */
    private var description: String = ""
    private var mediaId: String? = null

    /**
     * Looks up the java.time Month whose value matches and returns its short localized name,
     * capitalized, for example 3 gives "Mar" in an English locale; any value outside 1..12 gives
     * an empty string.
     */
    private fun getMonthShortName(value: Int): String {
        return Month.entries.find { it.value == value }
            ?.getDisplayName(TextStyle.SHORT, Locale.getDefault())?.capitalize()
            ?: ""
    }

    /**
     * Starts at -1 for nothing chosen. It holds 1 for daily, a DayOfWeek value 1..7 for weekly
     * (Monday is 1, Sunday is 7), 1..29 for monthly (29 is the last-day item) or 1..12 for yearly.
     */
    private val currentFrequency = MutableStateFlow(-1)
    /**
     * Display order starts on Sunday, but item ids come from DayOfWeek.value, so the first cell
     * has id 7 and the second has id 1.
     */
    private val weekdays = listOf(
        DayOfWeek.SUNDAY,
        DayOfWeek.MONDAY,
        DayOfWeek.TUESDAY,
        DayOfWeek.WEDNESDAY,
        DayOfWeek.THURSDAY,
        DayOfWeek.FRIDAY,
        DayOfWeek.SATURDAY
    )

    private val weekdaysAdapter by lazy {
        return@lazy ScheduleAdapter(
            weekdays.map {
                // The label is only the uppercased first letter of the short name, so in English
                // Tuesday and Thursday both show "T"; the id tells them apart.
                ScheduleItem(
                    it.value,
                    it.getDisplayName(TextStyle.SHORT, Locale.getDefault()).firstOrNull()?.toString()
                        ?.uppercase() ?: ""
                )
            },
            onItemClicked = {
                currentFrequency.tryEmit(it)
            }
        )
    }

    /**
     * Offers days 1..28 plus a last-day item with id 29, so every offered choice exists in every
     * month; 29, 30 and 31 are never offered as plain days.
     */
    private val daysAdapter by lazy {
        return@lazy ScheduleAdapter(
            (1..28).map { ScheduleItem(it, it.toString()) } + ScheduleItemLastMonth(
                id = 29,
                name = getString(R.string.saving_scheduled_plan_frequency_last_day)
            ),
            onItemClicked = {
                currentFrequency.tryEmit(it)
            }
        )
    }

    private val monthsAdapter by lazy {
        return@lazy ScheduleAdapter(
            (1..12).map { ScheduleItem(it, getMonthShortName(it)) },
            onItemClicked = {
                currentFrequency.tryEmit(it)
            }
        )
    }

    /**
     * The content view is set before setupUi, because setupUi reads and wires the binding's views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupUi()

        collectFlowWithLifecycle(currentFrequency, {
            // Each accepted value refreshes the label under the checked frequency, moves the
            // selection in the matching picker and sends the value to the view model; daily has no
            // picker, so only the label and the action apply.
            frequencyType?.let { freq ->
                setFrequencyString()
                when (freq) {
                    Frequency.WEEKLY -> weekdaysAdapter.selectedItem = it
                    Frequency.MONTHLY -> daysAdapter.selectedItem = it
                    Frequency.YEARLY -> monthsAdapter.selectedItem = it
                    else -> Unit
                }

                viewModel.onUser(CreateRecurringP2PAction.SetFrequency(it))
            }
        })

        // Every view model state goes through onState, which can hide the loader, toggle the save
        // button, fill the form or finish the activity.
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    private fun setupUi() {
        binding.apply {
            toolbar.setNavigationOnClickListener { this@CreateRecurringP2PActivity.finish() }

            recyclerWeekly.apply {
                setHasFixedSize(true)
                adapter = weekdaysAdapter
            }

            recyclerMonthly.apply {
                setHasFixedSize(true)
                // Seven columns give the 28 numbered days four full rows, which puts the last-day
                // item on a fifth row by itself.
                val monthlyLayoutManager = GridLayoutManager(this@CreateRecurringP2PActivity, 7)
                // The "last day of month" item spans the whole row
                monthlyLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int =
                        if (daysAdapter.items[position] is ScheduleItemLastMonth) monthlyLayoutManager.spanCount else 1
                }
                layoutManager = monthlyLayoutManager
                adapter = daysAdapter
            }

            recyclerYearly.apply {
                setHasFixedSize(true)
                // Six columns lay the twelve months out in two rows.
                layoutManager = GridLayoutManager(this@CreateRecurringP2PActivity, 6)
                adapter = monthsAdapter
            }

            receiver.setOnClickListenerThrottle {
                // Opens contact selection limited by ListType.USERS_WITH_RALVIVEL, with the title
                // and icon for entering a new number passed as extras; the chosen contact arrives
                // in contactLauncher's callback.
                contactLauncher.launch(junction.contacts.selection.apply {
                    putExtra(
                        "CONTACT_SELECTION_CONFIG",
                        ContactSelectionConfig(
                            listType = ListType.USERS_WITH_RALVIVEL,
                            showAddressBookPermissionRequest = true,
                        ),
                    )
                    putExtra("CONTACT_NEW_NUMBER_TITLE", getString(R.string.user_payment_payee_phone_number_title))
                    putExtra("CONTACT_NEW_NUMBER_IMAGE", R.drawable.ic_user_48)
                })
            }

            // Runs before any amount exists, so all frequency buttons start disabled.
            enableRadioButtons()

            // Also fires for programmatic changes: clearCheck in the amount dialog delivers
            // View.NO_ID, and onState checks a button when editing. setupRadioButtons runs first
            // so the SetFrequencyType action carries the updated type, which is null after
            // clearCheck.
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                setupRadioButtons(checkedId)
                viewModel.onUser(CreateRecurringP2PAction.SetFrequencyType(frequencyType))
            }

            // This view and the GIF view open the same sheet with the current text and media id;
            // the result returns through onDescriptionSaved.
            description.setOnClickListenerThrottle {
                DescriptionBottomSheetFragment.show(
                    supportFragmentManager,
                    description = this@CreateRecurringP2PActivity.description,
                    mediaId = mediaId,
                )
            }

            giphy.setOnClickListenerThrottle {
                DescriptionBottomSheetFragment.show(
                    supportFragmentManager,
                    description = this@CreateRecurringP2PActivity.description,
                    mediaId = mediaId,
                )
            }

            amount.setOnClickListenerThrottle {
                // Prefills the dialog with the current amount as text, or with an empty string
                // when none is set.
                showAmountDialog(this@CreateRecurringP2PActivity.amount?.amount?.toString().orEmpty())
            }

            fab.setOnClickListenerThrottle {
                // In the states handled here, only Error hides the loader again; on success the
                // activity finishes instead.
                clpLoader.show()
                viewModel.onUser(CreateRecurringP2PAction.Save)
            }
        }
    }

    /**
     * Registered in a property initializer so the registration happens while the activity is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    private var contactLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode != RESULT_OK) return@registerForActivityResult

        // A cancelled pick or a result without a CONTACT extra returns early and leaves the
        // receiver unchanged.
        val contact = result.data?.getSerializableSafe("CONTACT", Contact::class.java) ?: return@registerForActivityResult

        binding.redEnvelopeNewEnvelopeChooseReceiver.text = contact.localName
        viewModel.onUser(CreateRecurringP2PAction.SetReceiver(contact))
    }

    /**
     * The checks are separate ifs, but a CanProceed state returns right after updating the save
     * button, so no later branch runs for it.
     */
    private fun onState(state: CreateRecurringP2PState) {
        if (state is CreateRecurringP2PState.Error) {
            binding.clpLoader.hide()
        }

        if (state is CreateRecurringP2PState.CanProceed) {
            binding.fab.show(state.showFab)
            return
        }

        if (state is CreateRecurringP2PState.EditRecurring) {
            binding.redEnvelopeNewEnvelopeChooseReceiver.text = state.recurringPayment.receiverContact?.localName

            // Uses the first TEXT comment. A blank or missing one shows the placeholder text and
            // leaves the stored description as it was.
            val reason = state.recurringPayment.comments.data?.find {
                it.type == RecurringPaymentCommentType.TEXT
            }?.comment

            if (reason.isNotNullOrBlank()) {
                binding.p2pRecurringPaymentReason.text = reason
                description = reason!!
            } else {
                binding.p2pRecurringPaymentReason.text = getString(R.string.p2p_recurring_payment_reason)
            }

            // The GIF comment holds a media id. The GIF is fetched asynchronously and the view is
            // shown in the callback, while mediaId is stored at once so the description sheet gets
            // it even before the fetch finishes.
            val giphy = state.recurringPayment.comments.data?.find {
                it.type == RecurringPaymentCommentType.GIF
            }?.comment

            if (giphy != null) {
                GPHCore.gifById(
                    giphy,
                ) { response, _ ->
                    binding.giphy.setVisible()

                    (binding.giphyView as GifView).setMedia(response?.data, RenditionType.original)
                }
                mediaId = giphy
            } else {
                binding.giphy.setGone()
            }

            // Assigned before the frequency is restored so the frequency label includes the amount
            // and enableRadioButtons below turns the buttons on.
            amount = Money(state.recurringPayment.amount)
            binding.p2pRecurringPaymentAmountDescription.setGorgeousAmountLG(
                state.recurringPayment.amount,
                state.recurringPayment.currency,
            )

            state.recurringPayment.frequency?.let {
                // Maps each of the four frequency types to its radio button id.
                val res = when (it.frequencyType) {
                    Frequency.WEEKLY -> ContactsR.id.saving_frequency_weekly
                    Frequency.MONTHLY -> ContactsR.id.saving_frequency_monthly
                    Frequency.YEARLY -> ContactsR.id.p2p_recurring_payment_frequency_yearly
                    Frequency.DAILY -> ContactsR.id.saving_frequency_daily
                }

                // Checking the button fires the group listener, which runs setupRadioButtons with
                // today's default. The explicit call below then replaces it with the saved value,
                // and a monthly plan on the last day of the month maps to the last-day item id 29.
                findViewById<RadioButton>(res).isChecked = true
                setupRadioButtons(
                    res,
                    if (it.frequencyType == Frequency.MONTHLY && it.lastDayOfTheMonth == true) 29 else it.frequency
                )
            }

            // Re-evaluated here because the amount was only just set from the loaded payment.
            enableRadioButtons()
        }

        if (state is CreateRecurringP2PState.RecurringPaymentSaved) {
            // Returns the saved payment, plus a bundle of RecurringPaymentArgs typed
            // NEW_P2P_PAYMENT, to the caller before closing.
            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("RECURRING_PAYMENT", state.recurringPayment)
                    putExtra(
                        "NEW_RECURRING",
                        Bundle().apply {
                            putSerializable("NEW_RECURRING", RecurringPaymentArgs(
                                type = RecurringPaymentArgs.Type.NEW_P2P_PAYMENT,
                            ))
                        }
                    )
                }
            )

            finish()
        }

        if (state is CreateRecurringP2PState.SetReceiver) {
            // Lets a receiver chosen by the view model show up without a pick from the contacts
            // screen.
            binding.redEnvelopeNewEnvelopeChooseReceiver.text = state.contact.localName
        }
    }

    /**
     * Does nothing while frequencyType is null. Otherwise it formats the current type and value
     * with the amount text, or an empty string when there is no amount, and writes the result into
     * the label of that type only. For example, MONTHLY with 29 sets lastDayOfTheMonth to true,
     * while WEEKLY with 29 cannot set it.
     */
    private fun setFrequencyString() {
        frequencyType?.let {
            val string = RecurringPaymentFrequency(
                frequencyType = it,
                frequency = currentFrequency.value,
                lastDayOfTheMonth = (it == Frequency.MONTHLY) && (currentFrequency.value == 29)
            ).getFormattedText(this, amount?.toStringWithDecimalsIfAny().orEmpty())

            when (it) {
                Frequency.WEEKLY -> {
                    binding.freqWeeklyAmount.text = string
                }

                Frequency.MONTHLY -> {
                    binding.freqMonthlyAmount.text = string
                }

                Frequency.YEARLY -> {
                    binding.freqYearlyAmount.text = string
                }

                Frequency.DAILY -> {
                    binding.freqDailyAmount.text = string
                }
            }
        }
    }

    /**
     * A blank description shows the placeholder text but is still stored and sent as given. A null
     * media hides the GIF view and clears mediaId.
     */
    override fun onDescriptionSaved(description: String, media: Media?) {
        if (description.isNotNullOrBlank()) {
            binding.p2pRecurringPaymentReason.text = description
        } else {
            binding.p2pRecurringPaymentReason.text = getString(R.string.p2p_recurring_payment_reason)
        }

        if (media != null) {
            binding.giphy.setVisible()
            (binding.giphyView as GifView).setMedia(media, RenditionType.original)
        } else {
            binding.giphy.setGone()
        }

        this.description = description
        mediaId = media?.id

        viewModel.onUser(CreateRecurringP2PAction.SetDescription(description, media?.id))
    }

    /**
     * All four buttons share one rule: enabled exactly when an amount is set.
     */
    private fun enableRadioButtons() {
        binding.savingFrequencyDaily.isEnabled = amount != null
        binding.savingFrequencyWeekly.isEnabled = amount != null
        binding.savingFrequencyMonthly.isEnabled = amount != null
        binding.p2pRecurringPaymentFrequencyYearly.isEnabled = amount != null
    }

    /**
     * Shows only the label and picker of the checked frequency, and daily has a label but no
     * picker. When currentDay is null it defaults from today's date: 1 for daily, today's weekday
     * for weekly (a Wednesday gives 3), today's day of month capped at 28 for monthly (the 30th
     * gives 28) and today's month for yearly.
     */
    private fun setupRadioButtons(
        checkedId: Int,
        currentDay: Int? = null,
    ) {
        binding.freqDailyAmount.show(checkedId == ContactsR.id.saving_frequency_daily)
        binding.freqWeeklyAmount.show(checkedId == ContactsR.id.saving_frequency_weekly)
        binding.recyclerWeekly.show(checkedId == ContactsR.id.saving_frequency_weekly)
        binding.freqMonthlyAmount.show(checkedId == ContactsR.id.saving_frequency_monthly)
        binding.recyclerMonthly.show(checkedId == ContactsR.id.saving_frequency_monthly)
        binding.freqYearlyAmount.show(checkedId == ContactsR.id.p2p_recurring_payment_frequency_yearly)
        binding.recyclerYearly.show(checkedId == ContactsR.id.p2p_recurring_payment_frequency_yearly)

        // Taken from the system clock in the default time zone, and only used when no currentDay
        // is passed.
        val date = LocalDate.now()

        when (checkedId) {
            ContactsR.id.saving_frequency_daily -> {
                frequencyType = Frequency.DAILY
                currentFrequency.tryEmit(currentDay ?: 1)
            }
            ContactsR.id.saving_frequency_weekly -> {
                frequencyType = Frequency.WEEKLY
                currentFrequency.tryEmit(currentDay ?: date.dayOfWeek.value)
            }
            ContactsR.id.saving_frequency_monthly -> {
                frequencyType = Frequency.MONTHLY
                currentFrequency.tryEmit(currentDay ?: date.dayOfMonth.let { if (it > 28) 28 else it })
            }
            // Reached after clearCheck. Nothing is emitted, so the collector stays idle and
            // currentFrequency keeps its last value.
            View.NO_ID -> {
                frequencyType = null
            }
            else -> {
                // Every id not matched above, including the yearly button, is treated as yearly.
                frequencyType = Frequency.YEARLY
                currentFrequency.tryEmit(currentDay ?: date.monthValue)
            }
        }

        // Called directly because an emit equal to the current value skips the collector, which
        // would leave the newly shown label and picker selection unset.
        setFrequencyString()
        when (frequencyType) {
            Frequency.WEEKLY -> weekdaysAdapter.selectedItem = currentFrequency.value
            Frequency.MONTHLY -> daysAdapter.selectedItem = currentFrequency.value
            Frequency.YEARLY -> monthsAdapter.selectedItem = currentFrequency.value
            else -> Unit
        }
    }

    /**
     * The local amount shadows the activity field and follows the digits of the text, so "12,50"
     * becomes 1250; only OK copies it into the field.
     */
    private fun showAmountDialog(currentAmount: String) {
        var amount = 0L

        val builder = MaterialAlertDialogBuilder(this)
        val binding = DialogAmountInputBinding.inflate(LayoutInflater.from(this))

        binding.editText.amountFormatter("EUR")
        binding.editText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
/* Not in use */
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNotNullOrBlank()) {
                    amount = s?.filter { it.isDigit() }.toString().toLong()
                }
            }

            override fun afterTextChanged(s: Editable?) {
/* Not in use */
            }
        })

        // Set after the watcher is attached so the prefilled text is parsed into the local amount.
        binding.editText.setText(currentAmount)

        val alert = builder.setView(binding.root)
            .setPositiveButton(android.R.string.ok) { di, _ ->
                this.amount = if (amount > 0) Money(amount) else null

                if ((this.amount?.toCents() ?: 0) <= 0) {
                    this.amount
                }

                enableRadioButtons()

                // With no amount, clearCheck fires the radio listener with View.NO_ID, hiding
                // every picker and clearing frequencyType, and the amount text goes back to its
                // placeholder.
                this.amount?.let {
                    this@CreateRecurringP2PActivity.binding.p2pRecurringPaymentAmountDescription.setGorgeousAmountLG(it)
                } ?: run {
                    this@CreateRecurringP2PActivity.binding.radioGroup.clearCheck()
                    this@CreateRecurringP2PActivity.binding.p2pRecurringPaymentAmountDescription.text =
                        getString(R.string.p2p_recurring_payment_amount_description)
                }

                // Sent even when null, so the view model also learns when the amount is removed.
                viewModel.onUser(CreateRecurringP2PAction.SetAmount(this.amount))
                di.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { di, _ -> di.dismiss() }
            .create()

        // setDecorFitsSystemWindows exists only from API 30, so older versions fall back to
        // panning the window when the keyboard opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            alert.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            alert.window?.setDecorFitsSystemWindows(true)
        } else {
            alert.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }

        alert.show()
    }
}
