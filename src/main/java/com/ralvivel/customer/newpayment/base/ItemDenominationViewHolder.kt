/*
 * Binds one denomination row: a checkable view labelled with the amount, sometimes under a
 * description. Its click handler changes the item's selected flag in place, then reports the
 * position and item through the adapter's callback. In fund-lock mode a tap toggles the item.
 * Otherwise a tap can only select, so deselecting is left to whoever owns the callback.
 */
package com.ralvivel.customer.newpayment.base

import androidx.recyclerview.widget.RecyclerView

import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.denominations.DenominationItem
import com.ralvivel.customer.databinding.ItemDenominationBinding

internal class ItemDenominationViewHolder(
    private val binding: ItemDenominationBinding,
    private val onItemClick: (position: Int, item: DenominationItem) -> Unit,
    private val isFundLock: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(position: Int, denomination: DenominationItem) {
        with(binding) {
            val amountCurrency = Money(denomination.amount, denomination.currency)
                        
            // With a description such as "Gift", the label has two lines: the description, then
            // the formatted amount.
            val text = if (denomination.description != null) {
                val amount = denomination.description + "\n" + amountCurrency.toStringWithDecimalsIfAny()
                amount
            } else {
                amountCurrency.toStringWithDecimalsIfAny()
            }
            
            root.text = text
            // Disabled items are not checkable, and the click handler below ignores their taps.
            root.isCheckable = denomination.isEnabled
            root.isChecked = denomination.selected
            root.setOnClickListener {
                if (denomination.isEnabled) {
                    if (isFundLock) {
                        // toggle selection
                        denomination.selected = !denomination.selected
                        onItemClick(position, denomination)
                    } else {
                        // select one only
                        if (!denomination.selected) {
                            denomination.selected = true
                            onItemClick(position, denomination)
                        } else {
                            // Single-select mode: tapping the item that is already selected keeps
                            // it shown as checked and does not call back.
                            root.isChecked = true
                        }
                    }
                }
            }
        }
    }

}
