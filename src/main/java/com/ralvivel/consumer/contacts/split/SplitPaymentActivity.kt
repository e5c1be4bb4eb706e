/*
 * Builds a screen that splits a payment request amount across contacts, using a list of one total
 * row, contact rows and a trailing add-user row. A calculator view edits whichever row is
 * selected. The view model's state stream drives loading, errors and list setup, while calculator
 * callbacks update amounts. Each change is shared out by updateValues, which splits the total
 * minus the locked and selected contact amounts evenly across the other contacts. The screen
 * finishes with RESULT_OK after requests are sent or when adding a user, and with RESULT_CANCELED
 * on back or toolbar navigation; the add-user and cancel results carry the current contacts as
 * JSON.
 */
package com.ralvivel.consumer.contacts.split

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.contacts.action.SplitPaymentAction
import com.ralvivel.consumer.contacts.databinding.ActivitySplitPaymentBinding
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.contacts.state.SplitPaymentState
import com.ralvivel.consumer.extensions.hideSoftInput
import com.ralvivel.consumer.extensions.postDelayed
import com.ralvivel.consumer.extensions.prettyString
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.toAmountInt
import com.ralvivel.consumer.extensions.toBigDecimalCurrency
import com.ralvivel.consumer.extensions.vibrateForError
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.calculator.CalculatorEventListener
import com.ralvivel.customer.analytics.getAnalytics
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.customer.newpayment.notification.notificationPaymentSent
import com.ralvivel.customer.utils.toJson
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Listens to its own calculator view, so typed text, base amounts and calculator errors all arrive
 * through the overrides below.
 */
class SplitPaymentActivity : BaseActivity(true), CalculatorEventListener {

    companion object {
        private const val KEY_AMOUNT = "amount"
        private const val KEY_ADD_USER = "addUser"
        private const val KEY_REQUEST_FROM = "requestFrom"
        private const val KEY_REQUESTS_SENT = "requestsSent"
        private const val KEY_REQUEST_COMMENT = "requestComment"
        private const val KEY_REQUEST_CONTACTS = ""
        private const val KEY_RETURNED_ITEMS = "RETURNED_ITEMS"
        /**
         * The split amount is stored as a Long extra, and FLAG_ACTIVITY_CLEAR_TOP reuses an
         * existing instance on the task stack instead of stacking a new one.
         */
        fun newIntent(
            context: Context,
            splitAmount: Int = 0,
            requestFrom: String,
            requestContacts: String,
            comment: String
        ) = Intent(context, SplitPaymentActivity::class.java).apply {
            putExtra(KEY_AMOUNT, splitAmount.toLong())
            putExtra(KEY_REQUEST_FROM, requestFrom)
            putExtra(KEY_REQUEST_COMMENT, comment)
            putExtra(KEY_REQUEST_CONTACTS, requestContacts)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    /**
     * Inflated on first access; onCreate touches it in setContentView, so every later use gets the
     * same binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySplitPaymentBinding.inflate(layoutInflater)
    }

    private val viewModel: SplitPaymentViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            SplitPaymentViewModel::class.java
        )
    }

    /**
     * The adapter calls back into this activity to remove, add, select and lock rows, so all list
     * mutations go through the methods below.
     */
    private val splitPaymentAdapter = SplitPaymentAdapter(
        this::onRemoveUser,
        this::onAddUser,
        this::itemSelected,
        this::onLockItem
    )

    /**
     * The row the calculator currently edits; null means no row is selected and the calculator
     * shows no values.
     */
    private var selectedItem: SplitPaymentItem? = null
    /**
     * Prefix from onSubText that onText puts in front of each displayed text.
     */
    private var subtext = ""
    /**
     * The current total to split; most calculations compare against it, and several only run when
     * it is above zero.
     */
    private var splitAmount: BigDecimal = BigDecimal.ZERO
    private var currentContact: Contact? = null
    /**
     * Only assigned in setupItems after the SetUserData state, so back, toolbar and calculator
     * callbacks that read it assume that state has already arrived.
     */
    private lateinit var items: MutableList<SplitPaymentItem>
    /**
     * Set to the opposite of the calculator's visibility, so the back handler first dismisses the
     * keyboard before anything else.
     */
    private var keyboardVisible = false

    /**
     * Counts onDivideByZero calls to pick which toast text to show.
     */
    private var divideByZero = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dependency injection runs before any view or listener setup, so injected members are
        // ready for the handlers below.
        DaggerContactsComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        setContentView(binding.root)

        // Registered before the list exists; the callback only reads items when neither the
        // keyboard nor the calculator needs dismissing.
        handleBackPress()

        binding.toolbar.setNavigationOnClickListener {
            // Cancelling still hands back the current contacts as JSON, so the caller can keep
            // them.
            val data = items.filterIsInstance<ContactSplitPaymentItem>().map { it.contact }.toJson()
            val resultIntent = Intent().apply {
                putExtra(KEY_RETURNED_ITEMS, data)
            }
            setResult(RESULT_CANCELED, resultIntent)
            finish()
        }

        // Pressing Done only hides the keyboard and consumes the event; other actions fall through
        // to the default handling.
        binding.message.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
                true
            } else false
        }

        binding.message.setOnClickListener {
            viewModel.onUser(SplitPaymentAction.SplitPaymentDescriptionClicked)
        }

        // Focusing the comment field hides the calculator so the soft keyboard and calculator are
        // never shown together.
        binding.message.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.calculatorView.setGone()
            }
        }

        binding.message.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit sends the whole comment text to the view model, not just the changed
            // part.
            override fun afterTextChanged(s: Editable?) {
                viewModel.onUser(SplitPaymentAction.SetComment(s.toString()))
            }
        })

        // Routes calculator events back to this activity, passing EUR as the currency string.
        binding.calculatorView.bindEventListener(this, "EUR", this)

        // Turns off row animations, since amounts are refreshed on every calculator change.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = splitPaymentAdapter
        // Sending is blocked with an error dialog unless the current profile's account reports
        // canPay as true; a null profile or account counts as not allowed.
        binding.genericSendRequests.setOnClickListener {
            if (sessionVariables.profile.current?.account?.canPay == true) {
                makeRequests()
            } else {
                ErrorDialogFragment.newInstance(
                    message = getString(R.string.pay_disabled),
                    "profile",
                    title = getString(R.string.pay_disabled_title)
                ).show(supportFragmentManager, "ERROR")
            }
        }

        // Asks the view model for its data; the SetUserData state it sends back is what builds the
        // list.
        viewModel.onUser(SplitPaymentAction.AskForUpdate)
    }

    override fun onResume() {
        super.onResume()
        // When returning to the screen with the calculator open, focus and keyboard are cleared
        // and the calculator is hidden, so the user starts with no active editor.
        if (binding.calculatorView.visibility == View.VISIBLE) {
            binding.root.clearFocus()
            hideKeyboard()
            binding.calculatorView.setGone()
        }
    }

    override suspend fun registerStateCollector() {
        // Collects only while the activity is at least STARTED, so states are not handled while it
        // is stopped.
        viewModel.state.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { state ->
            when (state) {
                SplitPaymentState.Loading -> {
                    binding.loader.setVisible()
                    binding.loader.bringToFront()
                    // The send button stays disabled until an error state turns it back on.
                    binding.genericSendRequests.isEnabled = false
                }

                is SplitPaymentState.NotifyPayment -> {
                    binding.loader.setGone()
                    applicationContext.notificationPaymentSent(null, null, "REQUEST", "paymentRequest", false, null)
                }

                is SplitPaymentState.SetUserData -> {
                    currentContact = state.contact
                    // The amount is turned into a currency BigDecimal before setupItems, because
                    // setupItems formats the total and decides lockability from splitAmount.
                    splitAmount = state.amount.toInt().toBigDecimalCurrency()
                    setupItems(
                        requestFrom = state.requestFrom,
                        comment = state.comment
                    )
                }

                SplitPaymentState.RequestPaymentError -> {
                    binding.genericSendRequests.isEnabled = true
                    binding.loader.setGone()
                    Toast.makeText(
                        this,
                        getText(R.string.split_expense_failure_notification_message),
                        Toast.LENGTH_LONG
                    ).show()
                }

                is SplitPaymentState.SetCalculatorVisibility -> {
                    // Showing the calculator means the keyboard is considered hidden, and the
                    // reverse.
                    keyboardVisible = !state.visible
                    binding.calculatorView.setVisibility(if (state.visible) View.VISIBLE else View.GONE)
                }

                is SplitPaymentState.SetRequestEnabled -> {
                    binding.genericSendRequests.setVisibility(if (state.enabled) View.VISIBLE else View.GONE)
                }

                // Runs after onRemoveUser has already taken the row out of items; this refreshes
                // the list and redistributes the total among the remaining contacts.
                SplitPaymentState.UserRemoved -> {
                    itemSelected(null)
                    val contactItems =
                        items.filterIsInstance<ContactSplitPaymentItem>()
                    // onRemoveUser only removes when more than two contacts exist, so once two are
                    // left neither can be removed.
                    if (contactItems.size == 2) {
                        contactItems.forEach {
                            it.canRemove = false
                        }
                    }

                    splitPaymentAdapter.submitList(items)
                    updateValues(splitAmount)
                    updateSplitAmount()
                }
            }
        }
    }

    /**
     * Typed text from the calculator goes to the selected row; locked rows refuse input with a
     * vibration instead.
     */
    override fun onText(text: Spanned) {
        when (val temp = selectedItem) {
            is ContactSplitPaymentItem -> {
                if (temp.locked) {
                    applicationContext.vibrateForError()
                } else {
                    temp.text = "$subtext$text"
                }
            }

            is TotalSplitPaymentItem -> {
                if (temp.itemIsLocked) {
                    applicationContext.vibrateForError()
                } else {
                    temp.text = "$subtext$text"
                    // Editing the total immediately redistributes it across the unlocked contacts.
                    onTotalChanged(temp)
                }
            }
        }
    }

    override fun onSubText(text: String) {
        subtext = text
    }

    /**
     * Main recalculation entry point, called by the calculator and by updateSplitAmount; it
     * updates the selected row and then re-evaluates whether requests may be sent.
     */
    override fun onBaseAmount(amount: BigDecimal) {
        // Relies on setupItems always putting the total row at index 0.
        val totalTemp = items[0] as TotalSplitPaymentItem
        if (totalTemp.itemIsLocked) {
            (selectedItem as? ContactSplitPaymentItem)?.also { temp ->
                temp.amount = amount.toAmountInt()
                // With the total locked, a contact amount above the total is rejected with a
                // vibration and the others are not redistributed, although the amount is still
                // stored on the row.
                if (amount > splitAmount) {
                    applicationContext.vibrateForError()
                    splitPaymentAdapter.notifyItemChanges()
                } else {
                    updateValues(splitAmount)
                    binding.calculatorView.setValues(temp.values)
                    splitPaymentAdapter.notifyItemChanges()
                }
            }
        } else {
            when (val temp = selectedItem) {
                is ContactSplitPaymentItem -> {
                    temp.amount = amount.toAmountInt()
                    val oldSplitAmount = splitAmount.toAmountInt()
                    // An unlocked contact makes the total the sum of all contact amounts
                    val realSplitAmount = if (temp.locked) oldSplitAmount else {
                        var newSplitAmount = 0
                        items.filterIsInstance<ContactSplitPaymentItem>().forEach {
                            newSplitAmount += it.amount
                        }
                        newSplitAmount
                    }
                    splitAmount = realSplitAmount.toBigDecimalCurrency()
                    (items[0] as TotalSplitPaymentItem).also {
                        it.values = mutableListOf(splitAmount.prettyString())
                        binding.calculatorView.setValues(it.values)
                        val x = binding.calculatorView.getPrettyValues()
                        it.amount = x.amount.multiply(100.toBigDecimal()).toInt()
                        it.text = x.text.toString()
                    }

                    // Passing false leaves the other contacts' amounts unchanged, because the
                    // total was just derived from them.
                    updateValues(splitAmount, false)
                    // Reloads the edited row's values, since the calculator was used to format the
                    // total a moment ago.
                    binding.calculatorView.setValues(temp.values)
                    splitPaymentAdapter.notifyItemChanges()
                }

                is TotalSplitPaymentItem -> {
                    // A locked total ignores the new amount but still redistributes using the
                    // existing splitAmount.
                    if (!temp.itemIsLocked) {
                        temp.amount = amount.toAmountInt()
                        splitAmount = amount
                        viewModel.onUser(SplitPaymentAction.SetAmount(amount = splitAmount.toAmountInt().toLong()))
                    }
                    updateValues(splitAmount)
                    binding.calculatorView.setValues(temp.values)
                    splitPaymentAdapter.notifyItemChanges()
                }
            }
        }
        // Sums all contact shares to compare against the total for the send-button check below.
        var newSplitAmount = BigDecimal.ZERO
        items.filterIsInstance<ContactSplitPaymentItem>()
            .forEach { subitem ->
                newSplitAmount = newSplitAmount.add(subitem.amount.toBigDecimalCurrency())
            }
        // Sending is allowed only when the amount and total are positive, no contact is zero, and
        // the contact sum lies between splitAmount minus 10 and splitAmount plus 5; for a total of
        // 100, sums from 90 to 105 pass.
        val isActiveButton =
            amount > BigDecimal.ZERO && splitAmount > BigDecimal.ZERO && newSplitAmount <= splitAmount + 5.toBigDecimal() &&
                    newSplitAmount >= splitAmount - 10.toBigDecimal() && items.filterIsInstance<ContactSplitPaymentItem>()
                .all { it.amount != 0 }
        viewModel.onUser(SplitPaymentAction.SetRequestEnabled(isActiveButton))
    }

    override fun onDivideByZero() {
        // The first three calls show one text and every later call shows the other.
        Toast.makeText(this, if (divideByZero < 3) "\uD83E\uDD13" else "\uD83E\uDD2F", Toast.LENGTH_SHORT).show()
        divideByZero++
        applicationContext.vibrateForError()
    }

    override fun onNegativeResult() {
        applicationContext.vibrateForError()
    }

    override fun onMaxSupportedReached(
        amountRefused: BigDecimal,
        shakeError: TranslateAnimation,
        maxAmountSupported: BigDecimal
    ) {
    }

    override fun hideKeyboard() {
        // Keyboard hiding is posted onto the root view instead of being called directly.
        binding.root.postDelayed(0L) {
            binding.root.hideSoftInput()
        }
    }

    /**
     * Back is handled in three steps: hide the keyboard, then hide the calculator, then finish
     * with RESULT_CANCELED and the contacts JSON.
     */
    private fun handleBackPress() {
        onBackPressedDispatcher.addCallback {
            if (keyboardVisible) {
                keyboardVisible = false
                hideKeyboard()
            } else {
                if (binding.calculatorView.visibility == View.VISIBLE) {
                    binding.calculatorView.setGone()
                } else {
                    val data = items.filterIsInstance<ContactSplitPaymentItem>().map { it.contact }.toJson()
                    val resultIntent = Intent().apply {
                        putExtra(KEY_RETURNED_ITEMS, data)
                    }
                    setResult(Activity.RESULT_CANCELED, resultIntent)
                    finish()
                }
            }
        }
    }

    /**
     * Passed to the view model as a callback; finishing with RESULT_OK and the requests-sent flag
     * signals a completed send to the caller.
     */
    internal fun requestsSent() {
        val resultIntent = Intent().apply {
            putExtra(KEY_REQUESTS_SENT, true)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Builds the list in a fixed order: the total at index 0, the current contact at index 1 when
     * one is known, and the add-user row last; other methods depend on index 0 being the total.
     */
    private fun setupItems(lockTotal: Boolean, description: String, requestContacts: String) {
        if (!lockTotal) {
            // The comment field takes focus only when the total can still be edited.
            binding.message.requestFocus()
        }
        // The non-null assertion throws if the view model cannot parse the contacts string.
        items = viewModel.getContactsListFromJson(requestContacts)!!.toMutableList()
        viewModel.onUser(SplitPaymentAction.UpdateSplitPaymentRequests(items))

        val total = TotalSplitPaymentItem()
        // With a zero total the total row keeps its defaults and is not locked.
        if (splitAmount > BigDecimal.ZERO) {
            total.values = mutableListOf(splitAmount.prettyString())
            binding.calculatorView.setValues(total.values)
            val x = binding.calculatorView.getPrettyValues()
            val temp = x.amount
            total.amount = temp.multiply(100.toBigDecimal()).toInt()
            total.text = x.text.toString()
            total.itemIsLocked = lockTotal
            // Clears the calculator after it was borrowed to format the total, so no row appears
            // selected.
            binding.calculatorView.setValues(null)
        }

        items.add(0, total)
        currentContact?.let {
            items.add(
                1,
                ContactSplitPaymentItem(it, true)
            )
        }
        items.add(AddUserSplitPaymentItem())
        // Rows can only be locked when there is a positive amount to split.
        items.forEach {
            it.itemCanBeLocked = splitAmount > BigDecimal.ZERO
        }
        splitPaymentAdapter.submitList(items)
        updateSplitAmount()
        updateValues(splitAmount)
        binding.message.setText(description)
        if (description.isNotEmpty()) {
            binding.message.setSelection(description.length)
        }
        binding.calculatorView.refreshOutput()
    }

    /**
     * Temporarily selects the total row so onBaseAmount redistributes the existing total and
     * re-evaluates the send button, then clears the selection again.
     */
    private fun updateSplitAmount() {
        if (splitAmount > BigDecimal.ZERO) {
            selectedItem = items[0]
            onBaseAmount(splitAmount)
            selectedItem = null
        }
    }

    /**
     * The current user's own row is left out, so requests go only to the other contacts.
     */
    private fun makeRequests() {
        viewModel.onUser(
            SplitPaymentAction.MakeRequest(
                requestList = items.filter {
                    it is ContactSplitPaymentItem && !it.isCurrentUser
                },
                comment = binding.message.text.toString(),
                requestsSent = this::requestsSent
            )
        )
    }

    /**
     * A requestFrom of C2B locks the total; the contacts come from the launching intent and are
     * empty when missing.
     */
    private fun setupItems(requestFrom: String, comment: String) {
        setupItems(
            lockTotal = requestFrom == "C2B",
            description = comment,
            requestContacts = intent.getStringExtra(
                KEY_REQUEST_CONTACTS
            ).orEmpty()
        )
    }

    /**
     * Shares intAmount among contacts: amounts of locked contacts and the selected one are taken
     * off first, and the rest is split evenly over the others.
     */
    private fun updateValues(intAmount: BigDecimal, updatedAllUsers: Boolean = true) {
        var totalValue = intAmount
        items.filterIsInstance<ContactSplitPaymentItem>()
            .filter { it.locked || it == selectedItem }
            .forEach { totalValue = totalValue.subtract(it.amount.toBigDecimalCurrency()) }
        // Example: a total of 10.00 with no locked or selected contacts and three others gives
        // 3.33 each, because division keeps two decimals with HALF_DOWN rounding.
        items.filterIsInstance<ContactSplitPaymentItem>()
            .filter { !it.locked && it != selectedItem }
            .apply {
                if (updatedAllUsers) {
                    forEach {
                        var subAmount =
                            totalValue.divide(this.size.toLong().toBigDecimal(), 2, RoundingMode.HALF_DOWN)
                        // A negative remainder, when fixed amounts exceed the total, is clamped to
                        // zero for each free contact.
                        if (subAmount < BigDecimal(0))
                            subAmount = BigDecimal(0)
                        it.values = mutableListOf(subAmount.prettyString())
                        // Each share goes through the calculator to get its formatted text and its
                        // amount times 100, so after this loop the calculator holds the last
                        // share, and callers restore the selected row's values.
                        binding.calculatorView.setValues(it.values)
                        val x = binding.calculatorView.getPrettyValues()
                        it.amount = x.amount.multiply(100.toBigDecimal()).toInt()
                        it.text = x.text.toString()
                    }
                }
            }
    }

    /**
     * Leaves the screen with RESULT_OK, carrying the current contacts, the add-user flag and
     * splitAmount, so adding a contact happens outside this activity.
     */
    internal fun onAddUser() {
        getAnalytics(applicationContext).fireEvent("split_payment_add_contact")
        val data = items.filterIsInstance<ContactSplitPaymentItem>().map { it.contact }.toJson()
        val resultIntent = Intent().apply {
            putExtra(KEY_RETURNED_ITEMS, data)
            putExtra(KEY_ADD_USER, true)
            putExtra(SearchSplitUserActivity.EXTRA_SPLIT_AMOUNT, splitAmount)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Removing is refused when two or fewer contacts exist; the list itself refreshes only when
     * the view model answers with UserRemoved.
     */
    internal fun onRemoveUser(userSplitPaymentItem: ContactSplitPaymentItem) {
        if (items.filterIsInstance<ContactSplitPaymentItem>().size > 2) {
            getAnalytics(applicationContext).fireEvent("split_payment_remove_contact")
            items.remove(userSplitPaymentItem)
            viewModel.onUser(SplitPaymentAction.RemovePaymentRequest(userSplitPaymentItem))
        }
    }

    /**
     * When exactly one contact remains unlocked, it is replaced at the same index by a copy that
     * cannot be locked, so at least one share stays free to absorb the remainder.
     */
    internal fun onLockItem() {
        val unlockedItems = items.filterIsInstance<ContactSplitPaymentItem>().filter { !it.locked }
        if (unlockedItems.size == 1) {
            val userSplitPaymentItem = unlockedItems.first().copy()
            userSplitPaymentItem.itemCanBeLocked = false
            items[items.indexOf(unlockedItems.first())] = userSplitPaymentItem

            splitPaymentAdapter.submitList(items)
        } else unlockedItems.forEach {
            it.itemCanBeLocked = true
            splitPaymentAdapter.notifyItemChanged(items.indexOf(it))
        }
    }

    /**
     * Redistributes using the edited total row's amount, then reports splitAmount to the view
     * model.
     */
    private fun onTotalChanged(splitPaymentItem: TotalSplitPaymentItem) {
        updateValues(intAmount = splitPaymentItem.amount.toBigDecimalCurrency())
        viewModel.onUser(SplitPaymentAction.SetAmount(amount = splitAmount.toAmountInt().toLong()))
    }

    /**
     * Loads the chosen row's values into the calculator, or clears it when nothing is selected.
     */
    internal fun itemSelected(userSplitPaymentItem: SplitPaymentItem?) {
        selectedItem = userSplitPaymentItem
        userSplitPaymentItem?.let {
            when (it) {
                is ContactSplitPaymentItem -> binding.calculatorView.setValues(it.values)
                is TotalSplitPaymentItem -> binding.calculatorView.setValues(it.values)
            }
        } ?: binding.calculatorView.setValues(null)
        if (selectedItem != null) {
            // Already visible means nothing more to do; otherwise the keyboard is hidden first.
            if (binding.calculatorView.visibility == View.VISIBLE) return
            hideKeyboard()
            // The calculator appears after a 300 ms delay, giving the keyboard time to close
            // first.
            binding.root.postDelayed(300) {
                binding.calculatorView.setVisible()
            }
        }
    }
}
