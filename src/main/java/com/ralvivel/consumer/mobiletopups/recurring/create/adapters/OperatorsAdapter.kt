/*
 * Adapter that shows each operator's brand as one text view. The collapsed view and the drop-down
 * rows are built by the same method, so both look alike.
 */
package com.ralvivel.consumer.mobiletopups.recurring.create.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.ralvivel.consumer.models.MobileBrandItem

class OperatorsAdapter(
    context: Context,
    private val layoutResource: Int,
    private val operators: List<MobileBrandItem>,
) : ArrayAdapter<MobileBrandItem>(context, layoutResource, operators) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        createViewFromResource(position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        createViewFromResource(position, convertView, parent)

    private fun createViewFromResource(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused as is; otherwise the layout is inflated. The layout's root
        // must be a TextView or the cast throws.
        val view: TextView = convertView as TextView?
            ?: LayoutInflater.from(context).inflate(layoutResource, parent, false) as TextView
        // Reads from the constructor list, which is the same list given to ArrayAdapter.
        view.text = operators[position].brand
        return view
    }
}
