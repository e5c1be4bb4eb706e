/*
 * Holds one address-book contact, merging its local phone-book data with its remote Ralvivel
 * profile, and derives the names, initials, image and freshness flag that screens show. The
 * favourite and P2P fields are declared in the body, so the data-class equals, toString and copy
 * ignore them, and a copy() resets them to defaults. The contactPreference property packs those
 * fields into one object and unpacks them again.
 */
package com.ralvivel.consumer.models.contacts

import androidx.databinding.ObservableBoolean
import com.ralvivel.consumer.extensions.formatPhoneNumber
import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.extensions.stripAccents
import com.ralvivel.consumer.models.images.RemoteImages
import com.ralvivel.consumer.resources.R
import java.io.Serializable
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit

data class Contact constructor(
        val contactId: String,
        val phoneBookId: String = "",
        var ralvivelId: String? = null,
        var satistag: String? = null,
        var remoteName: String? = null,
        var remoteSurname: String? = null,
        var images: RemoteImages? = null,
        var phone: String,
        var lastCheck: Long = 0,
        var dateNewRalvivel: Long = 0,
        var localName: String? = null,
        var localImageUrl: String? = null,
        var accountTypes: String? = null,
        var normalizedName: String? = localName?.lowercase(Locale.ROOT)?.stripAccents(),
        var hasRalvivel: Boolean = false,
        var localFirstName: String? = null,
        var localLastName: String? = null,
        var isMobile: Boolean? = null,
        var hidden: Boolean? = null
) : Serializable {
    var favorite: Boolean = false
    var favoriteTimestamp: Long? = null
    var lastP2P: Long? = null
    var mobileBrandId: String? = null
    var recurringTopUps: List<RecurringPayment> = ArrayList()
    var splitSelected: ObservableBoolean = ObservableBoolean()
    /**
     * Each read builds a new ContactPreference. The setter copies only the four fields and ignores
     * the incoming contactId.
     */
    var contactPreference: ContactPreference
        get() {
            return ContactPreference(contactId, favorite, favoriteTimestamp, lastP2P, mobileBrandId)
        }
        set(value) {
            favorite = value.favorite
            favoriteTimestamp = value.favoriteTimestamp
            lastP2P = value.lastP2P
            mobileBrandId = value.mobileBrandId
        }

    // Hash over all fields except the timestamps, joined into one string
    override fun hashCode(): Int {
        // Null fields join the string as "null". Equal contacts still get equal hashes, because
        // equals compares a superset of these fields.
        return Objects.hash(contactId + phoneBookId + ralvivelId + satistag + remoteName + remoteSurname + images +
                phone + localName + localImageUrl + accountTypes + normalizedName + hasRalvivel + localFirstName +
                localLastName + isMobile + hidden)
    }

    fun setActiveRecurringTopUps(r: List<RecurringPayment>) {
        // Stores the given list reference as is.
        this.recurringTopUps = r
    }

    fun getNameOrPhone(): String? {
        // An empty but non-null localName is returned as is. Only null falls back to the phone
        // number.
        if (localName != null) {
            return localName;
        } else {
            return phone.formatPhoneNumber("IT")
        }
    }

    fun getFirstName(): String? {
        // Unlike getNameOrPhone, an empty first name also falls back to the phone number.
        if (localFirstName.isNullOrEmpty()) {
            return phone.formatPhoneNumber("IT")
        } else {
            return localFirstName;
        }
    }

    /**
     * The explicit JVM name avoids a signature clash with the getter generated for the image
     * property below.
     */
    @JvmName("imageOf")
    fun getImage(): String? {
        return images?.smallestPictureUrl
    }

    /** Most callers read the image and its placeholder as properties. */
    val image: String? get() = getImage()
    val imagePlaceHolder: Int get() = getImagePlaceHolder()

    /**
     * Renamed for the same reason as imageOf, since imagePlaceHolder also generates a getter of
     * this name.
     */
    @JvmName("imagePlaceHolderOf")
    fun getImagePlaceHolder(): Int {
        return if (hasRalvivel) R.drawable.ic_user_48 else R.drawable.ic_user_disabled_48
    }

    fun canAddUser(): Boolean {
        return localName.isNullOrEmpty()
    }

    fun getPrettyNameHtml(): String? {
        if (!localFirstName.isNullOrEmpty() && !localLastName.isNullOrEmpty()) {
            return "<strong>" + localFirstName + "</strong> " + localLastName
        } else {
            return localName
        }
    }

    fun getPrettyName(): String? {
        if (!localFirstName.isNullOrEmpty() && !localLastName.isNullOrEmpty()) {
            return localFirstName + " " + localLastName
        } else {
            return localName
        }
    }

    fun getInitials(): String {
        val firstInitial = if (localFirstName.isNotNullOrBlank()) localFirstName!!.substring(0, 1) else ""
        val lastInitial = if (localLastName.isNotNullOrBlank()) localLastName!!.substring(0, 1) else ""
        val initialString = firstInitial + lastInitial

        // Example: "Anna" and "Rossi" give "AR". With both parts blank and localName "Marco", this
        // gives "M", because lastInitial is empty here.
        if (initialString.isBlank() && localName.isNotNullOrBlank()) return localName!!.substring(0, 1) + lastInitial

        else return initialString
    }

    fun resolveNameForShare(): String {
        // Example: "Maria Luisa Bianchi" gives "Maria B.". A single word is returned whole, and a
        // null localName gives "".
        val items = localName?.split(" ")?.filter { it.isNotEmpty() }
        if ((items?.size ?: 0) > 1) {
            return "${items?.get(0) ?: ""} ${items?.last()?.first()}."
        } else {
            return localName ?: ""
        }
    }

    // Contacts that joined Ralvivel after this moment count as new
    private val isNewFrom: Long
        get() = (
                System.currentTimeMillis()
                        - TimeUnit.HOURS.toMillis(8)
                )

    /**
     * True only if the contact joined within the last eight hours, so a dateNewRalvivel of 0 is
     * never new.
     */
    fun isNew(): Boolean {
        // dateNewRalvivel is compared as epoch milliseconds against a cutoff recomputed from the
        // clock on every call.
        return dateNewRalvivel > isNewFrom
    }
}
