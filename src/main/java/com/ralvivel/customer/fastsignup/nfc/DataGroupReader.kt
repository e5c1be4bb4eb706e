/*
 * Fills a caller-supplied PersonDetails from already parsed Asn1Tag trees, one method per data
 * group. The first group is decoded as machine-readable-zone text through Mrz, and the second is
 * walked recursively to find and decode a face image. Groups 11 and 12 map children to text fields
 * by position, while groups 8, 9 and 10 are only logged. The only state is the PersonDetails
 * object the caller passes in, and it is changed in place. Groups 1 and 11 both write name,
 * surname and birthDate, so whichever of them runs last decides those values.
 */
package com.ralvivel.customer.fastsignup.nfc

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.gemalto.jp2.JP2Decoder
import com.ralvivel.consumer.extensions.toHex
import com.ralvivel.customer.fastsignup.model.PersonDetails
import com.ralvivel.customer.fastsignup.mrz.Mrz
import timber.log.Timber

object DataGroupReader {

    @Throws(Exception::class)
    fun readDataGroup1(personDetails: PersonDetails, asN1Tag: Asn1Tag) {
        Timber.i("DG1: Start")
        // Only the first child is read, and it is decoded with the platform default charset. A tag
        // with no children throws here, and that exception goes to the caller, as does any failure
        // inside Mrz.
        val data = String(asN1Tag.child(0).data)
        data.also {
            with(Mrz(it, true)) {
                personDetails.name = firstName
                personDetails.surname = lastName
                personDetails.gender = sex
                personDetails.country = country
                personDetails.nationality = nationality
                personDetails.documentNumber = documentNumber
                personDetails.expirationDate = expirationDate
                personDetails.birthDate = dateOfBirth
            }
            Timber.i(data)
        }
    }

    fun readDataGroup2(personDetails: PersonDetails, asN1Tag: Asn1Tag) {
        Timber.i("DG2: Start")
        // This is a depth-first walk: image-tagged nodes are decoded, and every other node is
        // searched again. Each image found replaces faceImage, including with null when decoding
        // fails, so the last image tag in tree order wins.
        asN1Tag.children.forEachIndexed { index, s ->
            if (isImageTag(s)) {
                personDetails.faceImage = extractBitmap(s.data)
            } else {
                readDataGroup2(personDetails, s)
            }
        }
        Timber.i("DG2: End")
    }

    private fun extractBitmap(fullData: ByteArray): Bitmap? {
        val jp2Start = fullData.indexOfSequence(
            byteArrayOf()
        )
        val jpegStart = fullData.indexOfSequence(
            byteArrayOf()
        )
        val pngStart = fullData.indexOfSequence(
            byteArrayOf()
        )
        Timber.w("Image: ${fullData.toHex()}")
        // The branch order sets the priority: a JP2 marker wins over JPEG, and JPEG wins over PNG.
        // Decoding starts at the marker, so any header bytes before it are skipped.
        return when {
            jp2Start != -1 -> JP2Decoder(
                fullData.copyOfRange(
                    jp2Start,
                    fullData.size
                )
            ).decode()

            jpegStart != -1 -> BitmapFactory.decodeByteArray(
                fullData,
                jpegStart,
                fullData.size - jpegStart
            )

            pngStart != -1 -> BitmapFactory.decodeByteArray(
                fullData,
                pngStart,
                fullData.size - pngStart
            )

            else -> null
        }
    }

    private fun ByteArray.indexOfSequence(sequence: ByteArray): Int {
        for (i in this.indices) {
            // The loop stops once fewer bytes remain than the pattern is long. For example,
            // searching [3,4] in [1,2,3,4] returns 2, and the loop breaks at i=3.
            if (this.size - i < sequence.size) break
            var match = true
            for (j in sequence.indices) {
                if (this[i + j] != sequence[j]) {
                    match = false
                    break
                }
            }
            if (match) return i
        }
        return -1
    }

    private fun isImageTag(tag: Asn1Tag): Boolean {
        return tag.tag.toHex() ==
                ""
    }

    fun readDataGroup8(personDetails: PersonDetails, asN1Tag: Asn1Tag) {
        Timber.i("DG8: Start")
        asN1Tag.children.forEachIndexed { index, s ->
            String(s.data).also {
                Timber.d(it)
            }
        }
        Timber.i("DG8: End")
    }

    fun readDataGroup9(personDetails: PersonDetails, asN1Tag: Asn1Tag) {
        Timber.i("DG9: Start")
        asN1Tag.children.forEachIndexed { index, s ->
            String(s.data).also {
                Timber.d(it)
            }
        }
        Timber.i("DG9: End")
    }


    fun readDataGroup10(personDetails: PersonDetails, asN1Tag: Asn1Tag) {
        Timber.i("DG10: Start")
        asN1Tag.children.forEachIndexed { index, s ->
            String(s.data).also {
                Timber.d(it)
            }
        }

        Timber.i("DG10: End")
    }

    fun readDataGroup11(personDetails: PersonDetails, asN1Tag: Asn1Tag) {
        Timber.i("DG11: Start")

        asN1Tag.children.forEachIndexed { index, c ->
            val data = String(c.data)

            Timber.d(data)

            // Index 0 is never mapped to a field. The fields depend only on each child's position,
            // not on its tag.
            when (index) {
                1 -> {
                    // A "<<" separates the surname from the given names, and single "<" characters
                    // become spaces. For example, "AAA<<BBB<CCC" gives surname "AAA" and name "BBB
                    // CCC". Any parts after the second are ignored.
                    if (data.contains("<<")) {
                        data.split("<<").also {
                            personDetails.surname = it[0].replace("<", " ")
                            personDetails.name = it[1].replace("<", " ")
                        }
                    } else {
                        personDetails.surname = data
                    }
                }

                2 -> personDetails.taxCode = data
                3 -> personDetails.birthDate = data
                4 -> {
                    if (data.contains("<")) {
                        // Only the first two parts are used, so "X<Y<Z" sets birthCity "X" and
                        // birthCountry "Y".
                        data.split("<").also {
                            personDetails.birthCity = it[0]
                            personDetails.birthCountry = it[1]
                        }
                    } else {
                        personDetails.birthCity = data
                    }
                }

                5 -> {
                    // Parts 0 to 2 fill street, city and province in that order. Any further parts
                    // are dropped, and missing parts leave those fields unchanged.
                    data.split("<").forEachIndexed { i, s ->
                        when (i) {
                            0 -> personDetails.street = s.replace("<", " ")
                            1 -> personDetails.city = s.replace("<", " ")
                            2 -> personDetails.province = s.replace("<", " ")
                        }
                    }
                }
            }
        }

        Timber.i("DG11: End")
    }

    fun readDataGroup12(personDetails: PersonDetails, asN1Tag: Asn1Tag) {
        Timber.i("DG12: Start")
        asN1Tag.children.forEachIndexed { index, s ->
            String(s.data).also {
                Timber.d(it)
                // Index 1 sets the issuer and index 2 sets the issue date. All other children are
                // only logged.
                when (index) {
                    1 -> {
                        personDetails.issuer = it
                    }

                    2 -> {
                        personDetails.issueDate = it
                    }
                }
            }


        }
        Timber.i("DG12: End")
    }

}
