/*
 * Lists the TicketDialogType values: CONVERSION, REIMBURSEMENT, PENSION_FUND and NONE.
 */
package com.ralvivel.consumer.flexben.presentation.models

enum class TicketDialogType {
    CONVERSION, REIMBURSEMENT, PENSION_FUND, NONE
}
