/*
 * Labels each MRZ slice; the formatter passes them to OCRCorrector when correction is enabled.
 */
package com.ralvivel.customer.fastsignup.mrz2

enum class MRZFieldType {
    DOCUMENT_TYPE,
    COUNTRY_CODE,
    NAMES,
    DOCUMENT_NUMBER,
    NATIONALITY,
    BIRTHDATE,
    SEX,
    EXPIRY_DATE,
    PERSONAL_NUMBER,
    OPTIONAL_DATA,
    HASH,
}
