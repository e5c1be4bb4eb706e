/*
 * Shows a store's contacts as a tappable list, each row with an icon and a label. Callers submit
 * RecyclerViewItem lists, and each bound row passes its contact DTO to the clickContact callback
 * when tapped.
 */
package com.ralvivel.consumer.stores.storedetailcontacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.models.dto.store.StoreContactDto
import com.ralvivel.consumer.stores.databinding.ItemContactPhoneBinding

class ContactAdapter(private val clickContact: (StoreContactDto) -> Unit) :
    ListAdapter<RecyclerViewItem, RecyclerView.ViewHolder>(
        // Items are never treated as equal, so every submitted list rebinds all rows
        object : DiffUtil.ItemCallback<RecyclerViewItem>() {
            override fun areItemsTheSame(oldItem: RecyclerViewItem, newItem: RecyclerViewItem) = false
            override fun areContentsTheSame(oldItem: RecyclerViewItem, newItem: RecyclerViewItem) = false
        }
    ) {

    // The view type comes from the item, but onCreateViewHolder ignores it and inflates the same
    // contact layout for every type.
    override fun getItemViewType(position: Int) = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = ItemContactPhoneBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ContactViewHolder(
            binding,
            clickContact,
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ContactViewHolder) {
            // Submitted items are expected to be ContactViewItem; any other RecyclerViewItem here
            // makes this cast throw.
            holder.bind(item as StoreDetailContactsListItem.ContactViewItem)
        }
    }

    class ContactViewHolder(
        private val binding: ItemContactPhoneBinding,
        private val clickContact: (StoreContactDto) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: StoreDetailContactsListItem.ContactViewItem) {
            // Icon and label are resolved through the item using the views' own context.
            binding.image.setImageDrawable(item.resolveImage(binding.image.context))
            binding.value.text = item.resolveName(binding.value.context)
            // The listener is replaced on every bind, so a recycled row reports the contact it
            // currently shows.
            binding.root.setOnClickListener {
                clickContact(item.storeContactResponse)
            }
        }
    }
}
