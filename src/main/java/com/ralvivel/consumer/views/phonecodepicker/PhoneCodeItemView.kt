/*
 * Binds one picker row from a (region code, country name) pair. It shows a flag loaded from a URL
 * built with the region code, the name, and the formatted phone prefix, and it reports the region
 * code when tapped.
 */
package com.ralvivel.consumer.views.phonecodepicker

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.phonePrefix
import com.ralvivel.consumer.views.R

class PhoneCodeItemView(
    private val item: View,
    private val onItemClicked: (String) -> Unit,
) : ViewHolder(item) {

    fun bind(country: Pair<String, String>) {
        val prefix = country.first.phonePrefix()

        // The flags_url format string takes the region code as its argument.
        val flagUrl = item.resources.getString(R.string.flags_url, country.first)

        item.findViewById<ImageView>(R.id.country_icon)
            .loadImage(flagUrl, R.drawable.ic_placeholder_flag)
        item.findViewById<TextView>(R.id.country_name).text = country.second
        item.findViewById<TextView>(R.id.country_prefix).text = item.resources.getString(
            com.ralvivel.consumer.resources.R.string.phone_prefix,
            "$prefix"
        )
        // The listener is set again on each bind, so a recycled row reports the country it now
        // shows.
        item.setOnClickListener { onItemClicked(country.first) }
    }
}
