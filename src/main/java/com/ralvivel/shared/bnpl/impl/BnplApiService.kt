/*
 * Retrofit declaration of the Bnpl gateway endpoints for the current consumer, all under
 * /gateway/v3/active/consumers/me/bnpl. Every call is a suspend GET that returns a parsed DTO;
 * settlements and installments come back as PaginatedListDto pages, while eligibility, wallet, a
 * single settlement and the preview each return one object.
 */
package com.ralvivel.shared.bnpl.impl

import com.ralvivel.shared.bnpl.impl.models.BnplEligibilityDto
import com.ralvivel.shared.bnpl.impl.models.BnplPreviewDto
import com.ralvivel.shared.bnpl.impl.models.BnplWalletDto
import com.ralvivel.shared.bnpl.impl.models.InstallmentDto
import com.ralvivel.shared.bnpl.impl.models.SettlementDto
import com.ralvivel.shared.core.impl.models.PaginatedListDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface BnplApiService {
    @GET("/gateway/v3/active/consumers/me/bnpl/eligibility")
    suspend fun getBnplEligibilityInfo(): BnplEligibilityDto

    @GET("/gateway/v3/active/consumers/me/bnpl/priority_wallet")
    suspend fun getBnplWallet(): BnplWalletDto

    /**
     * starting_after is a page cursor; when it is left null for the first page, Retrofit drops the
     * null query parameter from the URL.
     */
    @GET("/gateway/v3/active/consumers/me/bnpl/settlements")
    suspend fun getSettlements(
        @Query("starting_after") startingAfter: String? = null,
        @Query("status") status: String,
    ): PaginatedListDto<SettlementDto>

    @GET("/gateway/v3/active/consumers/me/bnpl/settlements/{settlement_id}")
    suspend fun getSettlement(
        @Path("settlement_id") id: String
    ): SettlementDto

    @GET("/gateway/v3/active/consumers/me/bnpl/installments")
    suspend fun getInstallments(
        @Query("order_by") orderBy: String,
        @Query("status") status: String,
        @Query("starting_after") startingAfter : String? = null,
    ): PaginatedListDto<InstallmentDto>

    /**
     * All four query values are required and non-null, so each preview request sends the amount
     * together with its currency, language and installments_number.
     */
    @GET("/gateway/v3/active/consumers/me/bnpl/preview")
    suspend fun getBnplEligibilityPreview(
        @Query("installments_number") installmentsNumber: Int,
        @Query("currency") currency: String,
        @Query("language") language: String,
        @Query("amount") amount: Long
    ): BnplPreviewDto
}
