/*
 * Shows a bottom sheet where the user edits a text description and, when the session flag allows
 * it, picks one GIF from a Giphy grid driven by a search box. Saving passes both values to the
 * host's OnDescriptionListener and dismisses the sheet. The companion show() packs the description
 * and an optional media id into arguments, and onViewCreated reads them back, looks up the
 * preselected GIF and wires up selection, removal and search. selectedMedia is the shared state:
 * the id lookup and grid picks set it, remove clears it, and save reads it. Loading drawables
 * given to the grid are tracked so that onDestroyView can stop their endless animators.
 */
package com.ralvivel.consumer.recurring.create

import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.giphy.sdk.core.GPHCore
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.ui.GiphyLoadingProvider
import com.giphy.sdk.ui.pagination.GPHContent
import com.giphy.sdk.ui.views.GPHGridCallback
import com.giphy.sdk.ui.views.GifView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.contacts.databinding.FragmentDescriptionBinding
import com.ralvivel.consumer.contacts.di.ContactsComponent
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.boolean
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.to
import timber.log.Timber

class DescriptionBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var descriptionListener: OnDescriptionListener
    /**
     * Null means no GIF; it is passed unchanged to onDescriptionSaved.
     */
    private var selectedMedia: Media? = null

    @Inject
    lateinit var sessionVariables: SessionVariables
    /**
     * Inflated on first access without locking and then held by the fragment, so every later
     * access returns the same view tree.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentDescriptionBinding.inflate(layoutInflater) }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement OnDescriptionListener; any other context makes this cast
        // throw.
        descriptionListener = context as OnDescriptionListener
        // Injection runs here so that sessionVariables is set before onViewCreated reads it.
        DaggerContactsComponent.factory().create((requireContext().applicationContext as App).appComponent).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The superclass result is ignored; the binding root is always the content.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            gifsGridView.setDirection(1)
            // Two columns with 16 dp cell padding and no checkered backdrop.
            gifsGridView.setSpanCount(2)
            gifsGridView.setCellPadding(16.dp)
            gifsGridView.setFixedSizeCells(false)
            gifsGridView.setShowCheckeredBackground(false)

            // retrieve the description argument
            val description = arguments?.getString(DESC)
            // A missing argument gives null, which leaves the field empty.
            this@DescriptionBottomSheetFragment.binding.description.setText(description)
            requireContext().let {
                // One flag gates the whole GIF section; when it is false, none of the GIF
                // listeners below are attached.
                val isGifsEnabledOnBe = sessionVariables.isGifsEnabled(it)
                gifSelectorTitle.show(isGifsEnabledOnBe)
                gifSelectorMessage.show(isGifsEnabledOnBe)
                gifList.show(isGifsEnabledOnBe)
                gifsGridView.show(isGifsEnabledOnBe)
                if (isGifsEnabledOnBe) {
                    // The lookup runs asynchronously while the grid loads its own content.
                    arguments?.getString(MEDIA)?.let { mediaId ->
                        GPHCore.gifById(mediaId) { result, e ->
                            selectedMedia = result?.data
                            // Without an attached context or a found GIF, the grid stays in view.
                            if (isDetached || context == null || result?.data == null) return@gifById
                            this@DescriptionBottomSheetFragment.binding.apply {
                                // Swaps the browsing views for a single preview of the chosen GIF.
                                gifHolder.setVisible()
                                gifList.setGone()
                                gifsGridView.setGone()
                                selectedGifView.setMedia(result?.data)
                            }
                        }
                    }
                    gifsGridView.setCallback(object : GPHGridCallback {
                        override fun contentDidUpdate(resultCount: Int) {
                            Timber.d("contentDidUpdate $resultCount")
                        }

                        override fun didSelectMedia(media: Media) {
                            // A grid pick replaces any earlier selection, including one restored
                            // from the media id.
                            selectedMedia = media
                            if (!isDetached && context != null) {
                                this@DescriptionBottomSheetFragment.binding.apply {
                                    gifHolder.setVisible()
                                    gifList.setGone()
                                    gifsGridView.setGone()
                                    selectedGifView.setMedia(media)
                                }
                            }
                            Timber.d("didSelectMedia ${media.id}")
                        }
                    })
                    removeGif.setOnClickListenerThrottle {
                        // After removal, a save sends null media and the grid is shown again.
                        selectedMedia = null
                        selectedGifView.setMedia(null)
                        gifHolder.setGone()
                        gifList.setVisible()
                        gifsGridView.setVisible()
                    }
                    // Every placeholder cell gets a new LoadingDrawable from
                    // loadingProviderClient.
                    gifsGridView.setGiphyLoadingProvider(loadingProviderClient)
                    searchInput.setOnEditorActionListener { _, actionId, _ ->
                        when (actionId) {
                            // Enter with no specific action, search and go all hide the keyboard
                            // and run the search; returning true consumes the event.
                            EditorInfo.IME_ACTION_UNSPECIFIED,
                            EditorInfo.IME_ACTION_SEARCH,
                            EditorInfo.IME_ACTION_GO -> {
                                dismissKeyboard()
                                performCustomSearch()
                                return@setOnEditorActionListener true
                            }

                            else -> {

                            }
                        }
                        // Any other action returns false, so the default handling still runs.
                        false
                    }

                    deleteText.setOnClickListener {
                        // Clearing the field fires onTextChanged below, which reloads trending
                        // GIFs and hides this button.
                        searchInput.setText(null)
                    }
                    searchInput.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            // Each text change replaces the grid content at once, and then the
                            // clear button is shown only while there is text.
                            performCustomSearch()
                            if (searchInput.text.toString().isEmpty()) {
                                deleteText.setGone()
                            } else {
                                deleteText.setVisible()
                            }
                        }
                    })
                }
            }

            // Sends the current text and selectedMedia, which may be null, and then closes the
            // sheet.
            genericSave.setOnClickListenerThrottle {
                descriptionListener.onDescriptionSaved(
                    this@DescriptionBottomSheetFragment.binding.description.text.toString(), selectedMedia
                )
                dismiss()
            }
        }
        // Loads the first grid content whether or not GIFs are enabled; with an empty search box
        // this is trending GIFs.
        performCustomSearch()
        // Forces the sheet fully open so that the input and grid are not cut off in a collapsed
        // state.
        BottomSheetBehavior.from(requireDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet))
            .setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun performCustomSearch() {
        // For example, "cat" loads GIF search results for "cat", while empty or null text loads
        // trending GIFs.
        if (binding.searchInput.text.isNotNullOrEmpty()) {
            binding.gifsGridView.setContent(
                GPHContent.searchQuery(
                    binding.searchInput.text.toString(), MediaType.gif
                )
            )
        } else {
            binding.gifsGridView.setContent(GPHContent.trending(MediaType.gif))
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dialog.dismiss()
    }

    private fun dismissKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the search field's window token; flag 0 hides the keyboard with no extra
        // conditions.
        imm.hideSoftInputFromWindow(binding.searchInput.windowToken, 0)
    }

    /**
     * Holds every drawable the grid requested so that their animators can be stopped together.
     */
    private val loadingDrawables = mutableListOf<LoadingDrawable>()

    private val loadingProviderClient = object : GiphyLoadingProvider {
        override fun getLoadingDrawable(position: Int): Drawable {
            // The color is resolved on each call through requireContext, so the fragment must be
            // attached.
            return LoadingDrawable(ContextCompat.getColor(requireContext(), R.color.primary)).also {
                loadingDrawables.add(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the infinite animators, then clears the list so the next view starts with none.
        loadingDrawables.forEach { it.stop() }
        loadingDrawables.clear()
    }

    /**
     * Draws a filled circle whose radius pulses in the given color.
     */
    class LoadingDrawable(private val c: Int) : Drawable(), ValueAnimator.AnimatorUpdateListener {
        private val paint = Paint().apply {
            color = c
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        /**
         * The radius used until the first animation update arrives.
         */
        private var currentSize = 50.0f
        /**
         * The radius goes from 20 to 60 over 500 ms and back, repeating forever; the animator
         * starts on construction, so only stop() ends it.
         */
        private val animator = ValueAnimator.ofFloat(20.0f, 60.0f).apply {
            addUpdateListener(this@LoadingDrawable)
            duration = 500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }

        fun stop() {
            animator.cancel()
        }

        override fun draw(canvas: Canvas) {
            // Centered in the current bounds.
            canvas.drawCircle(bounds.width() / 2f, bounds.height() / 2f, currentSize, paint)
        }

        /**
         * Alpha is ignored, so fading this drawable has no effect.
         */
        override fun setAlpha(alpha: Int) {
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.setColorFilter(colorFilter)
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int {
            // Reported as TRANSPARENT whatever the paint color.
            return PixelFormat.TRANSPARENT
        }

        override fun onAnimationUpdate(animation: ValueAnimator) {
            // Each tick stores the new radius and requests a redraw.
            currentSize = animation.animatedValue as Float
            invalidateSelf()
        }
    }

    companion object {
        /**
         * The only tag used for lookup and showing, so show() finds an earlier instance under it.
         */
        private const val TAG = "GIPHY"
        private const val DESC = "DESC"
        private const val MEDIA = "MEDIA"
        private const val REQUIRE_COMMENT = "REQUIRE_COMMENT"
        /**
         * Private, so callers go through show().
         */
        private fun newInstance(): DescriptionBottomSheetFragment {
            return DescriptionBottomSheetFragment()
        }


        /**
         * Does nothing while a fragment registered under TAG is still added. Otherwise it reuses
         * that fragment or creates a new one, and the arguments are replaced with the given values,
         * and nulls are stored as null.
         */
        fun show(
            fragmentManager: FragmentManager, description: String?, mediaId: String?, requireComment: Boolean = true
        ) {
            // A fragment found under TAG is reused instead of creating a second one.
            val dialog =
                (fragmentManager.findFragmentByTag(TAG) as BottomSheetDialogFragment?) ?: newInstance()
            if (dialog.isAdded) return
            dialog.arguments = Bundle()
                .string(DESC to description)
                .string(MEDIA to mediaId)
                .boolean(REQUIRE_COMMENT to requireComment)
            // Shows the sheet with the new arguments under TAG.
            dialog.show(fragmentManager, TAG)
        }
    }
}
