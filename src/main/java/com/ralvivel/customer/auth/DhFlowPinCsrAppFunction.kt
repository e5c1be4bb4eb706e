/*
 * Turns a generated key pair into the app PEM signing request string via the shared security
 * helper.
 */
package com.ralvivel.customer.auth

import com.ralvivel.customer.utils.RalvivelSecurity

import io.reactivex.rxjava3.functions.Function

import java.security.KeyPair

object DhFlowPinCsrAppFunction : Function<KeyPair, String> {

    override fun apply(it: KeyPair): String {
        return RalvivelSecurity.generatePemCsrApp(it)
    }
}
