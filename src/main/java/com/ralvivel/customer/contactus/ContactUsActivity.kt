/*
 * Shows a form where the user writes a support message and, when no profile is stored, an email,
 * then hands the send request to ContactUsViewModel. Text from the input fields flows into two
 * MutableStateFlows, which feed the character counter and supply the values read when the send
 * button is tapped. The view model answers with one-off events (typo dialog, alerts, close) and
 * with state that enables or disables the controls. A typo dialog confirmed by the user sends an
 * "ignore_typo" fragment result back, and the activity resends the message with email validation
 * skipped. Optional suggestion chips replace the message text and are highlighted when tapped.
 */
package com.ralvivel.customer.contactus

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.getLogsProvider
import com.ralvivel.commons.isValidEmail
import com.ralvivel.commons.whoCallMe
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.focusAndShowKeyboard
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.showAlertDialog
import com.ralvivel.consumer.extensions.toHexColor
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.customer.analytics.SupportType
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorUi
import com.ralvivel.customer.appbase.errorUiHandler
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.auth.OldAuthRepository
import com.ralvivel.customer.auth.DhFlow
import com.ralvivel.customer.contactus.models.ContactUsAction
import com.ralvivel.customer.contactus.models.ContactUsEvent
import com.ralvivel.customer.contactus.models.ContactUsState
import com.ralvivel.customer.databinding.ActivityContactUsBinding
import com.ralvivel.customer.databinding.ItemContactUsSuggestionBinding
import com.ralvivel.shared.auth.api.models.AuthStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Activity allowing the user to send a contact us request
 *
 * Arguments:
 * - [ARG_VIEW_NAME]
 * - [ARG_REASON]
 * - [ARG_DEBUG_MESSAGE]
 * - [ARG_SUGGESTIONS] suggestions to be shown, it can be null if no suggestions are available
 *
 * Results:
 * - [RESULT_CANCELED] if the user navigates back
 * - [RESULT_OK] when the screen is closed by a [ContactUsEvent.Close] event
 */
class ContactUsActivity : BaseActivity(false) {

    companion object {

        const val ARG_VIEW_NAME = "viewName"

        const val ARG_REASON = "reason"

        const val ARG_DEBUG_MESSAGE = "debugMsg"

        const val ARG_SUGGESTIONS = "ARG_SUGGESTIONS"

        const val ARG_MESSAGE_HINT = "messageHint"

        const val ARG_MESSAGE_HEADER = "messageHeader"

        const val ARG_DEFAULT_MESSAGE = "defaultMessage"

        const val REASON_SUPPORT_REQUEST = "SUPPORT_REQUEST"

        const val REASON_ACTIVATION = "SUPPORT_REQUEST"

        const val REASON_ACCOUNT = "ACCOUNT"

        const val REASON_LOGIN = "LOGIN"

        const val REASON_SIGNUP = "SIGNUP"

        const val REASON_PAYMENT = "PAYMENT"

        const val REASON_P2N = "P2N"

        const val REASON_PIN = "PIN"

        const val REASON_SUGGEST_CHANGE = "SUGGEST_CHANGE"

        const val REASON_PERIODIC_REVIEW = "PERIODIC_REVIEW"

        const val REASON_SURVEY = "SURVEY"

        const val REASON_ACTION_REQUEST = "ACTION_REQUEST"

        /**
         * Builds an intent for this activity
         * @param context context
         * @param reason contact us reason
         * @param debugMsg message
         * @param viewName viewName
         * @return the intent
         */
        fun newIntent(
            context: Context,
            reason: String,
            debugMsg: String = getLogsProvider().getLogsString(),
            viewName: String = whoCallMe()[2].toString(),
            messageHint: String? = null,
            messageHeader: String? = null,
            defaultMessage: String? = null,
            suggestions: ArrayList<String> = arrayListOf()

        ) = Intent(
            context,
            ContactUsActivity::class.java
        ).apply {
            // Reason, debug message, view name and suggestions are always put, even when empty;
            // the hint, header and default message are put only when non-null, so the getters'
            // fallbacks apply when they are missing.
            putExtra(ARG_REASON, reason)
            putExtra(ARG_DEBUG_MESSAGE, debugMsg)
            putExtra(ARG_VIEW_NAME, viewName)
            putExtra(ARG_SUGGESTIONS, suggestions)
            messageHint?.let { putExtra(ARG_MESSAGE_HINT, it) }
            messageHeader?.let { putExtra(ARG_MESSAGE_HEADER, it) }
            defaultMessage?.let { putExtra(ARG_DEFAULT_MESSAGE, it) }
        }

        /**
         * Picks a reason from the auth status: only AuthStatus.DH looks at the phone flow stored
         * in DhFlow, mapping sign-up and login flows to their own reasons; every other status or
         * flow value gives REASON_SUPPORT_REQUEST.
         */
        fun reasonDefault(context: Context, status: AuthStatus): String =
            when (status) {
                AuthStatus.DH -> {
                    when (DhFlow.getInstance(context).uiModel.phoneFlow.get()) {
                        "CONSUMER_SIGN_UP" -> REASON_SIGNUP
                        "CONSUMER_LOGIN" -> REASON_LOGIN
                        else -> REASON_SUPPORT_REQUEST
                    }
                }

                else -> REASON_SUPPORT_REQUEST
            }
    }

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Inflated on first access, which is the setContentView call in onCreate; the unsynchronized
     * lazy mode relies on it being read on the main thread.
     */
    internal val binding: ActivityContactUsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityContactUsBinding.inflate(layoutInflater)
    }

    /**
     * The factory is given archExceptionHandler so errors from the view model reach this
     * activity's handler.
     */
    private val viewModel: ContactUsViewModel by viewModels {
        ArchViewModelFactory(application, this, ::archExceptionHandler, ContactUsViewModel::class.java)
    }

    /**
     * Both flows start empty and hold the latest text; their current values are what the send
     * action and the typo result listener pass to the view model.
     */
    private val emailStateFlow = MutableStateFlow("")
    private val messageStateFlow = MutableStateFlow("")

    /**
     * Starts true and is updated only while the email field is shown, from the email flow's
     * collector.
     */
    var isEmailValid: Boolean = true


    /**
     * Read from the intent on first access, falling back to the default hint string when no hint
     * was passed.
     */
    private val messageHint by lazy {
        intent.getStringExtra(ARG_MESSAGE_HINT) ?: getString(R.string.contactus_text_hint)
    }

    private val reason by lazy {
        intent.getStringExtra(ARG_REASON)
    }

    /**
     * An empty string when absent, so the message flow still receives a value at start-up.
     */
    private val defaultMessage by lazy {
        intent.getStringExtra(ARG_DEFAULT_MESSAGE) ?: ""
    }

    /**
     * May be null when the intent has no suggestions extra; the callers use null-safe checks.
     */
    internal val suggestions by lazy {
        intent.getStringArrayListExtra(ARG_SUGGESTIONS)
    }

    /**
     * Pairs each inflated chip with its text, so the selected chip can be found by comparing text.
     */
    private val suggestionsView = ArrayList<Pair<ItemContactUsSuggestionBinding, String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the flag is already in place while the base class runs its
        // own onCreate.
        isContactUsActivity = true
        super.onCreate(savedInstanceState)
        (applicationContext as App).appComponent.inject(this)
        setContentView(binding.root)

        // Back from the toolbar ends with RESULT_CANCELED, as the class doc describes.
        binding.toolbar.setNavigationOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }

        // The email field is shown and tracked only when no profile uid is stored; otherwise the
        // email flow stays empty.
        if (!activeRepository.hasProfileUid()) {
            val email = binding.emailInput as EditText
            // No profile yet: the email has to be entered
            binding.emailInput.setVisible()
            email.inputListener(emailStateFlow, true)
            lifecycleScope.launch {
                emailStateFlow.collect {
                    isEmailValid = it.isValidEmail()
                }
            }
        }

        binding.input.inputListener(messageStateFlow, true)
        // Set default message
        lifecycleScope.launch {
            // The default message is emitted before collecting, so the first collected value
            // already reflects it.
            messageStateFlow.emit(defaultMessage)
            messageStateFlow.collect {
                // Counter colour: empty text uses the normal colour, 1 to 24 characters the error
                // colour, 25 or more normal again; e.g. 10 characters show "10" in the error
                // colour, followed by "/500".
                binding.counter.text =
                    "<font color='${ContextCompat.getColor(this@ContactUsActivity, if (it.isEmpty()) R.color.text else if (it.length < 25) R.color.primary_error else R.color.text).toHexColor()}'>${it.length}</font>/500".fromHtml()
                // Suggestions stay visible only while the list is non-null and non-empty; this is
                // reapplied on every text change.
                binding.suggestions.show(suggestions.isNullOrEmpty().not())
            }
        }

        binding.input.hint = messageHint

        initializeSuggestions()

        // The throttled listener stops rapid repeat taps from sending duplicate requests.
        binding.genericSendTitle.setOnClickListenerThrottle {
            viewModel.onUser(
                ContactUsAction.SendButtonPressed(
                    email = emailStateFlow.value,
                    message = messageStateFlow.value
                )
            )
        }

        addTrace(reason)
        binding.input.focusAndShowKeyboard()

        // Receives the result set by EmailTypoDialogFragment's OK button; the key must match the
        // string used there, and the resend skips email validation.
        supportFragmentManager.setFragmentResultListener(
            "ignore_typo",
            this
        ) { _, _ ->
            viewModel.onUser(
                ContactUsAction.SendAuthMessage(
                    ignoreEmailValidation = true,
                    message = messageStateFlow.value,
                    email = emailStateFlow.value
                )
            )
        }

        // Events are collected immediately so that one-off actions are not missed; state is
        // collected with lifecycle awareness, only while the screen is active.
        collectFlowImmediate(viewModel.events, ::onEvent)
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    internal fun onEvent(event: ContactUsEvent) {
        when (event) {
            is ContactUsEvent.EmailTypo -> {
                // The event's value selects which warning text the dialog shows.
                EmailTypoDialogFragment.newInstance(
                    event.problematicDomain
                )
                    .show(supportFragmentManager, "TYPO")
            }

            // The "25" in the message matches the counter's error threshold of 25 characters.
            ContactUsEvent.ShowMessageMinLengthDialog -> {
                showAlertDialog(
                    message = getString(
                        R.string.support_email_compose_min_length_alert_message,
                        "25"
                    )
                )
            }

            is ContactUsEvent.ShowCooldownDialog -> {
                // minutesLeft serves both as the plural quantity and as the format argument, e.g.
                // 1 selects the singular form.
                showAlertDialog(
                    message = resources.getQuantityString(
                        R.plurals.support_email_compose_seconds_not_reached_alert_message,
                        event.minutesLeft,
                        event.minutesLeft
                    )
                )
            }

            is ContactUsEvent.Close -> {
                // A Close event may skip the toast but always ends with RESULT_OK.
                if (event.showToast) {
                    Toast.makeText(this, getString(R.string.generic_sent_ok), Toast.LENGTH_LONG)
                        .show()
                }
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Maps each state flag directly to the matching view; the loading indicator is GONE rather
     * than INVISIBLE when hidden.
     */
    internal fun onState(state: ContactUsState) {
        binding.loading.visibility = if (state.loadingVisible) View.VISIBLE else View.GONE
        binding.genericSendTitle.isEnabled =
            state.sendButtonEnabled
        binding.suggestions.isEnabled = state.suggestionsEnabled
        binding.input.isEnabled = state.messageFieldEnabled
        binding.emailInput.isEnabled = state.emailFieldEnabled
    }

    /**
     * Adds trace from [reason], if [reason] is not supported no trace is added
     * @param reason value of the constant [ARG_REASON]
     */
    private fun addTrace(reason: String?) {
        // Only four reasons produce a trace; any other value, including null, sends nothing.
        val traceName = when (reason) {
            REASON_SIGNUP -> SupportType.SIGNUP
            REASON_SUPPORT_REQUEST -> SupportType.SUPPORT_REQUEST
            REASON_PIN -> SupportType.PIN
            REASON_LOGIN -> SupportType.LOGIN
            else -> null
        }
        // The event name is always the lowercased SUPPORT_REQUEST type; the specific reason goes
        // in the "Reason" parameter.
        traceName?.let { type ->
            analytics.fireEvent(SupportType.SUPPORT_REQUEST.toString().lowercase()) {
                it.putString("Reason", type.toString())
            }
        }
    }

    private fun initializeSuggestions() {

        // Each suggestion gets its own inflated chip, so chips and texts stay in matching order in
        // suggestionsView.
        suggestions?.forEach { text ->
            val b by lazy(mode = LazyThreadSafetyMode.NONE) {
                ItemContactUsSuggestionBinding.inflate(
                    LayoutInflater.from(
                        binding.flowContainer.context
                    )
                )
            }
            // A generated id is needed because the suggestions helper refers to views by id
            // through referencedIds.
            b.root.id = View.generateViewId()
            b.suggestion.text = text
            suggestionsView.add(b to text)
            // The chip is added to the flow container and also registered with the suggestions
            // helper.
            binding.flowContainer.addView(b.root)
            binding.suggestions.addView(b.root)
            b.root.setOnClickListener {
                onSuggestionClick(text)
            }

        }
        // Replaces the helper's references with the ids of all created chips, so showing or
        // enabling suggestions affects exactly those chips; with no suggestions the array is
        // empty.
        binding.suggestions.referencedIds = suggestionsView.map { it.first.root.id }.toIntArray()
    }

    /**
     * Tapping a chip replaces the whole message with its text, which re-runs the counter and
     * visibility collector, logs the chosen text and updates the highlight.
     */
    private fun onSuggestionClick(suggestion: String) {
        lifecycleScope.launch {
            messageStateFlow.emit(suggestion)
        }
        analytics.fireEvent("report_problem") {
            it.putString("origin", suggestion)
        }
        setSuggestionSelected(suggestion)
    }

    /**
     * The comparison ignores case, so every chip whose text matches in that way gets the primary
     * colours and all others the secondary ones.
     */
    private fun setSuggestionSelected(suggestion: String) {
        suggestionsView.forEach {
            if (it.second.equals(suggestion, true)) {
                it.first.cardSuggestion.setCardBackgroundColor(
                    ContextCompat.getColor(
                        it.first.root.context,
                        R.color.bg_action_primary
                    )
                )
                it.first.suggestion.setTextColor(
                    ContextCompat.getColor(
                        it.first.root.context,
                        R.color.txt_action_primary
                    )
                )
            } else {
                it.first.cardSuggestion.setCardBackgroundColor(
                    ContextCompat.getColor(
                        it.first.root.context,
                        R.color.bg_action_secondary
                    )
                )
                it.first.suggestion.setTextColor(
                    ContextCompat.getColor(
                        it.first.root.context,
                        R.color.txt_action_secondary
                    )
                )
            }
        }
    }

    /**
     * Warns about the entered email before sending; OK reports back to the activity through the
     * fragment result, while Cancel just closes.
     */
    class EmailTypoDialogFragment : AppCompatDialogFragment() {

        companion object {
            /**
             * Stores the flag in the arguments, so it survives the fragment being recreated.
             */
            fun newInstance(hasIssue: Boolean): EmailTypoDialogFragment {
                val fragment = EmailTypoDialogFragment()
                fragment.arguments = Bundle().apply {
                    putBoolean("hasIssue", hasIssue)
                }
                return fragment
            }
        }

        @Inject
        lateinit var activeRepository: ActiveRepository

        @Inject
        lateinit var authRepository: OldAuthRepository

        /**
         * Reads false when there are no arguments or no stored flag.
         */
        private val hasIssue: Boolean
            get() = arguments?.getBoolean("hasIssue", false) ?: false

        /**
         * Dependencies are injected from the app component as soon as the fragment is attached.
         */
        override fun onAttach(context: Context) {
            super.onAttach(context)
            (context.applicationContext as App).appComponent.inject(this)
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // The positive button sets the "ignore_typo" result on the parent fragment manager,
            // which is the activity's supportFragmentManager, so the activity's listener resends
            // the message.
            return MaterialAlertDialogBuilder(requireContext())
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(
                    if (hasIssue)
                        R.string.dh_email_insert_discouraged
                    else R.string.dh_email_insert_typo
                )
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    setFragmentResult("ignore_typo", Bundle())
                    dismiss()
                }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    dismiss()
                }
                .create()
        }

        /**
         * Builds the shared error UI handler; the default view is the fragment's own view, or the
         * hosting activity's content view when the fragment has none.
         */
        fun Fragment.exceptionHandler(
            view: View = this.view ?: (activity as BaseActivity).findViewById<View>(android.R.id.content),
            isCriticalBlocking: Boolean = true,
            onErrorHandled: (ErrorUi) -> Boolean = { false }
        ) =
            errorUiHandler(
                view,
                childFragmentManager,
                isCriticalBlocking,
                onErrorHandled,
                activeRepository = activeRepository,
                coroutineScope = lifecycleScope
            )
    }
}
