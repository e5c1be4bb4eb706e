/*
 * Implements SettingsRepository by forwarding each call to SettingsApiService and mapping the
 * reply with the SettingsMapper extensions. Create methods wrap a year in a request DTO, and get
 * methods read an export by id. Nothing here catches exceptions, so network and HTTP failures
 * reach the caller.
 */
package com.ralvivel.shared.settings.impl

import com.ralvivel.shared.settings.api.SettingsRepository
import com.ralvivel.shared.settings.api.models.ExportableDocument
import com.ralvivel.shared.settings.api.models.ExportableDocumentsState
import com.ralvivel.shared.settings.api.models.WelfareEmployer
import com.ralvivel.shared.settings.impl.models.AverageAnnualBalanceExportRequestDto
import com.ralvivel.shared.settings.impl.models.AverageAnnualInvestExportRequestDto
import com.ralvivel.shared.settings.impl.models.UnpairWelfareRequestDto
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance that keeps no mutable state, so concurrent calls do not interfere here.
 */
@Singleton
internal class SettingsRepositoryImpl @Inject constructor(
    private val apiService: SettingsApiService
) : SettingsRepository {
    /**
     * The enum name is sent as-is, so the server must spell document types the same way the enum
     * does.
     */
    override suspend fun getExportableDocuments(documentType: ExportableDocument.DocumentType): List<ExportableDocument> {
        return apiService.getExportableDocuments(documentType.name).map { it.toExportableDocuments() }
    }

    override suspend fun createAverageAnnualBalanceExport(year: Int): ExportableDocumentsState {
        return apiService.createAverageAnnualBalanceExport(
            request = AverageAnnualBalanceExportRequestDto(year = year)
        ).toExportableDocumentsState()
    }

    override suspend fun createAverageAnnualInvestExport(year: Int): ExportableDocumentsState {
        return apiService.createAverageAnnualInvestExport(
            request = AverageAnnualInvestExportRequestDto(year = year)
        ).toExportableDocumentsState()
    }

    override suspend fun getAverageAnnualBalanceExport(id: String): ExportableDocumentsState {
        return apiService.getAverageAnnualBalanceExport(id).toExportableDocumentsState()
    }

    override suspend fun getAverageAnnualInvestExport(id: String): ExportableDocumentsState {
        return apiService.getAverageAnnualInvestExport(id).toExportableDocumentsState()
    }

    /**
     * A null data list gives an empty list, so an empty result can mean either no employers or a
     * missing data field.
     */
    override suspend fun getWelfareEmployers(consumerId: String): List<WelfareEmployer> {
        return apiService.getWelfareEmployers(consumerId).data?.map { it.toWelfareEmployer() }.orEmpty()
    }

    /**
     * employeeId travels in the request body and consumerId in the query.
     */
    override suspend fun unpairWelfareEmployer(consumerId: String, employeeId: String) {
        apiService.unpairWelfareEmployer(consumerId, UnpairWelfareRequestDto(employeeId))
    }
}
