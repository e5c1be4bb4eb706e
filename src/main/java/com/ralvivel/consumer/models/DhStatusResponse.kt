/*
 * Status reply with a nullable type string; the two constants name the type values it can hold.
 */
package com.ralvivel.consumer.models

data class DhStatusResponse(val type: String?) {

    companion object {
        const val CONSUMER_LOGIN_TYPE = "CONSUMER_LOGIN"
        const val CONSUMER_SIGN_UP_TYPE = "CONSUMER_SIGN_UP"
    }
}
