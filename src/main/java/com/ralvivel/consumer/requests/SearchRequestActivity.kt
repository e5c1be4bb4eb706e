/*
 * Shows the user's payment requests in tabs, with tab position 0 treated as the pending list, and
 * lets them create, retry, remind, cancel and comment on requests. User actions and lifecycle
 * callbacks become SearchRequestAction values sent to SearchRequestViewModel through onUser. The
 * activity collects the view model's state flow while at least STARTED and updates views for each
 * SearchRequestState. A refresh is always ForceRefreshRequests followed by updateRequests, and
 * each delivered list has its counterpart names resolved before it reaches RequestAdapter.
 * Refreshes can also come from a "payment_request" broadcast or an OK result from a launched
 * screen.
 */
package com.ralvivel.consumer.requests

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.contacts.action.SearchRequestAction
import com.ralvivel.consumer.contacts.databinding.ActivitySearchRequestBinding
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.contacts.state.SearchRequestState
import com.ralvivel.consumer.extensions.hideSoftInput
import com.ralvivel.consumer.extensions.registerNotExportedReceiver
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.generic.AddCommentOrNoteDialogFragment
import com.ralvivel.consumer.models.RequestPaymentItem
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.toRequestPaymentItem
import com.ralvivel.consumer.requests.receipts.RequestReceiptFragment
import com.ralvivel.customer.analytics.analytics
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ItemRequestTransactionHandler
import com.ralvivel.customer.appbase.toErrorUi
import com.ralvivel.customer.newpayment.notification.notificationPaymentSent
import java.util.ConcurrentModificationException
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchRequestActivity : BaseActivity(false), RequestListener, ItemRequestTransactionHandler {

    /**
     * Set by the Dagger injection in onCreate, so it must not be read before onCreate has run;
     * resolveUser reads it when an item has no phone number.
     */
    @Inject
    lateinit var contactsDatabase: ContactsDatabase

    /**
     * Thread-unsafe lazy is enough here because the binding is only touched from main-thread
     * callbacks.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySearchRequestBinding.inflate(
            layoutInflater
        )
    }


    /**
     * The factory gets this activity and archExceptionHandler, so errors raised in the view model
     * are passed to the activity's handler.
     */
    private val viewModel: SearchRequestViewModel by viewModels<SearchRequestViewModel> {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            SearchRequestViewModel::class.java
        )
    }

    /**
     * Chooses the loader drawable from the configured loader name: "winter" gives the snowman,
     * "unicorn" the unicorn, and any other value the default spinner. The adapter gets
     * sendNewRequest for its own new-request button, this activity as its listener, and
     * updateRequests so it can ask for more pages.
     */
    internal val requestAdapter: RequestAdapter by lazy {
        val currentLoader = sessionVariables.config.currentLoader
        val iconLoader = when {
            currentLoader == "winter" -> {
                com.ralvivel.consumer.resources.R.drawable.bg_loading_snowman_animated
            }
            currentLoader == "unicorn" -> {
                com.ralvivel.consumer.resources.R.drawable.bg_loading_unicorn_animated
            }
            else -> {
                com.ralvivel.consumer.resources.R.drawable.ic_loader_animated
            }
        }
        RequestAdapter(
            { sendNewRequest() }, this, ::updateRequests,
            iconLoader
        )
    }
    /**
     * True when the last NotifyListOfRequests carried an empty list; ToggleLoader reads it to
     * choose between the list and the empty view.
     */
    private var noData = false
    /**
     * Cleared once a deep-linked request has been shown, so later session callbacks do not open it
     * again.
     */
    private var showDialog: Boolean = true
    /**
     * Id of the request whose comment dialog is open; the fragment result listener in onCreate
     * posts the comment against it and ignores results while it is null.
     */
    private var requestCommentId: String? = null

    private val acceptPaymentActivityResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The receipt screen returns OK after a change, such as an accepted payment, so the
            // list is reloaded.
            if (it.resultCode == RESULT_OK) {
                startRefresh()
            }
        }

    private val requestPaymentActivityResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // After a new request is sent, the first tab is selected so the new request can be
            // seen, then the list is reloaded.
            if (it.resultCode == RESULT_OK) {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
                startRefresh()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before anything reads contactsDatabase.
        DaggerContactsComponent.factory().create((applicationContext as App).appComponent)
            .inject(this)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.toolbar.setOnMenuItemClickListener {
            return@setOnMenuItemClickListener when (it.itemId) {
                com.ralvivel.consumer.contacts.R.id.action_icon_request -> {
                    sendNewRequest()
                    true
                }
                else -> false
            }
        }

        binding.swipe.setOnRefreshListener { startRefresh() }
        binding.swipe.isEnabled = true
        binding.swipe.setColorSchemeResources(
            com.ralvivel.consumer.resources.R.color.primary,
            com.ralvivel.consumer.resources.R.color.black
        )
        binding.userRequestNewPayment.setOnClickListener { sendNewRequest() }

        binding.srRequests.apply {
            setHasFixedSize(true)
            adapter = requestAdapter
            layoutManager = LinearLayoutManager(context)
        }

        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Switching tabs loads the new tab's content with getMoreContent false, so the paging
            // loader is not shown.
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateRequests(getMoreContent = false)
            }

            // Tapping the current tab again works as a full refresh of that tab.
            override fun onTabReselected(tab: TabLayout.Tab) {
                viewModel.onUser(SearchRequestAction.ForceRefreshRequests)
                updateRequests(getMoreContent = true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })

        binding.swipe.setColorSchemeResources(
            com.ralvivel.consumer.resources.R.color.primary,
            com.ralvivel.consumer.resources.R.color.black
        )

        // This listener replaces the one set above, so a pull clears the spinner at once and then
        // starts a refresh.
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = false
            startRefresh()
        }

        // The comment dialog returns its text under "TEXT"; a missing value is sent as an empty
        // comment.
        supportFragmentManager.setFragmentResultListener("RESULT_TEXT", this) { _, bundle ->
            val requestId = requestCommentId ?: return@setFragmentResultListener
            val comment = bundle.getString("TEXT", "")
            viewModel.onUser(SearchRequestAction.PostComment(comment, requestId))
        }
    }

    override fun onStart() {
        super.onStart()
        // Every return to STARTED reloads the current tab.
        updateRequests(getMoreContent = true)
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered only between onResume and onPause, so broadcasts sent while
        // the screen is paused do not trigger a refresh.
        registerNotExportedReceiver(broadCastReceiver, IntentFilter("payment_request"))
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(broadCastReceiver)
    }

    @Suppress("DEPRECATION")
    override fun finish() {
        super.finish()
        // Zero for both resources turns off the exit animation.
        overridePendingTransition(0, 0)
    }

    /**
     * flowWithLifecycle stops collecting when the activity drops below STARTED and starts again on
     * return, so state is only applied while views are visible.
     */
    override suspend fun registerStateCollector() {
        viewModel.state.flowWithLifecycle(
            lifecycle,
            Lifecycle.State.STARTED
        ).collect { state ->
            when (state) {
                SearchRequestState.Empty -> {
                    binding.noRequestsCanceled.setVisible()
                }
                is SearchRequestState.NotifyPending -> {
                    // The new-request button appears only on the pending tab, and the empty-state
                    // texts change with the same flag.
                    binding.userRequestNewPayment.isVisible = state.isPending
                    binding.ivEmpty.setImageResource(
                        com.ralvivel.consumer.contacts.R.drawable.img_empty_requests
                    )
                    binding.paymentRequestsEmptyTitle.text =
                        if (state.isPending)
                            getString(com.ralvivel.consumer.resources.R.string.payment_requests_pending_empty_title)
                        else
                            getString(com.ralvivel.consumer.resources.R.string.payment_requests_empty_title)
                    binding.tvEmptyMessage.text =
                        if (state.isPending)
                            getString(com.ralvivel.consumer.resources.R.string.payment_requests_empty_message)
                        else
                            getString(com.ralvivel.consumer.resources.R.string.payment_requests_canceled_empty_message)
                }
                SearchRequestState.FailedRetryRequest -> {
                    Toast.makeText(
                        this,
                        com.ralvivel.consumer.resources.R.string.error_request_rejected,
                        Toast.LENGTH_LONG
                    ).show()
                    // After the rejection toast, the current tab is reloaded so the failed item
                    // shows its current status.
                    updateRequests(getMoreContent = true)
                }
                is SearchRequestState.SuccessfulRetryRequest -> {
                    // Posts a "request sent" notification for the retried request's id, then moves
                    // to the pending tab and reloads.
                    notificationPaymentSent(
                        state.response.id,
                        null,
                        "REQUEST", "paymentRequest",
                        false,
                        null
                    )
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
                    updateRequests(getMoreContent = true)
                }
                is SearchRequestState.NotifyListOfRequests -> {
                    noData = state.listOfPayments.isEmpty()
                    binding.swipe.show(!noData)
                    binding.noRequestsCanceled.show(noData)
                    // The pending flag is taken from the selected tab at the moment the list
                    // arrives, not from the request that produced it.
                    val isPending = binding.tabLayout.selectedTabPosition == 0
                    viewModel.onUser(SearchRequestAction.SetPending(isPending))
                    // Names are resolved in a coroutine because resolveUser suspends; the adapter
                    // gets the list only after every item is processed, and only then does the
                    // refresh spinner stop.
                    lifecycleScope.launch {
                        try {
                            state.listOfPayments.forEach {
                                resolveUser(it)
                            }
                        } catch (error: ConcurrentModificationException) {
                            Timber.e("Concurrent modification exception: ${error.message}")
                        }
                        val list = state.listOfPayments.map { RequestPaymentListItem(it) }
                        binding.swipe.isRefreshing = false
                        requestAdapter.submitListItems(list)
                    }
                }
                is SearchRequestState.ToggleLoader -> {
                    // For example, with noData true and enabled true the list area stays visible
                    // to show the loader and the empty view is hidden; with enabled false the
                    // empty view returns. With noData false the list is always shown.
                    binding.swipe.isVisible = noData.not() || state.enabled
                    binding.noRequestsCanceled.isVisible = noData && state.enabled.not()
                }
                is SearchRequestState.CommentAdded -> {
                    if (state.exception != null) {
                        Toast.makeText(
                            this,
                            state.exception?.toErrorUi(this)?.messageFormatted,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        commentAdded()
                    }
                }
                is SearchRequestState.ReminderSent -> {
                    // On failure the error is shown and the tab is reloaded without paging; on
                    // success a full refresh follows the confirmation toast.
                    if (state.exception != null) {
                        Toast.makeText(
                            this,
                            state.exception?.toErrorUi(this)?.messageFormatted,
                            Toast.LENGTH_LONG
                        ).show()
                        onReminded()
                    } else {
                        Toast.makeText(
                            this,
                            getText(com.ralvivel.consumer.resources.R.string.payment_requests_reminder_sent_message),
                            Toast.LENGTH_SHORT
                        ).show()
                        startRefresh()
                    }
                }
                is SearchRequestState.DeletedRequest -> {
                    // onDeleted refreshes only when the cancel succeeded; on failure the list is
                    // left as it is.
                    if (state.exception != null) {
                        Toast.makeText(
                            this,
                            state.exception?.toErrorUi(this)?.messageFormatted,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        onDeleted()
                        Toast.makeText(
                            this,
                            getText(com.ralvivel.consumer.resources.R.string.payment_requests_cancelled_message),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    override fun onSessionCreated(bundle: Bundle?) {
        super.onSessionCreated(bundle)
        // Opens the request named by the launch extra; with no extra there is nothing to do. The
        // extra is removed afterwards so a resumed session does not fetch it again.
        val hashExtra = intent.getStringExtra("open_last_transaction") ?: return

        if (showDialog)
            getSingleRequest(hashExtra)

        intent.removeExtra("open_last_transaction")
    }

    override fun onSessionResumed(bundle: Bundle?) {
        super.onSessionResumed(bundle)
        val hashExtra = intent.getStringExtra("open_last_transaction") ?: return

        if (showDialog)
            getSingleRequest(hashExtra)

        intent.removeExtra("open_last_transaction")
    }

    override fun onDeleted() {
        // A cancel changes the list, so a full refresh reloads it from the first page.
        startRefresh()
    }

    override fun onReminded() {
        // Forces fresh data and then reloads without the paging loader.
        viewModel.onUser(SearchRequestAction.ForceRefreshRequests)
        updateRequests(false)
    }

    override fun onShowCommentDialog(paymentItem: RequestPaymentItem, contact: Contact) {
        // Saved before showing the dialog because the dialog's result only carries the text, not
        // the request id.
        requestCommentId = paymentItem.id
        AddCommentOrNoteDialogFragment.newInstance(
            AddCommentOrNoteDialogFragment.Companion.CommentOrNote.COMMENT,
            ""
        ).show(
            supportFragmentManager,
            "COMMENT"
        )
    }

    override fun onAddComment(
        transactionId: String,
        comment: String
    ) {
        // Posts the comment straight to the view model, skipping the dialog.
        viewModel.onUser(
            SearchRequestAction.PostComment(comment, transactionId)
        )
    }

    override fun commentAdded() {
        // Hides the keyboard left open by the dialog before reloading the list.
        findViewById<View>(android.R.id.content).rootView.hideSoftInput()
        viewModel.onUser(SearchRequestAction.ForceRefreshRequests)
        updateRequests(false)
    }

    override fun addReminder(transactionId: String) {
        viewModel.onUser(SearchRequestAction.SendReminder(transactionId))
    }

    override fun deleteRequest(transactionId: String) {
        viewModel.onUser(SearchRequestAction.DeleteRequest(transactionId))
    }

    override fun longClick(
        view: View,
        request: RequestPaymentItem
    ): Boolean {
        // Returning true consumes the long press, so nothing else acts on it.
        return true
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Any touch on the screen hides the keyboard.
        hideKeyboard()
    }

    override fun hideKeyboard() {
        binding.root.hideSoftInput()
    }

    override fun click(request: RequestPaymentItem) {
        // Failed requests open no receipt; they are handled through retryRequest.
        if (request != null && !request.didFail()) {
            openDialog(request)
        }
    }

    override fun clickImage(request: RequestPaymentItem) {
        if (request != null && !request.didFail()) {
            openDialog(request)
        }
    }

    override fun retryRequest(request: RequestPaymentItem) {
        viewModel.onUser(SearchRequestAction.RetryRequestPayment(request))
    }

    /**
     * On failure the error is logged and showDialog stays true, so the next session callback that
     * still finds the extra tries again.
     */
    private fun getSingleRequest(id: String) {
        lifecycleScope.launch {
            try {
                val response = activeRepository.getPaymentRequestInfo(id)
                openDialog(response.toRequestPaymentItem())
                showDialog = false
            } catch (e: Exception) {
                Timber.e(e.toString(), e)
            }
        }
    }

    private fun openDialog(request: RequestPaymentItem) {
        // An analytics event is sent each time a receipt opens, whether from a tap or a deep link.
        analytics.fireEventWithType(
            "transaction_detail",
            "request"
        )
        // The receipt gets the acceptPaymentActivityResult launcher so an OK result from what it
        // starts reloads this list.
        RequestReceiptFragment.show(supportFragmentManager, request, acceptPaymentActivityResult)
    }

    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            startRefresh()
        }
    }

    internal fun updateRequests(getMoreContent: Boolean) {
        // The selected tab position is passed as the request type, so the tab order has to match
        // the view model's types.
        val currentRequestType = binding.tabLayout.selectedTabPosition
        if (getMoreContent && viewModel.hasMore(currentRequestType))
            // The loader is shown only when paging and the view model reports more pages; posting
            // delays it until the RecyclerView is ready for adapter changes.
            binding.srRequests.post { requestAdapter.showLoader() }
        viewModel.onUser(SearchRequestAction.GetRequestsPayments(currentRequestType, getMoreContent))
    }

    private fun startRefresh() {
        // ForceRefreshRequests comes first so the following load does not reuse data the view
        // model already holds.
        viewModel.onUser(SearchRequestAction.ForceRefreshRequests)
        updateRequests(getMoreContent = true)
    }

    private fun sendNewRequest() {
        // Starts the contacts split screen for a new request with amount 0, not in full mode,
        // marked as coming from the requests list; the result is handled by
        // requestPaymentActivityResult.
        val navInt = junction.contacts.split
        navInt.putExtra("full", false)
        navInt.putExtra("amount", 0)
        navInt.putExtra("requestFrom", "empty")
        navInt.putExtra("comingFromRequestsList", true)
        requestPaymentActivityResult.launch(navInt)
    }

    // Looks the counterpart up by phone number when known, otherwise by Ralvivel id.
    internal suspend fun resolveUser(item: RequestPaymentItem) {
        // Every direction other than "IN" or "FAIL" counts as outgoing, so the creditor is the
        // counterpart; for "IN" and "FAIL" it is the debtor.
        val isOut = item.direction() != "IN" && item.direction() != "FAIL"
        val phoneNumber = if (isOut) item.creditor_phone_number else item.debtor_phone_number
        val contact = if (phoneNumber != null) {
            activeRepository.getContactByPhone(phoneNumber, null)
        } else {
            // A missing id is replaced with an empty string before the database lookup.
            val ralvivelId = (if (isOut) item.creditor_id else item.debtor_id).orEmpty()
            contactsDatabase.contactsDao().getContactByRalvivelId(ralvivelId)
        }
        // If no contact is found, the generic unknown-name string is used.
        val resolvedName = contact?.getNameOrPhone() ?: getString(com.ralvivel.consumer.resources.R.string.actor_unknown_name)
        // The name is placed inside a direction-specific title, so outgoing and incoming items
        // read differently in the list.
        val name = if (isOut) {
            getString(
                com.ralvivel.consumer.resources.R.string.payment_requests_out_title,
                resolvedName
            )
        } else {
            getString(
                com.ralvivel.consumer.resources.R.string.payment_requests_in_title,
                resolvedName
            )
        }
        // The item is changed in place, and the list given to the adapter is built from these same
        // objects, so the names appear in the list.
        item.visibleName = name
    }
}
