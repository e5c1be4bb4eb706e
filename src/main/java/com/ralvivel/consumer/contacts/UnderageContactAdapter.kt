/*
 * Shows members as rows with a picture and a name, and diffs each new list by member id. Each bind
 * sets the row's click handler to pass that row's member to the callback given at construction.
 */
package com.ralvivel.consumer.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.contacts.databinding.ItemUserUnderageBinding
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.shared.profile.api.models.Profile

/**
 * The guardian's underage members in the contacts tab: picture and first name of each; a tap
 * hands the member on, so that the tab can open a payment to them.
 */
class UnderageContactAdapter(
    private val onClickMember: (Profile.Member) -> Unit
) : ListAdapter<Profile.Member, UnderageContactAdapter.ItemUnderageViewHolder>(object :
    DiffUtil.ItemCallback<Profile.Member>() {
    /**
     * Rows are matched by consumerUnderageId, so a member whose other fields change keeps its row
     * and is only rebound.
     */
    override fun areItemsTheSame(oldItem: Profile.Member, newItem: Profile.Member) =
        oldItem.consumerUnderageId == newItem.consumerUnderageId

    /**
     * Equality decides whether a matched row needs to be rebound.
     */
    override fun areContentsTheSame(oldItem: Profile.Member, newItem: Profile.Member) = oldItem == newItem
}) {

    // The row is inflated without being attached, because RecyclerView adds it to the list itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemUnderageViewHolder(
        ItemUserUnderageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ItemUnderageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ItemUnderageViewHolder(private val binding: ItemUserUnderageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(member: Profile.Member) {
            binding.userName.text = member.name
            // Passes the first picture's URL, or null when the member has no pictures, together
            // with ic_user_48.
            binding.userImage.loadImage(
                member.profilePictures.firstOrNull()?.url,
                com.ralvivel.consumer.resources.R.drawable.ic_user_48,
                true
            )
            // The listener is set again on each bind, so a recycled row reports the member it
            // currently shows.
            binding.root.setOnClickListenerThrottle { onClickMember(member) }
        }
    }
}
