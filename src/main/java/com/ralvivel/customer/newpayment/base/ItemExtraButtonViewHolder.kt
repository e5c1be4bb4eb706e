/*
 * Binds the extra full-lock button row. Its label is a localized title formatted with the amount.
 * A tap marks the item selected and reports it through the same kind of click callback the
 * denomination rows use.
 */
package com.ralvivel.customer.newpayment.base

import androidx.recyclerview.widget.RecyclerView

import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.denominations.DenominationItem
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.databinding.ItemDenominationsExtraButtonBinding

internal class ItemExtraButtonViewHolder(
    private val binding: ItemDenominationsExtraButtonBinding,
    private val onItemClick: (position: Int, denomination: DenominationItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(position: Int, denomination: DenominationItem) {
        val context = binding.root.context
        with(binding) {

            root.text =
                context.getString(
                    R.string.button_full_lock_amount_title,
                    Money(denomination.amount, denomination.currency).toStringWithDecimals()
                )
            // Always checkable, whatever the item's enabled flag. A tap never clears the
            // selection; it only sets it and calls back every time.
            root.isCheckable = true
            root.isChecked = denomination.selected
            root.setOnClickListener {
                denomination.selected = true
                onItemClick(position, denomination)
            }
        }
    }
}
