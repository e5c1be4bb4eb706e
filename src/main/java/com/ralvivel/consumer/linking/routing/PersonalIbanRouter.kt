/*
 * Returns a new Intent for the personal IBAN detail screen on each read, with its class obtained
 * once at construction.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

class PersonalIbanRouter(private val context: Context) : Route() {

    private val _personalDetail: Class<*> = getActivityClassFor("com.ralvivel.consumer.settings.personal_iban.PersonalIbanDetailPageActivity")

    val personalDetail get() = Intent(context, _personalDetail)
}
