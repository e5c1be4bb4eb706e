package com.ralvivel.consumer.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.setFragmentResultListener
import com.ralvivel.base.BaseFragment
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.linking.common_arguments.RecurringPaymentArgs
import com.ralvivel.consumer.models.payment.CommentType
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.profile.di.DaggerProfileComponent
import com.ralvivel.consumer.profile.models.ProfileAction
import com.ralvivel.consumer.profile.models.ProfileUiState
import com.ralvivel.consumer.profile.models.SmallCard
import com.ralvivel.consumer.profile.models.BnplCard
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.transactions.presentation.search.ProfileTransactionItem
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.settings.api.models.WelfareEmployer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ProfileFragment : BaseFragment() {

    /**
     * Lazy, so junction.settings is read only after onAttach has injected it.
     */
    private val extraCashbackProfileCard: SmallCard by lazy { ExtraCashbackProfileCard().apply { settings = junction.settings } }
    private val fringeProfileCard: SmallCard by lazy { FringeProfileCard().apply { settings = junction.settings } }
    private val flexbenCard: SmallCard by lazy { FlexbenCard() }
    private val bnplCard: BnplCard by lazy { BnplCard() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach, before onCreateView and onViewCreated use binding, viewModel
        // and junction.
        DaggerProfileComponent.factory()
            .create((activity?.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.homeStateVcodeButton.setOnClickListenerThrottle { viewModel.onUser(ProfileAction.VerifyButtonClicked) }
        binding.supportEmailButtonTitle.setOnClickListenerThrottle { viewModel.onUser(ProfileAction.ContactButtonClicked) }

        binding.topbar.apply {
            // Each composition is released when the view tree's lifecycle is destroyed. A
            // recreated fragment view then starts fresh and does not keep the old one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SatisTheme {
                    ProfileTopBar()
                }
            }
        }
        binding.maxSpend.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SatisTheme {
                    MaxSpendLimitComposable(topUpMaxSpendLimit)
                }
            }
        }

        binding.campaignBanner.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SatisTheme {
                    AdvertiseBlock(advertise = advertise, padding = PaddingValues(16.dp))
                }
            }
        }
        binding.contentCard.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SatisTheme {
                    ContentCardView(
                        contentCard = contentCard,
                        eventsCollector = { contentCardEvent ->
                            when (contentCardEvent) {
                                is ContentCardEvent.OnCardClicked ->
                                    viewModel.onUser(ProfileAction.ContentCardClicked(contentCardEvent.card))

                                is ContentCardEvent.OnCardDismissed ->
                                    viewModel.onUser(ProfileAction.ContentCardDismissed(contentCardEvent.card))
                            }
                        }
                    )
                }
            }
        }
        return binding.root
    }

    private fun navigateToSettings() {
        analytics.trackOpenSettings()
        startActivity(junction.settings.home)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()

        // Registered on the activity's fragment manager, tied to this fragment's lifecycle.
        // Results posted there land here, and the same key on the parent manager is handled by the
        // listener below.
        requireActivity().supportFragmentManager.setFragmentResultListener("payment_reaction_added", this) { _, bundle ->
            val transaction = bundle.getSerializableSafe("TRANSACTION", Transaction::class.java)

            if (transaction != null) {
                // Matched by id. If the transaction is not in the current list, nothing is
                // refreshed.
                transactionsAdapter.currentList.find {
                    it.id == transaction.id
                }?.let {
                    val index = transactionsAdapter.currentList.indexOf(it)
                    transactionsAdapter.notifyItemChanged(index)
                }
            }
        }

        // The item's transaction is changed in place, so the list holds the same object.
        // notifyItemChanged is what makes the row rebind and show the new reaction and comments.
        setFragmentResultListener("payment_reaction_added") { _, bundle ->

            val transaction = bundle.getSerializableSafe("TRANSACTION", Transaction::class.java)

            val responseIndex = transactionsAdapter.currentList.find { recyclerViewItem ->
                (recyclerViewItem is ProfileTransactionItem) && (recyclerViewItem.transaction.id == transaction?.id)
            }
            // find returns null when no row matches, so this check also skips results for
            // transactions not on screen.
            if (responseIndex is ProfileTransactionItem) {
                val newTransaction = responseIndex.transaction
                newTransaction.reactionSmall = transaction?.reactionSmall
                newTransaction.transactionComments = transaction?.transactionComments
                // The description becomes the first TEXT comment, or null when the result has no
                // such comment.
                newTransaction.description = transaction?.transactionComments?.data?.find { it.type == CommentType.TEXT }?.data
                transactionsAdapter.notifyItemChanged(transactionsAdapter.currentList.indexOf(responseIndex))
            }
            // The toast appears only when the flag is present and true; a missing flag counts as
            // false.
            if (bundle.getBoolean("is_payment_comment_added", false)) {
                showToast(getString(R.string.pay_leave_comment_ok), null)
            }
        }

        setFragmentResultListener("PAYMENT_CANCELLED") { _, bundle ->
            val transaction = bundle.getSerializableSafe("TRANSACTION", Transaction::class.java)

            // indexOfFirst gives -1 when no row matches, which the check below filters out.
            val index = transactionsAdapter.currentList.indexOfFirst {
                (it is ProfileTransactionItem) && (it.transaction.id == transaction?.id)
            }
            if (index > -1) {
                val responseItem = (transactionsAdapter.currentList[index] as ProfileTransactionItem)
                responseItem.transaction.state = transaction?.state
                transactionsAdapter.notifyItemChanged(index)
            }
        }

        setFragmentResultListener("NEW_RECURRING") { _, bundle ->
            val recurringPaymentArgs =
                bundle.getSerializableSafe("NEW_RECURRING", RecurringPaymentArgs::class.java)
            // A missing or unreadable argument is ignored. Otherwise the whole result bundle is
            // forwarded under the same key.
            recurringPaymentArgs?.let {
                when (it.type) {
                    RecurringPaymentArgs.Type.EDIT_P2P_PAYMENT, RecurringPaymentArgs.Type.NEW_P2P_PAYMENT -> {
                        // Navigate to P2P recurring list
                        val intent = junction.contacts.recurringHome.apply { putExtra("NEW_RECURRING", bundle) }
                        startActivity(intent)
                    }

                    RecurringPaymentArgs.Type.MOBILE_TOP_UP -> {
                        // Navigate to mobile topup recurring link
                        val intent =
                            junction.mobileTopUps.recurringLink.apply { putExtra("NEW_RECURRING", bundle) }
                        startActivity(intent)
                    }
                }
            }
        }

        setFragmentResultListener("") { _, _ ->
            binding.profileSwipe.isRefreshing = true
            viewModel.onUser(ProfileAction.Refresh(true))
        }

        setFragmentResultListener("flexben_block_pairing_unlink") { _, result ->
            val hasBeenUnlinked = result.getBoolean("result_unlink", false)
            // Settings open only when an unlink actually happened. The current employers are
            // passed as a JSON string under "extra_employers".
            if (hasBeenUnlinked) {
                val pairedCompany = (viewModel.uiState.value as ProfileUiState).flexbenPairingEmployers
                val intent = junction.settings.welfareSettings.apply {
                    putExtra(
                        "extra_employers",
                        Json.encodeToString(ListSerializer(WelfareEmployer.serializer()), pairedCompany)
                    )
                }
                startActivity(intent)
            }
        }

        // Collection starts before Init is sent, so events it triggers already have a collector.
        collectFlowImmediate(viewModel.events, eventsCollector())
        collectFlowWithLifecycle(viewModel.state, stateCollector())

        viewModel.onUser(ProfileAction.Init)

        // The content cards observer follows this fragment's lifecycle from here on.
        lifecycle.addObserver(viewModel.contentCardsObserver)
    }
}
