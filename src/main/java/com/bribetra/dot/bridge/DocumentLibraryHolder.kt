/*
 * Exposes one DocumentSamWrapper as both the SAM provider base and the document API.
 */
package com.bribetra.dot.bridge

internal class DocumentLibraryHolder constructor(
    val documentWrapper: DocumentSamWrapper
) :
    SamProviderImpl(documentWrapper),
    DocumentEngine {

    override fun getDocumentLibrary(): DocumentSamApi = documentWrapper
}
