/*
 * Holds string constants grouped by name prefix: detail screen, fund items, transactions,
 * creation, sharing, contributing, archive and settings. Because they are const, each use site
 * receives the literal value at compile time. Several names hold the same string, but each stays a
 * separate constant.
 */
package com.ralvivel.consumer.fundraising.domain

object FundraisingMaestroTags {
    const val DETAIL_HEADER_BUTTON_EDIT_SETTINGS = "group_collections_details_edit_settings_button"
    /**
     * Same string as PRIVACY_INFO_HEADER_TITLE. Editing one value leaves the other unchanged, so
     * the two can drift apart.
     */
    const val DETAIL_HEADER_BUTTON_PRIVACY_SETTINGS = "group_collections_details_privacy_settings_title"
    /**
     * Same string as FUND_ITEM_ACTIONS_BUTTON_SHARE, kept as its own constant.
     */
    const val DETAIL_HEADER_BUTTON_SHARE = "generic_share"

    /**
     * Same string as FUND_PROGRESS_TITLE_TOTAL. Changing either one alone makes them differ.
     */
    const val DETAIL_HEADER_PROGRESS_TITLE = "group_collections_progress_total_title"
    const val DETAIL_FOOTER_BUTTON_ADD_MONEY = "group_collections_details_add_money_button"
    const val DETAIL_FOOTER_BUTTON_WITHDRAW = "group_collections_details_withdraw_money_button"

    const val PRIVACY_INFO_HEADER_TITLE = "group_collections_details_privacy_settings_title"

    const val FUND_ITEM_ACTIONS_BUTTON_DETAILS = "store_details_label"
    const val FUND_ITEM_ACTIONS_BUTTON_SHARE = "generic_share"

    const val FUND_ROLE_LABEL_OWNER = "group_collections_owner_label"
    const val FUND_ROLE_LABEL_CONTRIBUTOR = "group_collections_contributor_label"

    const val FUND_PROGRESS_TITLE_TOTAL = "group_collections_progress_total_title"

    const val TRANSACTION_LIST_ITEM_TEXT_ANONYMOUS = "group_collection_anonymous_actor_title"
    const val TRANSACTION_LIST_ITEM_TEXT_YOU = "generic_you"

    const val CREATE_FUND_ACTIONS_BUTTON_SKIP = "generic_skip"
    const val SETUP_FUND_HEADER_TITLE = "group_collections_setup_title"
    const val SETUP_FUND_ACTIONS_BUTTON_NEXT = "generic_next"

    const val SELECT_OCCASION_HEADER_TITLE = "group_collections_occasion_title"

    const val SHARE_COLLECTION_HEADER_TITLE = "group_collections_share_name_title"
    const val SHARE_COLLECTION_HEADER_TEXT_DESCRIPTION = "group_collections_share_name_description"
    const val SHARE_COLLECTION_FOOTER_TEXT_DISCLAIMER = "group_collections_share_disclaimer"

    const val SHARE_FUND_CONTENT_TEXT_DESCRIPTION = "qr_personal_description"
    /**
     * Same string as SHARE_COLLECTION_FOOTER_TEXT_DISCLAIMER. Both must be edited to keep them
     * equal.
     */
    const val SHARE_FUND_FOOTER_TEXT_DISCLAIMER = "group_collections_share_disclaimer"

    const val CONTRIBUTE_ACTIONS_BUTTON_CONTRIBUTE = "group_collections_contribute_button"
    const val CONTRIBUTE_CONTENT_TEXT_DESCRIPTION = "fundraising_intro_deposit_description"
    const val CONTRIBUTE_FOOTER_TEXT_DISCLAIMER = "group_collections_contributor_details_disclaimer"

    const val ARCHIVE_FUND_BUTTON_HIDE = "group_collections_archive_hide_item_button"
    const val ARCHIVE_FUND_BUTTON_SHOW = "group_collections_archive_show_item_button"

    const val CONTRIBUTOR_SETTINGS_ACTIONS_BUTTON_SAVE = "generic_save"
    const val CONTRIBUTOR_SETTINGS_HEADER_TITLE = "group_collections_privacy_title"

    /**
     * Same string as CONTRIBUTOR_SETTINGS_HEADER_TITLE, defined separately.
     */
    const val PRIVACY_SETTINGS_HEADER_TITLE = "group_collections_privacy_title"
    const val PRIVACY_SETTINGS_NOTIFICATIONS_TITLE = "group_collections_notifications_title"
    const val PRIVACY_SETTINGS_FOOTER_TEXT_DISCLAIMER = "group_collections_privacy_disclaimer"

    const val SHARE_FUND_SETTINGS_TITLE = "group_collections_share_visibility_title"
}
