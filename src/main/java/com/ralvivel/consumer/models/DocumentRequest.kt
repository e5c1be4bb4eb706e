/*
 * Declares no fields or methods, only string constants naming document types, which callers read
 * through the companion without creating an instance.
 */
package com.ralvivel.consumer.models

class DocumentRequest {

    companion object {
        const val TYPE_TRANSPARENCY = "TRANSPARENCY"
        const val CONSUMER_TERMS_AND_CONDITIONS = "CONSUMER_TERMS_AND_CONDITIONS"
        const val TYPE_SIGN_MANDATE = "SIGN_MANDATE"
        const val SIGN_MANDATE_NO_POLICY = "SIGN_MANDATE_NO_POLICY"
    }
}
