/*
 * Renders an A4 layout that holds four identical copies of a QR code, a title and a footer, and
 * returns it as a file. Each generateFile inflates the same binding against the activity's root
 * view without attaching it. It then fills all four copies, brings their text back to the size it
 * has at font scale 1, and screenshots the container. The first overload passes the file to a
 * callback on the calling thread. The suspend overload sets the footer text first, does the rest
 * on Dispatchers.IO and returns the file.
 */
package com.ralvivel.commons.tools

import android.app.Activity
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.extensions.takeScreenshotUri
import com.ralvivel.consumer.extensions.toPixelFromDimen
import com.ralvivel.customer.R
import com.ralvivel.customer.databinding.A4QrcodeBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PDF {

    fun generateFile(
        activity: Activity,
        planName: String?,
        qrCodeIdentifier: String?,
        bitmap: Bitmap? = null,
        onFileGenerated: (File) -> Unit,
    ) {
        // The content view's first child must be a ViewGroup, or the cast throws. It only supplies
        // layout parameters, because inflate is called with attachToRoot false.
        val group = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val binding = A4QrcodeBinding.inflate(LayoutInflater.from(activity), group, false)

        loadQrCodeImage(
            activity.toPixelFromDimen(R.dimen.qr_code_a4_size),
            qrCodeIdentifier,
            bitmap,
            binding.one.qrcode,
            binding.two.qrcode,
            binding.three.qrcode,
            binding.four.qrcode
        )
        // A null plan name shows as an empty title.
        loadShopName(planName ?: "", binding.one.title, binding.two.title, binding.three.title, binding.four.title)
        // Footers get the font-scale fix here, and titles already got it inside loadShopName. Each
        // view must get it only once, since every call divides the size again.
        binding.one.footer.removeFontScale()
        binding.two.footer.removeFontScale()
        binding.three.footer.removeFontScale()
        binding.four.footer.removeFontScale()

        // A4 page size in points
        onFileGenerated(binding.container.takeScreenshotUri(595f.dp, 842f.dp))
    }

    suspend fun generateFile(
        activity: Activity,
        title: String?,
        qrCodeIdentifier: String?,
        logo: Bitmap? = null,
        footerText: String?,
    ): File {
        val group = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val binding = A4QrcodeBinding.inflate(LayoutInflater.from(activity), group, false)

        binding.one.footer.text = footerText
        binding.two.footer.text = footerText
        binding.three.footer.text = footerText
        binding.four.footer.text = footerText

        // Only this block runs on the IO dispatcher; the footer text above is set on the caller's
        // dispatcher.
        return withContext(Dispatchers.IO) {
            loadQrCodeImage(
                activity.toPixelFromDimen(R.dimen.qr_code_a4_size),
                qrCodeIdentifier,
                logo,
                binding.one.qrcode,
                binding.two.qrcode,
                binding.three.qrcode,
                binding.four.qrcode
            )
            loadShopName(title ?: "", binding.one.title, binding.two.title, binding.three.title, binding.four.title)
            binding.one.footer.removeFontScale()
            binding.two.footer.removeFontScale()
            binding.three.footer.removeFontScale()
            binding.four.footer.removeFontScale()

            // A4 page size in points
            binding.container.takeScreenshotUri(595f.dp, 842f.dp)
        }
    }

    private fun loadQrCodeImage(size: Int, qrCodeIdentifier: String?, logo: Bitmap?, vararg imageView: ImageView) {
        // One bitmap is built and shared by every view. If encoding fails it is null, and each
        // view then shows no image.
        val bitmap = buildQrCodeBitmap(qrCodeIdentifier, size)?.let { qrCodeWithLogo(it, logo) }
        for (view in imageView) {
            view.setImageBitmap(bitmap)
        }
    }

    private fun loadShopName(name: String, vararg textView: TextView) {
        for (view in textView) {
            view.text = name
            view.removeFontScale()
        }
    }

    // Undo the system font scale so the printed layout keeps its size
    private fun TextView.removeFontScale() {
        val fontScale = resources.configuration.fontScale
        // At scale 1 the division would change nothing, so the view is left as it is.
        if (fontScale == 1.0f) {
            return
        }
        // For example, 28px at scale 1.4 becomes 20px, the size the text has at scale 1.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize / fontScale)
    }
}
