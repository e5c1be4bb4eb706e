/*
 * Supplies the payment screen's view binding on demand: each invoke inflates a new
 * ActivityPaymentBinding with the given activity's layout inflater.
 */
package com.ralvivel.consumer.payment.base

import android.app.Activity

import androidx.viewbinding.ViewBinding

import com.ralvivel.consumer.payment.databinding.ActivityPaymentBinding

public class ActivityPaymentBindingInflater(private val activity: Activity):
    (() -> ViewBinding) {
    override fun invoke(): ViewBinding {
        return ActivityPaymentBinding.inflate(activity.layoutInflater)
    }
}
