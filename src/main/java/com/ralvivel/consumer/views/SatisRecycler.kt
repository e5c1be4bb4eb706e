/*
 * Wraps a RecyclerView with a loader, an empty-state view and a NoPermissionsView, and switches
 * which of them is shown. XML attributes are read once in the constructor, and initialize must
 * then run to fill the views and pick the loader animation. Calling loading, emptyView or
 * permission before that throws. A missing permission takes precedence: while it is set, loading
 * and emptyView change nothing on screen, and permission(false) brings back the list and
 * re-applies the last empty state.
 */
package com.ralvivel.consumer.views

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.views.databinding.SatisRecyclerBinding

class SatisRecycler @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SatisRecyclerBinding.inflate(LayoutInflater.from(context), this, true)
    val recyclerView: RecyclerView get() = binding.recyclerView

    private val emptyImage: Drawable?
    private val emptyTitle: String?
    private val emptyDescription: String?

    private val noPermissionsViewModel: NoPermissionsView.NoPermissionsViewModel

    /**
     * Holds the last value passed to emptyView, even when it could not be shown, so that
     * permission(false) can re-apply it.
     */
    private var isEmpty = false
    private var isInitialized = false
    private var permissionIsMissing = false

    private var onAllowButtonTapped: (() -> Unit)? = null

    init {

        with(context.obtainStyledAttributes(attrs, R.styleable.SatisRecycler, defStyleAttr, 0)) {

            try {
                emptyImage = getDrawable(R.styleable.SatisRecycler_emptyImage)
                emptyTitle = getString(R.styleable.SatisRecycler_emptyTitle)
                emptyDescription = getString(R.styleable.SatisRecycler_emptyDescription)

                // The button tap reads onAllowButtonTapped at the moment it happens, so the
                // listener may be set after construction. Without a button-text attribute, the
                // generic go-to-settings string is used.
                noPermissionsViewModel = NoPermissionsView.NoPermissionsViewModel(image = getDrawable(R.styleable.SatisRecycler_permissionImage),
                                                                                  title = getString(R.styleable.SatisRecycler_permissionTitle),
                                                                                  message = getString(R.styleable.SatisRecycler_permissionDescription),
                                                                                  buttonText = getString(R.styleable.SatisRecycler_permissionsButtonText) ?: resources.getString(com.ralvivel.consumer.resources.R.string.generic_go_to_settings),
                                                                                  allowButtonTapped = { onAllowButtonTapped?.invoke() })

            } finally {
                // Recycling in finally returns the typed array even if reading an attribute
                // throws.
                recycle()
            }

        }
    }


    fun setOnAllowButtonClickListener(onClick: () -> Unit) {
        onAllowButtonTapped = onClick
    }

    fun initialize(currentLoader: String = "") {
        // The loader background is chosen by key: "winter" and "unicorn" pick their animated
        // drawables, and any other value, including the default empty string, picks
        // ic_loader_animated.
        binding.loader.setBackgroundResource(if(currentLoader == "winter") {
            com.ralvivel.consumer.resources.R.drawable.bg_loading_snowman_animated }
        else if (currentLoader == "unicorn")
        {
            com.ralvivel.consumer.resources.R.drawable.bg_loading_unicorn_animated
        }else{
          com.ralvivel.consumer.resources.R.drawable.ic_loader_animated})
        binding.emptyImage.setImageDrawable(emptyImage)
        binding.emptyTitle.text = emptyTitle ?: ""
        binding.emptyDescription.text = emptyDescription ?: ""
        binding.noPermissionsView.bind(noPermissionsViewModel)
        isInitialized = true
    }

    fun loading(show: Boolean) {
        if (!isInitialized) throw Exception("Call onInitialize first")
        // Ignored while permission is missing. permission(false) does not bring the loader back,
        // so a load still in progress needs loading(true) again.
        if (permissionIsMissing) return
        // The animation starts only if it is not already running. On hide, the loader is made gone
        // before its animation is stopped.
        if (show) {
            (binding.loader.background as? Animatable)?.takeIf { !it.isRunning }?.start()
            binding.loader.setVisible()
        } else {
            binding.loader.setGone()
            (binding.loader.background as? Animatable)?.takeIf { it.isRunning }?.stop()
        }
    }

    fun emptyView(show: Boolean) {
        if (!isInitialized) throw Exception("Call onInitialize first")
        isEmpty = show
        // Without an emptyTitle attribute the empty view is never shown, and the list's visibility
        // is left alone.
        if (permissionIsMissing || emptyTitle == null) return
        if (show) {
            binding.recyclerView.setGone()
            binding.empty.setVisible()
        } else {
            binding.recyclerView.setVisible()
            binding.empty.setGone()
        }
    }

    fun permission(missing: Boolean) {
        if (!isInitialized) throw Exception("Call onInitialize first")
        permissionIsMissing = missing

        if (missing) {
            binding.recyclerView.setGone()
            binding.empty.setGone()
            binding.loader.setGone()

            binding.noPermissionsView.setVisible()

        } else {
            binding.recyclerView.setVisible()
            // Re-applies the stored empty state, which may hide the list again right after it was
            // made visible.
            emptyView(isEmpty)
            binding.noPermissionsView.setGone()
        }
    }

}
