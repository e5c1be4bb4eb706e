package com.ralvivel.consumer.generic

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.generic.databinding.ItemIconBuilderBackgroundBinding

/**
 * Base of the dialogs that build an icon and hand it over as a bitmap through onConfirm.
 */
abstract class IconBuilderDialogFragment : DialogFragment() {

    abstract fun onConfirm(bitmap: Bitmap)

    /**
     * An endless row of item_icon_builder_background cells. Positions keep growing as the list
     * scrolls; the caller binds each cell from its position and wraps it into its palette.
     */
    class IconBuilderInfiniteAdapter(
        private val onBind: ItemIconBuilderBackgroundBinding.(index: Int) -> Unit,
    ) : RecyclerView.Adapter<IconBuilderInfiniteAdapter.ViewHolder>() {

        class ViewHolder(val binding: ItemIconBuilderBackgroundBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            ItemIconBuilderBackgroundBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.binding.onBind(position)

        override fun getItemCount() = Int.MAX_VALUE
    }
}
