/*
 * Binds the native library at path through JNA, which throws if it cannot be loaded, and returns
 * it wrapped as a DocumentEngine.
 */
package com.bribetra.dot.bridge

import com.bribetra.dot.sam.document.DocumentSamLibrary
import com.sun.jna.Native

object DocumentSamLoader {
    @JvmStatic
    fun loadDocumentSam(path: String): DocumentEngine {
        val lib: DocumentSamLibrary = Native.load(path, DocumentSamLibrary::class.java)
        return DocumentLibraryHolder(DocumentSamWrapper(lib))
    }
}
