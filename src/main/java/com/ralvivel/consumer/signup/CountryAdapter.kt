/*
 * Shows CountryItem entries as rows with a flag image and a name. The closed view and every
 * drop-down row go through one private builder, so both look the same. The builder binds the row
 * layout, loads a flag URL built from the item's id and sets the title.
 */
package com.ralvivel.consumer.signup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.signup.databinding.SignupItemCountryBinding

class CountryAdapter(context: Context) :
    ArrayAdapter<CountryItem>(context, R.layout.signup_item_country) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        getItemCountryView(position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        getItemCountryView(position, convertView, parent)

    /**
     * Inflates a new row on every call, then binds either convertView or that new view. The row
     * returned is the one that was bound.
     */
    private fun getItemCountryView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.signup_item_country,
            parent,
            false // don't attach to root
        )
        // Reuse the recycled view when available, otherwise bind the freshly inflated one
        val binding = SignupItemCountryBinding.bind(convertView ?: view)
        // getItem can return null. Then nothing is bound and the view comes back with whatever
        // image and title it already held.
        val item = getItem(position)
        if (item != null) {
            with(binding) {
                image.loadImage(
                    "https://flags.example/images/flags/${item.id}.png")
                title.text = item.name
            }
        }

        return binding.root
    }

}
