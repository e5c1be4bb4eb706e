/*
 * Shows a paged list of red envelopes, feeds it from the view model's state flow and reacts to the
 * states that flow emits. Dependencies are injected in onAttach, and the state is collected once
 * the view exists. The adapter sends load-more requests, item taps and the create button back into
 * this fragment, which passes them to the view model or launches the create screen. A refresh
 * starts on pull-to-refresh, a successful create result, a child fragment result, a "red_envelope"
 * broadcast while resumed, or an outside call to refreshData.
 */
package com.ralvivel.consumer.gifts.list

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels

import com.google.android.material.snackbar.Snackbar
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.registerNotExportedReceiver
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.gifts.databinding.FragmentRedEnvelopeListBinding
import com.ralvivel.consumer.gifts.di.DaggerRedEnvelopComponents
import com.ralvivel.consumer.gifts.list.action.RedEnvelopListAction
import com.ralvivel.consumer.gifts.list.state.RedEnvelopListState
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.analytics.analytics
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.customer.newpayment.notification.notificationPaymentSent
import com.ralvivel.customer.receipts.specific.RedEnvelopeReceiptFragment

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

class RedEnvelopeInOrOutListFragment : BaseFragment() {

    @Inject
    lateinit var junction: Junction

    /**
     * Holds an item whose tap threw in clickItem; onViewCreated replays it, and ShowEnvelopDetails
     * clears it.
     */
    private var openWhenReady: RedEnvelopeResponse? = null

    private val viewModel by viewModels<RedEnvelopInOrOutListViewModel> {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            this::archExceptionHandler,
            RedEnvelopInOrOutListViewModel::class.java
        )
    }

    /**
     * Inflated once per fragment instance, so a recreated view reuses the same binding and root.
     */
    private val binding: FragmentRedEnvelopeListBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentRedEnvelopeListBinding.inflate(layoutInflater)
    }

    private val envelopeAdapter = EnvelopeAdapter(
        tryLoadMore = ::tryLoadMore,
        clickNew = ::clickNew,
        clickItem = ::clickItem
    )

    /**
     * Every matching broadcast only restarts loading; it is received only between onResume and
     * onPause.
     */
    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            startRefresh()
        }
    }

    /**
     * Registered during initialisation, as the Activity Result API requires; only RESULT_OK posts
     * the payment-sent notification and refreshes, and other results are ignored.
     */
    private val editRedEnvelopeNewActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                requireContext().notificationPaymentSent(null, paymentType = "redenvelope", paymentFrom = "redEnvelope")
                startRefresh()
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val factory = DaggerRedEnvelopComponents.factory()

        // The cast requires an attached activity whose application is App, otherwise it throws.
        factory.create((activity?.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any result a child fragment posts under the empty key refreshes the list.
        childFragmentManager.setFragmentResultListener("", viewLifecycleOwner) { _, _ ->
            startRefresh()
        }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = envelopeAdapter
        }

        binding.swipe.setOnRefreshListener {
            // The spinner is hidden at once; new data also hides it in onState.
            binding.swipe.isRefreshing = false
            startRefresh()
        }

        // Retries a tap stored by a failed clickItem; if it throws again, the item stays stored
        // for the next view.
        openWhenReady?.also {
            clickItem(it)
        }

        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause so the receiver is never left registered while
        // paused.
        requireContext().registerNotExportedReceiver(
            broadCastReceiver,
            IntentFilter("red_envelope")
        )
    }

    override fun onPause() {
        super.onPause()
        requireContext().unregisterReceiver(broadCastReceiver)
    }

    internal fun onState(state: RedEnvelopListState) {
        when (state) {
            is RedEnvelopListState.RedenvelopData -> {
                binding.swipe.isRefreshing = false
                envelopeAdapter.submitList(state.list)
            }
            is RedEnvelopListState.ErrorTooEarly -> {
                ErrorDialogFragment.newInstance(
                    getString(R.string.wall163_envelope_denied_availability_not_reached),
                    "none",
                    getString(R.string.wall163_title)
                ).show(childFragmentManager, "HELP")
            }
            is RedEnvelopListState.ErrorHasSecret -> {
                // A duration of -1 is Snackbar.LENGTH_SHORT; the message is the item's own status
                // text.
                Snackbar.make(binding.root, state.item.getStatus(binding.root.context), -1).show()
            }
            is RedEnvelopListState.ShowEnvelopDetails -> {
                RedEnvelopeReceiptFragment.show(childFragmentManager, state.item)
                // The details are now shown, so the pending tap must not replay on the next view
                // creation.
                openWhenReady = null
            }
        }
    }

    internal fun clickNew() {
        requireContext().analytics.fireEvent("gift_create_bigbutton")
        editRedEnvelopeNewActivityResult.launch(junction.gifts.createOrEdit)
    }

    private fun startRefresh() {
        viewModel.refreshData()
    }

    internal fun tryLoadMore() {
        viewModel.loadMore()
    }

    /**
     * Any exception from the view model keeps the item in openWhenReady instead of crashing.
     */
    fun clickItem(item: RedEnvelopeResponse) {
        try {
            viewModel.onUser(RedEnvelopListAction.TapOnItem(item))
        } catch (exc: Exception) {
            openWhenReady = item
        }
    }

    companion object {
        const val DIRECTION = "DIRECTION"

        fun newInstance(direction: String) = RedEnvelopeInOrOutListFragment().apply {
            // The direction is stored in the arguments under DIRECTION, so it survives fragment
            // recreation.
            arguments = Bundle().string(DIRECTION to direction)
        }
    }

    fun refreshData() {
        // Skipped when the fragment is not added, since creating the view model needs
        // requireActivity.
        if (isAdded) {
            startRefresh()
        }
    }
}
