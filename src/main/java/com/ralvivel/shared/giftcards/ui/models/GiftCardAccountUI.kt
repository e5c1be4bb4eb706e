/*
 * Wraps one account id in an Android Parcelable so it can be passed in a Bundle or Intent, with
 * writeToParcel and the Parcel constructor using the same single-string layout.
 */
package com.ralvivel.shared.giftcards.ui.models

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class GiftCardAccountUI(
    val id: String
) : Parcelable {

    /**
     * The !! holds because writeToParcel writes id, which is a non-null String.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Creator<GiftCardAccountUI> = object : Creator<GiftCardAccountUI> {
            override fun createFromParcel(parcel: Parcel): GiftCardAccountUI {
                return GiftCardAccountUI(parcel)
            }

            override fun newArray(size: Int): Array<GiftCardAccountUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
