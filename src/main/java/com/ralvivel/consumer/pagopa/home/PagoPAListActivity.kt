/*
 * Runs a list screen of PagoPA and road-tax payments by sending each user gesture to
 * PagoPAViewModel as a PagoPaAction and reacting to the PagoPaListState values it emits. Adapter
 * callbacks, toolbar, swipe refresh and tab changes become actions. Emitted states either refill
 * the adapter, open a receipt dialog, or launch a screen for adding an item. A RESULT_OK from an
 * add or receipt flow closes this activity, while a successful PIN check only resets PIN
 * visibility. A "payment_result" broadcast, received only between onResume and onPause, clears and
 * reloads the data.
 */
package com.ralvivel.consumer.pagopa.home

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayout
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.registerNotExportedReceiver
import com.ralvivel.consumer.pagopa.R
import com.ralvivel.consumer.pagopa.databinding.ActivityPagoPaActivityBinding
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.consumer.pagopa.home.action.PagoPaAction
import com.ralvivel.consumer.pagopa.home.state.PagoPaListState
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.auth.checkpin.PinType
import com.ralvivel.customer.receipts.ReceiptDialogs

class PagoPAListActivity : BaseActivity(true) {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityPagoPaActivityBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<PagoPAViewModel> {
        ArchViewModelFactory(application, this, this::archExceptionHandler, PagoPAViewModel::class.java)
    }

    /**
     * Arguments are positional, so their order must match PagoPaAdapter's constructor parameters.
     */
    private val pagoPaAdapter by lazy {
        PagoPaAdapter(
            this::loadMore,
            this::checkPinAndLoadMoreTransactions,
            this::onItemClick,
            this::onItemAddNewClick,
            this::onItemEmptyClick,
        )
    }
    /**
     * Whenever the broadcast arrives, cached data is dropped and fetched again, whatever the
     * intent carries.
     */
    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.onUser(PagoPaAction.ClearDataAndReload)
        }
    }

    /**
     * The three launchers for adding and paying only react to RESULT_OK by finishing; any other
     * result leaves the list open unchanged.
     */
    private val scannerPagoPaActivityResultContract = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    private val scannerRoadTaxAddNewResultContract = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    private val savingPlansPaymentActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    /**
     * A successful PIN check does not load transactions itself; it only sends ResetPinVisible.
     */
    private val checkPinActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.onUser(PagoPaAction.ResetPinVisible)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // applicationContext must be an App, otherwise this cast throws ClassCastException.
        DaggerPagoPAComponent.factory().create((applicationContext as App).appComponent).inject(this)
        setContentView(binding.root)
        setupUi()
        // A missing TYPOLOGY extra, or missing extras, is passed on as null.
        viewModel.onUser(PagoPaAction.OnViewCreated(intent.extras?.getString("TYPOLOGY")))
    }

    private fun setupUi() {
        with(binding) {
            toolbar.setNavigationOnClickListener { finish() }
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_add -> {
                        viewModel.onUser(PagoPaAction.AddNew)
                        true
                    }
                    else -> false
                }
            }

            recyclerView.isNestedScrollingEnabled = true
            recyclerView.adapter = pagoPaAdapter

            swipeToRefresh.setOnRefreshListener {
                // The spinner is stopped at once, so it gives no feedback while the reload runs.
                swipeToRefresh.isRefreshing = false
                viewModel.onUser(PagoPaAction.ClearDataAndReload)
            }
            // Picking another tab only refilters loaded data, while tapping the current tab again
            // triggers a full reload.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewModel.onUser(PagoPaAction.RefilterData)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    viewModel.onUser(PagoPaAction.ClearDataAndReload)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Registering in onResume and unregistering in onPause keeps the pairs balanced, so
        // broadcasts sent while paused are missed.
        registerNotExportedReceiver(this.broadCastReceiver, IntentFilter("payment_result"))
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(broadCastReceiver)
    }

    override suspend fun registerStateCollector() {
        // collect suspends for as long as the state flow keeps emitting.
        viewModel.state.collect {
            when (it) {
                is PagoPaListState.AddNewPagoPa -> {
                    // apply adds the session uid to the intent taken from junction before it is
                    // launched.
                    scannerPagoPaActivityResultContract.launch(junction.pagoPa.scanner.apply {
                        putExtra("SESSION_UID", it.uid)
                    })
                }
                is PagoPaListState.AddNewRoadTax -> {
                    scannerRoadTaxAddNewResultContract.launch(junction.roadTax.new.apply {
                        putExtra("SESSION_UID", it.uid)
                    })
                }
                is PagoPaListState.PagoPaDetail -> {
                    // Both detail states open the same dialog with
                    // savingPlansPaymentActivityResult, so a RESULT_OK from that flow closes this
                    // list.
                    ReceiptDialogs(supportFragmentManager).openMain(this, it.transaction, savingPlansPaymentActivityResult)
                }

                is PagoPaListState.RoadTaxDetail -> {
                    ReceiptDialogs(supportFragmentManager).openMain(this, it.transaction, savingPlansPaymentActivityResult)
                }

                is PagoPaListState.OnData -> {
                    // Tab 0 shows completedItems and any other tab shows allItems; with tab 1
                    // selected, for example, allItems is submitted.
                    if (binding.tabLayout.selectedTabPosition == 0) {
                        pagoPaAdapter.submitList(it.completedItems)
                    } else {
                        pagoPaAdapter.submitList(it.allItems)
                    }
                }
            }
        }
    }

    private fun onItemClick(pagoPaViewItem: PagoPaListItems.BasePagoPaViewItem) {
        viewModel.onUser(PagoPaAction.OnItemClick(pagoPaViewItem))
    }

    /**
     * The empty-state and add-new items send the same AddNew action as the toolbar add button.
     */
    private fun onItemEmptyClick() {
        viewModel.onUser(PagoPaAction.AddNew)
    }
    private fun onItemAddNewClick() {
        viewModel.onUser(PagoPaAction.AddNew)
    }

    private fun checkPinAndLoadMoreTransactions() {
        // Asks for the transaction PIN with fingerprint unlock and the forgot-PIN option enabled.
        checkPinActivityResult.launch(junction.auth.checkPin.apply {
            putExtra("UNLOCK_WITH_FINGERPRINT", true)
            putExtra("SHOW_FORGOT_PIN", true)
            putExtra("ARG_PIN_TYPE", PinType.TransactionPinLocked)
        })
    }

    /**
     * Called by the adapter to request the next page.
     */
    private fun loadMore() {
        viewModel.onUser(PagoPaAction.LoadMore)
    }
}
