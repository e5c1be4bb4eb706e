/*
 * Declares suspend operations for welfare employers, for listing exportable documents, and for
 * average annual balance and invest exports, where the create calls take a year and the get calls
 * take an id.
 */
package com.ralvivel.shared.settings.api

import com.ralvivel.shared.settings.api.models.ExportableDocument
import com.ralvivel.shared.settings.api.models.ExportableDocumentsState
import com.ralvivel.shared.settings.api.models.WelfareEmployer

interface SettingsRepository {
    suspend fun getWelfareEmployers(consumerId: String): List<WelfareEmployer>
    suspend fun unpairWelfareEmployer(consumerId: String, employeeId: String)
    suspend fun getExportableDocuments(
        documentType: ExportableDocument.DocumentType,
    ): List<ExportableDocument>

    /**
     * Both export pairs return ExportableDocumentsState, which carries an id, a url and a status.
     */
    suspend fun getAverageAnnualBalanceExport(id: String): ExportableDocumentsState
    suspend fun createAverageAnnualBalanceExport(year: Int): ExportableDocumentsState

    suspend fun getAverageAnnualInvestExport(id: String): ExportableDocumentsState
    suspend fun createAverageAnnualInvestExport(year: Int): ExportableDocumentsState
}
