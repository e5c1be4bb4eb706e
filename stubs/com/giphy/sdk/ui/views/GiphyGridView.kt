// Stand-in for the GIPHY SDK's picker grid (com.giphy.sdk:ui), which no registry serves. It fetches
// the listing of its content through GPHCore, shows the results in a grid of GifViews and reports a
// tap on one; when nothing answers, the grid stays empty and reports no results.
package com.giphy.sdk.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView.ScaleType
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.giphy.sdk.core.GPHCore
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.network.response.ListMediaResponse
import com.giphy.sdk.ui.GiphyLoadingProvider
import com.giphy.sdk.ui.pagination.GPHContent
import com.giphy.sdk.ui.utils.px

interface GPHGridCallback {
    fun contentDidUpdate(resultCount: Int)

    fun didSelectMedia(media: Media)
}

class GiphyGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    private var callback: GPHGridCallback? = null
    private var loadingProvider: GiphyLoadingProvider? = null
    private var results: List<Media> = emptyList()
    private var cellPadding = 0
    private var fixedSizeCells = true
    private var showCheckeredBackground = false

    init {
        layoutManager = GridLayoutManager(context, 2)
        adapter = object : Adapter<ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : ViewHolder(GifView(parent.context).apply {
                    layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        if (fixedSizeCells) 120.px else LayoutParams.WRAP_CONTENT
                    )
                    scaleType = ScaleType.CENTER_CROP
                    setPadding(cellPadding, cellPadding, cellPadding, cellPadding)
                    if (showCheckeredBackground) setBackgroundColor(Color.LTGRAY)
                }) {}

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val media = results[position]
                (holder.itemView as GifView).apply {
                    setMedia(media, placeholder = loadingProvider?.getLoadingDrawable(position))
                    setOnClickListener { callback?.didSelectMedia(media) }
                }
            }

            override fun getItemCount() = results.size
        }
    }

    /** RecyclerView's orientations: 0 horizontal, 1 vertical. */
    fun setDirection(direction: Int) {
        (layoutManager as GridLayoutManager).orientation = direction
    }

    fun setSpanCount(spanCount: Int) {
        (layoutManager as GridLayoutManager).spanCount = spanCount
    }

    fun setCellPadding(padding: Int) {
        cellPadding = padding
    }

    fun setFixedSizeCells(fixed: Boolean) {
        fixedSizeCells = fixed
    }

    fun setShowCheckeredBackground(show: Boolean) {
        showCheckeredBackground = show
    }

    fun setCallback(callback: GPHGridCallback?) {
        this.callback = callback
    }

    fun setGiphyLoadingProvider(provider: GiphyLoadingProvider?) {
        loadingProvider = provider
    }

    /**
     * Only the first page of the listing is fetched, once; the SDK's grid goes on to load further
     * pages as the user scrolls, so a listing here never grows past that first answer.
     */
    fun setContent(content: GPHContent) {
        GPHCore.get(content.path, content.query, ListMediaResponse::class.java) { response, _ ->
            results = response?.data.orEmpty()
            adapter?.notifyDataSetChanged()
            callback?.contentDidUpdate(results.size)
        }
    }
}
