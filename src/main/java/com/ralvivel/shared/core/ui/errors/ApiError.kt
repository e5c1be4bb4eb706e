package com.ralvivel.shared.core.ui.errors

import android.content.Context

import com.google.gson.Gson

import java.io.IOException

/**
 * An HTTP error answer of the servers. The body, when it is a Wally error record, gives wltInfo and
 * the matching WallyError; ralvivelCid is the x-ralvivel-cid header, kept for support.
 */
class ApiError(
    val errorCode: Int,
    val errorBody: String?,
    val ralvivelCid: String?
) : IOException("HTTP $errorCode ${errorBody.orEmpty()}") {

    val httpCode: Int get() = errorCode

    val cid: String? get() = ralvivelCid

    val wltInfo: WltInfo? = try {
        errorBody?.let { Gson().fromJson(it, WltInfo::class.java) }
    } catch (e: RuntimeException) {
        null
    }

    val wallyError: WallyError? = wltInfo?.let { WallyError.findByCode(it.code) }

    /** Shown under the message: the wlt reference of the error, else the HTTP code. */
    val errorCodeString: String? = wltInfo?.wlt?.takeIf { it.isNotEmpty() } ?: "HTTP $errorCode"

    val isPromoError: Boolean
        get() = wallyError in PROMO_ERRORS

    val isMealVoucherError: Boolean
        get() = wallyError?.name?.startsWith("MEAL_VOUCHER_") == true

    /** The text of the WallyError, else the server's message, else the exception's. */
    fun getLocalizedMessage(context: Context): String =
        wallyError?.localizedRes?.takeIf { it != -1 }?.let(context::getString)
            ?: wltInfo?.message?.takeIf { it.isNotEmpty() }
            ?: message.orEmpty()

    /** The title of the WallyError, null when it has none. */
    fun getLocalizedTitle(context: Context): String? =
        wallyError?.localizedTitleRes?.takeIf { it != -1 }?.let(context::getString)

    private companion object {
        val PROMO_ERRORS = setOf(
            WallyError.BAD_PROMO_CODE,
            WallyError.PROMO_ATTEMPTS_EXCEEDED,
            WallyError.PROMO_INSERTED_TOO_LATE,
            WallyError.PROMO_CODE_NOT_EDITABLE,
            WallyError.PROMO_INSERTED_AFTER_PAYMENT,
            WallyError.PROMO_INSERTED_AFTER_BUDGET_SET
        )
    }
}
