package com.ralvivel.customer.fastsignup.model

import android.graphics.Bitmap
import java.io.Serializable

/**
 * What the NFC scan reads from the document's chip, data group by data group. It travels in a
 * Bundle as a Serializable; the face image does not (the scanner stores it apart).
 */
class PersonDetails : Serializable {
    var name: String? = null
    var surname: String? = null
    var gender: String? = null
    var country: String? = null
    var nationality: String? = null
    var documentNumber: String? = null
    var expirationDate: String? = null
    var birthDate: String? = null
    var taxCode: String? = null
    var birthCity: String? = null
    var birthCountry: String? = null
    var street: String? = null
    var city: String? = null
    var province: String? = null
    var issuer: String? = null
    var issueDate: String? = null

    @Transient
    var faceImage: Bitmap? = null
}
