/*
 * Feeds a mixed list of contact rows, an add-contact row and a total row into a RecyclerView. Each
 * item's itemType is a layout resource id that serves as the view type and picks the holder to
 * inflate. onBindViewHolder then casts the item to the class that matches its holder. The four
 * callbacks go to the holders unchanged, so row events reach whoever owns the adapter.
 */
package com.ralvivel.consumer.contacts.split

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.contacts.R
import com.ralvivel.consumer.contacts.databinding.ItemSplitPaymentMultipleAddBinding
import com.ralvivel.consumer.contacts.databinding.ItemSplitPaymentMultipleBinding
import com.ralvivel.consumer.contacts.databinding.ItemSplitPaymentMultipleTotalBinding

class SplitPaymentAdapter(
    private val removeUser: (ContactSplitPaymentItem) -> Unit,
    private val addUser: () -> Unit,
    private val selectItem: (SplitPaymentItem?) -> Unit,
    private val lockItem: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Own list, refilled by submitList; addAll copies references, so items toggled by the rows are
     * the same objects the caller holds.
     */
    private var items: MutableList<SplitPaymentItem> = mutableListOf()
    /**
     * True only until the first onBindViewHolder call of this adapter, and only
     * TotalBindingViewHolder receives it; submitList does not reset it.
     */
    private var isFirstBinding: Boolean = true

    override fun getItemCount(): Int = items.size

    fun submitList(newItems: List<SplitPaymentItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Rebinds every row in place; with three items it sends notifyItemChanged for 0, 1 and 2.
     */
    fun notifyItemChanges() {
        items.forEachIndexed { index, splitPaymentItem ->
            notifyItemChanged(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_split_payment_multiple -> SplitItemBindingViewHolder(
                binding = ItemSplitPaymentMultipleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                removeUser = removeUser,
                selectItem = selectItem,
                lockItem = lockItem,
            )
            R.layout.item_split_payment_multiple_add -> AddUserBindingViewHolder(
                binding = ItemSplitPaymentMultipleAddBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                addUser = addUser,
            )
            R.layout.item_split_payment_multiple_total -> TotalBindingViewHolder(
                binding = ItemSplitPaymentMultipleTotalBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                selectItem = selectItem,
                lockItem = lockItem,
            )
            else -> throw IllegalArgumentException("no supported item id")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holder and item types must agree; an item whose itemType does not match its class fails
        // the cast with a ClassCastException.
        when (holder) {
            is AddUserBindingViewHolder -> holder.bind()
            is TotalBindingViewHolder -> holder.bind(items[position] as TotalSplitPaymentItem, isFirstBinding, (items[position] as TotalSplitPaymentItem).itemCanBeLocked)
            else -> (holder as SplitItemBindingViewHolder).bind(items[position] as ContactSplitPaymentItem, (items[position] as ContactSplitPaymentItem).itemCanBeLocked)
        }
        isFirstBinding = false
    }

    override fun getItemViewType(position: Int): Int = items[position].itemType

    override fun getItemId(position: Int): Long = position.toLong()
}
