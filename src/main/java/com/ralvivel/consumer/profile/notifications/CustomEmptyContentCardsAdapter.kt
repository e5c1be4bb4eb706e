/*
 * Supplies the empty state of the content cards list: a single row inflated from a custom layout,
 * with no data to bind.
 */
package com.ralvivel.consumer.profile.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braze.ui.contentcards.adapters.EmptyContentCardsAdapter
import com.ralvivel.consumer.profile.R

class CustomEmptyContentCardsAdapter : EmptyContentCardsAdapter() {
    /**
     * Reports exactly one item so the list always shows the one empty-state row, and
     * onBindViewHolder has nothing to apply to it.
     */
    override fun getItemCount(): Int = 1
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {}

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.com_braze_custom_content_cards_empty, viewGroup, false)
        return NetworkUnavailableViewHolder(view)
    }

    class NetworkUnavailableViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
