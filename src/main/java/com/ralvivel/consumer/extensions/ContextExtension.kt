/*
 * Wraps common Android Context tasks in extension functions: clipboard access, haptic patterns,
 * icon files kept in the app's private files directory, image download, app labels, sharing,
 * permission and animation-duration lookups, receiver registration, alert dialogs and
 * screen-reader detection. The file helpers share one storage location: saveImage writes a name
 * through openFileOutput, and fileExists and makeSelector resolve the same name under filesDir. To
 * build a selector from downloaded icons, call saveImage for both names before makeSelector. The
 * permission properties all delegate to hasPermission. Both error-vibration branches read the
 * private PAUSE_DURATION.
 */
package com.ralvivel.consumer.extensions

import android.Manifest
import android.accessibilityservice.AccessibilityServiceInfo
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.accessibility.AccessibilityManager
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.greenrobot.common.io.IoUtils
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

fun Context.resourceToUri(resID: Int): Uri =
    Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${this.packageName}/$resID")

/**
 * The Boolean that Theme.resolveAttribute returns is dropped, so an attribute that does not
 * resolve yields an empty TypedValue rather than an error.
 */
fun Context.resolveAttribute(resId: Int, resolveRefs: Boolean = true): TypedValue =
    TypedValue().also { theme.resolveAttribute(resId, it, resolveRefs) }

fun Context.toPixelFromDimen(res: Int): Int = resources.getDimensionPixelSize(res)

/**
 * Returns true even when no ClipboardManager is available, because the safe call just skips the
 * copy; false only when an exception is thrown.
 */
fun Context.clipboard(label: CharSequence, text: CharSequence) = try {
    ContextCompat.getSystemService(this, ClipboardManager::class.java)
        ?.setPrimaryClip(ClipData.newPlainText(label, text))
    true
} catch (e: Exception) {
    false
}

/**
 * Yields null when there is no clipboard service, no clip, an empty clip, or a first item with no
 * text.
 */
fun Context.getClipboardText(): String? = ContextCompat.getSystemService(this, ClipboardManager::class.java)
    ?.primaryClip
    ?.let { if (it.itemCount > 0) it.getItemAt(0) else null }
    ?.text
    ?.toString()

/**
 * Loads the whole raw resource into memory, and IoUtils closes the stream before the bytes are
 * decoded as UTF-8.
 */
fun Context.openRawAsString(resId: Int): String =
    IoUtils.readAllBytesAndClose(resources.openRawResource(resId)).toString(Charsets.UTF_8)

/**
 * The pattern is 0 ms wait, 100 ms on, 100 ms pause, 100 ms on; a repeat index of -1 plays it
 * once. Returns null when the Vibrator service is missing.
 */
fun Context.vibrateForError(): Unit? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    ContextCompat.getSystemService(this, Vibrator::class.java)
        ?.vibrate(
            VibrationEffect.createWaveform(
                longArrayOf(
                    0, 100L, PAUSE_DURATION, 100L
                ), -1,
            ),
        )
} else {
    @Suppress("DEPRECATION")
    ContextCompat.getSystemService(this, Vibrator::class.java)
        ?.vibrate(longArrayOf(0, 100L, PAUSE_DURATION, 100L), -1)
}

/**
 * A single 30 ms pulse at the default amplitude, with the same null result when no Vibrator
 * exists.
 */
fun Context.vibrateForFeedback(): Unit? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    ContextCompat.getSystemService(this, Vibrator::class.java)
        ?.vibrate(
            VibrationEffect.createOneShot(30L, VibrationEffect.DEFAULT_AMPLITUDE),
        )
} else {
    @Suppress("DEPRECATION")
    ContextCompat.getSystemService(this, Vibrator::class.java)?.vibrate(30L)
}

/**
 * Shared by both branches of vibrateForError, so the two API paths keep the same rhythm.
 */
private const val PAUSE_DURATION = 100L

/**
 * Returns null unless both files exist and decode. The selected state is added first because
 * StateListDrawable uses the first matching entry, and the empty state set matches every state; in
 * reverse order the selected icon would never show.
 */
fun Context.makeSelector(iconFileName: String, selectedIconFileName: String): StateListDrawable? {
    val filesPath = "${filesDir.absolutePath}/"
    val selectedIcon = Drawable.createFromPath(File(filesPath + selectedIconFileName).path)
    val icon = Drawable.createFromPath(File(filesPath + iconFileName).path)
    return if (selectedIcon != null && icon != null) {
        StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), selectedIcon)
            addState(intArrayOf(), icon)
        }
    } else {
        null
    }
}

/**
 * fileName is relative to filesDir, the same place saveImage writes to.
 */
fun Context.fileExists(fileName: String): Boolean {
    val filesPath = "${filesDir.absolutePath}/"
    val iconFile = File(filesPath + fileName)
    return iconFile.exists()
}

/**
 * Suspends until Glide delivers the bitmap or fails. The continuation is resumed once, from either
 * onResourceReady or onLoadFailed. PNG is lossless, so the quality value 100 has no effect on the
 * output.
 */
suspend fun saveImage(
    context: Context,
    fileName: String,
    imageUrl: String,
) = suspendCoroutine { continuation ->
    Glide.with(context)
        .asBitmap()
        .load(imageUrl)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?,
            ) {
                try {
                    // MODE_PRIVATE replaces any existing file of the same name. use closes the
                    // stream even if compress throws.
                    context.openFileOutput(fileName, Context.MODE_PRIVATE).use { fileOutputStream ->
                        resource.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                        fileOutputStream.flush()
                    }
                    continuation.resume(Unit)
                } catch (e: Exception) {
                    Timber.e(e)
                    // Rethrows the write failure to the suspended caller after logging it.
                    continuation.resumeWithException(e)
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // A failed download surfaces as an IOException that names the URL.
                continuation.resumeWithException(IOException("Image load failed: $imageUrl"))
            }

            // Nothing needs releasing here, because the bitmap is written out as soon as it
            // arrives and no reference to it is kept.
            override fun onLoadCleared(placeholder: Drawable?) = Unit
        })
}

/**
 * Returns null for any exception, such as a package that is not installed or not visible, or a
 * null applicationInfo hitting !!.
 */
fun Context.getAppName(packageName: String): String? = try {
    val packageManager = this.packageManager
    packageManager.getApplicationLabel(
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong()),
            ).applicationInfo
        } else {
            @Suppress("DEPRECATION")
            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        })!!,
    ).toString()
} catch (e: Exception) {
    null
}

/**
 * The URL is set as both HTML and plain text. With the default null, the share carries no text at
 * all.
 */
fun Context.shareAppLink(url: String? = null) {
    val shareIntent = ShareCompat.IntentBuilder(this)
        .setType("text/html")
        .setHtmlText(url)
        .setText(url)
        .intent
    val flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    val chooser = Intent(Intent.ACTION_CHOOSER).apply {
        putExtra(Intent.EXTRA_INTENT, shareIntent)
        addFlags(flags)
    }
    startActivity(chooser)
}

/**
 * True only when both coarse and fine location are granted.
 */
val Context.hasLocationPermission
    get() = hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) &&
        hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)

val Context.hasContactPermission
    get() = hasPermission(Manifest.permission.READ_CONTACTS)

val Context.hasNotificationPermission
    get() = hasPermission(Manifest.permission.POST_NOTIFICATIONS)

val Context.hasCameraPermission
    get() = hasPermission(Manifest.permission.CAMERA)

fun Context.hasPermission(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Half of the framework's short duration, using Long division; for example, 200 becomes 100.
 */
val Context.veryShortAnimTime
    get() = resources.getInteger(android.R.integer.config_shortAnimTime).toLong() / 2

val Context.shortAnimTime get() = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

val Context.mediumAnimTime get() = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()

val Context.longAnimTime get() = resources.getInteger(android.R.integer.config_longAnimTime).toLong()

/**
 * Other apps cannot deliver broadcasts to this receiver; registerExportedReceiver below is the
 * variant that allows them.
 */
fun Context.registerNotExportedReceiver(
    broadcastReceiver: BroadcastReceiver, intentFilter: IntentFilter,
) {
    ContextCompat.registerReceiver(
        this, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED,
    )
}

fun Context.registerExportedReceiver(
    broadcastReceiver: BroadcastReceiver,
    intentFilter: IntentFilter,
) {
    ContextCompat.registerReceiver(
        this, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED,
    )
}

/**
 * Title and button labels default to framework strings. A negative button is added only when
 * onNegativeButtonClick is given, so negativeButton alone shows nothing.
 */
fun Context.showAlertDialog(
    title: CharSequence = getString(android.R.string.dialog_alert_title),
    message: CharSequence? = null,
    positiveButton: CharSequence = getString(android.R.string.ok),
    onPositiveButtonClick: ((DialogInterface) -> Unit)? = null,
    negativeButton: CharSequence = getString(android.R.string.cancel),
    onNegativeButtonClick: ((DialogInterface) -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
    MaterialAlertDialogBuilder(this).apply {
        setTitle(title)

        message?.let { setMessage(it) }

        // With a callback, invoke returns Unit (not null), so dismiss is skipped and the callback
        // owns closing. Without one, the elvis branch dismisses the dialog.
        setPositiveButton(positiveButton) { dialogInterface, _ ->
            onPositiveButtonClick?.invoke(dialogInterface)
                ?: dialogInterface.dismiss()
        }

        onNegativeButtonClick?.let { callback ->
            setNegativeButton(negativeButton) { dialogInterface, _ -> callback(dialogInterface) }
        }

        // Runs for every dismissal, whichever way the dialog was closed.
        setOnDismissListener { onDismiss?.invoke() }
    }.show()
}

/**
 * False when accessibility is off. Otherwise true if any enabled service gives spoken feedback.
 */
fun Context.isScreenReaderOn(): Boolean {
    var screenReaderOn = false
    val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    if (!accessibilityManager.isEnabled) {
        return screenReaderOn
    }
    val services =
        accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
    screenReaderOn = services.isNotEmpty()
    return screenReaderOn
}
