/*
 * Declares the Retrofit HTTP contract for the settings feature. It covers listing the years
 * eligible for a document export, starting and reading two kinds of export, and listing or
 * unpairing welfare employers. Each method is a suspend function that returns the parsed body as
 * its declared DTO.
 */
package com.ralvivel.shared.settings.impl

import com.ralvivel.shared.settings.impl.models.AverageAnnualBalanceExportRequestDto
import com.ralvivel.shared.settings.impl.models.AverageAnnualInvestExportRequestDto
import com.ralvivel.shared.settings.impl.models.ExportableDocumentsDto
import com.ralvivel.shared.settings.impl.models.ExportableDocumentsStateDto
import com.ralvivel.shared.settings.impl.models.UnpairWelfareRequestDto
import com.ralvivel.shared.settings.impl.models.WelfareEmployersResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface SettingsApiService {
    /**
     * Document type goes out as a query string; the repository passes the enum constant's name
     * unchanged.
     */
    @GET("gateway/v3/active/services/me/export_eligible_years")
    suspend fun getExportableDocuments(@Query("document_type") documentType: String): List<ExportableDocumentsDto>

    /**
     * Starting an export and reading it by id share one response DTO, ExportableDocumentsStateDto,
     * for both export kinds.
     */
    @POST("gateway/v3.1/active/services/me/average_annual_balance_exports")
    suspend fun createAverageAnnualBalanceExport(@Body request: AverageAnnualBalanceExportRequestDto): ExportableDocumentsStateDto

    @POST("gateway/v3.1/active/services/me/investment_certificate_exports")
    suspend fun createAverageAnnualInvestExport(@Body request: AverageAnnualInvestExportRequestDto): ExportableDocumentsStateDto

    @GET("gateway/v3.1/active/services/me/average_annual_balance_exports/{id}")
    suspend fun getAverageAnnualBalanceExport(@Path("id") id: String): ExportableDocumentsStateDto

    @GET("gateway/v3.1/active/services/me/investment_certificate_exports/{id}")
    suspend fun getAverageAnnualInvestExport(@Path("id") id: String): ExportableDocumentsStateDto

    /**
     * Callers that omit responseType send the header value FULL; the repository always relies on
     * this default.
     */
    @GET("gateway/v3/active/services/me/employer/employees")
    suspend fun getWelfareEmployers(
        @Query("consumer_id") consumerId: String,
        @Header("x-ralvivel-response-type") responseType: String = "FULL",
    ): WelfareEmployersResponseDto

    /**
     * Declared to return Unit, so no response body is mapped; a failure shows up only as a thrown
     * exception.
     */
    @PUT("gateway/v3/active/services/me/employer/unpairings")
    suspend fun unpairWelfareEmployer(
        @Query("consumer_id") consumerId: String,
        @Body request: UnpairWelfareRequestDto,
    )
}
