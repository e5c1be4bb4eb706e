package com.ralvivel.consumer.flexben.domain.analytics

//EVENTS
private const val FLEXBEN_ABORT = "flexben_abort"
/**
 * Changing a string value changes the reported event name. The constant names are private to this
 * file, so they can be renamed without affecting other files.
 */
private const val FLEXBEN_ABORT_SELECTION = "flexben_abort_selection"

private const val FLEXBEN_BACK = "flexben_back"
private const val FLEXBEN_CAMERA = "flexben_camera"
private const val FLEXBEN_CONTINUE = "flexben_continue"
private const val FLEXBEN_INFO = "flexben_info"
private const val FLEXBEN_PHOTO = "flexben_photo"

/**
 * Events for the activities and direct purchase screens.
 */
private const val FLEXBEN_ACTIVITIES = "flexben_activities"
private const val FLEXBEN_DISCOVER_ACTIVITIES = "flexben_discover_activities"
private const val FLEXBEN_DIRECT_PURCHASE_SEARCH = "flexben_direct_purchase_search"
private const val FLEXBEN_DIRECT_PURCHASE_FILTER = "flexben_direct_purchase_filter"
private const val FLEXBEN_DIRECT_PURCHASE_CARD = "flexben_direct_purchase_card"


/**
 * Events for the beneficiary flow: selecting, adding, uploading documents, relationship,
 * confirmation and review.
 */
private const val FLEXBEN_SELECT_BENEFICIARY = "flexben_select_beneficiary"
private const val FLEXBEN_BENEFICIARY_STATUS = "flexben_beneficiary_status"
private const val FLEXBEN_BENEFICIARY_ADD = "flexben_beneficiary_add"
private const val FLEXBEN_BENEFICIARY_UPLOAD = "flexben_beneficiary_upload"
private const val FLEXBEN_BENEFICIARY_UPLOAD_SELECTION = "flexben_beneficiary_upload_selection"
private const val FLEXBEN_BENEFICIARY_RELATIONSHIP = "flexben_beneficiary_relationship"
private const val FLEXBEN_BENEFICIARY_CONFIRM = "flexben_beneficiary_confirm"
private const val FLEXBEN_BENEFICIARY_REVIEW = "flexben_beneficiary_review"
/**
 * The identifier is spelled FAMiLY, but its value is all lowercase like the others.
 */
private const val FLEXBEN_FAMiLY_PROFILE = "flexben_family_profile"

/**
 * Events for the reimbursement flow, from start to confirmation, including document add, delete,
 * download and view.
 */
private const val FLEXBEN_REIMBURSEMENT_START = "flexben_reimbursement_start"
private const val FLEXBEN_REIMBURSEMENT_CATEGORY = "flexben_reimbursement_category"
private const val FLEXBEN_REIMBURSEMENT_SUBCATEGORY = "flexben_reimbursement_subcategory"
private const val FLEXBEN_REIMBURSEMENT_ADD_INFO = "flexben_reimbursement_add_info"
private const val FLEXBEN_REIMBURSEMENT_ADD_DOCUMENT = "flexben_reimbursement_add_document"
private const val FLEXBEN_REIMBURSEMENT_DELETE_DOCUMENT = "flexben_reimbursement_delete_document"
private const val FLEXBEN_REIMBURSEMENT_SUMMARY = "flexben_reimbursement_summary"
private const val FLEXBEN_REIMBURSEMENT_DOWNLOAD = "flexben_reimbursement_download"
private const val FLEXBEN_REIMBURSEMENT_VIEW_DOCUMENTS = "flexben_reimbursement_view_documents"
private const val FLEXBEN_REIMBURSEMENT_CONFIRM = "flexben_reimbursement_confirm"

/**
 * Events for converting benefits to fringe or pension. Each group keeps the flexben_ prefix.
 */
private const val FLEXBEN_CONVERT = "flexben_convert"
private const val FLEXBEN_CONVERT_INFO = "flexben_convert_info"

private const val FLEXBEN_TO_FRINGE_INFO = "flexben_to_fringe_info"
private const val FLEXBEN_TO_FRINGE_NEXT = "flexben_to_fringe_next"
private const val FLEXBEN_TO_FRINGE_CONFIRM = "flexben_to_fringe_confirm"

private const val FLEXBEN_TO_PENSION_START = "flexben_to_pension_start"
private const val FLEXBEN_TO_PENSION_FUND = "flexben_to_pension_fund"
private const val FLEXBEN_TO_PENSION_SEARCH = "flexben_to_pension_search"
private const val FLEXBEN_TO_PENSION_CONFIRM = "flexben_to_pension_confirm"
private const val FLEXBEN_TO_PENSION_REVERT = "flexben_to_pension_revert"
