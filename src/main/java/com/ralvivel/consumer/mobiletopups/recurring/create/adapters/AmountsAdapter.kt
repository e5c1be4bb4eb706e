/*
 * Adapter that shows each denomination as one text view, with its amount formatted in its own
 * currency. The collapsed view and the drop-down rows are built by the same method, so both look
 * alike.
 */
package com.ralvivel.consumer.mobiletopups.recurring.create.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.ralvivel.consumer.extensions.formatAmount
import com.ralvivel.consumer.models.denominations.DenominationItem

class AmountsAdapter(
    context: Context,
    private val layoutResource: Int,
    private val amounts: List<DenominationItem>,
) : ArrayAdapter<DenominationItem>(context, layoutResource, amounts) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        createViewFromResource(position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        createViewFromResource(position, convertView, parent)

    private fun createViewFromResource(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused as is; otherwise the layout is inflated. The layout's root
        // must be a TextView or the cast throws.
        val view: TextView = convertView as TextView?
            ?: LayoutInflater.from(context).inflate(layoutResource, parent, false) as TextView
        // Reads from the constructor list, which is the same list handed to ArrayAdapter, so
        // positions line up with the adapter's count.
        view.text = amounts[position].amount.formatAmount(amounts[position].currency, true)
        return view
    }
}
