/*
 * Carries the single required LiveSelfieResult argument for the upload-selfie screen and moves it
 * into and out of a Bundle or a SavedStateHandle under the key "liveSelfieResult". When writing,
 * the code checks the LiveSelfieResult class at run time and stores the value as Parcelable if it
 * can, otherwise as Serializable. When reading, it first checks that the key is present, then
 * repeats the same type check, then rejects a null value. Both pairs of methods use the same key,
 * so toBundle output can be read back by fromBundle, and toSavedStateHandle output can be read
 * back by fromSavedStateHandle.
 */
package com.ralvivel.consumer.signup.liveselfie.uploading

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ralvivel.consumer.liveselfie_camera.model.LiveSelfieResult
import java.io.Serializable

data class UploadSelfieFragmentArgs(
    val liveSelfieResult: LiveSelfieResult
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is always
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(LiveSelfieResult::class.java)) {
            result.putParcelable("liveSelfieResult", this.liveSelfieResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LiveSelfieResult::class.java)) {
            result.putSerializable("liveSelfieResult", this.liveSelfieResult as Serializable)
        } else {
            // The check is on the declared class, not on the instance, so this throws on every
            // call or on none.
            throw UnsupportedOperationException(LiveSelfieResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LiveSelfieResult::class.java)) {
            // This stores the value under the same key that toBundle uses, so fromSavedStateHandle
            // finds it.
            result.set("liveSelfieResult", this.liveSelfieResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LiveSelfieResult::class.java)) {
            result.set("liveSelfieResult", this.liveSelfieResult as Serializable)
        } else {
            throw UnsupportedOperationException(LiveSelfieResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle):  UploadSelfieFragmentArgs {
            // The class loader is set before any value is read, so the bundle can rebuild
            // LiveSelfieResult using this module's classes.
            bundle.classLoader = UploadSelfieFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("liveSelfieResult")) {
                // A missing key fails here with IllegalArgumentException, before the type check is
                // reached.
                throw IllegalArgumentException("Required argument \"liveSelfieResult\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(LiveSelfieResult::class.java) && !Serializable::class.java.isAssignableFrom(LiveSelfieResult::class.java)) {
                throw UnsupportedOperationException(LiveSelfieResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A key that is present but holds null reaches the elvis throw below, while a
                // value of some other type fails the cast with ClassCastException.
                val liveSelfieResult = bundle["liveSelfieResult"] as LiveSelfieResult?
                    ?: throw IllegalArgumentException("Argument \"liveSelfieResult\" is marked as non-null but was passed a null value.")
                return UploadSelfieFragmentArgs(liveSelfieResult)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):  UploadSelfieFragmentArgs {
            if (!savedStateHandle.contains("liveSelfieResult")) {
                throw IllegalArgumentException("Required argument \"liveSelfieResult\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(LiveSelfieResult::class.java) && !Serializable::class.java.isAssignableFrom(LiveSelfieResult::class.java)) {
                throw UnsupportedOperationException(LiveSelfieResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The null rule matches fromBundle: a key that exists but holds null still fails
                // with IllegalArgumentException.
                val liveSelfieResult = savedStateHandle.get<LiveSelfieResult>("liveSelfieResult") ?: throw IllegalArgumentException("Argument \"liveSelfieResult\" is marked as non-null but was passed a null value")
                return UploadSelfieFragmentArgs(liveSelfieResult)
            }
        }
    }
}
