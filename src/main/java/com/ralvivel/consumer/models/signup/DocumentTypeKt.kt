/*
 * Extension properties on DocumentType give each entry's paired side, front flag, NFC support,
 * analytics label and image file name. The when mappings name every entry without else, so a new
 * entry will not compile until they cover it.
 */
@file:JvmName("DocumentTypeKt")

package com.ralvivel.consumer.models.signup

val DocumentType.oppositeSide: DocumentType
    get() {
        return when (this) {
            DocumentType.DriversLicenseFront -> DocumentType.DriversLicenseBack
            DocumentType.DriversLicenseBack -> DocumentType.DriversLicenseFront
            DocumentType.IdCardFront -> DocumentType.IdCardBack
            DocumentType.IdCardBack -> DocumentType.IdCardFront
            DocumentType.AncientPapyrusOutside -> DocumentType.AncientPapyrusInside
            DocumentType.AncientPapyrusInside -> DocumentType.AncientPapyrusOutside
            // A passport has one side, so its opposite is itself.
            DocumentType.Passport -> DocumentType.Passport
        }
    }

val DocumentType.isFront: Boolean
    get() {
        // Only these four count as fronts; every other entry, including all backs, gives false.
        return listOf(
            DocumentType.IdCardFront,
            DocumentType.Passport,
            DocumentType.DriversLicenseFront,
            DocumentType.AncientPapyrusOutside
        ).contains(this)
    }

val DocumentType.isNfcEnabled: Boolean
    get() {
        // Only the ID card back and the passport give true.
        return listOf(DocumentType.IdCardBack, DocumentType.Passport).contains(this)
    }

val DocumentType.analyticsName: String
    get() = when (this) {
        DocumentType.DriversLicenseFront, DocumentType.DriversLicenseBack -> "driving_license"
        DocumentType.IdCardFront, DocumentType.IdCardBack -> "id_card"
        // Both sides of a document share one label, so analytics cannot tell sides apart.
        DocumentType.AncientPapyrusOutside, DocumentType.AncientPapyrusInside -> "id_card_paper"
        DocumentType.Passport -> "passport"
    }

val DocumentType.imageFileName: String
    get() {
        // Built from the entry name, e.g. IdCardFront gives IdCardFront.jpg, so renaming an entry
        // changes the file name.
        return name + ".jpg"
    }
