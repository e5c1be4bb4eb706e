/*
 * Shows contacts in a RecyclerView with one view type, passing each row's click and long click to
 * the constructor callbacks through ItemFavoriteViewHolder.
 */
package com.ralvivel.consumer.contacts.favorite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.contacts.databinding.ItemUserFavoriteBinding
import com.ralvivel.consumer.models.contacts.Contact

internal class ContactsFavoriteAdapter(
    private val onClick: (Contact) -> Unit,
    private val onLongClick: (Contact, View, Int) -> Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var currentItems: List<Contact> = emptyList()

    /**
     * Assigning replaces the whole list and calls notifyDataSetChanged, so every visible row
     * rebinds.
     */
    var items: List<Contact>
        get() = currentItems
        set(favourites) {
            currentItems = favourites
            notifyDataSetChanged()
        }

    /**
     * Swaps the list without telling RecyclerView; the caller must then send a matching notify
     * call itself, because RecyclerView relies on the item counts it was told staying consistent.
     */
    fun setItemsDoNotNotifyChanges(favourites: List<Contact>) {
        currentItems = favourites
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemFavoriteViewHolder(
            ItemUserFavoriteBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClick,
            onLongClick
        )
    }

    /**
     * The cast holds because onCreateViewHolder only builds ItemFavoriteViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemFavoriteViewHolder).bind(items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
