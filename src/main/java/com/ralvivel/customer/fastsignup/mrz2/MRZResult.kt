/*
 * Holds the decoded MRZ codes and declares the character codes used for document type and sex.
 */
package com.ralvivel.customer.fastsignup.mrz2

data class MRZResult(val rawData: List<MRZCode>) {

    enum class DocumentType(val identifier: Char) {
        VISA('V'),
        PASSPORT('P'),
        ID('I'),
        UNDEFINED('_')
    }

    enum class Sex(val identifier: List<String>) {
        MALE(listOf("M")),
        FEMALE(listOf("F")),
        /**
         * Three markers count as unspecified, including the '<' filler and a plain space.
         */
        UNSPECIFIED(listOf("X", "<", " "));
    }

}
