/*
 * Defines three ways of adding money to a wallet, each with string resource ids for its title and
 * its fee and no-fee descriptions. Companion extension functions turn a TopUpDetailsResponse and
 * ConfigTopUp into description text, help text, availability, visibility and a PaymentType.
 * Instant and standard top-ups each read their own section of the details (iban_to_wallet_instant
 * or iban_to_wallet_standard). Bank transfer ignores the details and is always available and
 * visible.
 */
package com.ralvivel.consumer.budget.presentation.add_money.change_topup

import android.content.Context

import androidx.annotation.StringRes
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

import com.ralvivel.consumer.extensions.getHexColor
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.TopUpDetailsResponse
import com.ralvivel.consumer.models.config.ConfigTopUp
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.resources.R

import java.io.Serializable

/**
 * Only INSTANT_TOP_UP sets descriptionRalviVelPlusFree; the others keep the null default, so they
 * never show plus-specific text.
 */
enum class TopUpMethod(
    @StringRes val title: Int,
    @StringRes val descriptionFee: Int,
    @StringRes val descriptionNoFee: Int,
    @StringRes val descriptionRalviVelPlusFree: Int? = null,
) : Serializable {
    INSTANT_TOP_UP(
        R.string.generic_instant_topup,
        R.string.instant_topup_fee_description,
        R.string.instant_topup_no_fee_description,
        R.string.instant_topup_no_fee_description_plus
    ),
    STANDARD_TOP_UP(
        R.string.generic_standard_topup,
        R.string.standard_topup_fee_description,
        R.string.standard_topup_no_fee_description
    ),
    BANK_TRANSFER(
        R.string.multi_iban_inbound_sct_header_title_v2,
        R.string.inbound_sct_free_description,
        R.string.inbound_sct_no_fee_description
    ),

    /**
     * The semicolon ends the entry list so the companion object can follow.
     */
    ;

    companion object {

        fun TopUpMethod.getDescription(
            context: Context,
            topUpDetails: TopUpDetailsResponse?,
            topUpConfig: ConfigTopUp?,
            currencyCode: String,
            isRalvivelPlus: Boolean,
            isRalvivelPlusZeroFeeEnabled: Boolean
        ): String {
            return when (this) {
                INSTANT_TOP_UP -> {
                    // A missing, zero or negative fee is dropped by takeIf and falls through to
                    // the no-fee branch after the elvis operator. For example, a fee_amount_unit
                    // of 0 yields null and picks the no-fee text.
                    topUpDetails?.iban_to_wallet_instant?.fee_amount_unit?.takeIf { it > 0 }
                        ?.let { feeAmount ->
                            val instantCurrency = topUpDetails?.iban_to_wallet_instant?.currency ?: "EUR"
                            val amount = Money(feeAmount, instantCurrency).toStringWithDecimalsIfAny()

                            // Even when a positive fee exists, plus users get the free text, but
                            // only if the zero-fee flag is also on. Otherwise they see the fee
                            // text like everyone else.
                            if (isRalvivelPlus && isRalvivelPlusZeroFeeEnabled) {
                                // The plus string is formatted with the hex colour of
                                // plans_color_plus_elements. The plain no-fee text is the fallback
                                // if this method has no plus string.
                                descriptionRalviVelPlusFree?.let {
                                    context.getString(
                                        it,
                                        context.getHexColor(R.color.plans_color_plus_elements)
                                    )
                                } ?: context.getString(descriptionNoFee)
                            } else {
                                context.getString(descriptionFee, amount)
                            }
                        } ?: if (isRalvivelPlus && descriptionRalviVelPlusFree != null) {
                        context.getString(
                            descriptionRalviVelPlusFree,
                            context.getHexColor(R.color.plans_color_plus_elements)
                        )
                    } else {
                        context.getString(descriptionNoFee)
                    }
                }

                STANDARD_TOP_UP -> {
                    // When there is no config, an empty string is substituted for the number of
                    // business days.
                    val days = topUpConfig?.businessDaysStandardTopUp ?: ""
                    topUpDetails?.iban_to_wallet_standard?.fee_amount_unit?.takeIf { it > 0 }
                        ?.let { feeAmount ->
                            val amount = Money(feeAmount, currencyCode).toStringWithDecimalsIfAny()
                            // The fee string takes the days first and the amount second; the
                            // no-fee string takes only the days.
                            context.getString(descriptionFee, days, amount)
                        } ?: context.getString(descriptionNoFee, days)
                }

                // Bank transfer always uses the no-fee text, with no format arguments.
                BANK_TRANSFER -> context.getString(descriptionNoFee)
            }
        }

        fun TopUpMethod.getInfoDescription(
            context: Context,
            topUpDetails: TopUpDetailsResponse?,
            topUpConfig: ConfigTopUp?
        ): AnnotatedString {
            return when (this) {
                INSTANT_TOP_UP -> {
                    // A missing fee becomes 0, so the help text is still formatted with a zero
                    // amount. It does not switch to a different string as getDescription does.
                    val feeAmount = topUpDetails?.iban_to_wallet_instant?.fee_amount_unit ?: 0L
                    val currencyCode = topUpDetails?.iban_to_wallet_instant?.currency ?: "EUR"
                    val amount =
                        Money(feeAmount, currencyCode).toStringWithDecimalsIfAny()
                    // The formatted resource string is parsed as HTML, so its markup becomes
                    // styling in the AnnotatedString.
                    AnnotatedString.fromHtml(context.getString(R.string.iban_to_wallet_help_message, amount))
                }

                STANDARD_TOP_UP -> {
                    val business = topUpConfig?.businessDaysStandardTopUp ?: ""
                    AnnotatedString.fromHtml(
                        context.getString(
                            R.string.wallet_to_iban_standard_help_message,
                            business
                        )
                    )
                }

                else -> AnnotatedString.fromHtml("")
            }
        }

        fun TopUpMethod.isAvailable(topUpDetails: TopUpDetailsResponse?): Boolean {
            return when (this) {
                // IN_PROGRESS also counts as available, while a missing section or any other
                // status gives false.
                INSTANT_TOP_UP -> topUpDetails?.iban_to_wallet_instant?.availability == "AVAILABLE"
                    || topUpDetails?.iban_to_wallet_instant?.availability == "IN_PROGRESS"

                STANDARD_TOP_UP -> topUpDetails?.iban_to_wallet_standard?.availability == "AVAILABLE"
                    || topUpDetails?.iban_to_wallet_standard?.availability == "IN_PROGRESS"

                // Bank transfer does not depend on the top-up details at all.
                BANK_TRANSFER -> true
            }
        }

        // Hidden when the details for the method are missing or marked "HIDDEN"
        fun TopUpMethod.isVisible(topUpDetails: TopUpDetailsResponse?): Boolean {
            return when (this) {
                // A present section with any status other than HIDDEN is visible, including one
                // that isAvailable reports as unavailable.
                INSTANT_TOP_UP -> topUpDetails?.iban_to_wallet_instant?.let { it.availability != "HIDDEN" } ?: false
                STANDARD_TOP_UP -> topUpDetails?.iban_to_wallet_standard?.let { it.availability != "HIDDEN" } ?: false
                BANK_TRANSFER -> true
            }
        }

        fun TopUpMethod.toPaymentType(): PaymentType {
            return when (this) {
                INSTANT_TOP_UP -> PaymentType.InstantTopUp
                // Standard top-up and bank transfer both map to Credit, so the PaymentType alone
                // cannot tell them apart.
                STANDARD_TOP_UP -> PaymentType.Credit
                BANK_TRANSFER -> PaymentType.Credit
            }
        }
    }
}
