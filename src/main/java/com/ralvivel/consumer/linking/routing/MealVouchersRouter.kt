/*
 * Supplies Intents for the meal voucher home, learn more and activities list screens. Each class
 * is obtained once at construction from a name string, and each getter returns a new Intent on the
 * stored context.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

class MealVouchersRouter(private val context: Context) : Route() {

    private val _home: Class<*> = getActivityClassFor("com.ralvivel.consumer.benefits.presentation.meal_vouchers.home.MealVouchersHomeActivity")
    private val _learnMore: Class<*> = getActivityClassFor("com.ralvivel.consumer.benefits.presentation.meal_vouchers.learnmore.MealVouchersLearnMoreActivity")
    private val _activitiesList: Class<*> = getActivityClassFor("com.ralvivel.consumer.benefits.presentation.meal_vouchers.activities.MealVouchersActivitiesActivity")

    val home get() = Intent(context, _home)
    val learnMore get() = Intent(context, _learnMore)
    val activitiesList get() = Intent(context, _activitiesList)

    companion object {
        // Extra key only; nothing in this router puts it on an Intent.
        const val SHOW_SUGGESTION_BUTTON = "SHOW_SUGGESTION_BUTTON"
    }
}
