/*
 * Holds the options for a selfie capture screen and packs them into an Android Parcel so they can
 * be passed between components. writeToParcel and createFromParcel must handle the same five
 * fields in the same order, or values land in the wrong fields.
 */
package com.ralvivel.consumer.models.liveselfie

import android.os.Parcel
import android.os.Parcelable

data class LiveSelfieConfig(
    val showBackButton: Boolean = false,
    val showWhyButton: Boolean = false,
    val fileName: String = "selfie.jpg",
    val questionUrl: String = "",
    val cameraMode: LiveSelfieCameraMode = LiveSelfieCameraMode.LIVE_SELFIE
) : Parcelable {
    /**
     * Android looks up this companion by the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<LiveSelfieConfig> {
        /**
         * The two string fields cannot be null, so the !! reads succeed on parcels written by
         * writeToParcel. valueOf throws if the stored name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) = LiveSelfieConfig(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            LiveSelfieCameraMode.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<LiveSelfieConfig?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans go out as 1 or 0 and come back through != 0, so 1 becomes true.
        dest.writeInt(if (showBackButton) 1 else 0)
        dest.writeInt(if (showWhyButton) 1 else 0)
        dest.writeString(fileName)
        dest.writeString(questionUrl)
        // The mode is stored by name, so renaming a constant breaks reading parcels written with
        // the old name.
        dest.writeString(cameraMode.name)
    }
}
