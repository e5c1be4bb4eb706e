/*
 * Supplies a list of strings to an adapter view from its own items list; setData swaps the list
 * and notifies observers so the view redraws.
 */
package com.ralvivel.consumer.stores.actiontemplate.delivery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ralvivel.customer.R

class PlaceAdapter(context: Context) :
    ArrayAdapter<String>(context, R.layout.simple_spinner_item_stati_style) {

    var items: List<String> = emptyList()

    fun setData(newItems: List<String>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): String {
        return items[position]
    }

    /**
     * The count comes from items alone, so entries added through the base adapter's own storage
     * are not counted or shown.
     */
    override fun getCount(): Int {
        return items.size
    }

    /**
     * Reuses convertView as a TextView when one is given, and otherwise inflates a one-line text
     * layout.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return ((convertView as TextView?)
            ?: LayoutInflater.from(parent.context).inflate(
                android.R.layout.simple_list_item_1,
                parent,
                false
            ) as TextView).apply { text = items[position] }
    }
}
