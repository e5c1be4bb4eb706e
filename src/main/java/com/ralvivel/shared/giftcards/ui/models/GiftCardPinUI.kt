/*
 * Holds a gift card PIN's code, serial number, expiry date, redeem link and a mutable redeemed
 * flag, and parcels them in declaration order. The Date goes through Java serialization and the
 * nullable Boolean through a presence int. The constructor must read them in exactly the order
 * writeToParcel writes them.
 */
package com.ralvivel.shared.giftcards.ui.models

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import java.util.Date

data class GiftCardPinUI(
    val code: String?,
    val serialNumber: String?,
    val expirationDate: Date?,
    val redeemUrl: String?,
    var redeemed: Boolean?
) : Parcelable {

    /**
     * The Boolean is read as a flag and then a value: 0 gives null, 1,1 gives true and 1,0 gives
     * false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(serialNumber)
        parcel.writeSerializable(expirationDate)
        parcel.writeString(redeemUrl)
        // Presence flag, then 1/0 for the boolean value when present
        redeemed?.let {
            parcel.writeInt(1)
            // compareTo(false) yields 1 for true and 0 for false, which matches the != 0 test on
            // read.
            parcel.writeInt(it.compareTo(false))
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Creator<GiftCardPinUI> = object : Creator<GiftCardPinUI> {
            override fun createFromParcel(parcel: Parcel): GiftCardPinUI {
                return GiftCardPinUI(parcel)
            }

            override fun newArray(size: Int): Array<GiftCardPinUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
