/*
 * Declares the Retrofit endpoints for reading payments: one payment by id, a cursor-paged list
 * with optional filters, and the cursor-paged transactions grouped under one payment. Each method
 * is suspend and returns the parsed body, so callers run it in a coroutine and receive failures as
 * thrown exceptions.
 */
package com.ralvivel.consumer.payment.data

import com.ralvivel.consumer.models.LocaleUtils
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.payment.Transaction
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every call sends the x-ralvivel-lang header; the default is read from LocaleUtils at each call,
 * so a language change applies to the next request.
 */
interface PaymentApiService {

    @GET("gateway/v3.1/active/payments/{payment_id}")
    suspend fun getPayment(
        @Path("payment_id") paymentId: String?,
        @Header("x-ralvivel-lang") language: String = LocaleUtils.getLanguageIso6391()
    ): Transaction


    /**
     * The cursors and limit have no defaults, so callers must pass them even when null. Retrofit
     * leaves any null query value out of the URL, so unused filters are simply not sent.
     */
    @GET("gateway/v3.1/active/payments")
    suspend fun getPayments(
        @Query("starting_after") startingAfter: String?,
        @Query("ending_before") endingBefore: String?,
        @Query("limit") limit: Int?,
        @Query("category") category: String? = null,
        @Query("direction") direction: String? = null,
        @Query("from") from: String? = null,
        @Query("to") to: String? = null,
        @Header("x-ralvivel-lang") language: String = LocaleUtils.getLanguageIso6391()
    ): GenericListResponse<Transaction>

    /**
     * Only pages forward, since there is no ending_before. The paging source passes the last item
     * id of the previous page as starting_after.
     */
    @GET("gateway/v3.1/active/payments/{payment_id}/grouped_transactions")
    suspend fun getGroupedTransactions(
        @Path("payment_id") paymentId: String,
        @Query("starting_after") startingAfter: String?,
        @Query("limit") limit: Int?,
        @Header("x-ralvivel-lang") language: String = LocaleUtils.getLanguageIso6391()
    ): GenericListResponse<Transaction>
}
