/*
 * Lists photographable identity document sides, each with a stable integer id; from(id) returns
 * the first entry with that id, or null.
 */
package com.ralvivel.consumer.models.signup

import java.io.Serializable

enum class DocumentType(val id: Int) : Serializable {
    DriversLicenseFront(0),
    DriversLicenseBack(1),
    IdCardFront(2),
    IdCardBack(3),
    AncientPapyrusOutside(4),
    AncientPapyrusInside(5),
    Passport(6);

    companion object {
        fun from(id: Int): DocumentType? {
            return entries.firstOrNull { it.id == id }
        }
    }
}
