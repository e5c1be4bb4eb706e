/*
 * Maps raw payment state strings onto a closed set of UI states, where each object carries the
 * exact string that selects it.
 */
package com.ralvivel.customer.newpayment.data

sealed class PaymentUiModelState(val state: String) {

    data object Approved : PaymentUiModelState("APPROVED")


    data object Pending : PaymentUiModelState("PENDING")

    data object Error : PaymentUiModelState("FAILED")

    data object Canceled : PaymentUiModelState("CANCELED")

    data object Created : PaymentUiModelState("CREATED")


    companion object {
        /**
         * Matching is exact and case-sensitive, so null, unknown or lowercase text and FAILED all
         * return Error; for example, find("approved") gives Error, while find("CREATED") gives
         * Approved.
         */
        fun find(state: String?): PaymentUiModelState {
            return when (state) {
                Approved.state -> {
                    Approved
                }

                Created.state -> {
                    //in caso di created lo considero come approved
                    Approved
                }

                Canceled.state -> {
                    Canceled
                }

                Pending.state -> {
                    Pending
                }
                else -> {
                    Error
                }
            }
        }
    }
}
