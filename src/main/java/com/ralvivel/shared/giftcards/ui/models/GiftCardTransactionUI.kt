/*
 * Holds a transaction for the UI and parcels it as id, date and name, in that order. Creator reads
 * the fields back in the same order.
 */
package com.ralvivel.shared.giftcards.ui.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class GiftCardTransactionUI(
    val id: String,
    val date: Date,
    val name: String?
): Parcelable {

    class Creator : Parcelable.Creator<GiftCardTransactionUI> {
        /**
         * Throws if id is missing. The date is cast to a non-null Date, so a null date makes the
         * cast fail.
         */
        override fun createFromParcel(parcel: Parcel) =
            GiftCardTransactionUI(
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readString()
            )
        override fun newArray(size: Int) = arrayOfNulls<GiftCardTransactionUI?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftCardTransactionUI> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeSerializable(date)
        dest.writeString(name)
    }
}
