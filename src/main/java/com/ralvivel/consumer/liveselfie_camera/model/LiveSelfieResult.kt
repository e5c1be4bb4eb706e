/*
 * Holds a captured selfie's image URI, whether it was live, and an optional location, and writes
 * them to and reads them from a Parcel by hand.
 */
package com.ralvivel.consumer.liveselfie_camera.model

import android.location.Location
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class LiveSelfieResult(
    val bitmapUri: Uri?,
    val isLiveSelfie: Boolean,
    val location: Location?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeParcelable(bitmapUri, flags)
		// True is written as 1 and false as 0, and the private constructor reads any non-zero int
		// back as true.
		dest.writeInt(if (isLiveSelfie) 1 else 0)
		dest.writeParcelable(location, flags)
	}

	/**
	 * Must read the fields in the same order that writeToParcel writes them.
	 */
	@Suppress("DEPRECATION")
	private constructor(parcel: Parcel) : this(
		bitmapUri = parcel.readParcelable(LiveSelfieResult::class.java.classLoader),
		isLiveSelfie = parcel.readInt() != 0,
		location = parcel.readParcelable(LiveSelfieResult::class.java.classLoader)
	)

	companion object CREATOR : Parcelable.Creator<LiveSelfieResult> {
		override fun createFromParcel(parcel: Parcel): LiveSelfieResult {
			return LiveSelfieResult(parcel)
		}

		override fun newArray(size: Int): Array<LiveSelfieResult?> {
			return arrayOfNulls(size)
		}
	}
}
