package com.ralvivel.consumer.profile.models

/**
 * BigCard is a profile card, with attributes that determine how it is rendered. Most values are
 * var fields.
 *
 * @param type the type of this card
 * @param updateBlurPreferences optional callback to inform us when the blur preference changes
 * @param blur represents whether the card should be blurred (for privacy)
 * @param amount  to be presented on the card
 * @param amountValue numeric representation of the amount
 * @param currency to be presented
 * @param addFairy whether the fairy decoration is added to this card
 * @param canTopUP whether the card offers a top up
 * @param canEditBudget whether the card shows the user the option to edit their budget or not
 * @param actionText text to be displayed in the action button
 * @param annualPercentageYield the rate on the card
 * @param isUnderage boolean underage status
 * @param action optional action of the card
 */
data class BigCard(
    override val type: ProfileCardType,
    var updateBlurPreferences: ((Boolean) -> Unit)? = null,
    var blur: Boolean = false,
    var amount: String = "",
    var amountValue: Long = 0L,
    var currency: String? = null,
    var addFairy: Boolean = false,
    var canTopUP: Boolean = false,
    var canEditBudget: Boolean = true,
    var actionText: String? = null,
    var annualPercentageYield: String? = null,
    var isUnderage: Boolean = false,
    val action: (() -> Unit)? = null,
) : ProfileCard()
