/*
 * Asks the repository for a pre-signed URL keyed by the current profile id, the given reason and a
 * new random UUID. It then copies the uri's bytes into a temporary PDF file and puts that file's
 * bytes to the URL with the uri's MIME type.
 */
package com.ralvivel.consumer.flexben.domain

import android.content.Context
import android.net.Uri
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.utils.createTempPdfFile
import com.ralvivel.customer.utils.readBytesFromUri
import com.ralvivel.shared.core.api.models.PreSignedUrl
import com.ralvivel.shared.flexben.api.FlexbenRepository
import java.util.UUID
import javax.inject.Inject

class UploadDocumentToBucketUseCase @Inject constructor(
    val repository: FlexbenRepository,
    val sessionVariables: SessionVariables
) {
    suspend operator fun invoke(uri: Uri, fileName: String, reason: String, context: Context): PreSignedUrl? {
        val userEntity = sessionVariables.profile.current
        val idEntity = userEntity?.id ?: ""
        val uuid = UUID.randomUUID().toString()
        val preSignedUri = repository.uploadWithReason(idEntity, reason, uuid)
        // When no bytes can be read from the uri, nothing is uploaded, but the pre-signed result
        // is still returned to the caller.
        readBytesFromUri(context, uri)?.let { content ->
            val createFile = createTempPdfFile(context, content, fileName)
            val mimetype = context.contentResolver.getType(uri) ?: ""
            RalvivelBucket.putAwsObjectCoroutines(preSignedUri?.url ?: "", mimetype, createFile.readBytes())
        }
        return preSignedUri
    }
}
