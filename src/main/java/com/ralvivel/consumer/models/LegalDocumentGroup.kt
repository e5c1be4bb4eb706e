/*
 * Names the two groups a legal document can belong to.
 */
package com.ralvivel.consumer.models

enum class LegalDocumentGroup {
    TERMS_AND_CONDITIONS, PRIVACY_POLICY
}
