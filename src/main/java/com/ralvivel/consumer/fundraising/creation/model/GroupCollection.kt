/*
 * Holds display data for one group collection; every field has a default, so GroupCollection()
 * gives an empty entry with a null type.
 */
package com.ralvivel.consumer.fundraising.creation.model

data class GroupCollection(val image: String = "", val title: String = "", val backgroundColor: String = "", val type: Type? = null) {

    enum class Type {
        GIFTS, PARTY, GAMES, FOOD, EVENTS, TRAVELS, EXPENSES, SUBSCRIPTIONS, SPORT, OTHER
    }
}
