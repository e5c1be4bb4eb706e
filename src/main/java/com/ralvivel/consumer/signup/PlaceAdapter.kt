/*
 * Shows a list of strings as one-line text rows and filters them by case-insensitive substring.
 * submitList replaces both the full list and the visible list. The Filter builds a subset from the
 * full list, and publishResults swaps it into filteredItems, which count, item and view lookups
 * all read.
 */
package com.ralvivel.consumer.signup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

class PlaceAdapter : BaseAdapter(), Filterable {
    /**
     * Filtering always starts from this full list, so widening the query brings back hidden
     * entries.
     */
    private var items: List<String> = emptyList()
    private var filteredItems: List<String> = emptyList()

    fun submitList(newItems: List<String>) {
        items = newItems
        filteredItems = newItems
        notifyDataSetChanged()
    }

    override fun getCount(): Int = filteredItems.size

    override fun getItem(position: Int): String = filteredItems[position]

    /**
     * Ids are positions in the filtered list, so the same string gets a new id when the filter
     * changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = (convertView as TextView?) ?: LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView

        view.text = getItem(position)

        return view
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()

                // A null or empty query restores every item, as when the search text is cleared.
                if (constraint.isNullOrEmpty()) {
                    results.values = items
                    results.count = items.size
                } else {
                    // Inizia la ricerca
                    val filteredList = items.filter {
                        // For example, the constraint "rom" keeps both "Roma" and "ROMANIA".
                        it.contains(constraint.toString(), ignoreCase = true)
                    }

                    results.values = filteredList
                    results.count = filteredList.size
                }

                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Only a List result is applied. A null result leaves the current rows and skips
                // the refresh.
                if (results?.values is List<*>) {
                    filteredItems = results.values as List<String>
                    notifyDataSetChanged()
                }
            }
        }
    }
}
