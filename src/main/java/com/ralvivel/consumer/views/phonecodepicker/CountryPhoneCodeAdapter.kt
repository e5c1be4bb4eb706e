/*
 * Shows (region code, country name) pairs in a RecyclerView and filters them by search text.
 * Matching ignores case and checks the name, the region code, and the phone prefix with a leading
 * "+". A blank constraint restores the full list. publishResults swaps the visible list, reports
 * the remaining names to onFilteredListChanged, then redraws every row.
 */
package com.ralvivel.consumer.views.phonecodepicker

import android.view.LayoutInflater.from
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView.Adapter
import com.ralvivel.consumer.extensions.phonePrefix
import com.ralvivel.consumer.views.R

class CountryPhoneCodeAdapter(
    private val countries: List<Pair<String, String>>,
    private val onFilteredListChanged: (List<String>) -> Unit,
    private val onItemClicked: (String) -> Unit,
) : Adapter<PhoneCodeItemView>(),
    Filterable {

    override fun getItemCount(): Int = filteredList.size

    /**
     * The layout id is used as the view type, so onCreateViewHolder can inflate it directly.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_phone_code

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneCodeItemView {
        val v = from(parent.context).inflate(viewType, parent, false)
        return PhoneCodeItemView(v, onItemClicked)
    }

    override fun onBindViewHolder(holder: PhoneCodeItemView, position: Int) {
        holder.bind(filteredList[position])
    }

    /**
     * Starts as the full list and is replaced only in publishResults.
     */
    private var filteredList: List<Pair<String, String>> = countries
    /**
     * Kept in the same order as countries, so filterIndexed's index picks each country's own
     * prefix. For example, with prefix 34, both "+34" and "34" match.
     */
    private val prefixes by lazy { countries.map { it.first.phonePrefix() } }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?) = FilterResults().apply {
            values = when {
                constraint.isNullOrBlank() -> countries
                else -> countries.filterIndexed { index, country ->
                    country.second.contains(
                        constraint,
                        true
                    ) ||
                            country.first.contains(constraint, true) ||
                            prefixes.getOrNull(index)?.let { "+$it" }.orEmpty().contains(constraint, true)
                }
            }
        }

        override fun publishResults(
            constraint: CharSequence?,
            results: FilterResults?,
        ) {
            filteredList = results?.values as List<Pair<String, String>>
            onFilteredListChanged(filteredList.map { it.second })
            // Every row is refreshed, since filtering can remove rows at any position.
            notifyDataSetChanged()
        }
    }
}
