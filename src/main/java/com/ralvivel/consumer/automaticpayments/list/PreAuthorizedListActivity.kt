/*
 * Shows the user's pre-authorized payments in a list and opens the detail screen for a pending
 * one. onCreate injects dependencies, builds the UI, listens for the "SOMETHING_CHANGED" fragment
 * result and routes each viewModel.state emission to onState. Swipe-to-refresh, onResume and that
 * fragment result all ask the view model to reload through PreAuthAction.RefreshList. Tapping a
 * row opens PreAuthorizedMenuFragment, the footer opens the budget home, and the empty state and
 * toolbar info item open the FAQ detail.
 */
package com.ralvivel.consumer.automaticpayments.list

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.automaticpayments.AutomaticPaymentsAnalytics
import com.ralvivel.consumer.automaticpayments.R
import com.ralvivel.consumer.automaticpayments.bottomsheetmenu.PreAuthorizedMenuFragment
import com.ralvivel.consumer.automaticpayments.databinding.ActivityPreAuthorizedPaymentsListBinding
import com.ralvivel.consumer.automaticpayments.di.DaggerAutomaticPaymentsComponents
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.models.PreAuthorizedPaymentsResponse
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.NotificationHelper
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE

class PreAuthorizedListActivity : BaseActivity(true) {

    @Inject
    lateinit var analytics: AutomaticPaymentsAnalytics

    @Inject
    lateinit var notificationHelper: NotificationHelper

    private val binding by lazy(NONE) {
        ActivityPreAuthorizedPaymentsListBinding.inflate(layoutInflater)
    }

    private val viewModel: PreAuthorizedListViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            PreAuthorizedListViewModel::class.java
        )
    }

    private val tokenAdapter: TokenAdapter by lazy {
        // The three callbacks handle a row tap, a footer tap and an empty-state tap; the adapter
        // is built on first use in setupUi.
        TokenAdapter(::clickItem, ::footerClicked, ::emptyClicked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before anything reads the lateinit analytics or notificationHelper
        // fields, which would throw if read first.
        DaggerAutomaticPaymentsComponents.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        setContentView(binding.root)
        setupUi()
        // A result posted under this key to this activity's fragment manager reloads the list, and
        // the result bundle is ignored.
        supportFragmentManager.setFragmentResultListener("SOMETHING_CHANGED", this) { _, _ ->
            viewModel.onUser(PreAuthAction.RefreshList)
        }
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    private fun setupUi() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            return@setOnMenuItemClickListener when (item.itemId) {
                R.id.action_info -> {
                    onInfoClicked()
                    true
                }
                else -> false
            }
        }
        binding.recyclerView.adapter = tokenAdapter
        binding.swipe.setColorSchemeResources(
            com.ralvivel.consumer.resources.R.color.primary,
            com.ralvivel.consumer.resources.R.color.black
        )
        binding.swipe.setOnRefreshListener {
            // The spinner is hidden at once, so it does not stay visible while the reload runs.
            binding.swipe.isRefreshing = false
            viewModel.onUser(PreAuthAction.RefreshList)
        }
    }

    override fun onResume() {
        super.onResume()
        // Because onResume follows onCreate, this clears the notification and reloads on first
        // display as well as on each return to the screen.
        notificationHelper.cancel(NotificationHelper.notificationId("preauthorized-payments"))
        viewModel.onUser(PreAuthAction.RefreshList)
    }

    private fun onInfoClicked() {
        analytics.trackInfoTapped()
        val faq: Intent = junction.faqRouter.detail
        faq.putExtra("UID", 12162230638877L)
        startActivity(faq)
    }

    @VisibleForTesting
    internal fun onState(state: PreAuthState) {
        when (state) {
            is PreAuthState.PreAuthPaymentLists -> {
                // Each list state replaces the adapter's whole list with the accepted payments.
                tokenAdapter.submitList(state.preAuthPaymentAccepted)
                val paymentInPending = state.paymentInPending
                // The detail screen opens for every state that carries a pending payment, so a
                // later state still holding it opens it again.
                if (paymentInPending != null) {
                    val detail = junction.automaticPayments.detail
                    detail.putExtra("TOKEN_ID", paymentInPending.id)
                    detail.putExtra("REDIRECT_URL", state.redirectUrl)
                    detail.putExtra("NOTIFICATION", state.showNotification)
                    startActivity(detail)
                }
            }
        }
    }

    @VisibleForTesting
    internal fun footerClicked() = startActivity(junction.budget.home)

    @VisibleForTesting
    internal fun emptyClicked() = onInfoClicked()

    @VisibleForTesting
    internal fun clickItem(item: PreAuthorizedPaymentsResponse) {
        // Opens the menu for the tapped payment in this activity's fragment manager.
        PreAuthorizedMenuFragment.show(supportFragmentManager, item)
    }
}
