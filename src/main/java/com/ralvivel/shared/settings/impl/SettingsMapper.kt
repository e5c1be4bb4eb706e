/*
 * Converts nullable network DTOs into settings domain models, replacing missing fields with fixed
 * defaults.
 */
package com.ralvivel.shared.settings.impl

import com.ralvivel.shared.settings.api.models.ExportableDocument
import com.ralvivel.shared.settings.api.models.ExportableDocumentsState
import com.ralvivel.shared.settings.api.models.WelfareEmployer
import com.ralvivel.shared.settings.impl.models.ExportableDocumentsDto
import com.ralvivel.shared.settings.impl.models.ExportableDocumentsStateDto
import com.ralvivel.shared.settings.impl.models.WelfareEmployerDto

/**
 * Missing canExport becomes false; a missing data block gives from = 0 and to = 0, which callers
 * cannot tell apart from zeros actually sent.
 */
internal fun ExportableDocumentsDto.toExportableDocuments(): ExportableDocument {
    // documentType is matched by exact, case-sensitive enum name; a missing or unrecognised value
    // yields null rather than an exception.
    return ExportableDocument(
        canExport = canExport ?: false,
        documentType = ExportableDocument.DocumentType.entries.firstOrNull { it.name == documentType.orEmpty() },
        data = ExportableDocument.DocumentData(
            from = data?.from ?: 0,
            to = data?.to ?: 0
        )
    )
}

/**
 * Status uses the same name lookup, so an unknown status string maps to a null status.
 */
internal fun ExportableDocumentsStateDto.toExportableDocumentsState() = ExportableDocumentsState(
    id = id.orEmpty(),
    url = url.orEmpty(),
    status = ExportableDocumentsState.Status.entries.firstOrNull { it.name == status.orEmpty() }
)

/**
 * A missing employer object still produces an Employer, with empty id and name; unpairingEnabled
 * defaults to false.
 */
internal fun WelfareEmployerDto.toWelfareEmployer() = WelfareEmployer(
    id = id.orEmpty(),
    businessEmail = businessEmail.orEmpty(),
    employer = WelfareEmployer.Employer(
        id = employer?.id.orEmpty(),
        name = employer?.name.orEmpty()
    ),
    unpairingEnabled = unpairingEnabled ?: false
)
