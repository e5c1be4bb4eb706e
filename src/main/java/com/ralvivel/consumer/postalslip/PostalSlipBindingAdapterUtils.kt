/*
 * Lets layouts show or hide a floating action button from a boolean bound to the postalSlipFabShow
 * attribute.
 */
package com.ralvivel.consumer.postalslip

import androidx.databinding.BindingAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton

@BindingAdapter("postalSlipFabShow")
fun bindFloatingActionButton(view: FloatingActionButton, isShow: Boolean) {
    if (isShow) {
        view.show()
    } else {
        view.hide()
    }
}
