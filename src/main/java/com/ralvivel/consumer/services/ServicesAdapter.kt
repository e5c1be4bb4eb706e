/*
 * Shows a mixed list of service rows, section titles, a country selector and an empty placeholder
 * in a RecyclerView, and passes taps to the three callbacks given to the constructor. Each item
 * kind maps to its own layout id, and that id is also used as the view type, so getItemViewType,
 * onCreateViewHolder and onBindViewHolder must all handle the same four cases. DiffUtil matches
 * rows by service id and titles by string resource, then compares contents by equality.
 * updateService lets a caller rebind one row without submitting a new list.
 */
package com.ralvivel.consumer.services

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.services.databinding.ItemServiceLanguageChooseBinding
import com.ralvivel.consumer.services.databinding.ItemServiceOthersEmptyBinding
import com.ralvivel.consumer.services.databinding.ItemServiceRowBinding
import com.ralvivel.consumer.services.databinding.ItemServiceTitleBinding
import com.ralvivel.consumer.services.domain.models.ServicesListItem
import com.ralvivel.shared.geo.ui.getFlagDrawableForIso
import com.ralvivel.shared.services.api.models.Service
import com.ralvivel.shared.services.ui.getName
import com.ralvivel.shared.services.ui.icon

class ServicesAdapter(
    private val changeCountry: () -> Unit,
    private val clickItem: (Service) -> Unit,
    private val clickFavorite: (Service) -> Unit
) : ListAdapter<ServicesListItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<ServicesListItem>() {
        /**
         * Rows match on service id and titles on their string resource. Any two selectors, or any
         * two empty items, count as the same item. Items of different kinds never match.
         */
        override fun areItemsTheSame(oldItem: ServicesListItem, newItem: ServicesListItem): Boolean {
            return if (oldItem is ServicesListItem.ServiceRow && newItem is ServicesListItem.ServiceRow) {
                oldItem.service.id == newItem.service.id
            } else if (oldItem is ServicesListItem.Title && newItem is ServicesListItem.Title) {
                oldItem.titleRes == newItem.titleRes
            } else if (oldItem is ServicesListItem.CountrySelector && newItem is ServicesListItem.CountrySelector) {
                true
            } else oldItem is ServicesListItem.Empty && newItem is ServicesListItem.Empty
        }

        /**
         * Content checks use the items' own equals, so whatever it compares decides whether a
         * matched item is rebound.
         */
        override fun areContentsTheSame(oldItem: ServicesListItem, newItem: ServicesListItem): Boolean {
            return oldItem == newItem
        }
    }
) {

    // Layout ids double as view types, which keeps them distinct across kinds without a separate
    // table of constants.
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is ServicesListItem.ServiceRow -> R.layout.item_service_row
            is ServicesListItem.Title -> R.layout.item_service_title
            is ServicesListItem.CountrySelector -> R.layout.item_service_language_choose
            is ServicesListItem.Empty -> R.layout.item_service_others_empty
        }
    }

    // viewType comes from getItemViewType, so it is one of the four layout ids. The else branch is
    // only reached if a new kind is added there but not here.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_service_row -> {
                val view = ItemServiceRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemServiceViewHolder(view)
            }
            R.layout.item_service_title -> {
                val view = ItemServiceTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemServiceTitleViewHolder(view)
            }
            R.layout.item_service_others_empty -> {
                val view = ItemServiceOthersEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemServiceEmptyViewHolder(view)
            }
            R.layout.item_service_language_choose -> {
                val view = ItemServiceLanguageChooseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CountrySelectorViewHolder(view)
            }
            else -> throw IllegalArgumentException("no supported item id")
        }
    }

    // Each cast holds because this method and getItemViewType branch on the same item kind for the
    // same position.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ServicesListItem.ServiceRow -> (holder as ItemServiceViewHolder).bind(item.service)
            is ServicesListItem.Title -> (holder as ItemServiceTitleViewHolder).bind(item)
            is ServicesListItem.Empty -> (holder as ItemServiceEmptyViewHolder).bind()
            is ServicesListItem.CountrySelector -> (holder as CountrySelectorViewHolder).bind(item)
        }
    }

    // This holder is inner so its click handlers can reach the adapter's callbacks.
    inner class ItemServiceViewHolder(private val binding: ItemServiceRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(service: Service) {
            // PAY_IN_3 services hide the favorite toggle but keep its space in the layout.
            binding.favIcon.isInvisible = service.type == Service.Type.PAY_IN_3
            with(binding.root.context) {
                val isServiceUnavailable = service.status == Service.Status.UNAVAILABLE
                // The listener is set again on every bind, so a recycled view reports the service
                // it now shows.
                binding.root.setOnClickListener {
                    clickItem(service)
                }
                ContextCompat.getDrawable(this, service.icon.iconRes).also {
                    binding.icon.setImageDrawable(it)
                }
                // Both branches set both tints, so a recycled view never keeps the previous row's
                // colours. Unavailable services get the disabled colours instead of the icon's
                // own.
                if (isServiceUnavailable) {
                    binding.icon.backgroundTintList =
                        ContextCompat.getColorStateList(this, com.ralvivel.consumer.resources.R.color.bg_action_disabled)
                    binding.icon.imageTintList =
                        ContextCompat.getColorStateList(this, com.ralvivel.consumer.resources.R.color.icn_over_disabled)
                } else {
                    binding.icon.backgroundTintList =
                        ContextCompat.getColorStateList(this, service.icon.bgTint)
                    binding.icon.imageTintList =
                        ContextCompat.getColorStateList(this, service.icon.iconTint)
                }
                binding.title.text = service.getName(this)
                binding.isNew.isVisible = service.isNew
                val loyaltyMultiplier = service.loyaltyMultiplier
                // The multiplier badge needs loyalty to be enabled or eligible, and a non-empty
                // multiplier. For example, "2" is shown as "2x", and the badge is enabled only
                // when loyalty is enabled. Any other case hides the badge and fills the cashback
                // pill instead.
                if ((service.isLoyaltyEnabled || service.isLoyaltyEligible) && loyaltyMultiplier?.isNotEmpty() == true) {
                    binding.loyaltyMultiplier.text = service.loyaltyMultiplier.plus("x")
                    binding.loyaltyMultiplier.isEnabled = service.isLoyaltyEnabled
                    binding.loyaltyMultiplier.setVisible()
                } else {
                    binding.loyaltyMultiplier.setGone()
                    // Gift cards can use the "until" prefix when showPrefixInGiftCard is set.
                    // Every other case uses the generic cashback label. A space separates the
                    // prefix from the value.
                    val prefix = when (service.type) {
                        Service.Type.GIFT_CARDS -> {
                            if (service.showPrefixInGiftCard) {
                                getString(com.ralvivel.consumer.resources.R.string.store_cashback_until_prefix) + " "
                            } else {
                                getString(com.ralvivel.consumer.resources.R.string.generic_cashback) + " "
                            }
                        }
                        else -> getString(com.ralvivel.consumer.resources.R.string.generic_cashback) + " "
                    }
                    val promoPresent = !service.mobileTopUpPromo.isNullOrEmpty()
                    // A mobile top-up promo takes priority over cashback. With neither, the value
                    // is an empty string.
                    val displayText = if (promoPresent) {
                        service.mobileTopUpPromo
                    } else {
                        if (!service.cashback.isNullOrEmpty()) {
                            service.cashback
                        } else {
                            ""
                        }
                    }
                    binding.cashbackPill.text = prefix.plus(displayText)
                    // The pill shows only when there is a promo or cashback value and the service
                    // is available, so the prefix never appears on its own.
                    binding.cashbackPill.isVisible =
                        displayText?.isNotEmpty() == true && !isServiceUnavailable
                }
                binding.serviceNotAvailable.isVisible = isServiceUnavailable

                // The country flag is shown only for "other" services and Amazon gift cards that have a country
                val withFlag =
                    !((service.category != Service.Category.OTHER && service.type != Service.Type.AMAZON_GIFT_CARD) || service.country.isEmpty())

                val isoFlag = if (withFlag) {
                    getFlagDrawableForIso(this, service.country)
                } else {
                    null
                }
                // A null end drawable clears any flag left behind by a recycled row.
                binding.title.setCompoundDrawablesWithIntrinsicBounds(null, null, isoFlag, null)

                // The checked state follows service.favorite on every bind. The tap itself only
                // reports the service to clickFavorite.
                binding.favIcon.isChecked = service.favorite
                binding.favIcon.setOnClickListenerThrottle {
                    clickFavorite(service)
                }
            }
        }
    }

    // This holder is not inner because it needs none of the adapter's callbacks.
    class ItemServiceTitleViewHolder(private val binding: ItemServiceTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ServicesListItem.Title) {
            binding.title.text = binding.title.context.getString(item.titleRes)
        }
    }

    // The empty placeholder's layout is static, so binding does nothing.
    class ItemServiceEmptyViewHolder(binding: ItemServiceOthersEmptyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {

        }
    }

    inner class CountrySelectorViewHolder(private val binding: ItemServiceLanguageChooseBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A tap anywhere on the row triggers changeCountry. The country's flag is drawn after its
         * name.
         */
        fun bind(item: ServicesListItem.CountrySelector) {
            with(binding) {
                val context = this.root.context
                root.setOnClickListener {
                    changeCountry()
                }
                title.text = context.getString(item.titleRes)
                changeCountryFlag.text = item.countryName
                val isoFlag = getFlagDrawableForIso(context, item.flagIso)
                changeCountryFlag.setCompoundDrawablesWithIntrinsicBounds(null, null, isoFlag, null)
            }

        }
    }

    // Finds the first row with the same service id and asks the RecyclerView to rebind it. If no
    // row has that id, nothing happens. The rebind reads the item already in currentList, so the
    // service passed in is used only for its id.
    fun updateService(service: Service) {
        val indexOfServiceToUpdate = currentList.indexOfFirst {
            when (it) {
                is ServicesListItem.ServiceRow -> it.service.id == service.id
                else -> false
            }
        }
        if (indexOfServiceToUpdate != -1) {
            notifyItemChanged(indexOfServiceToUpdate)
        }
    }
}
