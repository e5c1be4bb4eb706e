/*
 * Links each of the two date fields to its MRZFieldType counterpart.
 */
package com.ralvivel.customer.fastsignup.mrz2

enum class DateValidatedFieldType(val mrzFieldType: MRZFieldType) {
    BIRTHDATE(MRZFieldType.BIRTHDATE),
    EXPIRY_DATE(MRZFieldType.EXPIRY_DATE)
}
