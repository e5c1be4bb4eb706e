/*
 * Collects string identifiers for the flexben screens as compile-time constants, grouped by screen
 * area. Names follow a pattern of area, then a section such as HEADER, CONTENT or ACTIONS, then
 * element kind and detail. The string values do not always mirror the names, and several use
 * prefixes other than flexben_ or generic_. Because these are const val, each use site gets the
 * literal copied in at compile time, so a changed value reaches only code recompiled against it.
 */
package com.ralvivel.consumer.flexben.domain

/**
 * A singleton that holds only constants, with no state and no initialization order.
 */
object FlexbenMaestroTags {

    // Generic actions and status labels
    const val GENERIC_ACTIONS_BUTTON_CONFIRM = "generic_confirm"
    /**
     * The name says CONFIRM_REQUEST while the value is generic_confirm_and_request, so trace a
     * text by its value rather than by the constant name.
     */
    const val GENERIC_ACTIONS_BUTTON_CONFIRM_REQUEST = "generic_confirm_and_request"
    const val GENERIC_ACTIONS_BUTTON_NEXT = "generic_next"
    const val GENERIC_ACTIONS_BUTTON_RETRY = "generic_retry"
    const val GENERIC_STATUS_LABEL_APPROVED = "generic_approved"
    const val GENERIC_STATUS_LABEL_CHECK_REQUEST = "generic_check_request"
    const val GENERIC_STATUS_LABEL_REJECTED = "generic_rejected"
    /**
     * Unlike its neighbours, this GENERIC_ entry holds a flexben_ value, so a search for generic_
     * values will not find it.
     */
    const val GENERIC_STATUS_LABEL_REJECTED_REQUESTED = "flexben_rejected_requested"
    const val GENERIC_STATUS_LABEL_REQUESTED = "generic_requested"

    // Ops Error contents
    const val ERROR_STATE_CONTENT_TITLE = "generic_ops_error_title"
    /**
     * Pairs with ERROR_STATE_CONTENT_TITLE as the title and description of the same error content.
     */
    const val ERROR_STATE_CONTENT_TEXT = "generic_ops_error_description"

    // Upload documents
    // Actions
    const val UPLOAD_DOC_ACTIONS_BUTTON_RETRY = "generic_upload_again"
    const val UPLOAD_DOC_ACTIONS_BUTTON_UPLOAD = "generic_upload_file"
    /**
     * The delete action carries a flexben_ value, while retry and upload carry generic_ values.
     */
    const val UPLOAD_DOC_ACTIONS_BUTTON_DELETE = "flexben_delete_file"
    // Content
    const val UPLOAD_DOC_CONTENT_TEXT = "flexben_document_description"

    // Preview screen
    // Content
    const val PREVIEW_CONTENT_TEXT_FILE_SIZE = "flexben_file_size"

    // Gallery
    // Header
    const val GALLERY_HEADER_TITLE = "flexben_current_image"

    /**
     * Sits under the Gallery heading but is named for the camera, and its value is generic_save.
     */
    const val CAMERA_ACTIONS_BUTTON_SAVE = "generic_save"

    // Add new family member
    // Content
    const val FAMILY_MEMBER_CONTENT_HINT_NAME = "generic_item_name"
    /**
     * The surname, birth date and gender hints use signup_ values and the tax code hint uses a
     * plans_ value. These four hints therefore point at identifiers outside the flexben_ and
     * generic_ sets.
     */
    const val FAMILY_MEMBER_CONTENT_HINT_SURNAME = "signup_namephoto_surname_hint"
    const val FAMILY_MEMBER_CONTENT_HINT_BIRTH_DATE = "signup_birth_date_hint"
    const val FAMILY_MEMBER_CONTENT_HINT_GENDER = "signup_namephoto_gender_hint"
    const val FAMILY_MEMBER_CONTENT_HINT_TAX_CODE = "plans_invest_onboarding_tax_code_hint"
    const val FAMILY_MEMBER_CONTENT_LABEL_RELATIONSHIP = "flexben_family_relation_ship_title"
    const val FAMILY_MEMBER_CONTENT_LABEL_STATUS = "flexben_family_status_title"
    const val FAMILY_MEMBER_CONTENT_LABEL_BIRTH_PLACE = "flexben_birth_place"

    // Beneficiaries
    const val BENEFICIARY_HEADER_TITLE = "flexben_beneficiary_details"
    const val BENEFICIARY_CONTENT_TEXT_GENERIC = "flexben_generic_beneficiary"
    const val BENEFICIARY_CONTENT_TEXT_YOU = "generic_you"
    const val BENEFICIARY_CONTENT_BUTTON_ADD = "generic_add_item"

    // Family member onboarding
    // Content
    const val FAMILY_CONTENT_TITLE_CREATION = "flexben_family_creation_title"
    /**
     * CREATION and RECAP each form a title and message pair. DISCLAIMER and DATA_POLICY have no
     * title counterpart.
     */
    const val FAMILY_CONTENT_TITLE_RECAP = "flexben_family_recap_title"
    const val FAMILY_CONTENT_TEXT_CREATION = "flexben_family_creation_message"
    const val FAMILY_CONTENT_TEXT_RECAP = "flexben_family_recap_message"
    const val FAMILY_CONTENT_TEXT_DISCLAIMER = "flexben_family_recap_disclaimer"
    const val FAMILY_CONTENT_TEXT_DATA_POLICY = "flexben_family_data_policy"

    // Family
    // Header
    const val FAMILY_SNACKBAR_TEXT = "flexben_family_request_sent_message"
    const val FAMILY_HEADER_TITLE_ONBOARDING = "flexben_family_onb_nav_title"
    const val FAMILY_HEADER_TITLE_LIST = "flexben_family_list_title"

    // Payment tags
    // Content
    const val PAYMENT_CONTENT_TEXT_TAX_BANNER = "flexben_tax_banner"

    // Tax regulations tags
    // Header
    const val TAX_REGULATIONS_HEADER_TITLE = "flexben_tax_banner_bottomsheet_title"
    // Content
    const val TAX_REGULATIONS_CONTENT_TEXT = "flexben_tax_banner_bottomsheet_description"
    // Actions
    const val TAX_REGULATIONS_ACTIONS_BUTTON_CONFIRM = "button_got_it_title"

    // Max amount tags
    // Header
    const val MAX_AMOUNT_HEADER_TITLE = "flexben_max_amount_bottomsheet_title"
    // Content
    const val MAX_AMOUNT_CONTENT_TITLE_FRINGE = "flexben_fringe_benefits"
    const val MAX_AMOUNT_CONTENT_LABEL_USED = "flexben_burned_amount_used"
    const val MAX_AMOUNT_CONTENT_LABEL_AVAILABLE = "flexben_expense_details_available_fringe_amount"
    const val MAX_AMOUNT_CONTENT_LABEL_TOTAL_LIMIT = "flexben_expense_details_total_fringe_limit"
    /**
     * The three description parts are numbered 1 to 3 in both name and value.
     * MAX_AMOUNT_ACTIONS_BUTTON_CONFIRM below holds the same button_got_it_title value as
     * TAX_REGULATIONS_ACTIONS_BUTTON_CONFIRM.
     */
    const val MAX_AMOUNT_CONTENT_TEXT_DESCRIPTION1 = "flexben_max_amount_bottomsheet_description_1"
    const val MAX_AMOUNT_CONTENT_TEXT_DESCRIPTION2 = "flexben_max_amount_bottomsheet_description_2"
    const val MAX_AMOUNT_CONTENT_TEXT_DESCRIPTION3 = "flexben_max_amount_bottomsheet_description_3"
    // Actions
    const val MAX_AMOUNT_ACTIONS_BUTTON_CONFIRM = "button_got_it_title"

    // Home tags
    // Navigation bar
    const val HOME_HEADER_TITLE = "flexben_title"
    // Content
    const val HOME_CONTENT_BUTTON_SEE_ALL = "general_see_all"
    /**
     * The empty-state value uses a history_ prefix, not flexben_.
     */
    const val HOME_CONTENT_EMPTY_STATE = "history_no_transaction_msg"
    const val HOME_AMOUNT_LABEL = "flexben_home_total_amount"
    /**
     * Expiration and expired are separate identifiers, one for each badge state.
     */
    const val HOME_AMOUNT_BADGE_EXPIRATION = "flexben_expiration"
    const val HOME_AMOUNT_BADGE_EXPIRED = "flexben_expired"
    // Tabs
    const val HOME_TABS_BUTTON_ACTIVITIES = "flexben_first_segment_title"
    /**
     * The tab values are not uniform: the first two end in _segment_title, and the third ends in
     * _segment only.
     */
    const val HOME_TABS_BUTTON_REIMBURSEMENT = "flexben_second_segment_title"
    const val HOME_TABS_BUTTON_DISCOVER = "flexben_third_segment"

    // Purchases
    // Ticket
    const val TICKET_HEADER_TITLE_PENSION = "payment_done_title"
    /**
     * The pension ticket pairs a payment_done_title header with a flexben_ text. The reimbursement
     * header below uses an account_verification_ value. CONVERSION has a text constant but no
     * header constant.
     */
    const val TICKET_CONTENT_TEXT_PENSION = "flexben_deposit_pension_fund_message"
    const val TICKET_HEADER_TITLE_REIMBURSEMENT = "account_verification_resend_notification_title"
    const val TICKET_CONTENT_TEXT_REIMBURSEMENT = "flexben_reimbursement_request_sent"
    const val TICKET_CONTENT_TEXT_CONVERSION = "flexben_payment_success_message"

    // Self declaration
    const val SELF_DECLARATION_BUTTON_DOWNLOAD = "generic_download"

    // Reimbursement info tags
    // Navigation bar
    const val REIMBURSEMENT_HEADER_TITLE = "flexben_reimb_nav_title"
    // Content
    const val REIMBURSEMENT_CONTENT_TITLE_OTHER = "flexben_reimb_other_categories"
    /**
     * OTHER and SUGGESTED title the two category groups that the reimbursement constants name.
     */
    const val REIMBURSEMENT_CONTENT_TITLE_SUGGESTED = "flexben_reimb_suggested_categories"
    // Select beneficiary
    const val REIMBURSEMENT_SELECT_TITLE = "flexben_select_beneficiary"
    const val REIMBURSEMENT_SELECT_TEXT = "flexben_select_beneficiary_description"
    // Reimbursement info
    // Content
    const val REIMBURSEMENT_INFO_CONTENT_TEXT_DATE = "flexben_reimb_info_date_message"
    /**
     * The date has a message, a submessage and a label. The amount has a description and a label.
     * The payment date has only a label.
     */
    const val REIMBURSEMENT_INFO_CONTENT_TEXT_DATE_SUB = "flexben_reimb_info_date_submessage"
    const val REIMBURSEMENT_INFO_CONTENT_LABEL_DATE = "flexben_reimb_info_date"
    const val REIMBURSEMENT_INFO_CONTENT_TEXT_AMOUNT = "flexben_amount_refund_desc"
    const val REIMBURSEMENT_INFO_CONTENT_LABEL_AMOUNT = "flexben_amount_refund"
    const val REIMBURSEMENT_INFO_CONTENT_LABEL_PAYMENT_DATE = "flexben_payment_date"

    // Learn More
    // Navigation bar
    const val LEARN_MORE_HEADER_TITLE = "flexben_learn_more_title"
    // Actions
    const val LEARN_MORE_ACTIONS_BUTTON_SUGGEST = "meal_voucher_company_suggest_button_title"

    // Discover tags
    // Content
    const val DISCOVER_CONTENT_TITLE_REIMBURSEMENT = "flexben_reimbursements_title"
    /**
     * Reimbursement and pension each have a title and text pair. Conversion has a title and a
     * button. Services has only a title.
     */
    const val DISCOVER_CONTENT_TEXT_REIMBURSEMENT = "flexben_reimbursements_description"
    /**
     * Holds the same value as PENSION_FUND_HEADER_TITLE. Changing only one of the two constants
     * makes them point at different identifiers.
     */
    const val DISCOVER_CONTENT_TITLE_PENSION = "flexben_pension_nav_title"
    const val DISCOVER_CONTENT_TEXT_PENSION = "flexben_pension_fund_description"
    const val DISCOVER_CONTENT_TITLE_CONVERSION = "flexben_conversion_to_fringe"
    const val DISCOVER_CONTENT_BUTTON_CONVERSION = "flexben_benefits_button_title"
    const val DISCOVER_CONTENT_TITLE_SERVICES = "flexben_other_services"

    // Purchases Detail
    // Content
    const val PURCHASE_DETAIL_CONTENT_TITLE_REDIRECTION = "flexben_activity_home_title"
    const val PURCHASE_DETAIL_CONTENT_TEXT_REDIRECTION = "flexben_activity_home_description"
    // Action
    const val PURCHASE_DETAIL_ACTIONS_BUTTON_CONTINUE = "generic_go_on"

    // Purchases no result
    const val PURCHASE_NO_RESULT_TITLE = "flexben_provider_activities_no_result_title"
    const val PURCHASE_NO_RESULT_DESCRIPTION = "flexben_provider_activities_no_result_description"

    // Reimbursement upload
    const val REIMBURSEMENT_UPLOAD_CONTENT_BUTTON_VIEW = "flexben_view_documents"

    // Pension Fund Flows
    const val PENSION_FUND_SEARCH_PLACEHOLDER = "flexben_pension_search_placeholder"
    /**
     * The search placeholder and search-empty values are separate from the empty-list title and
     * text below.
     */
    const val PENSION_FUND_SEARCH_EMPTY = "flexben_pension_search_empty"
    /**
     * Shares its value with DISCOVER_CONTENT_TITLE_PENSION.
     */
    const val PENSION_FUND_HEADER_TITLE = "flexben_pension_nav_title"
    // Content
    const val PENSION_FUND_CONTENT_EMPTY_TITLE = "flexben_no_pension_title"
    const val PENSION_FUND_CONTENT_EMPTY_TEXT = "flexben_no_pension_message"
}
