/*
 * Loads a remote image and finds its dominant color, builds an Amazon gift-card legal URI from a
 * country code, and creates a grid RecyclerView for a ConstraintLayout parent. The image helper
 * bridges Coil's callback target into a suspend call, so the caller simply awaits a bitmap and
 * color pair.
 */
package com.ralvivel.consumer.giftcards.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.extensions.getDominantColor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

object GiftCardUtils {
    /**
     * Suspends until the Coil target fires: on error it resumes with (null, null), and on success
     * with the bitmap and its dominant color. If the drawable is not a BitmapDrawable, both values
     * are null.
     */
    suspend fun getMainColorFromImage(
        imageUrl: String,
        context: Context,
        coroutineScope: CoroutineScope
    ): Pair<Bitmap?, Int?> =
        suspendCoroutine { continuation ->
            val imageLoader = ImageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .allowHardware(false)
                .target(object : Target {
                    override fun onStart(placeholder: Drawable?) {}
                    override fun onError(error: Drawable?) {
                        continuation.resume(Pair(null, null))
                    }
                    override fun onSuccess(result: Drawable) {
                        val bitmap = (result as? BitmapDrawable)?.bitmap
                        // Resumption happens inside a coroutine launched on the caller's
                        // coroutineScope, so that scope must be active when loading ends.
                        coroutineScope.launch {
                            val mainColor =
                                bitmap?.let {
                                    async {
                                        it.getDominantColor(context)
                                    }.await()
                                }
                            continuation.resume(Pair(bitmap, mainColor))
                        }
                    }
                }).build()
            imageLoader.enqueue(request)
        }

    fun getAmazonRestrictionUri(country: String?): Uri {
        val lang = country ?: "EN"
        return "https://amazon.$lang/gc-legal".toUri()
    }

    fun createRecyclerView(
        context: Context,
        adapter: RecyclerView.Adapter<*>,
        spanCount: Int = 2,
        topMargin: Int = 4,
        startMargin: Int = 8,
        endMargin: Int = 8,
    ): RecyclerView = RecyclerView(context).apply {
        // A generated id lets ConstraintLayout constraints reference this view.
        id = View.generateViewId()
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        ).apply {
            // Margins are given in dp and converted to pixels, so the default 8 becomes 8.dp.
            this.topMargin = topMargin.dp
            marginStart = startMargin.dp
            marginEnd = endMargin.dp
        }
        layoutManager = GridLayoutManager(context, spanCount)
        this.adapter = adapter
    }
}
