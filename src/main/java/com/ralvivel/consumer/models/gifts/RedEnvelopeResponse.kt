/*
 * Models a red envelope gift deserialized from JSON through Gson field names, and derives display
 * flags and text from its raw direction and status strings. The direction (IN or OUT) and the
 * status, together with the availability date compared against the current clock, decide which
 * actions are allowed and which of four display states applies. The date, description and status
 * helpers turn stored values into display text through a Context.
 */
package com.ralvivel.consumer.models.gifts

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.extensions.formatFriendlyDate
import com.ralvivel.consumer.extensions.formatFriendlyDateExtended
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.payment.Actor
import com.ralvivel.consumer.models.payment.Comment
import com.ralvivel.consumer.models.payment.CommentType
import com.ralvivel.consumer.resources.R
import java.io.Serializable
import java.util.Date

data class RedEnvelopeResponse(
    val id: String,
    val actor: Actor,
    @SerializedName("payment_uid")
    val paymentUid: String?,
    val direction: String,
    val status: String,
    val layout: String,
    val message: String?,
    val comments: GenericListResponse<Comment>?,
    @SerializedName("amount_unit")
    private val amountUnit: Long?,
    private val currency: String?,
    @SerializedName("insert_date")
    val insertDate: Date?,
    @SerializedName("availability_date")
    val availabilityDate: Date?,
    @SerializedName("opening_date")
    val openingDate: Date?,
    @SerializedName("expiration_date")
    val expirationDate: Date?,
    val version: Long?
) : Serializable {

    /**
     * Declared in the class body, so it is left out of equals, hashCode, toString and copy, and
     * can be set after construction.
     */
    var name: String? = null

    /**
     * Built fresh on each read, and null unless both the unit amount and the currency are present.
     */
    val amount: Money?
        get() = if (amountUnit != null && currency != null) Money(amountUnit, currency) else null

    private val isDirectionIn get() = direction == DIRECTION_IN

    /**
     * Canceled or expired envelope.
     */
    val isGrey get() = status == STATUS_CANCELED || status == STATUS_EXPIRED

    /**
     * Incoming envelope that was canceled or expired.
     */
    fun hasSecretDetail() = isDirectionIn && isGrey

    /**
     * Data of the first reaction among the comments
     */
    val reaction: String? get() = comments?.data?.firstOrNull { it.type == CommentType.REACTION }?.data

    /**
     * Incoming envelope not yet opened.
     */
    fun isLetterStyle() = isDirectionIn && status == STATUS_CREATED

    /**
     * Letter-style envelope whose availability date has passed.
     */
    fun canOpen(): Boolean {
        // A missing availability date counts as time 0, so a letter-style envelope with no date is
        // openable at once. The comparison is strict: opening needs the availability time to be
        // earlier than the current time.
        return isLetterStyle() && (availabilityDate?.time ?: 0L) < Date().time
    }

    fun canOpenAgain() = status == STATUS_OPENED && isDirectionIn

    /**
     * Same rule as canDelete: only outgoing envelopes still in the created status qualify.
     */
    fun canEdit() = status == STATUS_CREATED && !isDirectionIn

    fun canDelete() = status == STATUS_CREATED && !isDirectionIn

    fun insertDate(context: Context) = insertDate?.let { it.time.formatFriendlyDateExtended(context) }

    fun availabilityDate(context: Context) = availabilityDate?.let { it.time.formatFriendlyDateExtended(context) }

    fun availabilityDateSmall(context: Context) = availabilityDate?.let { it.time.formatFriendlyDate(context, false) }

    fun openingDate(context: Context) = openingDate?.let { it.time.formatFriendlyDateExtended(context) }

    enum class State {
        Future, // IN & CREATED & availability date is future
        Unopened, // IN & CREATED & availability date is past
        Opened,
        Expired
    }

    /**
     * Branch order matters: canceled and expired win over every other check. An incoming created
     * envelope with no availability date reads as 0, which is in the past, so it is Unopened.
     * Outgoing created envelopes match no earlier branch and fall through to Opened.
     */
    fun getState() = when {
        status == STATUS_CANCELED || status == STATUS_EXPIRED -> State.Expired
        direction == DIRECTION_IN && status == STATUS_CREATED && (availabilityDate?.time ?: 0L) > Date().time -> State.Future
        direction == DIRECTION_IN && status == STATUS_CREATED && (availabilityDate?.time ?: 0L) < Date().time -> State.Unopened
        else -> State.Opened
    }

    /**
     * Throws for any direction other than IN or OUT, so the direction must be one of those two
     * values before calling.
     */
    fun description(context: Context, name: String) = when (direction) {
        DIRECTION_IN -> context.getString(R.string.red_envelope_received_envelope_detail, name)
        DIRECTION_OUT -> context.getString(R.string.red_envelope_sent_envelope_detail, name)
        else -> throw IllegalStateException("Unknown direction: $direction")
    }

    fun getStatus(context: Context) = when (status) {
        STATUS_CREATED -> context.getString(R.string.red_envelope_envelope_status_created)
        STATUS_CANCELED -> context.getString(R.string.red_envelope_envelope_status_canceled)
        STATUS_EXPIRED -> context.getString(R.string.red_envelope_envelope_status_expired)
        // An opened envelope shows the payment-confirmed text when incoming, and the
        // envelope-opened text otherwise.
        STATUS_OPENED -> context.getString(if (direction == DIRECTION_IN) R.string.payment_state_confirmed else R.string.red_envelope_envelope_status_opened)
        else -> throw IllegalStateException("Unknown state: $status")
    }

    /**
     * The raw values that direction and status are compared against throughout the class;
     * getStatus throws for any status not listed here.
     */
    companion object {
        const val DIRECTION_IN = "IN"
        const val DIRECTION_OUT = "OUT"
        const val STATUS_OPENED = "OPENED"
        const val STATUS_CREATED = "CREATED"
        const val STATUS_CANCELED = "CANCELED"
        const val STATUS_EXPIRED = "EXPIRED"
    }
}
