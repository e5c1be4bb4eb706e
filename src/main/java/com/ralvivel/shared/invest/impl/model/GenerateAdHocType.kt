/*
 * Kinds of ad hoc generation; CERTIFICATE_OF_LOSS is the only value.
 */
package com.ralvivel.shared.invest.impl.model

enum class GenerateAdHocType {
    CERTIFICATE_OF_LOSS
}
