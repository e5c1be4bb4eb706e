/*
 * Binds one contact to a favourites row: its first name, an icon, the picture, and click handlers
 * that report the contact back to the adapter's callbacks.
 */
package com.ralvivel.consumer.contacts.favorite

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.contacts.databinding.ItemUserFavoriteBinding
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.resources.R

internal class ItemFavoriteViewHolder(
    private val binding: ItemUserFavoriteBinding,
    private val onFavoriteClicked: (Contact) -> Unit,
    private val onLongClicked: (Contact, View, Int) -> Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(contact: Contact, position: Int) {
        binding.name.text = contact.getFirstName()

        // A star icon marks favourites, and any other contact gets the contacts module's recent
        // icon.
        binding.favorite.setImageResource(
            if (contact.favorite) R.drawable.ic_star_with_border
            else com.ralvivel.consumer.contacts.R.drawable.ic_contacts_recent
        )
        binding.picture.loadImage(
            contact.image,
            contact.imagePlaceHolder,
            true
        )

        binding.root.setOnClickListener { onFavoriteClicked(contact) }

        // The position passed on long click is the one from bind time, and the callback's Boolean
        // decides whether the long click is consumed.
        binding.root.setOnLongClickListener { onLongClicked(contact, itemView, position) }
    }
}
