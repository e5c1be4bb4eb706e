/*
 * Resolves five benefits activity classes when the router is built. Each is exposed through a
 * getter that wraps it in a new explicit Intent bound to the stored context.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

/**
 * Linking module for routing Benefits classes
 */
class BenefitsRouter(private val context: Context) : Route() {
    companion object {
        /**
         * Only the key is defined here. The sender and the receiving screen must agree on what
         * type of value goes under it.
         */
        const val SHOW_SUGGESTION_BUTTON = "SHOW_SUGGESTION_BUTTON"
    }

    /**
     * Activities are resolved by these name strings, not by a compile-time class reference.
     * Renaming or moving an activity without updating its string breaks the route.
     */
    private val _home = getActivityClassFor("com.ralvivel.consumer.benefits.presentation.fringe.home.FringeHomeActivity")
    private val _learnMore = getActivityClassFor("com.ralvivel.consumer.benefits.presentation.fringe.learnmore.FringeLearnMoreActivity")
    private val _stores = getActivityClassFor("com.ralvivel.consumer.benefits.presentation.fringe.stores.FringeStoresActivity")
    private val _storeShops = getActivityClassFor("com.ralvivel.consumer.benefits.presentation.fringe.store_shops.FringeShopsActivity")
    private val _activitiesList = getActivityClassFor("com.ralvivel.consumer.benefits.presentation.fringe.activities.FringeActivitiesActivity")

    val home: Intent
        get() = Intent(context, _home)

    val learnMore: Intent
        get() = Intent(context, _learnMore)

    val stores: Intent
        get() = Intent(context, _stores)

    val storeShops: Intent
        get() = Intent(context, _storeShops)

    val activitiesList: Intent
        get() = Intent(context, _activitiesList)
}
