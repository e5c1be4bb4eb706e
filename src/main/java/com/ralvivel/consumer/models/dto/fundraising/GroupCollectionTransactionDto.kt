/*
 * Carries one group-collection transaction, with Gson names for its JSON fields and a hand-written
 * Parcelable form. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order: id, consumerId, operation, currency, amountUnit, insertDate, phoneNumber,
 * contributorName. If a field is added or moved on only one side, every later field is read from
 * the wrong position.
 */
package com.ralvivel.consumer.models.dto.fundraising

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class GroupCollectionTransactionDto(
    val id: String? = null,
    @SerializedName("consumer_id")
    val consumerId: String? = null,
    val operation: TransactionOperationDto? = null,
    val currency: String? = null,
    @SerializedName("amount_unit")
    val amountUnit: Long? = null,
    @SerializedName("insert_date")
    val insertDate: Date? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("contributor_name")
    val contributorName: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupCollectionTransactionDto> = Creator()
    }

    class Creator : Parcelable.Creator<GroupCollectionTransactionDto> {
        override fun createFromParcel(parcel: Parcel): GroupCollectionTransactionDto {
            return GroupCollectionTransactionDto(
                id = parcel.readString(),
                consumerId = parcel.readString(),
                operation =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The enum travels by its name, so valueOf throws IllegalArgumentException
                        // if the name does not match any constant here.
                        TransactionOperationDto.valueOf(parcel.readString()!!)
                    },
                currency = parcel.readString(),
                amountUnit =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readLong()
                    },
                insertDate = parcel.readSerializable() as Date?,
                phoneNumber = parcel.readString(),
                contributorName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GroupCollectionTransactionDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(consumerId)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (operation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(operation.name)
        }
        dest.writeString(currency)
        // Long cannot carry null in a parcel, so the flag decides whether a long follows; an
        // amountUnit of 500 writes 1 and then 500.
        if (amountUnit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(amountUnit)
        }
        // writeSerializable can write a null Date itself, so this field needs no presence flag.
        dest.writeSerializable(insertDate)
        dest.writeString(phoneNumber)
        dest.writeString(contributorName)
    }
}
