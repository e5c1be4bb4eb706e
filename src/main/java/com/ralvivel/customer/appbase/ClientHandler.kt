/*
 * Callbacks for a click on a postal slip client item and on its option control.
 */
package com.ralvivel.customer.appbase

import android.view.View

import com.ralvivel.consumer.models.dto.postalslip.PostalSlipClientResponse

interface ClientHandler {
    fun clickClient(view: View, item: PostalSlipClientResponse)
    fun clickClientOption(view: View, item: PostalSlipClientResponse)
}
