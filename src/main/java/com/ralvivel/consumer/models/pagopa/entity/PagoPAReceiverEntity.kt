/*
 * Holds a serializable receiver with an id, a name and a Type. Type turns a receiver kind string
 * into one of a fixed set of constants.
 */
package com.ralvivel.consumer.models.pagopa.entity

import java.io.Serializable

data class PagoPAReceiverEntity (val id: String,
                                 val name: String,
                                 val type: Type) : Serializable {

    enum class Type (val value : String) {

        SHOP("SHOP"),
        CONSUMER("CONSUMER"),
        PAYMENT("PAYMENT"),
        UNKNOWN("");


        companion object {

            /**
             * Compares value case-insensitively with each constant's value and returns the first
             * match, so "shop" gives SHOP. Anything that matches nothing falls back to UNKNOWN.
             */
            fun find(value: String): Type {

                val list = values().map {
                    value
                }

                if (list.contains(value)) {
                    values().forEach {
                        if (it.value.equals(value, ignoreCase = true)) {
                            return it
                        }
                    }
                }

                return UNKNOWN
            }
        }


    }

}
