/*
 * Names the icon kinds a transaction can show; unlike TransactionCategory, these values carry no
 * resource IDs.
 */
package com.ralvivel.consumer.transactions.presentation.model

enum class TransactionIconType {
	ARROW_RIGHT_LEFT,
	SAVINGS_FEATURE,
	GIFT_PRESENT,
	CASHBACK_TAG,
	ROAD_TAX,
	PAYMENT_SLIP,
	BANK_TRANSFER_IN,
	BANK_TRANSFER_OUT,
	BANK_TRANSFER_FAILED,
	WALLET_TO_BANK_FAILED,
	TOP_UP,
	PAGOPA,
	SHOP,
	RED_ENVELOPE,
	P2N,
}
