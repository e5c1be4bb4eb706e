/*
 * Shows the user's recurring payments in a list with pull-to-refresh and an empty state, and lets
 * the user create a new recurring payment or open one's receipt. User actions go to
 * RecurringHomeViewModel as RecurringHomeAction.Refresh, and the view model's state flow is
 * collected into onState, which fills RecurringHomeAdapter or swaps in the empty view. Creating a
 * payment goes through an activity-result launcher, and an OK result shows the spinner and
 * refreshes. Fragment results under two keys either refresh the list or pass their bundle to the
 * shared result handler.
 */
package com.ralvivel.consumer.recurring.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.handleRecurringPaymentResult
import com.ralvivel.commons.handleRecurringPaymentResultBundle
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.contacts.ContactsAnalytics
import com.ralvivel.consumer.contacts.R
import com.ralvivel.consumer.contacts.databinding.ActivityRecurringHomeBinding
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.models.contacts.RecurringPayment
import com.ralvivel.consumer.recurring.create.CreateRecurringP2PActivity
import com.ralvivel.customer.appbase.App
import javax.inject.Inject

class RecurringHomeActivity : BaseActivity(true) {

    /**
     * Set by the Dagger injection in onCreate. The adapter's add callback reads it only when
     * clicked, after injection has run.
     */
    @Inject
    lateinit var analytics: ContactsAnalytics

    @Inject lateinit var contactsDatabase: ContactsDatabase

    /**
     * Built without synchronization because it is only reached from the main thread. It is first
     * read by setContentView in onCreate.
     */
    private val binding: ActivityRecurringHomeBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRecurringHomeBinding.inflate(layoutInflater)
    }

    private val viewModel: RecurringHomeViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            RecurringHomeViewModel::class.java
        )
    }

    /**
     * Created on first use in setupUi, after injection. loaderType falls back to an empty string
     * when the config has no current loader.
     */
    private val adapter: RecurringHomeAdapter by lazy {
        RecurringHomeAdapter(
            addRecurringPayment = {
                analytics.trackClickAddRecurringPayment()
                addRecurringPayment()
            },
            recurringClick = ::recurringClicked,
            disclaimerClick = ::disclaimerClicked,
            loaderType = sessionVariables.config.currentLoader ?: ""
        )
    }

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so it is set in a
     * property initializer. Results other than RESULT_OK are ignored.
     */
    private val createRecurringP2PPayment: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Shows the spinner and list ahead of the refresh so the user sees loading.
                // onState with OnContent later turns the spinner off.
                with(binding) {
                    swipeRefreshLayout.isRefreshing = true
                    swipeRefreshLayout.setVisible()
                    empty.setGone()
                }
                viewModel.onUser(RecurringHomeAction.Refresh)
                handleRecurringPaymentResult(this, result.data)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate and before anything reads analytics or the adapter.
        DaggerContactsComponent.factory().create((applicationContext as App).appComponent).inject(
            this
        )

        setContentView(binding.root)

        // Handles a result that may have been delivered in the intent that opened this screen.
        handleRecurringPaymentResult(this, intent)

        // Tied to this activity's lifecycle, so results are only delivered while it is at least
        // STARTED.
        supportFragmentManager.setFragmentResultListener("RECURRING_FRAGMENT", this) { _, _ ->
            viewModel.onUser(RecurringHomeAction.Refresh)
        }

        supportFragmentManager.setFragmentResultListener("NEW_RECURRING", this) { _, bundle ->
            handleRecurringPaymentResultBundle(this, bundle)
        }

        // Order matters: views and the state collector are set up before the first Refresh is
        // sent.
        setupScreenInsets()
        setupUi()
        collectFlowWithLifecycle(viewModel.state, ::onState)
        viewModel.onUser(RecurringHomeAction.Refresh)
    }

    private fun setupScreenInsets() {
        // The app bar is padded by the status bar height and the list by the navigation bar
        // height. Returning CONSUMED stops children from applying the same insets again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val statusBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigationBarsInsets =
                windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            binding.appBar.updatePadding(top = statusBarsInsets.top)
            binding.recyclerView.updatePadding(bottom = navigationBarsInsets.bottom)
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun setupUi() {
        binding.toolbar.apply {
            setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.action_add -> {
                        addRecurringPayment()
                        true
                    }

                    R.id.action_help -> {
                        val intent = junction.faqRouter.detail
                        intent.putExtra(
                            "UID",
                            13127977645213L
                        )
                        startActivity(intent)
                        true
                    }

                    else -> false
                }
            }
        }
        with(binding) {

            // Empties the list and shows the loader until the next OnContent state replaces the
            // items and stops the spinner.
            swipeRefreshLayout.setOnRefreshListener {
                adapter.setItems(arrayListOf())
                adapter.showLoader()
                viewModel.onUser(RecurringHomeAction.Refresh)
            }

            p2pRecurringPaymentAdd.setOnClickListenerThrottle {
                analytics.trackClickSendRecurringPayment()
                addRecurringPayment()
            }

            // Inside with(recyclerView), a bare adapter means RecyclerView.adapter, so the
            // activity's adapter needs the qualified this.
            with(recyclerView) {
                layoutManager = LinearLayoutManager(context)
                adapter = this@RecurringHomeActivity.adapter
            }

            // The loader stays until the first state arrives.
            adapter.showLoader()
        }
    }

    @VisibleForTesting
    internal fun onState(state: RecurringHomeState) {
        when (state) {
            is RecurringHomeState.OnContent -> {
                // toMutableList hands the adapter its own copy, so the adapter never holds the
                // state's list itself.
                adapter.setItems(state.items.toMutableList())
                binding.swipeRefreshLayout.isRefreshing = false

                binding.swipeRefreshLayout.setVisible()
                binding.empty.setGone()
            }

            RecurringHomeState.OnEmpty -> {
                binding.empty.setVisible()
                binding.swipeRefreshLayout.setGone()
            }
        }
    }

    /**
     * Goes through the launcher so the result reaches the callback on createRecurringP2PPayment.
     */
    private fun addRecurringPayment() {
        createRecurringP2PPayment.launch(
            Intent(
                this,
                CreateRecurringP2PActivity::class.java
            )
        )
    }

    @VisibleForTesting
    internal fun disclaimerClicked() {
        startActivity(junction.budget.home)
    }

    @VisibleForTesting
    internal fun recurringClicked(recurringPayment: RecurringPayment) {
        // Shows the selected payment's receipt in a fragment over this screen.
        RecurringP2PReceiptFragment.show(supportFragmentManager, recurringPayment)
    }
}
