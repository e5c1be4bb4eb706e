/*
 * Icon states an installment row's progress marker can take.
 */
package com.ralvivel.shared.bnpl.ui.models

enum class BnplIconType {
    PAID, PROGRESS, PROGRESS_AFTER_FAILED, FAILED, CANCELED, SCHEDULED, REFUNDED
}
