/*
 * Resolves one activity class at construction and hands out a fresh Intent for it on each read of
 * home. It also declares two extra key names.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

class ExtraCashbackRouter(private val context: Context) : Route() {

    private val _home = getActivityClassFor("com.ralvivel.consumer.extracashback.ui.ExtraCashbackActivity")

    val home get() = Intent(context, _home)

    companion object {

        const val EXTRA_CASHBACK_AMOUNT = "EXTRA_CASHBACK_AMOUNT"
        const val EXTRA_CASHBACK_CURRENCY = "EXTRA_CASHBACK_CURRENCY"
    }

}
