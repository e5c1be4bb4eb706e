package com.ralvivel.consumer.automaticpayments.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.automaticpayments.AutomaticPaymentsAnalytics
import com.ralvivel.consumer.automaticpayments.R
import com.ralvivel.consumer.automaticpayments.databinding.ActivityPreAuthorizedPaymentsDetailProposalBinding
import com.ralvivel.consumer.automaticpayments.di.DaggerAutomaticPaymentsComponents
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.resources.R as ResourcesR
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.NotificationHelper
import com.ralvivel.customer.newpayment.notification.notificationPaymentSent
import kotlin.LazyThreadSafetyMode
import javax.inject.Inject

class PreAuthorizedProposalDetailActivity : BaseActivity(true) {

    @Inject
    lateinit var analytics: AutomaticPaymentsAnalytics

    @Inject
    lateinit var notificationHelper: NotificationHelper

    /**
     * Not synchronized, so binding must only be read on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPreAuthorizedPaymentsDetailProposalBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModels<PreAuthorizedProposalDetailViewModel> {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            PreAuthorizedProposalDetailViewModel::class.java,
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a matching notification is removed whenever this screen comes
        // back to the foreground.
        notificationHelper.cancel(NotificationHelper.notificationId("preauthorized-payments"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before onResume, which uses notificationHelper, and before any menu
        // tap reaches analytics.
        DaggerAutomaticPaymentsComponents.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        setContentView(binding.root)
        setupUi()
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    private fun setupUi() {
        // Navigation sends Refuse to the view model instead of closing; the screen closes only
        // when a Deleted state arrives.
        binding.toolbar.setNavigationOnClickListener {
            viewModel.onUser(PreAuthProposalDetailAction.Refuse)
        }
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_info) {
                analytics.trackInfoTapped()
                junction.faqRouter.detail.let { intent ->
                    intent.putExtra(
                        "UID",
                        12162230638877L,
                    )
                    startActivity(intent)
                }
                return@setOnMenuItemClickListener true
            }
            false
        }
    }

    /**
     * Blocks every ordinary finish() call, so the screen stays open until the proposal has been
     * accepted or deleted.
     */
    override fun finish() {
        if (canFinish()) {
            super.finish()
        }
    }

    private fun onState(state: PreAuthProposalDetailState) = when (state) {
        is PreAuthProposalDetailState.Loading -> {
            binding.preauthorizedPaymentsPendingTokenAccept.isLoading = true
        }

        is PreAuthProposalDetailState.DataLoaded -> {
            binding.preauthorizedPaymentsPendingTokenAccept.isLoading = false
            // Falls back to the store-front drawable when the shop, its picture list or the first
            // URL is null or empty.
            binding.image.loadImage(
                state.pendingPayment.shop
                    ?.profilePictures
                    ?.data
                    ?.firstOrNull()
                    ?.url,
                ResourcesR.drawable.ic_store_front_48,
                true,
            )
            binding.title.text = getString(
                ResourcesR.string.preauthorized_payments_pending_token_title,
                state.pendingPayment.shop?.name,
            ).fromHtml()
            binding.message1.text = getString(
                ResourcesR.string.preauthorized_payments_pending_token_footer_message_1,
                state.pendingPayment.shop?.name,
            ).fromHtml()
            binding.messageExpanded.text = getString(
                ResourcesR.string.preauthorized_payments_pending_token_footer_message_2,
            ).fromHtml()
            binding.preauthorizedPaymentsPendingTokenAccept.setOnClickListener {
                viewModel.onUser(PreAuthProposalDetailAction.Accept)
            }
            binding.expandButton.setOnClickListener {
                viewModel.onUser(PreAuthProposalDetailAction.ToggleExpand)
            }
        }

        is PreAuthProposalDetailState.Accepted -> {
            binding.preauthorizedPaymentsPendingTokenAccept.isLoading = false
            if (state.showNotification) {
                notificationPaymentSent(
                    paymentId = null,
                    paymentType = "automatic_payment",
                )
            }
            // Opens the redirect before finishing; with no URL the screen just closes.
            state.redirectUrl?.let { redirectUrl ->
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(redirectUrl),
                    ),
                )
            }
            // Calls the base class directly because the overridden finish() would do nothing here.
            super.finish()
        }

        is PreAuthProposalDetailState.Deleted -> {
            binding.preauthorizedPaymentsPendingTokenAccept.isLoading = false
            // Calls the base class directly; this and the Accepted branch are the only exits.
            super.finish()
        }

        is PreAuthProposalDetailState.Expand -> {
            binding.messageExpanded.setVisible()
            binding.expandButton.setImageResource(ResourcesR.drawable.ic_chevron_up_16)
        }
        is PreAuthProposalDetailState.Collapse -> {
            binding.messageExpanded.setGone()
            binding.expandButton.setImageResource(ResourcesR.drawable.ic_chevron_down_16)
        }
    }

    /**
     * Always false, so the overridden finish() never closes this screen; only the direct
     * super.finish() calls in the Accepted and Deleted branches end it.
     */
    private fun canFinish() = false
}
