/*
 * Shows a store's social links as a RecyclerView list of tappable rows, each with an icon and a
 * label taken from a StoreSocialDto. SocialAdapter inflates one ItemSocialPhoneBinding per row,
 * and SocialViewHolder fills it from a SocialListItem.SocialViewItem, picking the icon from the
 * upper-case social name. Tapping a row passes that row's StoreSocialDto to the callback given to
 * the adapter, so the adapter itself opens nothing.
 */
package com.ralvivel.consumer.stores.detail

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.extensions.capitalize
import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.models.dto.store.StoreSocialDto
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.databinding.ItemSocialPhoneBinding

/**
 * Holds the click callback and passes it to each holder it creates; rows arrive through
 * ListAdapter.submitList.
 */
class SocialAdapter(private val onClickOnSocial: (StoreSocialDto) -> Unit) :
    ListAdapter<RecyclerViewItem, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<RecyclerViewItem>() {
        override fun areItemsTheSame(
            oldItem: RecyclerViewItem,
            newItem: RecyclerViewItem
        ): Boolean {
            return false
        }

        override fun areContentsTheSame(
            oldItem: RecyclerViewItem,
            newItem: RecyclerViewItem
        ): Boolean {
            return false
        }
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialViewHolder {
        return when (viewType) {
            // RecyclerView's default getItemViewType returns 0, which equals SOCIAL_ITEM, so every
            // row takes this branch.
            SocialListItem.SOCIAL_ITEM -> {
                val binding =
                    ItemSocialPhoneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SocialViewHolder(binding, onClickOnSocial)
            }

            else ->
                throw IllegalStateException("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below assumes every submitted item is a SocialViewItem; any other
        // RecyclerViewItem throws ClassCastException, and holders of another class are left
        // unbound.
        val item = getItem(position)
        when (holder) {
            is SocialViewHolder -> holder.bind(item as SocialListItem.SocialViewItem)
        }
    }

    class SocialViewHolder(
        private val binding: ItemSocialPhoneBinding,
        private val onClickOnSocial: (StoreSocialDto) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Rebinds a recycled row fully: icon, text and click listener are all replaced, so nothing
         * from the previous item carries over.
         */
        fun bind(item: SocialListItem.SocialViewItem) {
            binding.root.apply {
                button.icon = resolveImage(item.storeSocialResponse, context)
                // A null name gives empty text; otherwise the name is lower-cased before
                // capitalize is applied.
                text = item.storeSocialResponse.name?.lowercase()?.capitalize().orEmpty()
                setOnClickListener {
                    onClickOnSocial(item.storeSocialResponse)
                }
            }
        }

        // Unknown or missing social names fall back to the website icon
        private fun resolveImage(storeSocial: StoreSocialDto, context: Context): Drawable? {
            // Matching is exact and case-sensitive, so "facebook" or "Facebook" gets the website
            // icon.
            val drawableResId = when (storeSocial.name) {
                "FACEBOOK" -> R.drawable.ic_share_facebook_16
                "LINKEDIN" -> R.drawable.ic_share_linkedin_16
                "TWITTER" -> R.drawable.ic_share_x_16
                "TRIPADVISOR" -> R.drawable.ic_share_tripadvisor_16
                "GOOGLE" -> R.drawable.ic_share_google_16
                "INSTAGRAM" -> R.drawable.ic_share_instagram_16
                else -> R.drawable.ic_share_website_16
            }
            return ContextCompat.getDrawable(context, drawableResId)
        }
    }
}
