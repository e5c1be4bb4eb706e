/*
 * Shows ContactItem rows in a RecyclerView and reports a tapped row's contact through the
 * constructor callback. Each holder keeps that callback, and bind fills the image, name, phone and
 * promo label from one item. Submitted lists are diffed by contact id.
 */
package com.ralvivel.consumer.invites.main.friends.bottomsheets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.invites.databinding.InviteSuggestionsItemBinding
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.resources.R

class ContactsAdapter(private val onItemClick: (Contact) -> Unit) :
    ListAdapter<ContactItem, ContactsAdapter.ContactViewHolder>(ContactsDiffCallback) {
    //region RecyclerView.Adapter
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder = ContactViewHolder(
        InviteSuggestionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onItemClick
    )

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ContactViewHolder(private val binding: InviteSuggestionsItemBinding, private val onItemClick: ((Contact) -> Unit)) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ContactItem) {

            val contact = item.contact

            // The listener is set again on every bind, so a recycled holder reports the contact it
            // now shows.
            binding.root.setOnClickListener { onItemClick(contact) }

            // Uses the biggest picture when images is non-null, else the local image url.
            binding.ivPlaceholder.loadImage(
                contact.images?.getBiggestPictureUrl() ?: contact.localImageUrl,
                R.drawable.ic_user_disabled_48,
                true
            )

            binding.tvName.text = contact.getPrettyNameHtml()?.fromHtml()

            binding.tvNumber.text = contact.phone

            binding.tvGetBonus.apply {
                text = item.promo ?: ""
                // A null or empty promo hides the label with GONE, so it takes no space.
                visibility = if (item.promo.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
    //endregion

    //region DiffUtils
    object ContactsDiffCallback : DiffUtil.ItemCallback<ContactItem>() {
        /**
         * Identity is the contact id alone, so a row whose promo changes counts as the same item
         * and is rebound in place.
         */
        override fun areItemsTheSame(oldItem: ContactItem, newItem: ContactItem): Boolean =
            oldItem.contact.contactId == newItem.contact.contactId
        /**
         * Uses the data class equals of ContactItem over contact and promo.
         */
        override fun areContentsTheSame(oldItem: ContactItem, newItem: ContactItem): Boolean = oldItem == newItem
    }
    //endregion
}
