/*
 * Each category carries a string resource for its label and a drawable resource for its icon, so a
 * screen can render a category filter from the enum value alone; TransactionFilters stores these
 * values as its category list.
 */
package com.ralvivel.consumer.transactions.presentation.model

import com.ralvivel.consumer.resources.R

/**
 * Both properties hold Android resource IDs, not text or images, so they must be resolved through
 * resources before display.
 */
enum class TransactionCategory(
	val displayNameRes: Int,
	val iconRes: Int,
) {
	BANK_TRANSFERS(
		displayNameRes = R.string.transaction_filter_bank_transfer,
		iconRes = R.drawable.ic_bank_still_16,
	),
	STORES(
		displayNameRes = R.string.transaction_filter_stores,
		iconRes = R.drawable.ic_store_front_16,
	),
	PAY_IN_3(
		displayNameRes = R.string.transaction_filter_bnpl,
		iconRes = R.drawable.ic_bnpl_16,
	),
	CONTACTS(
		displayNameRes = R.string.transaction_filter_contacts,
		iconRes = R.drawable.ic_user_16,
	),
	REWARDS(
		displayNameRes = R.string.transaction_filter_rewards,
		iconRes = R.drawable.ic_trophy_winner_16,
	),
	MEAL_VOUCHERS(
		displayNameRes = R.string.transaction_filter_meal_vouchers,
		iconRes = R.drawable.ic_fork_knife_16,
	),
	BENEFITS(
		displayNameRes = R.string.transaction_filter_benefits,
		iconRes = R.drawable.ic_shopping_benefits_16,
	),
	FLEXBEN(
		displayNameRes = R.string.transaction_filter_flexben,
		iconRes = R.drawable.ic_diamond_16,
	),
}
