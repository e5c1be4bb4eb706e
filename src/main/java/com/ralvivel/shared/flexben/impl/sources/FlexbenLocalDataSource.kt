/*
 * Declares the state that flexben screens share between steps: beneficiary id, picked document
 * URI, image files, profile, the beneficiary flag, a deeplink id, and a reimbursement being
 * created whose required documents can be walked one at a time. In FlexbenLocalDataSourceImpl this
 * is held in memory, and the document getters return null until setReimbursement has run.
 */
package com.ralvivel.shared.flexben.impl.sources

import com.ralvivel.shared.flexben.api.models.FlexbenDocument
import com.ralvivel.shared.flexben.api.models.FlexbenProfile
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursement
import com.ralvivel.shared.flexben.api.models.Reimbursement
import java.io.File

interface FlexbenLocalDataSource {
    var hasBeneficiaries: Boolean
    val reimbursement: Reimbursement?
    var profile: FlexbenProfile?
    var deeplinkFamilyMemberIdToOpen: String?
    fun getImageFiles(): List<File>
    fun getBeneficiaryId(): String?
    fun setBeneficiaryId(id: String)
    fun deleteBeneficiaryId()
    fun setReimbursement(value: FlexbenReimbursement, isFringe: Boolean = false)
    fun setReimbursementCreationDocuments(documents: List<FlexbenDocument?>)
    fun getCurrentReimbursementDocument(id: String?): Reimbursement.Document?
    fun getNextReimbursementDocument(id: String): Reimbursement.Document?
    fun clearCreationReimbursementCache()
    fun getDocumentUri(): String?
    fun setDocumentUri(uri: String)
    fun deleteDocumentUri()
    fun clear()
    fun addImageFile(imageFile: File)
    fun deleteImageFile(imageFile: File)
    fun cleanImageFiles()
}
