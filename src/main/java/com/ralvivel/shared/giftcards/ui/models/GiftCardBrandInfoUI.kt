/*
 * Carries a gift card brand's display, shop, FAQ and optional RedeemMode data across Android
 * parcels. writeToParcel writes seven strings, then a presence int and possibly the enum name. The
 * Parcel constructor reads them back in that same order, so any added field must be written and
 * read at the same position.
 */
package com.ralvivel.shared.giftcards.ui.models

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.ralvivel.shared.giftcards.api.models.RedeemMode

data class GiftCardBrandInfoUI(
    val id: String,
    val type: String?,
    val imageUrl: String?,
    val shopId: String,
    val label: String? = null,
    val faqHowToRedeemUrl: String? = null,
    val faqUrl: String? = null,
    val redeemMode: RedeemMode? = null
) : Parcelable {

    /**
     * The !! reads match the non-null id and shopId. For the last argument, a 0 flag gives null
     * and nothing more is read, while 1 is followed by a name that valueOf maps back and that
     * throws IllegalArgumentException if no constant has that name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else RedeemMode.valueOf(parcel.readString()!!)
    )

    /**
     * Parcel.writeString accepts null, so the nullable strings read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(imageUrl)
        parcel.writeString(shopId)
        parcel.writeString(label)
        parcel.writeString(faqHowToRedeemUrl)
        parcel.writeString(faqUrl)
        // Presence flag, then the enum name when present
        redeemMode?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Creator<GiftCardBrandInfoUI> = object : Creator<GiftCardBrandInfoUI> {
            override fun createFromParcel(parcel: Parcel): GiftCardBrandInfoUI {
                return GiftCardBrandInfoUI(parcel)
            }

            override fun newArray(size: Int): Array<GiftCardBrandInfoUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
