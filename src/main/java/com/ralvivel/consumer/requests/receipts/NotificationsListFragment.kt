/*
 * Shows a bottom sheet listing received payment requests and unopened gifts, rebuilt from the
 * injected session lists. Row clicks open a request receipt or ask the view model to open a gift.
 * The view model's states then hide a gift row's loader, show the gift receipt, or trigger a
 * refresh. A refresh reports the new total count to the parent through a fragment result, then
 * rebuilds the rows. If the count is zero, it closes the sheet instead, unless a gift receipt is
 * still open.
 */
package com.ralvivel.consumer.requests.receipts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels

import com.ralvivel.base.BaseActivity
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.contacts.action.NotificationListAction
import com.ralvivel.consumer.contacts.databinding.FragmentNotificationsListBinding
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.contacts.state.NotificationListState
import com.ralvivel.consumer.contacts.views.NotificationItemGift
import com.ralvivel.consumer.contacts.views.NotificationItemRequest
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.int
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.models.RequestPaymentItem
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.receipts.specific.RedEnvelopeReceiptFragment

import javax.inject.Inject

class NotificationsListFragment : BaseBottomSheetDialogFragment() {
    /**
     * Built from layoutInflater on first access, which is the setupUi call inside onCreateView.
     * NONE skips locking, so the binding must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentNotificationsListBinding.inflate(layoutInflater)
    }
    /**
     * The host activity must be a BaseActivity, because its archExceptionHandler is handed to the
     * factory.
     */
    private val viewModel: NotificationsListViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            (requireActivity() as BaseActivity)::archExceptionHandler,
            NotificationsListViewModel::class.java
        )
    }

    /**
     * Optional callbacks run by the section title clicks just before the sheet dismisses; when
     * null, a title click only dismisses.
     */
    private var onRequestsClick: ((isPersonal: Boolean) -> Unit)? = null
    private var onGiftsClick: (() -> Unit)? = null

    /**
     * Set to the request receipt after it reports a delete or paid result, and cleared again by
     * the next Refreshed state.
     */
    private var requestReceiptFragment: RequestOutReceiptFragment? = null
    /**
     * True while a gift receipt is shown, so a zero-count refresh does not close the list
     * underneath it.
     */
    private var receiptOpen = false

    /**
     * setupUi reads this, so it must be injected before onCreateView runs.
     */
    @Inject
    lateinit var sessionVariables: SessionVariables

    companion object {
        private const val TAG = "NOTIFICATION_LIST_FRAGMENT"
        const val RESULT_COUNT_UPDATE = "RESULT_COUNT_UPDATE"
        const val COUNT = "COUNT"

        private fun newInstance(): NotificationsListFragment {
            return NotificationsListFragment()
        }

        /**
         * Returns null when a fragment with TAG already exists, which stops this helper from
         * stacking a second sheet; callers can chain the setters on a non-null result.
         */
        fun show(fragmentManager: FragmentManager): NotificationsListFragment? {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                return newInstance().apply {
                    this.show(fragmentManager, TAG)
                }
            }
            return null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Runs in onAttach so sessionVariables is ready before onCreateView builds the rows.
        DaggerContactsComponent.factory().create((requireContext().applicationContext as App).appComponent).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass view is ignored; the binding root is what the sheet shows.
        super.onCreateView(inflater, container, savedInstanceState)

        setupUi()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // State collection starts only once the view exists, because onState touches the binding.
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    fun onState(state: NotificationListState) {
        when (state) {
            is NotificationListState.CantOpenGift -> {
                // Only the row matching the response loses its loader; the other rows keep their
                // state. FailOpenGift below does the same.
                binding.giftsItems.children.forEach { view ->
                    if (view is NotificationItemGift) {
                        if (view.isThis(state.redEnvelopeResponse)) {
                            view.hideLoader()
                        }
                    }
                }
            }
            is NotificationListState.FailOpenGift -> {
                binding.giftsItems.children.forEach { view ->
                    if (view is NotificationItemGift) {
                        if (view.isThis(state.redEnvelopeResponse)) {
                            view.hideLoader()
                        }
                    }
                }
            }
            is NotificationListState.OpenGift -> {
                RedEnvelopeReceiptFragment.show(childFragmentManager, state.redEnvelopeResponse)?.let { receiptFragment ->
                    receiptFragment.setDismissListener {
                        receiptOpen = false

                        //need to manual close also the list
                        if (receiptFragment.sessionVariables.receivedRequests.size == 0
                            && receiptFragment.sessionVariables.unopenedGifts.size == 0
                        ) {
                            dismissAllowingStateLoss()
                        }
                    }
                }
                receiptOpen = true
            }
            is NotificationListState.Refreshed -> {
                requestReceiptFragment = null
                // With a totalCount of 3, the parent receives COUNT = 3 and the rows are rebuilt.
                // With 0, the parent receives 0 and the sheet closes unless receiptOpen is true.
                setFragmentResult(RESULT_COUNT_UPDATE, Bundle().int(COUNT to state.totalCount))
                if (state.totalCount > 0) {
                    setupUi()
                } else {
                    //check if something open exist
                    if (!receiptOpen) {
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * The result listeners live on parentFragmentManager and are tied to this fragment's
     * lifecycle. Each click registers them again, replacing the earlier listener for the same key.
     * Either result asks the view model to refresh.
     */
    private fun onRequestItemClicked(request: RequestPaymentItem) {
        parentFragmentManager.let { fm ->
            val fragment = RequestOutReceiptFragment.show(fm, request)

            fm.setFragmentResultListener("RESULT_DELETE", this) { _, _ ->
                viewModel.onUser(NotificationListAction.Refresh)
                requestReceiptFragment = fragment
            }
            fm.setFragmentResultListener("RESULT_PAID", this) { _, _ ->
                viewModel.onUser(NotificationListAction.Refresh)
                requestReceiptFragment = fragment
            }
        }
    }

    /**
     * Clears both containers before refilling them, so repeated calls from Refreshed never
     * duplicate rows. A section is hidden when its session list is empty.
     */
    private fun setupUi() = with(binding) {
        profileRequestsTitle.setOnClickListenerThrottle {
            onRequestsClick?.invoke(true)
            dismissAllowingStateLoss()
        }
        requestsItems.removeAllViews()
        sessionVariables.receivedRequests.forEach { req ->
            NotificationItemRequest(requireContext()).apply {
                bind(req)
                setOnClickListenerThrottle {
                    onRequestItemClicked(req)
                }
            }.also {
                requestsItems.addView(it)
            }
        }
        requestsContainer.visibility = if (sessionVariables.receivedRequests.isNotEmpty()) View.VISIBLE else View.GONE

        servicesRedEnvelopeServiceName.setOnClickListenerThrottle {
            onGiftsClick?.invoke()
            dismissAllowingStateLoss()
        }
        giftsItems.removeAllViews()
        sessionVariables.unopenedGifts.forEach { response ->
            NotificationItemGift(requireContext()).apply {
                bind(response)
                setOnClickListenerThrottle {
                    // The loader stays visible until a CantOpenGift or FailOpenGift state for this
                    // response hides it.
                    showLoader()
                    viewModel.onUser(NotificationListAction.OpenGift(response))
                }
            }.also {
                giftsItems.addView(it)
            }
        }
        giftsContainer.visibility = if (sessionVariables.unopenedGifts.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Returns the fragment itself, so the setter can be chained right after show.
     */
    fun setOnRequestsClick(onClick: (isPersonal: Boolean) -> Unit) = apply {
        onRequestsClick = onClick
    }

    fun setOnGiftsClick(onClick: () -> Unit) = apply {
        onGiftsClick = onClick
    }
}
