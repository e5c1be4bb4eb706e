/*
 * A full-width notification row for a payment request. bind writes the visible name, the amount,
 * the date formatted with this view's context and the large thumbnail. Unlike the gift row, it
 * keeps no reference to the item afterwards.
 */
package com.ralvivel.consumer.contacts.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvivel.consumer.contacts.databinding.ItemNotificationRequestBinding
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.RequestPaymentItem
import com.ralvivel.consumer.resources.R

class NotificationItemRequest @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    private val binding: ItemNotificationRequestBinding =
        ItemNotificationRequestBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    fun bind(requestPaymentItem: RequestPaymentItem) {
        binding.name.text = requestPaymentItem.visibleName
        // The amount shown is a Money value built from the item's unit amount and currency,
        // formatted with decimals.
        binding.amount.text = Money(
            requestPaymentItem.amount_unit,
            requestPaymentItem.currency
        ).toStringWithDecimals()
        binding.date.text = requestPaymentItem.getDateFormatted(context)
        binding.image.loadImage(requestPaymentItem.getBigThumb(), R.drawable.ic_user_48, true)
    }
}
