package com.ralvivel.customer.fastsignup.nfc

import android.nfc.tech.IsoDep
import com.ralvivel.consumer.extensions.toHex
import com.ralvivel.customer.fastsignup.model.PersonDetails
import java.io.IOException
import java.security.MessageDigest
import java.security.SecureRandom
import timber.log.Timber

/**
 * Reads an electronic document's chip as ICAO 9303 sets it out: basic access control with the key
 * that the MRZ gives, then the data groups through secure messaging. What the data groups hold
 * ends in personDetails.
 */
class EacAuth(private val isoDep: IsoDep) {

    val personDetails = PersonDetails()

    private var sessionEnc = ByteArray(0)
    private var sessionMac = ByteArray(0)
    private var ssc = ByteArray(8)
    private val dataGroups = mutableMapOf<Int, ByteArray>()

    /**
     * Basic access control: a challenge from the chip, the mutual authentication with the keys
     * that the MRZ key gives, and the session keys both sides agree on. Throws when the chip
     * refuses the key.
     */
    fun initAuth(mrzKey: ByteArray) {
        transmit(byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x0C, 0x07) + APPLICATION_ID)
        val seed = sha1(mrzKey).copyOf(16)
        val kEnc = sha1(seed + EacConstants.BAC_ENC).copyOf(16)
        val kMac = sha1(seed + EacConstants.BAC_MAC).copyOf(16)

        val rndIcc = transmit(byteArrayOf(0x00, 0x84.toByte(), 0x00, 0x00, 0x08))
        val rndIfd = randomBytes(8)
        val kIfd = randomBytes(16)
        val eIfd = Algoritmi.desEnc(kEnc, rndIfd + rndIcc + kIfd)
        val mIfd = Algoritmi.macEnc(kMac, pad(eIfd))
        val response = transmit(EacConstants.M_AUTH + byteArrayOf(0x28) + eIfd + mIfd + byteArrayOf(0x28))

        val r = Algoritmi.desDec(kEnc, Algoritmi.getSub(response, 0, 32))
        val kIcc = Algoritmi.getSub(r, 16, 16)
        val sessionSeed = ByteArray(16) { (kIfd[it].toInt() xor kIcc[it].toInt()).toByte() }
        sessionEnc = sha1(sessionSeed + EacConstants.BAC_ENC).copyOf(16)
        sessionMac = sha1(sessionSeed + EacConstants.BAC_MAC).copyOf(16)
        ssc = Algoritmi.getSub(rndIcc, 4, 4) + Algoritmi.getSub(rndIfd, 4, 4)
    }

    /**
     * Reads the list of data groups in EF.COM, then each one that DataGroupReader knows; onStep
     * hears how many have been read. Returns the numbers of those that were read.
     */
    fun readDgs(documentType: String, onStep: (Int) -> Unit): List<Int> {
        Timber.d("Reading the data groups of $documentType")
        val com = Asn1Tag.parseAll(readFile(0x1E)).first()
        val listed = com.children.first { it.tag.toHex().equals("5C", ignoreCase = true) }.data
        val numbers = listed.toList().mapNotNull { DG_TAGS[it.toInt() and 0xFF] }
        numbers.forEachIndexed { index, number ->
            dataGroups[number] = readFile(number)
            onStep(index + 1)
        }
        return numbers
    }

    fun parseDg(number: Int) {
        val tag = Asn1Tag.parseAll(dataGroups[number] ?: return).first()
        when (number) {
            1 -> DataGroupReader.readDataGroup1(personDetails, tag)
            2 -> DataGroupReader.readDataGroup2(personDetails, tag)
            8 -> DataGroupReader.readDataGroup8(personDetails, tag)
            9 -> DataGroupReader.readDataGroup9(personDetails, tag)
            10 -> DataGroupReader.readDataGroup10(personDetails, tag)
            11 -> DataGroupReader.readDataGroup11(personDetails, tag)
            12 -> DataGroupReader.readDataGroup12(personDetails, tag)
        }
    }

    /**
     * Selects the elementary file 01xx and reads it whole: the first bytes tell its length.
     */
    private fun readFile(shortId: Int): ByteArray {
        secureTransmit(byteArrayOf(0x0C, 0xA4.toByte(), 0x02, 0x0C), byteArrayOf(0x01, shortId.toByte()), null)
        val head = readBinary(0, 4)
        val lengthByte = head[1].toInt() and 0xFF
        val total = when (lengthByte) {
            0x81 -> 3 + (head[2].toInt() and 0xFF)
            0x82 -> 4 + ((head[2].toInt() and 0xFF) shl 8) + (head[3].toInt() and 0xFF)
            else -> 2 + lengthByte
        }
        var content = head
        while (content.size < total) {
            content += readBinary(content.size, minOf(READ_CHUNK, total - content.size))
        }
        return content.copyOf(total)
    }

    private fun readBinary(offset: Int, length: Int): ByteArray =
        secureTransmit(
            byteArrayOf(0x0C, 0xB0.toByte(), (offset shr 8).toByte(), offset.toByte()),
            null,
            byteArrayOf(0x97.toByte(), 0x01, length.toByte()),
        )

    /**
     * A command under secure messaging: its data enciphered in DO87, the expected length in DO97,
     * both authenticated in DO8E with the send sequence counter. Returns the deciphered data of
     * the answer's DO87.
     */
    private fun secureTransmit(header: ByteArray, data: ByteArray?, do97: ByteArray?): ByteArray {
        val do87 = data?.let {
            val enciphered = byteArrayOf(0x01) + Algoritmi.desEnc(sessionEnc, pad(it))
            byteArrayOf(0x87.toByte(), enciphered.size.toByte()) + enciphered
        } ?: ByteArray(0)
        val objects = do87 + (do97 ?: ByteArray(0))
        incrementSsc()
        val mac = Algoritmi.macEnc(sessionMac, pad(ssc + pad(header) + objects))
        val body = objects + byteArrayOf(0x8E.toByte(), 0x08) + mac
        val answer = transmit(header + byteArrayOf(body.size.toByte()) + body + byteArrayOf(0x00))
        incrementSsc()
        val macStart = answer.size - 10
        if (macStart < 0 || answer[macStart] != 0x8E.toByte() || answer[macStart + 1] != 0x08.toByte() ||
            !MessageDigest.isEqual(
                Algoritmi.macEnc(sessionMac, pad(ssc + answer.copyOfRange(0, macStart))),
                answer.copyOfRange(macStart + 2, answer.size),
            )
        ) {
            throw IOException("The chip's answer failed authentication")
        }
        val encrypted = Asn1Tag.parseAll(answer).firstOrNull { it.tag[0] == 0x87.toByte() } ?: return ByteArray(0)
        return unpad(Algoritmi.desDec(sessionEnc, encrypted.data.copyOfRange(1, encrypted.data.size)))
    }

    private fun transmit(command: ByteArray): ByteArray {
        val response = ApduResponse(isoDep.transceive(command))
        if (response.sw != "9000") throw IOException("The chip answered ${response.sw}")
        return response.response
    }

    private fun incrementSsc() {
        for (i in ssc.indices.reversed()) {
            ssc[i] = (ssc[i] + 1).toByte()
            if (ssc[i] != 0.toByte()) break
        }
    }

    private fun sha1(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-1").digest(bytes)

    private fun randomBytes(size: Int) = ByteArray(size).also { SecureRandom().nextBytes(it) }

    /**
     * ISO 9797-1 padding method 2: 0x80, then zeros up to a multiple of eight bytes.
     */
    private fun pad(bytes: ByteArray): ByteArray = (bytes + byteArrayOf(0x80.toByte())).let { it + ByteArray((8 - it.size % 8) % 8) }

    private fun unpad(bytes: ByteArray): ByteArray = bytes.copyOf(bytes.indexOfLast { it == 0x80.toByte() }.coerceAtLeast(0))

    private companion object {
        /** The eMRTD application of ICAO 9303. */
        val APPLICATION_ID = byteArrayOf(0xA0.toByte(), 0x00, 0x00, 0x02, 0x47, 0x10, 0x01)

        /** The tag in EF.COM of each data group that DataGroupReader reads, and its number. */
        val DG_TAGS = mapOf(0x61 to 1, 0x75 to 2, 0x68 to 8, 0x69 to 9, 0x6A to 10, 0x6B to 11, 0x6C to 12)

        const val READ_CHUNK = 0xDF
    }
}
