/*
 * A full-width notification row for a gift. bind shows the sender name and actor thumbnail and
 * remembers the envelope. The loader methods swap the open-button title for a progress indicator.
 * isThis matches a later response by id against the remembered envelope, so bind must run before
 * isThis.
 */
package com.ralvivel.consumer.contacts.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvivel.consumer.contacts.databinding.ItemNotificationGiftBinding
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse
import com.ralvivel.consumer.resources.R

class NotificationItemGift @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    private val binding: ItemNotificationGiftBinding =
        ItemNotificationGiftBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set only by bind; calling isThis before bind throws, because this lateinit property is still
     * uninitialized.
     */
    private lateinit var redEnvelope: RedEnvelopeResponse

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    fun bind(redEnvelopeResponse: RedEnvelopeResponse) {
        redEnvelope = redEnvelopeResponse
        binding.name.text = redEnvelopeResponse.name
        binding.image.loadImage(redEnvelopeResponse.actor.thumb, R.drawable.ic_user_48, true)
    }

    fun showLoader() {
        // INVISIBLE keeps the title's layout space, so the button does not shrink while the loader
        // shows.
        binding.redEnvelopeEnvelopeOpenButtonTitle.visibility = INVISIBLE
        binding.loader.visibility = VISIBLE
    }

    fun hideLoader() {
        binding.loader.visibility = GONE
        binding.redEnvelopeEnvelopeOpenButtonTitle.visibility = VISIBLE
    }

    fun isThis(redEnvelopeResponse: RedEnvelopeResponse): Boolean {
        return redEnvelope.id == redEnvelopeResponse.id
    }
}
