/*
 * Enumerates three personal information fields, phone number, email and address, with no extra
 * data.
 */
package com.ralvivel.consumer.settings.actions

enum class PersonalInfoKey {
    PHONE_NUMBER,
    EMAIL,
    ADDRESS
}
