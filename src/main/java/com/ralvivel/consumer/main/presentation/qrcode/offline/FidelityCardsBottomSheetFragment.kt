/*
 * Shows a bottom sheet that lists the user's stored loyalty cards in a two-column grid, with an
 * add-card tile after the last card. The companion show() opens at most one sheet per fragment
 * manager and gives it the callback that a card tap calls before the sheet closes. onAttach has to
 * run first, because it injects dependencies and keeps the host activity as the MainNavigator that
 * both add paths use. On each resume the cards are read from the local database off the main
 * thread, sorted, and passed to the inner ListAdapter, whose view type picks one of three view
 * holders.
 */
package com.ralvivel.consumer.main.presentation.qrcode.offline

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.main.databinding.FidelityCardsBottomSheetBinding
import com.ralvivel.consumer.main.di.DaggerMainComponent
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCard
import com.ralvivel.consumer.models.loyaltycards.isFiscalCard
import com.ralvivel.consumer.views.databinding.ItemLoyaltyCardAddSheetBinding
import com.ralvivel.consumer.views.databinding.ItemLoyaltyCardBinding
import com.ralvivel.consumer.views.databinding.ItemLoyaltyCardTaxBinding
import com.ralvivel.customer.analytics.getAnalytics
import com.ralvivel.customer.appbase.App
import com.ralvivel.commons.db.RalvivelDatabase
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.main.api.MainNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.LazyThreadSafetyMode

class FidelityCardsBottomSheetFragment : BaseBottomSheetDialogFragment() {
    /**
     * View type codes that getItemViewType returns and onCreateViewHolder matches: LAST is the add
     * tile, TAX a fiscal card, OTHER any other card.
     */
    private val TAX = 2
    private val OTHER = 1
    private val LAST = 0

    companion object {
        const val TAG = "FidelityCardsBottomSheetFragment"

        fun show(
            fragmentManager: FragmentManager,
            expandCard: (loyaltyCard: LoyaltyCard) -> Unit
        ) {
            // If a sheet with TAG is already attached, nothing happens, so the callback passed in
            // this call is dropped instead of replacing the existing one.
            fragmentManager.findFragmentByTag(TAG) ?: newInstance().apply {
                this.expandCard = expandCard
            }.show(fragmentManager, TAG)
        }

        private fun newInstance(): FidelityCardsBottomSheetFragment {
            return FidelityCardsBottomSheetFragment()
        }
    }

    /**
     * Inflated on first access without synchronization, so it must only be touched from the main
     * thread; later onCreateView calls return this same root view.
     */
    private val binding: FidelityCardsBottomSheetBinding by lazy(LazyThreadSafetyMode.NONE) {
        FidelityCardsBottomSheetBinding.inflate(layoutInflater)
    }

    private var expandCard: ((LoyaltyCard) -> Unit)? = null
    private var mainNavigator: MainNavigator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerMainComponent.factory().create((context.applicationContext as App).appComponent)
            .inject(this)

        // A host that does not implement MainNavigator fails at once here instead of leaving
        // mainNavigator null for the add paths.
        if (context is MainNavigator) {
            mainNavigator = context
        } else {
            throw RuntimeException(context.toString() + " must implement MainNavigator")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    internal val cardAdapter by lazy { LoyaltyCardAdapter() }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) {
                // The fragment may be detached by the time the IO work runs; a null context gives
                // an empty list instead of letting requireContext throw. Favourites sort first and
                // then the newest lastUpdate, so an older favourite still comes before a newer
                // non-favourite.
                return@withContext if (context == null) emptyList()
                else RalvivelDatabase.getInstance(requireContext()).loyaltyCardDao().getCards()
                    .map { cardDb -> cardDb.toModel() }.sortedWith(
                        compareByDescending(LoyaltyCard::favourite, LoyaltyCard::lastUpdate)
                    )
            }
            // The adapter and layout manager are set again on every resume, but the lazy
            // cardAdapter keeps the same instance, so its submitted list carries over between
            // resumes.
            binding.barcodeRecycler.adapter = cardAdapter
            binding.barcodeRecycler.layoutManager =
                GridLayoutManager(binding.barcodeRecycler.context, 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int =
                            // The add item takes the full row when the cards fill complete rows
                            when {
                                // Example: with 4 cards the add tile at position 4 spans both
                                // columns on its own row; with 3 cards it spans 1 and sits next to
                                // the third card.
                                cardAdapter.getItemViewType(position) == LAST && cardAdapter.currentList.size % 2 == 0 -> 2
                                else -> 1
                            }
                    }
                }

            // An empty list hides the grid and shows a separate empty state with its own add
            // button in place of the in-grid add tile.
            binding.loyaltyCardsEmptyTitle.show(list.isEmpty())
            binding.loyaltyCardsEmptyMessage.show(list.isEmpty())
            binding.genericAddCard.show(list.isEmpty())
            binding.barcodeRecycler.show(!list.isEmpty())

            binding.genericAddCard.setOnClickListener { addNewLoyaltyCard() }
            // submitList diffs against the previous list with the callbacks below, so only changed
            // cards are rebound.
            cardAdapter.submitList(list.toMutableList())

        }
    }

    /**
     * Both the empty-state button and the in-grid add tile call this; it logs an analytics event,
     * moves the host to the services destination and closes the sheet.
     */
    private fun addNewLoyaltyCard() {
        requireContext().getAnalytics().fireEvent("loyalty_cards_selector_add")
        mainNavigator?.navigateToDestination(RootDestination.SERVICES)
        dismiss()
        startActivity(junction.loyaltyCards.home);
    }

    // Orders by the selectors' values, highest first
    fun <T> compareByDescending(vararg selectors: (T) -> Comparable<*>): Comparator<T> =
        Comparator { a, b -> compareValuesBy(b, a, *selectors) }

    internal inner class LoyaltyCardAdapter :
        androidx.recyclerview.widget.ListAdapter<LoyaltyCard, RecyclerView.ViewHolder>(
            object : DiffUtil.ItemCallback<LoyaltyCard>() {
                override fun areItemsTheSame(oldItem: LoyaltyCard, newItem: LoyaltyCard): Boolean =
                    oldItem.id == newItem.id

                /**
                 * isFlipped is compared on its own as well as through equality, so a change in
                 * flip state counts as a content change even if equals leaves it out.
                 */
                override fun areContentsTheSame(oldItem: LoyaltyCard, newItem: LoyaltyCard): Boolean =
                    oldItem == newItem && oldItem.isFlipped == newItem.isFlipped
            }) {

        var recyclerView: RecyclerView? = null

        // One slot after the submitted cards holds the add tile, so the count is never zero and
        // the last position has no list entry.
        override fun getItemCount(): Int =
            super.getItemCount() + 1

        override fun getItemViewType(position: Int): Int {
            // This check has to come before getItem, because the last position lies past the end
            // of currentList.
            if (position == itemCount - 1) return LAST
            return when {
                getItem(position).isFiscalCard() -> TAX
                else -> OTHER
            }
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            this.recyclerView = recyclerView
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            this.recyclerView = null
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)

            return when (viewType) {
                LAST -> {
                    val binding = ItemLoyaltyCardAddSheetBinding.inflate(inflater, parent, false)
                    LoyaltyCardViewHolderAddSheet(binding)
                }

                TAX -> {
                    val binding = ItemLoyaltyCardTaxBinding.inflate(inflater, parent, false)
                    LoyaltyCardViewHolderTax(binding)
                }

                else -> {
                    val binding = ItemLoyaltyCardBinding.inflate(inflater, parent, false)
                    LoyaltyCardViewHolder(binding)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The add holder binds without an item; the card holders only get positions below the
            // card count, where getItem is valid.
            when (holder) {
                is LoyaltyCardViewHolderAddSheet -> holder.bind()
                is LoyaltyCardViewHolderTax -> holder.bind(getItem(position))
                is LoyaltyCardViewHolder -> holder.bind(getItem(position))
            }
        }

    }

    private inner class LoyaltyCardViewHolder(val binding: ItemLoyaltyCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(loyaltyCard: LoyaltyCard) {
            binding.apply {
                card.setCardBackgroundColor(loyaltyCard.backgroundCardColor)
                label.text = loyaltyCard.label
                favourite.show(loyaltyCard.favourite)

                // The card callback runs before dismiss; if no callback was set, a tap does
                // nothing and the sheet stays open.
                root.setOnClickListenerThrottle {
                    expandCard?.let {
                        it(loyaltyCard)
                        dismiss()
                    }
                }
            }
        }
    }

    private inner class LoyaltyCardViewHolderAddSheet(val binding: ItemLoyaltyCardAddSheetBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.root.setOnClickListenerThrottle {
                addNewLoyaltyCard()
            }
        }
    }

    private inner class LoyaltyCardViewHolderTax(val binding: ItemLoyaltyCardTaxBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Fiscal cards show their code as text and tint only the flag view with the card colour
         * instead of the whole card background.
         */
        fun bind(loyaltyCard: LoyaltyCard) {
            binding.apply {
                italianFlag.setBackgroundColor(loyaltyCard.backgroundCardColor)
                label.text = loyaltyCard.label
                code.text = loyaltyCard.code
                favourite.show(loyaltyCard.favourite)

                root.setOnClickListenerThrottle {
                    expandCard?.let {
                        it(loyaltyCard)
                        dismiss()
                    }
                }
            }
        }
    }

}
