/*
 * Wraps a nullable string for data binding, keeping it in its own field by overriding get and set
 * rather than using the inherited storage. Parcelable support writes and reads back that single
 * string, so a copy rebuilt from a Parcel holds the same value.
 */
package com.ralvivel.consumer.legacy

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField
import java.io.Serializable

class ObservableString(
    private var stringValue: String? = null
) : ObservableField<String>(), Parcelable, Serializable {

    override fun get(): String? = stringValue

    // Notifies observers only when the value actually changes
    override fun set(value: String?) {
        if (value != stringValue) {
            stringValue = value
            notifyChange()
        }
    }

    /**
     * Reads the one string that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stringValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ObservableString> {
        override fun createFromParcel(parcel: Parcel): ObservableString {
            return ObservableString(parcel)
        }

        override fun newArray(size: Int): Array<ObservableString?> {
            return arrayOfNulls(size)
        }
    }
}
