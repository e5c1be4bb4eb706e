/*
 * Carries a gift card purchase to the UI and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order and Creator.createFromParcel reads
 * them back in exactly that order, so any change to one must be mirrored in the other. Each
 * nullable nested object, the redeem mode and the urlGenerationRequired flag are preceded by an
 * int marker, 0 for null and 1 for present. Nested objects write and read themselves through their
 * own writeToParcel and CREATOR, while enums travel as their constant names.
 */
package com.ralvivel.shared.giftcards.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.ralvivel.shared.giftcards.api.models.GiftCardServiceType
import com.ralvivel.shared.giftcards.api.models.PurchaseStatus
import com.ralvivel.shared.giftcards.api.models.RedeemMode
import java.util.Date

data class GiftCardPurchaseUI(
    val id: String,
    val amount: Long,
    val currency: String,
    val status: PurchaseStatus,
    val serviceType: GiftCardServiceType,
    val faqUrl: String,
    val faqHowToRedeemUrl: String? = null,
    val transaction: GiftCardTransactionUI?,
    val brand: GiftCardBrandInfoUI?,
    val account: GiftCardAccountUI?,
    val pin: GiftCardPinUI?,
    val redeemMode: RedeemMode? = null,
    val urlGenerationRequired: Boolean? = null,
    val expirationDate: Date? = null,
    val webRedeemUrl: String? = null
) : Parcelable {

    class Creator : Parcelable.Creator<GiftCardPurchaseUI> {
        /**
         * Each !! throws if a required string comes back null, and valueOf throws
         * IllegalArgumentException for an enum name that no longer matches a constant.
         */
        override fun createFromParcel(parcel: Parcel) =
            GiftCardPurchaseUI(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                PurchaseStatus.valueOf(parcel.readString()!!),
                GiftCardServiceType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else GiftCardTransactionUI.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else GiftCardBrandInfoUI.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else GiftCardAccountUI.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else GiftCardPinUI.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RedeemMode.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<GiftCardPurchaseUI?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftCardPurchaseUI> = Creator()
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(amount)
        dest.writeString(currency)
        // Enums are stored by name, so renaming a constant breaks reading of data written under
        // the old name.
        dest.writeString(status.name)
        dest.writeString(serviceType.name)
        dest.writeString(faqUrl)
        // writeString accepts null, and readString returns it as null, so these nullable strings
        // need no marker.
        dest.writeString(faqHowToRedeemUrl)
        // The 0 or 1 marker tells createFromParcel whether a nested object follows.
        if (transaction == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            transaction.writeToParcel(dest, flags)
        }
        if (brand == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            brand.writeToParcel(dest, flags)
        }
        if (account == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            account.writeToParcel(dest, flags)
        }
        if (pin == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            pin.writeToParcel(dest, flags)
        }
        if (redeemMode == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(redeemMode.name)
        }
        // Covers all three states of Boolean?: null writes only 0, true writes 1 then 1, and false
        // writes 1 then 0.
        if (urlGenerationRequired == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (urlGenerationRequired) {
                1
            }  else {
                0
            })
        }
        // writeSerializable accepts null, so expirationDate needs no marker; the reader casts the
        // result to Date?.
        dest.writeSerializable(expirationDate)
        dest.writeString(webRedeemUrl)
    }
}
