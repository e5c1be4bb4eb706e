package com.ralvivel.consumer.stores.home.models

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.stores.StoreCampaign
import com.ralvivel.consumer.resources.R

data class UiStoreCampaign(
    val type: StoreCampaign.Type? = null,
    val percent: Int = 0,
    val amount: Long = 0,
    val isProminent: Boolean = true,
) {
    val title: String
        /**
         * Returns a ready-to-display string that represents the offer: the generic cashback message followed by
         * the percent and/or the maximum amount, when present; empty when neither is present
         *
         * @return a ready-to-display string describing the offer
         */
        @Composable get() {
            // stringResource needs a composition, so title is readable only from composable code.
            val title: String = stringResource(R.string.generic_cashback)
            // Zero or negative values are treated as absent and left out of the text.
            var percentString: String? = if (percent > 0) "$percent%" else null
            var amountMoney: com.ralvivel.consumer.models.Money? = if (amount > 0) Money(amount) else null
            var amountString: String? = amountMoney?.toStringWithDecimalsIfAny()

            var result = ""

            // With percent 10 and a positive amount, the amount is shown as a cap: "<title> 10%
            // max <amount>".
            if (!percentString.isNullOrEmpty() && !amountString.isNullOrEmpty()) {
                result = "$title $percentString max $amountString"
            } else if (!amountString.isNullOrEmpty()) {
                result = "$title $amountString"
            } else if (!percentString.isNullOrEmpty()) {
                result = "$title $percentString"
            }

            return result
        }
}
