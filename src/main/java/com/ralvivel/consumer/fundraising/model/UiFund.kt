/*
 * Holds the display state of one fund (texts, images, money amounts, role and visibility flags)
 * and lets Android pass it between components as a Parcel. writeToParcel writes every property in
 * a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in exactly
 * that order. Adding, removing or reordering a property means changing both sides together.
 */
package com.ralvivel.consumer.fundraising.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionRole

/**
 * Every property has a default, so an empty UiFund() is valid; publicName and publicAmount are the
 * only mutable and nullable flags.
 */
data class UiFund(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val imageUrl: String = "",
    val imageBackgroundColor: String = "",
    val imageBitmap: Bitmap? = null,
    val amount: Money? = null,
    val amountText: String = "",
    val currency: String = "EUR",
    val goal: Money? = null,
    val goalText: String = "",
    val targetProgress: Float = 0.0f,
    val qrBitmap: Bitmap? = null,
    val role: GroupCollectionRole = GroupCollectionRole.NONE,
    val savingAppLink: String = "",
    val qrCodeIdentifier: String = "",
    val archived: Boolean = false,
    val hideTotalAmount: Boolean = false,
    val hideContributorsAmount: Boolean = false,
    val notifyEveryContribution: Boolean = false,
    var publicName: Boolean? = true,
    var publicAmount: Boolean? = true
) : Parcelable {
    /**
     * Values are read by position, so this argument order must mirror writeToParcel. Each string
     * uses !!, and valueOf throws if the stored role name matches no GroupCollectionRole constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(UiFund::class.java.classLoader),
        parcel.readSerializable() as Money?,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Money?,
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readParcelable(UiFund::class.java.classLoader),
        GroupCollectionRole.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        // A leading 0 marks a null value; otherwise the flag itself follows.
        if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if(parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    /**
     * Bitmaps go in as Parcelables, Money through Java serialization and plain booleans as 1 or 0
     * ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(imageUrl)
        dest.writeString(imageBackgroundColor)
        dest.writeParcelable(imageBitmap, flags)
        dest.writeSerializable(amount)
        dest.writeString(amountText)
        dest.writeString(currency)
        dest.writeSerializable(goal)
        dest.writeString(goalText)
        dest.writeFloat(targetProgress)
        dest.writeParcelable(qrBitmap, flags)
        dest.writeString(role.name)
        dest.writeString(savingAppLink)
        dest.writeString(qrCodeIdentifier)
        dest.writeInt(if(archived) 1 else 0)
        dest.writeInt(if(hideTotalAmount) 1 else 0)
        dest.writeInt(if(hideContributorsAmount) 1 else 0)
        dest.writeInt(if(notifyEveryContribution) 1 else 0)
        // For example, null writes a single 0, false writes 1 then 0, and true writes 1 then 1.
        publicName?.let {
            dest.writeInt(1)
            dest.writeInt(if(it) 1 else 0)
        } ?: dest.writeInt(0)
        publicAmount?.let {
            dest.writeInt(1)
            dest.writeInt(if(it) 1 else 0)
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR exposes it as the static CREATOR field that Android
     * looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<UiFund> {
        override fun createFromParcel(parcel: Parcel): UiFund {
            return UiFund(parcel)
        }

        /**
         * The returned array holds only nulls until the framework fills it.
         */
        override fun newArray(size: Int): Array<UiFund?> {
            return arrayOfNulls(size)
        }
    }
}
