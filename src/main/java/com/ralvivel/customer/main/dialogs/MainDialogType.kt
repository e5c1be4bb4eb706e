/*
 * Names the dialogs, sheets and tooltips the main screen can queue; MainDialogsHandler sets their
 * display order, not the order of these constants.
 */
package com.ralvivel.customer.main.dialogs

enum class MainDialogType  {
    SIGN_COMPLETED,
    ACTIVATION_STATE,
    GUARDIAN_SIGN_FOR_UNDERAGE,
    NOTIFICATION_PERMISSION,
    MARKETING_PREFERENCES,
    SET_BUDGET_FIRST,
    IDENTITY_DOCUMENT_RECOVERY,
    EXPORT_TRANSACTION,
    EXPORT_AVERAGE_BALANCE,
    EXPORT_AVERAGE_INVEST_BALANCE,
    BNPL_ONBOARDING,
    SATISTAG_ONBOARDING,
    PERIODIC_REVIEW,
    NEW_CHANGES_BOTTOM_SHEET,
    // Tooltips
    PAY_BUTTON_TOOLTIP,
    HOME_TOOLTIPS,
    ACCOUNTS_TOOLTIPS,
}
