/*
 * Birth details request with every field a required String; the companion holds the female and
 * male gender codes.
 */
package com.ralvivel.consumer.models

data class ProfileBirthDetailsRequest(
    val gender: String,
    val city: String,
    val country: String,
    val birth_date: String,
    val citizenship: String
) {

    companion object {
        const val GENDER_FEMALE = 'F'
        const val GENDER_MALE = 'M'
    }

}
