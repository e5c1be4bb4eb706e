/*
 * Feeds a RecyclerView with a mixed road-tax list: vehicle cards, a loading animation, an empty
 * state, an add-new row, a transactions-history row and a static description row. The DiffUtil
 * callback passed to ListAdapter decides which rows survive a list update. getItemViewType reads
 * each item's viewType, onCreateViewHolder turns that number into one of the nested holders, and
 * onBindViewHolder casts the item to the matching kind and binds it. Three constructor lambdas are
 * handed to holders and fire on taps, while loadMore is called by the adapter itself as binding
 * nears the end of the list. Vehicle cards also colour their expiration date by comparing it with
 * the current date.
 */
package com.ralvivel.consumer.pagopa.roadtax.home

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.models.pagopa.VehicleResponse
import com.ralvivel.consumer.pagopa.databinding.ItemRoadDescriptionHeaderBinding
import com.ralvivel.consumer.pagopa.databinding.ItemRoadTaxAddBinding
import com.ralvivel.consumer.pagopa.databinding.ItemRoadTaxBinding
import com.ralvivel.consumer.pagopa.databinding.ItemRoadTaxEmptyBinding
import com.ralvivel.consumer.pagopa.databinding.ItemRoadTaxTransactionsHistoryBinding
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.databinding.ItemLoadingBinding
import com.ralvivel.consumer.views.list.baseitems.LoadingItem
import java.util.Calendar
import java.util.Date

/**
 * The lambdas are only stored here; clickNewRoadTax is shared by the empty-state button and the
 * add-new row.
 */
class RoadTaxAdapter(
    private val loadMore: () -> Unit,
    private val clickOnHistory: () -> Unit,
    private val clickNewRoadTax: () -> Unit,
    private val clickItem: (VehicleResponse) -> Unit,
) : ListAdapter<RecyclerViewItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<RecyclerViewItem>() {
        /**
         * Rows of different kinds are never the same item, so DiffUtil removes and inserts them
         * rather than moving them. Vehicle rows match on vehicleResponse.id, so an edited vehicle
         * keeps its place and is only rebound. Every other kind falls back to equals.
         */
        override fun areItemsTheSame(oldItem: RecyclerViewItem, newItem: RecyclerViewItem): Boolean {
            return if (oldItem is RoadTaxListItems.RoadTaxViewItem && newItem is RoadTaxListItems.RoadTaxViewItem) {
                oldItem.vehicleResponse.id == newItem.vehicleResponse.id
            } else if (
                oldItem is RoadTaxListItems.RoadTaxEmptyViewItem && newItem is RoadTaxListItems.RoadTaxEmptyViewItem) {
                oldItem == newItem
            }else if (oldItem is RoadTaxListItems.RoadTaxLoaderViewItem && newItem is RoadTaxListItems.RoadTaxLoaderViewItem) {
                oldItem == newItem
            }else if (oldItem is RoadTaxListItems.RoadTaxBottomDescriptionViewItem && newItem is RoadTaxListItems.RoadTaxBottomDescriptionViewItem) {
                oldItem == newItem
            }else if (oldItem is RoadTaxListItems.RoadTaxAddNewViewItem && newItem is RoadTaxListItems.RoadTaxAddNewViewItem) {
                oldItem == newItem
            }else if (oldItem is RoadTaxListItems.RoadTaxHistoryViewItem && newItem is RoadTaxListItems.RoadTaxHistoryViewItem) {
                oldItem == newItem
            }else false
        }

        /**
         * Called only for pairs that areItemsTheSame accepted. For vehicle rows the whole
         * vehicleResponse is compared, so any changed field rebinds that card.
         */
        override fun areContentsTheSame(oldItem: RecyclerViewItem, newItem: RecyclerViewItem): Boolean {
            return  if (oldItem is RoadTaxListItems.RoadTaxViewItem && newItem is RoadTaxListItems.RoadTaxViewItem) {
                oldItem.vehicleResponse == newItem.vehicleResponse
            }else if (
                oldItem is RoadTaxListItems.RoadTaxEmptyViewItem && newItem is RoadTaxListItems.RoadTaxEmptyViewItem) {
                oldItem == newItem
            }else if (oldItem is RoadTaxListItems.RoadTaxLoaderViewItem && newItem is RoadTaxListItems.RoadTaxLoaderViewItem) {
                oldItem == newItem
            }else if (oldItem is RoadTaxListItems.RoadTaxBottomDescriptionViewItem && newItem is RoadTaxListItems.RoadTaxBottomDescriptionViewItem) {
                oldItem == newItem
            }else if (oldItem is RoadTaxListItems.RoadTaxAddNewViewItem && newItem is RoadTaxListItems.RoadTaxAddNewViewItem) {
                oldItem == newItem
            }else if (oldItem is RoadTaxListItems.RoadTaxHistoryViewItem && newItem is RoadTaxListItems.RoadTaxHistoryViewItem) {
                oldItem == newItem
            }else false
        }
    }
) {
    // The number returned here must be one that onCreateViewHolder handles, or creation throws.
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Mapping: 0 is the loader, 1 a vehicle card, 3 the empty state, 4 the bottom description,
        // 5 the add-new row and 6 the history row; 2 and any other value reach the exception.
        return when (viewType) {
            0 -> {
                val b = ItemLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemRoadLoaderHolder(b)
            }
            1 -> {
                val b = ItemRoadTaxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemRoadHolder(b, clickItem)
            }
            3  ->{
                ItemEmptyRoadTaxViewHolder(
                    binding = ItemRoadTaxEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onItemEmptyClick = clickNewRoadTax
                )
            }
            4 -> {
                RoadTaxBottomDescriptionViewHolder(
                    binding = ItemRoadDescriptionHeaderBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            5 ->{
                ItemRoadTaxAddNewHolder(
                    binding = ItemRoadTaxAddBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    clickNewRoadTax = clickNewRoadTax
                )
            }
            6 ->{
                RoadTaxHistoryViewHolder(
                    binding = ItemRoadTaxTransactionsHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    clickOnHistory = clickOnHistory
                )
            }else -> throw IllegalStateException("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is on the holder class and the item is then cast, so the item at this position
        // must be the kind whose viewType created the holder, or the cast throws
        // ClassCastException.
        when (holder) {
            is ItemRoadHolder -> holder.bind(getItem(position) as RoadTaxListItems.RoadTaxViewItem)
            is ItemRoadLoaderHolder -> holder.bind(getItem(position) as RoadTaxListItems.RoadTaxLoaderViewItem)
            is ItemEmptyRoadTaxViewHolder -> holder.bind()
            is RoadTaxBottomDescriptionViewHolder -> holder.bind()
            is ItemRoadTaxAddNewHolder -> holder.bind()
            is RoadTaxHistoryViewHolder -> holder.bind()
            else -> throw IllegalStateException("Unknown binding: ${holder::class.java.toString()}")
        }
        // Any bind within the last 15 positions asks for more data: with 40 items, positions 25 to
        // 39 qualify, and with fewer than 15 items every bind does. Each such bind calls loadMore
        // again, so the caller must tolerate repeated calls while a page is still loading.
        if ((itemCount - 15) <= position) {
            loadMore()
        }
    }


    class ItemRoadLoaderHolder(
        private val binding: ItemLoadingBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Only a view with no background gets the animation. The drawable picked for the first
         * item's loader type stays on a recycled view, and later binds leave it as it is.
         */
        fun bind(item: RoadTaxListItems.RoadTaxLoaderViewItem) {
            if (binding.imageAnimation.background == null) {
                val currentDrawable = binding.imageAnimation.background

                if (currentDrawable !is AnimationDrawable || !currentDrawable.isRunning) {
                    binding.imageAnimation.run {
                        setBackgroundResource(
                            when (item.type) {
                                LoadingItem.LoaderType.winter -> R.drawable.bg_loading_snowman_animated
                                LoadingItem.LoaderType.unicorn -> R.drawable.bg_loading_unicorn_animated
                                else -> R.drawable.ic_loader_animated
                            },
                        )

                        (background as? AnimationDrawable)?.apply {
                            // Setting an animation-list background does not start it, so it is
                            // started here; the isRunning check avoids restarting a running
                            // animation.
                            if (isRunning.not()) start()
                        }
                    }
                }
            }

        }
    }

    class ItemRoadHolder(
        private val binding: ItemRoadTaxBinding,
        private val clickItem: (VehicleResponse) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RoadTaxListItems.RoadTaxViewItem) {
            // The listener is replaced on every bind so that a recycled card reports the vehicle
            // it now shows.
            binding.root.setOnClickListener {
                clickItem(item.vehicleResponse)
            }

            ViewCompat.setBackground(binding.icon, item.vehicleResponse.getBg(binding.icon.context))
            binding.icon.setImageDrawable(item.vehicleResponse.getIcon(binding.icon.context))
            binding.name.text = item.vehicleResponse.name

            // Each optional field hides both its caption and its value when null. The text is
            // still assigned, and a null text shows as empty.
            binding.roadTaxVehicleInfoLicensePlate.show(item.vehicleResponse.license_plate != null)
            binding.licensePlate.show(item.vehicleResponse.license_plate != null)
            binding.licensePlate.text = item.vehicleResponse.license_plate


            binding.roadTaxVehicleInfoFrameNumber.show(item.vehicleResponse.frame_number != null)
            binding.frameNumber.show(item.vehicleResponse.frame_number != null)
            binding.frameNumber.text = item.vehicleResponse.frame_number

            binding.roadTaxVehicleInfoOwnersTaxCode.show(item.vehicleResponse.tax_code_owner != null)
            binding.taxCodeOwner.show(item.vehicleResponse.tax_code_owner != null)
            binding.taxCodeOwner.text = item.vehicleResponse.tax_code_owner


            // expDa drives visibility and colour, while expirationDate is the formatted text that
            // is displayed.
            val expDa = item.vehicleResponse.expireDateAsDate()
            val expirationDate = item.vehicleResponse.expireDate(binding.expirationDate.context)
            binding.roadTaxVehicleEditExpirationDateTitle.show(expDa != null)
            binding.expirationDate.show(expDa != null)
            binding.expirationDate.text = expirationDate
            val text = binding.root.context
            binding.expirationDate.setTextColor(
                ContextCompat.getColor(
                    text,
                    expirationTextColor(expirationDate = expDa)
                )
            )

        }
        /**
         * Returns a colour resource id, which the caller resolves with ContextCompat.getColor. A
         * missing date and a date not yet past the cutoff both use the title colour.
         */
        private fun expirationTextColor(expirationDate: Date?): Int {
            if (expirationDate == null) return R.color.txt_copy_title

            val isExpired = isCurrentDateGreaterOrEqualToNextMonthFirstDay(expirationDate)
            if (isExpired) return R.color.txt_action_secondary
            else return R.color.txt_copy_title
        }

        /**
         * The cutoff is the first day of the month after the expiry month, and it keeps the
         * expiry's time of day. An expiry on day 15 of a month gives day 1 of the next month, and
         * a December expiry rolls into January of the next year. Setting the day before adding the
         * month means a day-31 expiry is never clamped.
         */
        private fun isCurrentDateGreaterOrEqualToNextMonthFirstDay(expiryDate: Date): Boolean {
            val expiryCal = Calendar.getInstance()
            expiryCal.time = expiryDate
            expiryCal.set(Calendar.DAY_OF_MONTH, 1)

            expiryCal.add(Calendar.MONTH, 1)

            // Get current date
            val currentCal = Calendar.getInstance()

            // after alone would miss the cutoff day itself when the current time of day is earlier
            // than the stored one, so checkEqual counts the whole cutoff day as expired.
            if(currentCal.after(expiryCal) || checkEqual(currentCal, expiryCal)) return true

            return false
        }

        /**
         * Compares only year, month and day, ignoring time of day, with each calendar read in its
         * own time zone.
         */
        private fun checkEqual(calendar1: Calendar, calendar2: Calendar): Boolean {
            return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                    calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                    calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)
        }
    }

    class ItemEmptyRoadTaxViewHolder(
        private val binding: ItemRoadTaxEmptyBinding,
        private val onItemEmptyClick: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Only the button title is clickable, not the whole row.
         */
        fun bind() {
            binding.roadTaxVehiclesEmptyNewButtonTitle.setOnClickListener {
                onItemEmptyClick()
            }
        }
    }

     class RoadTaxBottomDescriptionViewHolder(
        binding: ItemRoadDescriptionHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Nothing to bind, because the layout is static.
         */
        fun bind() {}
    }


    class ItemRoadTaxAddNewHolder(
        private val binding: ItemRoadTaxAddBinding,
        private val clickNewRoadTax: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The whole row opens the new road-tax flow, the same callback the empty-state button
            // uses.
            binding.root.setOnClickListener {
                clickNewRoadTax.invoke()
            }
        }
    }

    class RoadTaxHistoryViewHolder(
        private val binding: ItemRoadTaxTransactionsHistoryBinding,
        private val clickOnHistory: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The whole row is the tap target for opening the transactions history.
            binding.root.setOnClickListener {
                clickOnHistory.invoke()
            }
        }
    }

}
