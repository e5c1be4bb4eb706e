/*
 * Wraps one deletion reason and maps it to display data: a title string resource, and FAQ entries
 * given as pairs of a string resource and a Long value. Both mappings are exhaustive
 * when-expressions over the enum with no else branch, so adding a reason stops compilation until
 * it is mapped here.
 */
package com.ralvivel.consumer.settings.deleteaccount

import com.ralvivel.consumer.resources.R

data class DeleteAccountOption(
    val id: DeleteAccountEntry
) {
    fun getTitleResource() = when(id) {
        DeleteAccountEntry.BANK_FEES -> R.string.delete_account_bank_fees_title
        DeleteAccountEntry.FEW_STORES -> R.string.delete_account_few_shops_title
        DeleteAccountEntry.MORE_CASHBACK -> R.string.delete_account_more_cashback_title
        DeleteAccountEntry.LONG_ACTIVATION_TIME -> R.string.delete_account_activation_time_long_title
        DeleteAccountEntry.WELCOME_BONUS_ISSUE -> R.string.delete_account_community_bonus_title
        DeleteAccountEntry.BUDGET_DISLIKE -> R.string.delete_account_budget_unliked_title
        DeleteAccountEntry.OTHER_OPTIONS -> R.string.delete_account_other_reasons_title
    }

    /**
     * Builds a new mutable list on every call, with two pairs for each reason except
     * OTHER_OPTIONS. The same Long value can appear under more than one reason; for example,
     * 12149960036253 is listed for both BANK_FEES and BUDGET_DISLIKE.
     */
    fun getFaqArticles(): ArrayList<Pair<Int, Long>> = when(id) {
        DeleteAccountEntry.BANK_FEES -> arrayListOf(
            R.string.delete_account_faq_bank_fees to 14441597658397,
            R.string.delete_account_faq_monthly_budget to 12149960036253
        )
        DeleteAccountEntry.FEW_STORES -> arrayListOf(
            R.string.delete_account_faq_see_map to 12150573930141,
            R.string.delete_account_faq_services_online_purchases to 14441212918685
        )
        DeleteAccountEntry.MORE_CASHBACK -> arrayListOf(
            R.string.delete_account_faq_bonus_inviting_friends to 14270336926877,
            R.string.delete_account_faq_active_promotions to 12163050335773
        )
        DeleteAccountEntry.LONG_ACTIVATION_TIME -> arrayListOf(
            R.string.delete_account_faq_discover_why to 13849337070237,
            R.string.delete_account_faq_check_profile_section to 12147754939421
        )
        DeleteAccountEntry.WELCOME_BONUS_ISSUE -> arrayListOf(
            R.string.delete_account_faq_how_it_works to 14270336926877,
            R.string.delete_account_faq_community_bonus_relations to 14270528831261
        )
        DeleteAccountEntry.BUDGET_DISLIKE -> arrayListOf(
            R.string.delete_account_faq_how_it_works to 12149564760221,
            R.string.delete_account_faq_monthly_budget to 12149960036253
        )
        // OTHER_OPTIONS gives an empty list, so callers must handle a reason that has no FAQ
        // entries.
        DeleteAccountEntry.OTHER_OPTIONS -> arrayListOf()
    }
}
