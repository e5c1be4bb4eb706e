/*
 * Holds the string names of Braze custom events: terms and SEPA mandate signing date updates,
 * signup completion, signup step views and inputs, IBAN entry and budget events. Callers refer to
 * these constants rather than repeating the raw strings.
 */
package com.ralvivel.customer.analytics.models

object BrazeEventName {

    const val TNC_SIGN_DATE_UPDATE = "system_terms-conditions-sign-date_update"

    const val SEPA_MANDATE_SIGN_DATE_UPDATE = "system_sepa-mandate-sign-date_update"

    const val SIGNUP_COMPLETED = "signup_completed"

    const val APP_EVENT_SIGNUP_STEP_VISUALISED = "app_event-signup_step_visualised"

    /**
     * Differs from SIGNUP_IBAN_INSERTED only in its prefix, which keeps IBAN entry after signup
     * separate from entry during signup.
     */
    const val POST_SIGNUP_IBAN_INSERTED = "post-signup_iban_inserted"

    // Onboarding new user steps
    const val SIGNUP_PHONE_NUMBER_VERIFIED = "signup_phone-number_verified"

    const val SIGNUP_FULL_NAMES_INSERTED = "signup_full-names_inserted"

    const val SIGNUP_IDENTITY_DOCUMENTS_INSERTED = "signup_identity-documents_inserted"

    const val SIGNUP_IBAN_INSERTED = "signup_iban_inserted"

    const val SIGNUP_TAX_CODE_INSERTED = "signup_tax_code_inserted"

    const val SIGNUP_RESIDENCE_ADDRESS_INSERTED = "signup_residence-address_inserted"

    const val SIGNUP_FAST_SIGNUP_COMPLETED = "signup_fast-signup_completed"

    /**
     * Unlike the event names above, the STEP_VISUALIZED values have no category prefix; each names
     * a single signup step.
     */
    const val STEP_VISUALIZED_PERSONAL_INFO = "personal_info"

    const val STEP_VISUALIZED_ADDRESS = "residential_address"

    const val STEP_VISUALIZED_TAX_CODE = "italian_tax_code"

    const val STEP_VISUALIZED_BIRTH = "no_italian_birth_details"

    const val STEP_VISUALIZED_IDENTITY_DOC = "identity_document"

    const val STEP_VISUALIZED_LIVE_SELFIE = "live_selfie"

    const val STEP_VISUALIZED_PARENT = "parent_info"

    const val STEP_VISUALIZED_IBAN = "iban"

    // Budget
    const val BUDGET_FIRST_BUDGET = "generic_budget_first"

    const val BUDGET_SET_BUDGET = "generic_budget_set"
}
