/*
 * Shows a post-payment bottom sheet that draws PaymentSentBottomSheet from the view model's UI
 * state, sends each user gesture to the view model as a PaymentSentAction, and turns the view
 * model's one-off events into navigation or dismissal. Callers go through the companion's show,
 * which packs the transaction id, store, installment number, loyalty points and amount into the
 * fragment arguments. Dependencies are injected in onAttach, before onCreateView first reads the
 * lazy view model or any event handler uses junction or storePaymentNavigator. Whenever the dialog
 * is dismissed, the hosting activity is finished too.
 */
package com.ralvivel.consumer.payment.postpurchase

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.extensions.int
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.linking.navigators.StorePaymentNavigator
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.contacts.ContactSelectionConfig
import com.ralvivel.consumer.models.contacts.ListType
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.payment.di.DaggerPaymentComponent
import com.ralvivel.consumer.payment.di.PaymentComponent
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.core.api.models.RootDestination
import javax.inject.Inject

class PaymentSentDialogFragment : BaseBottomSheetDialogFragment() {
    @Inject
    override lateinit var junction: Junction

    @Inject
    lateinit var storePaymentNavigator: StorePaymentNavigator

    /**
     * The ARG_ keys name the argument entries written by newInstance; TAG both marks the fragment
     * in the manager and detects an existing copy.
     */
    companion object {
        const val ARG_AMOUNT = "ARG_AMOUNT"
        const val ARG_INSTALLMENT_NUMBER = "ARG_INSTALLMENT_NUMBER"
        const val ARG_LOYALTY_POINTS = "ARG_LOYALTY_POINTS"
        const val ARG_STORE = "ARG_STORE"
        const val ARG_TRANSACTION = "ARG_TRANSACTION"
        private const val TAG = "PAYMENT_SENT_BOTTOM_SHEET"

        fun show(
            fragmentManager: FragmentManager,
            transactionId: String,
            store: Store,
            loyaltyPoints: String?,
            installmentNumber: Int,
            amount: String?,
        ) {
            // While a fragment with TAG is already in the manager, a second call to show does
            // nothing, so repeated calls never stack two sheets.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance(
                    transactionId,
                    store,
                    loyaltyPoints,
                    installmentNumber,
                    amount,
                ).show(fragmentManager, TAG)
            }
        }

        private fun newInstance(
            transactionId: String,
            store: Store,
            loyaltyPoints: String?,
            installmentNumber: Int,
            amount: String?,
        ) = PaymentSentDialogFragment().apply {
            // Store is stored as a Serializable and installmentNumber as an int, while the id,
            // points and amount go in as strings under their ARG_ keys.
            arguments =
                Bundle()
                    .string(ARG_TRANSACTION to transactionId)
                    .serializable(ARG_STORE to store)
                    .int(ARG_INSTALLMENT_NUMBER to installmentNumber)
                    .string(ARG_LOYALTY_POINTS to loyaltyPoints)
                    .string(ARG_AMOUNT to amount)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context must be the App class so its appComponent can serve as the
        // parent of the payment component; any other application type makes this cast throw.
        DaggerPaymentComponent
            .factory()
            .create((activity?.applicationContext as App).appComponent)
            .inject(this)
    }

    /**
     * The view model is created lazily on first access through the factory, which receives the
     * base class's archExceptionHandler.
     */
    internal val viewModel by viewModels<PaymentSentViewModel> {
        DefaultViewModelFactory(
            archExceptionHandler = ::archExceptionHandler,
            viewModelClass = PaymentSentViewModel::class.java,
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Setting the behavior to expanded opens the sheet at full height rather than at its
        // collapsed peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        SatisTheme {
            // collectAsStateWithLifecycle collects only while the view's lifecycle is at least
            // STARTED, and the Compose content recomposes on each new state.
            val paymentSentState by viewModel.uiState.collectAsStateWithLifecycle()
            val events = viewModel.events
            CollectEventsWithLifecycle(events) { event ->
                when (event) {
                    is PaymentSentEvents.OpenGoogleReview -> {
                        // Opens the event's uri with ACTION_VIEW in whichever app handles it. The
                        // sheet is not dismissed, so the user comes back to it afterwards.
                        startActivity(Intent(Intent.ACTION_VIEW, event.urlStore))
                    }
                    is PaymentSentEvents.CloseBottomSheet -> dismiss()
                    is PaymentSentEvents.OnSplitPaymentClicked ->
                        startActivity(
                            junction.contacts.split.apply {
                                // These extras go on the intent from junction.contacts.split. The
                                // amount arrives already in cents from the event, and the contact
                                // list is limited to USERS_WITH_RALVIVEL.
                                putExtra("full", false)
                                putExtra("amount", event.amountInCents)
                                putExtra(
                                    "CONTACT_SELECTION_CONFIG",
                                    ContactSelectionConfig(
                                        listType = ListType.USERS_WITH_RALVIVEL,
                                    ),
                                )
                            },
                        )
                    is PaymentSentEvents.NavigateToStoreTips -> {
                        // dismiss runs onDismiss, which finishes this activity, so the store
                        // payment screen opened next is not stacked above it.
                        dismiss()
                        startActivity(
                            storePaymentNavigator.getPaymentIntent(
                                paymentInfo = PaymentInfo(
                                    type = PaymentType.Store,
                                    options = PaymentOptions(),
                                    data = PaymentData(
                                        id = event.tipsStoreId,
                                        title = "",
                                        dataObject = null,
                                        description = null,
                                    ),
                                ),
                            ),
                        )
                    }
                    is PaymentSentEvents.NavigateToInvestSection -> {
                        dismiss()
                        startActivity(
                            junction.main.root.putExtra(
                                "ARG_DESTINATION",
                                RootDestination.INVEST,
                            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
                        )
                    }
                }
            }

            // Each callback wraps its gesture in a PaymentSentAction. For example, onSendReview
            // passes whether the review section is expanded, and onLeaveTipsClicked forwards its
            // argument unchanged.
            PaymentSentBottomSheet(
                uiState = paymentSentState,
                onRateUpdate = { starsSelected ->
                    viewModel.onUser(PaymentSentAction.SetStarsReview(starsSelected))
                },
                onBadReviewCommentUpdate = { commentReview ->
                    viewModel.onUser(PaymentSentAction.SetCommentReview(commentReview))
                },
                onOpenGoogle = {
                    viewModel.onUser(PaymentSentAction.ReviewGoogleButtonClick)
                },
                onLeaveBadReviewClicked = {
                    viewModel.onUser(PaymentSentAction.LeaveBadReviewButtonClick)
                },
                onSendReview = { isExpanded ->
                    viewModel.onUser(PaymentSentAction.DoneButtonClick(isExpanded))
                },
                onSplitPaymentClicked = {
                    viewModel.onUser(PaymentSentAction.SplitPaymentClick)
                },
                onLeaveTipsClicked = { viewModel.onUser(PaymentSentAction.LeaveTipsClicked(it)) },
                onCloseButtonClicked = { viewModel.onUser(PaymentSentAction.DismissClick) },
                onSpareChangeBannerClicked = {
                    viewModel.onUser(PaymentSentAction.SpareChangeBannerClicked)
                },
            )
        }
    }

    /**
     * This runs on every dismissal path: a CloseBottomSheet event, the navigation events above, a
     * swipe down, or a back press. Each of them also ends the host activity, so the sheet is that
     * activity's final screen.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        requireActivity().finish()
    }
}
